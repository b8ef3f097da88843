package com.lanvinor.tihochat.entity;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * The device's location upload interval (what the "location" command sets).
 */
public class LocationTimeEntity extends KvData {
    private String time;

    @Override
    public boolean convert(CommonDataProtos.CommonDataKVListProto data) {
        time = data.getKey();
        return true;
    }
}
