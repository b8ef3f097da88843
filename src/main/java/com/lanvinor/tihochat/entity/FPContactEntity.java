package com.lanvinor.tihochat.entity;

import android.text.TextUtils;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * A contact of the device: name | phone number, md5 (the md5 names it in deleteContact).
 */
public class FPContactEntity extends KvData implements IndexableEntity {
    private String name;
    private String phoneNum;
    private String md5;
    private String pinyin;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @Override
    public boolean convert(CommonDataProtos.CommonDataKVListProto data) {
        name = data.getKey();
        phoneNum = value(data, 0);
        md5 = value(data, 1);
        return !TextUtils.isEmpty(phoneNum);
    }

    @Override
    public String getFieldIndexBy() {
        return name;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        this.name = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }

    // the same contact: the md5 the device gave it (MethodRevertConvert matches an edit to its contact by it)
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FPContactEntity)) return false;
        FPContactEntity that = (FPContactEntity) o;
        return md5 != null && md5.equals(that.md5);
    }

    @Override
    public int hashCode() {
        return md5 != null ? md5.hashCode() : 0;
    }
}
