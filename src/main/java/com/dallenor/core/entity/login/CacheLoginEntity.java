package com.dallenor.core.entity.login;

public class CacheLoginEntity extends BaseLoginEntity {
    public CacheLoginEntity(String uid, String token) {
        this.type = LOGIN_TYPE_CACHE;
        this.uid = uid;
        this.token = token;
    }

    private String uid;
    private String token;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
