package com.lanvinor.tihochat.entity;

public class SystemMessageData {
    public String content;
}
