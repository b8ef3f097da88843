package com.lanvinor.tihochat.entity;

public class FenceEntityResponse extends BaseResponse {
    public FenceEntity data;
}
