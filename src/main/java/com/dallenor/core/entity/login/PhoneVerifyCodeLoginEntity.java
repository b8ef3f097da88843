package com.dallenor.core.entity.login;

public class PhoneVerifyCodeLoginEntity extends BaseLoginEntity {
    public PhoneVerifyCodeLoginEntity() {
        this.type = LOGIN_TYPE_PHONE_VERIFY_CODE;
    }

    private String area;
    private String phone;
    private String verifyCode;

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }
}
