package com.lanvinor.tihochat.entity;

import java.util.HashMap;

/**
 * The ad server's reply: which ad places are on.
 */
public class AdReponse {
    private int code;
    private HashMap<String, Integer> data;

    public int getCode() {
        return code;
    }

    public HashMap<String, Integer> getData() {
        return data;
    }
}
