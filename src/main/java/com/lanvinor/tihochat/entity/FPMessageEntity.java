package com.lanvinor.tihochat.entity;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * A text message on the device: md5 (names it in deleteSms) | the other side's number, the text.
 */
public class FPMessageEntity extends KvData {
    private String md5;
    private String phone;
    private String content;

    public String getPhone() {
        return phone;
    }

    public String getContent() {
        return content;
    }

    public String getMd5() {
        return md5;
    }

    @Override
    public boolean convert(CommonDataProtos.CommonDataKVListProto data) {
        md5 = data.getKey();
        phone = value(data, 0);
        content = value(data, 1);
        return md5 != null && !md5.isEmpty();
    }
}
