package com.dallenor.core.entity.login;

public class PhoneAreaLoginEntity extends BaseLoginEntity {
    public PhoneAreaLoginEntity() {
        this.type = LOGIN_TYPE_PHONE_AREA;
    }

    private String area;
    private String phone;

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
}
