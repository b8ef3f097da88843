package com.dallenor.core.entity.type;

public enum FriendShip {
    IDLE,

    WAIT,

    ACCEPT,

    FRIENDSHIP,

    SELF;

    public static FriendShip valueOf(int ordinal) {
        switch (ordinal) {
            case 1:
                return FriendShip.WAIT;
            case 2:
                return FriendShip.ACCEPT;
            case 3:
                return FriendShip.FRIENDSHIP;
            case 4:
                return FriendShip.SELF;
        }
        return FriendShip.IDLE;
    }
}
