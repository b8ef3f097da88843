package com.lanvinor.tihochat.entity;

/**
 * One location of a device (server JSON): position, battery level (tenths), address, time, and how it was found
 * (1 wifi, 2 cell, 3 gps).
 */
public class LocationEntity {
    private double lat;
    private double lng;
    private Integer power;
    private String addr;
    private String time;
    private int locationType;

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public Integer getPower() {
        return power;
    }

    public String getAddr() {
        return addr;
    }

    public String getTime() {
        return time;
    }

    public int getLocationType() {
        return locationType;
    }
}
