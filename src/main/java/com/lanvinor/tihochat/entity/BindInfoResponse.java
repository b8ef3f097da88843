package com.lanvinor.tihochat.entity;

import java.util.List;

public class BindInfoResponse extends BaseResponse {
    public List<BindInfo> data;
}
