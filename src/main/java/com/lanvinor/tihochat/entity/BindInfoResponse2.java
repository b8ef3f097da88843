package com.lanvinor.tihochat.entity;

public class BindInfoResponse2 extends BaseResponse {
    public BindInfo data;
}
