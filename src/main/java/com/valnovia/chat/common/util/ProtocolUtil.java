/*
 * Converts between the protobuf TCP messages and the HttpRequest/HttpResponse objects, and builds
 * ByteBufs from byte arrays and from OkHttp responses. The protobuf messages carry only the
 * metadata and a dataLen. The body travels as a separate ByteBuf, which the to-Http methods take
 * as an argument and the to-Tcp methods measure. The methods are static, and the private
 * constructor keeps the class from being instantiated.
 */
package com.valnovia.chat.common.util;

import com.valnovia.chat.common.http.HttpRequest;
import com.valnovia.chat.common.http.HttpResponse;
import com.valnovia.push.proto.TcpProtos;

import io.netty.buffer.ByteBuf;
import io.netty.channel.Channel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Response;

public final class ProtocolUtil {
    private ProtocolUtil(){}

    /**
     * TcpRequest--->HttpRequest
     */
    public static HttpRequest toHttpRequest(TcpProtos.TcpRequest tcpRequest, ByteBuf dataBuf){
        HttpRequest httpRequest = new HttpRequest();
        httpRequest.setSeq(tcpRequest.getSeq());
        // The method name is upper-cased here, so "get" arrives as "GET".
        httpRequest.setMethod(tcpRequest.getMethod().toUpperCase());
        httpRequest.setUrl(tcpRequest.getUrl());
        List<TcpProtos.Kv> kvList=tcpRequest.getKvList();
        for (TcpProtos.Kv kv : kvList) {
            httpRequest.setHeader(kv.getKey(), kv.getVal());
        }
        httpRequest.setData(dataBuf);
        return httpRequest;
    }


    public static TcpProtos.TcpRequest toTcpRequest(HttpRequest httpRequest){
        TcpProtos.TcpRequest.Builder builder = TcpProtos.TcpRequest.newBuilder();
        builder.setSeq(httpRequest.getSeq());
        builder.setMethod(httpRequest.getMethod());
        if (httpRequest.getUrl()!=null){
            builder.setUrl(httpRequest.getUrl());
        }
        Map<String, String> httpHeaders = httpRequest.getHttpHeaders();
        for (Map.Entry<String, String> entry : httpHeaders.entrySet()) {
            if (entry.getValue()==null){
                //val为null时只设置key
                builder.addKv(TcpProtos.Kv.newBuilder().setKey(entry.getKey()).build());
            }else {
                builder.addKv(TcpProtos.Kv.newBuilder().setKey(entry.getKey()).setVal(entry.getValue()).build());
            }
        }

        ByteBuf dataBuf = httpRequest.getData();
        if (dataBuf!=null){
            int len=0;
            //把长度告诉服务器 服务器只要读多少字节就可以了
            len = httpRequest.getData().writerIndex();
            builder.setDataLen(len);
        }else{
            builder.setDataLen(0);
        }

        return builder.build();
    }


    public static HttpResponse toHttpResponse(TcpProtos.TcpResponse tcpResponse, ByteBuf dataBuf){
        HttpResponse httpResponse = new HttpResponse();
        // Any type other than Resp or Push ends in UnsupportedOperationException.
        if (TcpProtos.RespType.Resp.equals(tcpResponse.getType())){
            httpResponse.setRespType(HttpResponse.HttpResp);
        }else if (TcpProtos.RespType.Push.equals(tcpResponse.getType())){
            httpResponse.setRespType(HttpResponse.Push);
        }else {
            throw new UnsupportedOperationException();
        }
        httpResponse.setSeq(tcpResponse.getSeq());
        httpResponse.setCode(tcpResponse.getCode());
        // HttpResponse stores headers in a map, so when a key appears twice in the kv list the
        // later value wins.
        for (TcpProtos.Kv kv : tcpResponse.getKvList()) {
            httpResponse.setHeader(kv.getKey(), kv.getVal());
        }
        httpResponse.setData(dataBuf);
        return httpResponse;
    }

    public static TcpProtos.TcpResponse toTcpResponse(HttpResponse httpResponse){
        TcpProtos.TcpResponse.Builder builder = TcpProtos.TcpResponse.newBuilder();
        switch (httpResponse.getRespType()){
            case HttpResponse.HttpResp:
                 builder.setType(TcpProtos.RespType.Resp);
                 break;
            case HttpResponse.Push:
                builder.setType(TcpProtos.RespType.Push);
                break;
            default:
                throw new UnsupportedOperationException();
        }
        builder.setSeq(httpResponse.getSeq());
        builder.setCode(httpResponse.getCode());
        // Headers are sent in the map's iteration order, which for the default HashMap is not
        // insertion order.
        for (Map.Entry<String, String> entry : httpResponse.getHttpHeaders().entrySet()) {
            TcpProtos.Kv kv=TcpProtos.Kv.newBuilder().setKey(entry.getKey()).setVal(entry.getValue()).build();
            builder.addKv(kv);
        }
        //这里我们要的是body长度
        ByteBuf dataBuf = httpResponse.getData();
        if (dataBuf!=null){
            builder.setDataLen(dataBuf.writerIndex());
        }else {
            builder.setDataLen(0);
        }
        return builder.build();
    }


    public static ByteBuf toByteBuf(Channel channel, byte[] datas){
       if (datas==null){
          // A null array gives an empty heap buffer from the channel's allocator instead of null,
          // so the caller still gets a buffer it can measure.
          return channel.alloc().heapBuffer(0);
       }
       ByteBuf buf = channel.alloc().heapBuffer(datas.length);
       buf.writeBytes(datas);
       return buf;
    }

    //okresp转httpresp
    public static HttpResponse okHttpResp2HttpResp(Channel channel, int seq, Response resp) throws IOException {
        HttpResponse httpResponse = new HttpResponse(HttpResponse.HttpResp);
        httpResponse.setSeq(seq);
        httpResponse.setCode(resp.code());

        // toMultimap gives each header name once, and Headers.get returns the last value for that
        // name, so a header sent several times keeps only its last value.
        for (String key : resp.headers().toMultimap().keySet()) {
            httpResponse.setHeader(key,resp.headers().get(key));
        }
        // bytes() reads the whole body into memory before it is copied into a buffer from the
        // channel's allocator.
        byte[] datas = resp.body().bytes();

        ByteBuf buf = channel.alloc().buffer(datas.length);
        buf.writeBytes(datas);
        httpResponse.setData(buf);
        return httpResponse;
    }

}
