package com.lanvinor.tihochat.entity;

/**
 * The notice shown after login: type 1 a device was unbound, 2 the admin was handed over.
 */
public class ToastMessage {
    public int type;
    public String funcUid;
    public String fromName;
}
