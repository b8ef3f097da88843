/*
 * Sex values with EMPTY for unknown. valueOf(int) maps 1 to MALE, 2 to FEMALE and anything else to
 * EMPTY.
 */
package com.dallenor.core.entity.type;

public enum Sex {
    EMPTY,

    MALE,

    FEMALE;

    public static Sex valueOf(int ordinal) {
        switch (ordinal) {
            case 1:
                return Sex.MALE;
            case 2:
                return Sex.FEMALE;
        }
        return Sex.EMPTY;
    }
}
