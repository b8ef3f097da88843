/*
 * Holds one reply or server push as plain fields (type, sequence number, status code, string
 * headers and a ByteBuf body), which ProtocolUtil converts to and from TcpProtos.TcpResponse.
 */
package com.valnovia.chat.common.http;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

public class HttpResponse {

    /**
     * Values of respType: ProtocolUtil maps HttpResp to RespType.Resp and Push to RespType.Push,
     * and rejects any other value.
     */
    public static final int HttpResp=1;
    public static final int Push=2;


    /**
     * Defaults until set: a reply (1), seq -1 and code 0.
     */
    private Integer respType=1;
    private Integer seq=-1;
    private Integer code=0;
    private Map<String,String> httpHeaders=new HashMap<>();
    private ByteBuf data;

    public HttpResponse(){}

    public HttpResponse(ByteBuf data) {
        this.data = data;
    }

    public HttpResponse(Integer respType) {
        this.respType = respType;
    }

    public HttpResponse(Integer respType, ByteBuf data) {
        this.respType = respType;
        this.data = data;
    }

    public Integer getRespType() {
        return respType;
    }

    public void setRespType(Integer respType) {
        this.respType = respType;
    }

    public Integer getSeq() {
        return seq;
    }

    public void setSeq(Integer seq) {
        this.seq = seq;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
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

    /**
     * Calls Map.put on the current header map, so a repeated key keeps only its last value.
     */
    public void setHeader(String key, String val){
        this.httpHeaders.put(key,val);
    }
}
