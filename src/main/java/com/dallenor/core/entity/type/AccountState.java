/*
 * Account kinds: EMPTY, VISITOR (guest) and OFFICIAL (registered user). The int overload of
 * valueOf maps 1 to VISITOR and 2 to OFFICIAL; every other value, 0 included, gives EMPTY.
 */
package com.dallenor.core.entity.type;

public enum AccountState {

    EMPTY,

    /**
     * 游客
     */
    VISITOR,

    /**
     * 正式用户
     */
    OFFICIAL;

    public static AccountState valueOf(int ordinal) {
        switch (ordinal) {
            case 1:
                return AccountState.VISITOR;
            case 2:
                return AccountState.OFFICIAL;
        }
        return AccountState.EMPTY;
    }
}
