package com.lanvinor.tihochat.entity;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * A call record of the device: md5 (names it in deleteCalllog).
 */
public class CallRecordEntity extends KvData {
    private String md5;

    public String getMd5() {
        return md5;
    }

    @Override
    public boolean convert(CommonDataProtos.CommonDataKVListProto data) {
        md5 = data.getKey();
        return md5 != null && !md5.isEmpty();
    }
}
