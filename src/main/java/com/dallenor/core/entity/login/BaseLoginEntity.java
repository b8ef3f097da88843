/*
 * Base for login requests: integer codes for each login method, plus a protected type field that
 * subclasses assign. The getter returns null when no subclass constructor sets type.
 */
package com.dallenor.core.entity.login;

public class BaseLoginEntity {
    public static final int LOGIN_TYPE_CACHE = 1;
    public static final int LOGIN_TYPE_PHONE_VERIFY_CODE = 2; // phone/verifyCode
    public static final int LOGIN_TYPE_PHONE_PASSWORD = 3; // phone/password
    public static final int LOGIN_TYPE_USERNAME_PASSWORD = 4; // username/password
    public static final int LOGIN_TYPE_PHONE_AREA = 5;
    public static final int LOGIN_TYPE_FACEBOOK = 6;
    public static final int LOGIN_TYPE_GOOGLE = 7;
    protected Integer type;

    public Integer getType() {
        return type;
    }
}
