package com.lanvinor.tihochat.entity;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * Call forwarding of the device: state ("open"/"close") | number.
 */
public class ForwardEntity extends KvData {
    private String state;
    private String number;

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    @Override
    public boolean convert(CommonDataProtos.CommonDataKVListProto data) {
        state = data.getKey();
        number = value(data, 0);
        return true;
    }
}
