package com.lanvinor.tihochat.entity;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * The scene mode (profile) the device is in: the selected profile's id.
 */
public class ProfileEntity extends KvData {
    private String selectId;

    public String getSelectId() {
        return selectId;
    }

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    @Override
    public boolean convert(CommonDataProtos.CommonDataKVListProto data) {
        selectId = data.getKey();
        return true;
    }
}
