package com.lanvinor.tihochat.entity;

/**
 * Its data is the ToastMessage as a JSON string.
 */
public class ToastMessageResp extends BaseResponse {
    public String data;
}
