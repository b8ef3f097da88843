package com.lanvinor.tihochat.entity;

/**
 * A binding of this account to a child's device (server JSON).
 */
public class BindInfo {
    public String pk;
    public String uid;
    public String phone;
    public String bindToken;
    public String nickname;
    public String bindId;
    public String relationship;
    public boolean admin;
}
