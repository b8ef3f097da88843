package com.dallenor.core.entity.login;

public class PhonePasswordLoginEntity extends BaseLoginEntity {
    public PhonePasswordLoginEntity() {
        this.type = LOGIN_TYPE_PHONE_PASSWORD;
    }

    private String area;
    private String phone;
    private String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
