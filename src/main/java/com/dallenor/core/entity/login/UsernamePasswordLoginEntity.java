package com.dallenor.core.entity.login;

public class UsernamePasswordLoginEntity extends BaseLoginEntity {
    public UsernamePasswordLoginEntity() {
        this.type = LOGIN_TYPE_USERNAME_PASSWORD;
    }

    private String userName;
    private String password;

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
