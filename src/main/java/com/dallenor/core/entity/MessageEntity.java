package com.dallenor.core.entity;

import android.text.TextUtils;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.proto.ProtoConstant;

public class MessageEntity {
    private ITMessage message;
    private String displayName;
    private String avatar;

    public ITMessage getMessage() {
        return message;
    }

    public void setMessage(ITMessage message) {
        this.message = message;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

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
}
