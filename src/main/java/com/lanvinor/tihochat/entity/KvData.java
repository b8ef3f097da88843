package com.lanvinor.tihochat.entity;

import com.google.protobuf.InvalidProtocolBufferException;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * One record of the data a smart device uploads (contacts, messages, alarms...). CommonDataConvert gives it the key of
 * its CommonDataKVListProto as the id, then hands it each entry of that list's data: an entry is one record, its key
 * and data holding the record's values in the order the app's own commands (MethodConvert) send them.
 */
public abstract class KvData {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * @return true when the entry held this record's values
     */
    public abstract boolean convert(CommonDataProtos.CommonDataKVListProto data) throws InvalidProtocolBufferException;

    protected static String value(CommonDataProtos.CommonDataKVListProto data, int index) {
        return data.getDataCount() > index ? data.getData(index).toStringUtf8() : null;
    }
}
