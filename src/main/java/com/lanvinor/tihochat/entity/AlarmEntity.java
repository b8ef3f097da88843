package com.lanvinor.tihochat.entity;

import android.text.TextUtils;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * An alarm clock on the device: name | state ("open"/"close", kept as 1/0), time, repeat count.
 */
public class AlarmEntity extends KvData {
    private String alarmName;
    private int state;
    private String time;
    private String repeatCount;

    public String getAlarmName() {
        return alarmName;
    }

    public void setAlarmName(String alarmName) {
        this.alarmName = alarmName;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRepeatCount() {
        return repeatCount;
    }

    public void setRepeatCount(String repeatCount) {
        this.repeatCount = repeatCount;
    }

    @Override
    public boolean convert(CommonDataProtos.CommonDataKVListProto data) {
        alarmName = data.getKey();
        state = "open".equals(value(data, 0)) ? 1 : 0;
        time = value(data, 1);
        repeatCount = value(data, 2);
        return !TextUtils.isEmpty(alarmName);
    }
}
