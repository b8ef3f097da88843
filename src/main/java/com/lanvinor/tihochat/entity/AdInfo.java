package com.lanvinor.tihochat.entity;

/**
 * An ad with the time span it may be shown in (ms).
 */
public class AdInfo {
    private long startdate;
    private long expiredate;

    public long getStartdate() {
        return startdate;
    }

    public long getExpiredate() {
        return expiredate;
    }
}
