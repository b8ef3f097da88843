package com.dallenor.core.entity.user;

import com.dallenor.core.entity.type.AccountState;

public class UserAccountEntity {
    private final String uid;
    private AccountState accountState = AccountState.EMPTY;
    private int area;
    private long phone;
    private String userName;
    private String password;

    public UserAccountEntity(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public AccountState getAccountState() {
        return accountState;
    }

    public void setAccountState(AccountState accountState) {
        this.accountState = accountState;
    }

    public int getArea() {
        return area;
    }

    public void setArea(int area) {
        this.area = area;
    }

    public long getPhone() {
        return phone;
    }

    public void setPhone(long phone) {
        this.phone = phone;
    }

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
