package com.lanvinor.tihochat.entity;

public class MoreInfo {
    public String title;
    public String icon;
}
