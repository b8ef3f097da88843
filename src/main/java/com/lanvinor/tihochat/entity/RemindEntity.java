package com.lanvinor.tihochat.entity;

import android.text.TextUtils;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * A reminder on the device: name | state ("open"/"close"), time, text.
 */
public class RemindEntity extends KvData {
    private String remindName;
    private String state;
    private String time;
    private String remind;

    public String getRemindName() {
        return remindName;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRemind() {
        return remind;
    }

    public void setRemind(String remind) {
        this.remind = remind;
    }

    public boolean isOpened() {
        return "open".equals(state);
    }

    @Override
    public boolean convert(CommonDataProtos.CommonDataKVListProto data) {
        remindName = data.getKey();
        state = value(data, 0);
        time = value(data, 1);
        remind = value(data, 2);
        return !TextUtils.isEmpty(remindName);
    }
}
