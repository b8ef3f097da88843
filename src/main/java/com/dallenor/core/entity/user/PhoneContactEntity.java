/*
 * A contact from the device address book: a display name fixed at construction, a sort key and a
 * phone number. The nested PhoneNumber keeps the area code and number as plain numbers and can
 * carry a linked FriendEntity.
 */
package com.dallenor.core.entity.user;

import android.text.TextUtils;

public class PhoneContactEntity {
    private final String displayName;
    private PhoneNumber phoneNumber;
    private String sortKey;
    public PhoneContactEntity(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Falls back to "*" when the key is null or empty, so callers never get null or "" here; a
     * contact with no key sorts under "*".
     */
    public String getSortKey() {
        if(TextUtils.isEmpty(sortKey)) {
            return "*";
        }
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public PhoneNumber getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public static class PhoneNumber {
        /**
         * Stored as numbers, so leading zeros are lost: a number entered as "0123" reads back as
         * 123.
         */
        private int area;
        private long phone;
        private FriendEntity friendEntity;

        public int getArea() {
            return area;
        }

        public void setArea(int area) {
            this.area = area;
        }

        public long getPhone() {
            return phone;
        }

        public void setPhone(long phone) {
            this.phone = phone;
        }

        public FriendEntity getFriendEntity() {
            return friendEntity;
        }

        public void setFriendEntity(FriendEntity friendEntity) {
            this.friendEntity = friendEntity;
        }

    }
}
