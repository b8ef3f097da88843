package com.valnovia.chat.common.http;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

public class HttpRequest {
    private Integer seq=-1;
    private String method;
    private String url;
    private Map<String,String> httpHeaders=new HashMap<>();
    private ByteBuf data;

    public HttpRequest(){}

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Map<String, String> getHttpHeaders() {
        return httpHeaders;
    }

    public void setHttpHeaders(Map<String, String> httpHeaders) {
        this.httpHeaders = httpHeaders;
    }

    public ByteBuf getData() {
        return data;
    }

    public void setData(ByteBuf data) {
        this.data = data;
    }

    public void setHeader(String key, String val){
        this.httpHeaders.put(key,val);
    }
}
