/*
 * Holds one discussion group: id, name, icon, sync id, member list, notify flag, the user's
 * nickname, member count and a type code, all through plain getters and setters. The nested
 * DiscussMember carries one member and can cross Android Parcel boundaries as well as Java
 * serialization. Member icon paths become absolute URLs: any value not starting with "http" is
 * prefixed with ProtoConstant.BASE_URL_4_USER_INFO, both when it is set and when it is read.
 */
package com.dallenor.core.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

import mobi.obreto.gsp.chat.proto.ProtoConstant;

public class DiscussGroupEntity implements Serializable {
    /**
     * Integer codes 0 and 2 for group types, to compare with the value from getDiscuss_type().
     */
    public final static int DISCUSS_MORMAL = 0;
    public final static int DISCUSS_FAMILY = 2;
    private String id;
    private String name;
    private String icon;
    private String syncId;
    private List<DiscussMember> members;
    /**
     * The boxed fields below are null until set, so unboxing one that was never set throws
     * NullPointerException.
     */
    private Boolean notify;
    private String userNick;
    private Integer membersNumber;
    private Integer discuss_type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public List<DiscussMember> getMembers() {
        return members;
    }

    public void setMembers(List<DiscussMember> members) {
        this.members = members;
    }

    public String getSyncId() {
        return syncId;
    }

    public void setSyncId(String syncId) {
        this.syncId = syncId;
    }

    public Boolean getNotify() {
        return notify;
    }

    public void setNotify(Boolean notify) {
        this.notify = notify;
    }

    public String getUserNick() {
        return userNick;
    }

    public void setUserNick(String userNick) {
        this.userNick = userNick;
    }

    public Integer getMembersNumber() {
        return membersNumber;
    }

    public void setMembersNumber(Integer membersNumber) {
        this.membersNumber = membersNumber;
    }

    public Integer getDiscuss_type() {
        return discuss_type;
    }

    public void setDiscuss_type(Integer discuss_type) {
        this.discuss_type = discuss_type;
    }

    /**
     * One group member: uid, icon URL and the nickname used inside this group.
     */
    public static class DiscussMember implements Parcelable, Serializable {
        protected String uid;
        protected String iconUrl;
        protected String nickInDiscuss;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        /**
         * Null or empty is returned unchanged, and so is anything already starting with "http". A
         * stored relative value, which can arrive through the parcel constructor or a subclass
         * writing the protected field, gets the base URL in front: "a.png" reads as
         * BASE_URL_4_USER_INFO + "a.png".
         */
        public String getIconUrl() {
            if (TextUtils.isEmpty(iconUrl)) {
                return iconUrl;
            }
            if (iconUrl.startsWith("http")) {
                return iconUrl;
            }
            return ProtoConstant.BASE_URL_4_USER_INFO + iconUrl;
        }

        /**
         * Null or empty input is ignored and the previous value is kept, so this setter cannot
         * clear the icon. Values starting with "http" are kept as given; anything else is stored
         * with the base URL in front.
         */
        public void setIconUrl(String iconUrl) {
            if (TextUtils.isEmpty(iconUrl)) {
                return;
            }
            if (iconUrl.startsWith("http")) {
                this.iconUrl = iconUrl;
                return;
            }
            this.iconUrl = ProtoConstant.BASE_URL_4_USER_INFO + iconUrl;
        }

        public String getNickInDiscuss() {
            return nickInDiscuss;
        }

        public void setNickInDiscuss(String nickInDiscuss) {
            this.nickInDiscuss = nickInDiscuss;
        }

        public DiscussMember() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The write order uid, iconUrl, nickInDiscuss must match the read order in
            // DiscussMember(Parcel), or the fields come back swapped.
            dest.writeString(this.uid);
            dest.writeString(this.iconUrl);
            dest.writeString(this.nickInDiscuss);
        }

        public DiscussMember(Parcel in) {
            this.uid = in.readString();
            this.iconUrl = in.readString();
            this.nickInDiscuss = in.readString();
        }

        /**
         * Parcelable requires this static CREATOR so Android can rebuild members and member arrays
         * from a Parcel.
         */
        public static final Creator<DiscussMember> CREATOR = new Creator<DiscussMember>() {
            public DiscussMember createFromParcel(Parcel source) {
                return new DiscussMember(source);
            }

            public DiscussMember[] newArray(int size) {
                return new DiscussMember[size];
            }
        };
    }
}
