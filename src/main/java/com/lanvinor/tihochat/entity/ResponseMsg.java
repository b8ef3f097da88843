package com.lanvinor.tihochat.entity;

/**
 * A server's JSON reply with data: the device's locations (the current one, or its footprint).
 */
public class ResponseMsg extends BaseResponse {
    public CurrentLocation data;
}
