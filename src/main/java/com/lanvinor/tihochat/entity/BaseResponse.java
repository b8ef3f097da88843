package com.lanvinor.tihochat.entity;

/**
 * A server's JSON reply: its result code.
 */
public class BaseResponse {
    public int code;
}
