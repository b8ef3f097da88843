/*
 * Wraps a UserInfoEntity as an item for the indexablerv indexed list. The list indexes by the
 * user's display name and hands back a pinyin string through setFieldPinyinIndexBy. Friendship
 * status reads as FriendShip.IDLE until it is set.
 */
package com.dallenor.core.entity.user;

import com.dallenor.core.entity.type.FriendShip;

import me.yokeyword.indexablerv.IndexableEntity;

public class FriendEntity implements IndexableEntity {
    private FriendShip friendShip;
    private UserInfoEntity userInfo;
    private String pinyin;

    public FriendEntity(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public UserInfoEntity getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfoEntity userInfo) {
        this.userInfo = userInfo;
    }

    public FriendShip getFriendShip() {
        return null == friendShip ? FriendShip.IDLE : friendShip;
    }

    public void setFriendShip(FriendShip friendShip) {
        this.friendShip = friendShip;
    }

    /**
     * Reads through userInfo, so a FriendEntity built with a null UserInfoEntity throws
     * NullPointerException here.
     */
    @Override
    public String getFieldIndexBy() {
        return userInfo.getDisplayName();
    }

    /**
     * Writes into the wrapped UserInfoEntity, so the new display name also shows wherever that
     * same object is used.
     */
    @Override
    public void setFieldIndexBy(String indexField) {
        userInfo.setDisplayName(indexField);
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    /**
     * Fills the same field as setPinyin, so a later call to either one overwrites the other.
     */
    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    @Override
    public String toString() {
        return "FriendEntity{" +
                "friendShip=" + friendShip +
                ", userInfo=" + userInfo +
                ", pinyin='" + pinyin + '\'' +
                '}';
    }
}
