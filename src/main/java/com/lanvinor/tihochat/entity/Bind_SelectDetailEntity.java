package com.lanvinor.tihochat.entity;

import com.dallenor.core.entity.SelectUserDetailEntity;

/**
 * A bound device's user in the group-member picker.
 */
public class Bind_SelectDetailEntity {
    private BindInfo bindInfo;
    private SelectUserDetailEntity selectUserDetailEntity;

    public BindInfo getBindInfo() {
        return bindInfo;
    }

    public void setBindInfo(BindInfo bindInfo) {
        this.bindInfo = bindInfo;
    }

    public SelectUserDetailEntity getSelectUserDetailEntity() {
        return selectUserDetailEntity;
    }

    public void setSelectUserDetailEntity(SelectUserDetailEntity selectUserDetailEntity) {
        this.selectUserDetailEntity = selectUserDetailEntity;
    }
}
