package com.dallenor.core.entity;

import android.text.TextUtils;

import mobi.obreto.gsp.chat.proto.ProtoConstant;

public abstract class UnreadPhotoMsgEntity extends UnreadMsgEntity {
    private final String uid;
    private final String pid;
    private final long time;
    private User user;

    public UnreadPhotoMsgEntity(String fromUid, String pid, long time) {
        this.uid = fromUid;
        this.pid = pid;
        this.time = time;
    }

    public String getUid() {
        return uid;
    }

    public String getPid() {
        return pid;
    }

    public long getTime() {
        return time;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public static class User {
        private String avatar;
        private String displayName;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatarThumb() {
            // the user-info server's thumbnail of the avatar, as UserInfoEntity gives it
            if (!TextUtils.isEmpty(avatar) && avatar.startsWith(ProtoConstant.BASE_URL_4_USER_INFO)
                    && !avatar.equals(ProtoConstant.BASE_URL_4_USER_INFO)) {
                return avatar + "_240_320";
            }
            return avatar;
        }

        public String getDisplayName() {
            return displayName;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }
    }
}
