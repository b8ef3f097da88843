package com.lanvinor.tihochat.entity;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * The device's volume: the current volume.
 */
public class VolEntity extends KvData {
    private int curVol;

    public int getCurVol() {
        return curVol;
    }

    public void setCurVol(int curVol) {
        this.curVol = curVol;
    }

    @Override
    public boolean convert(CommonDataProtos.CommonDataKVListProto data) {
        try {
            curVol = Integer.parseInt(data.getKey());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
