/*
 * User profile on top of UserAccountEntity, which takes the uid: names, sort key, avatar, birth,
 * signature, location, last login time, zodiac sign and sex. setAvatar stores the avatar as a full
 * URL, putting ProtoConstant.BASE_URL_4_USER_INFO before relative paths. getAvatar hides a value
 * equal to the bare base URL, and getAvatarThumb derives a thumbnail address from the stored
 * value. The enum getters return EMPTY instead of null.
 */
package com.dallenor.core.entity.user;

import android.text.TextUtils;

import com.dallenor.core.entity.type.Constellation;
import com.dallenor.core.entity.type.Sex;

import mobi.obreto.gsp.chat.proto.ProtoConstant;

public class UserInfoEntity extends UserAccountEntity {
    private String nickName;
    private String displayName;
    private String sortKey;
    private String avatar;
    private String birth;
    private String sig;
    private String location;
    private long lastLoginTime;
    /**
     * Constellation and sex may stay null here; their getters substitute EMPTY.
     */
    private Constellation constellation;
    private Sex sex;


    public UserInfoEntity(String uid) {
        super(uid);
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public long getLastLoginTime() {
        return lastLoginTime;
    }

    public void setLastLoginTime(long lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    /**
     * Unlike PhoneContactEntity, this returns null when no sort key was set.
     */
    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    //取得完整头像地址
    public String getAvatar() {
        // A stored value equal to just the base URL has no file path, so it reads as "". Any other
        // value comes back as stored, including null when setAvatar was never called.
        if (!TextUtils.isEmpty(avatar) && (avatar.equals(ProtoConstant.BASE_URL_4_USER_INFO))) {
            return "";
        } else {
            return avatar;
        }
    }

    //存储为完整地址
    public void setAvatar(String avatar) {
        // Null or empty input stores "" rather than null. A value starting with "http" is kept as
        // given, and "abc.jpg" becomes BASE_URL_4_USER_INFO + "abc.jpg".
        if (TextUtils.isEmpty(avatar)) {
            this.avatar = "";
        } else {
            if (avatar.startsWith("http")) {
                this.avatar = avatar;
            } else {
                this.avatar = ProtoConstant.BASE_URL_4_USER_INFO + avatar;
            }

        }
    }

    /**
     * Null, empty or the bare base URL gives "". A URL under the base gets a size suffix, so
     * BASE_URL_4_USER_INFO + "abc.jpg" becomes BASE_URL_4_USER_INFO + "abc.jpg_240_320". URLs on
     * other hosts are returned unchanged.
     */
    public String getAvatarThumb() {
        if (TextUtils.isEmpty(avatar)) {
            return "";
        } else {
            if (avatar.equals(ProtoConstant.BASE_URL_4_USER_INFO)) {
                return "";
            } else {
                String newAvatar = "";
                if (avatar.startsWith(ProtoConstant.BASE_URL_4_USER_INFO)) {
                    // append the thumbnail size suffix
                    newAvatar = avatar + "_240_320";
                } else {
                    newAvatar = avatar;
                }
                return newAvatar;
            }
        }
    }

    public Constellation getConstellation() {
        return null == constellation ? Constellation.EMPTY : constellation;
    }

    public void setConstellation(Constellation constellation) {
        this.constellation = constellation;
    }

    public Sex getSex() {
        return null == sex ? Sex.EMPTY : sex;
    }

    public void setSex(Sex sex) {
        this.sex = sex;
    }

    /**
     * Lists only this class's fields; nothing from UserAccountEntity, such as the uid, is
     * included.
     */
    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "nickName='" + nickName + '\'' +
                ", displayName='" + displayName + '\'' +
                ", sortKey='" + sortKey + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birth='" + birth + '\'' +
                ", sig='" + sig + '\'' +
                ", location='" + location + '\'' +
                ", lastLoginTime=" + lastLoginTime +
                ", constellation=" + constellation +
                ", sex=" + sex +
                '}';
    }
}
