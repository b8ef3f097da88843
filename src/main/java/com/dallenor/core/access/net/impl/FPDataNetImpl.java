/*
 * Fetches and uploads protobuf-encoded device data for the current account over HTTP. Each request
 * puts token and bindToken in the query string of a path on the base host. If name resolution
 * fails with UnknownHostException, the same request is sent once more to the base-IP form of that
 * path. Every response body is parsed as a CommonDataResultProto. The two public upload entry
 * points read the token from GSPSharedPreferences, place the AppMethodProto built by getPublicKey
 * first in the data list, and then call the private uploadFPData.
 */
package com.dallenor.core.access.net.impl;

import android.content.Context;
import android.util.Log;

import com.google.protobuf.ByteString;
import com.dallenor.core.access.base.BaseAccess;
import com.dallenor.core.access.net.IFPDataNet;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.component.application.DaggerApplication;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.List;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.AppMethodProtos;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class FPDataNetImpl extends BaseAccess implements IFPDataNet {
    /**
     * Client is taken from the application's Dagger component when the object is created, and
     * every request in this class goes through it.
     */
    private final IHttpRequestClient mHttpRequestClient =
            DaggerApplication.getAppComponent().getHttpRequestClient();

    public FPDataNetImpl(Context context) {
        super(context);
    }

    @Override
    public CommonDataProtos.CommonDataResultProto getCommonDataList(String token, String bindToken, int dataType)
            throws IOException {
        // dataType is formatted with %s, so 3 becomes "dataType=3". Token values are inserted as
        // they are, with no encoding step here.
        String url = String.format("%s?token=%s&bindToken=%s&dataType=%s",
                ProtoConstant.getUrlFromBaseUrl("/ximu/smartDevice/getData"), token, bindToken, dataType);
        byte[] data;
        // Only UnknownHostException triggers the IP retry. Any other IOException, or a failure of
        // the retry itself, propagates to the caller.
        try { //增加失败兼容策略，如果通过域名访问失败，再尝试直接通过ip访问一次
            data = mHttpRequestClient.get(url);
         } catch (UnknownHostException e) {
            url = String.format("%s?token=%s&bindToken=%s&dataType=%s",
                    ProtoConstant.getUrlFromBaseIp("/ximu/smartDevice/getData"), token, bindToken, dataType);
            data = mHttpRequestClient.get(url);
        }
        // Logs only the text before '?', which is always present in the formatted URL, so neither
        // token reaches the log. After a fallback the logged address is the IP-based one.
        Logger.d("获取功能机上传数据 url = " + url.substring(0, url.indexOf('?')));
        // A malformed body makes parseFrom throw InvalidProtocolBufferException, which is an
        // IOException and so fits the declared throws clause.
        return CommonDataProtos.CommonDataResultProto.parseFrom(data);
    }

    /**
     * Same request, fallback and parse sequence as getCommonDataList, against the getAppMethod
     * path.
     */
    @Override
    public CommonDataProtos.CommonDataResultProto getCommandData(String token, String bindToken, int dataType) throws IOException {
        String url = String.format("%s?token=%s&bindToken=%s&dataType=%s",
                ProtoConstant.getUrlFromBaseUrl("/ximu/smartDevice/getAppMethod"), token, bindToken, dataType);
        byte[] data;
        try { //增加失败兼容策略，如果通过域名访问失败，再尝试直接通过ip访问一次
            data = mHttpRequestClient.get(url);
        } catch (UnknownHostException e) {
            url = String.format("%s?token=%s&bindToken=%s&dataType=%s",
                    ProtoConstant.getUrlFromBaseIp("/ximu/smartDevice/getAppMethod"), token, bindToken, dataType);
            data = mHttpRequestClient.get(url);
        }
        Logger.d("获取服务器未下发的指令列表 url = " + url.substring(0, url.indexOf('?')));
        return CommonDataProtos.CommonDataResultProto.parseFrom(data);
    }

    /**
     * Shared POST path for both public upload methods. dataType is not in the URL here; it travels
     * inside the serialized request body.
     */
    private CommonDataProtos.CommonDataResultProto uploadFPData(String token, String bindToken,
                        CommonDataProtos.CommonDataRequestProto request) throws IOException {
        String url = String.format("%s?token=%s&bindToken=%s", ProtoConstant.getUrlFromBaseUrl("/ximu/smartDevice/postData"),
                token, bindToken);
        byte[] data;
        try { //增加失败兼容策略，如果通过域名访问失败，再尝试直接通过ip访问一次
            // The request is serialized again for the retry, and the same bytes are sent to the
            // IP-based URL.
            data = mHttpRequestClient.post(url, request.toByteArray());
        } catch (UnknownHostException e) {
            url = String.format("%s?token=%s&bindToken=%s", ProtoConstant.getUrlFromBaseIp("/ximu/smartDevice/postData"),
                    token, bindToken);
            data = mHttpRequestClient.post(url, request.toByteArray());
        }
        Logger.d("上传功能机数据 url = " + url.substring(0, url.indexOf('?')));
        return CommonDataProtos.CommonDataResultProto.parseFrom(data);
    }

    @Override
    public CommonDataProtos.CommonDataResultProto uploadFPData(int dataType, List<ByteString> data) throws IOException {
        String token = GSPSharedPreferences.getInstance().getToken();
        String bindToken = GSPSharedPreferences.getInstance().getBindToken();
        // Data order is fixed: the getPublicKey proto comes first, then the caller's entries. Two
        // caller entries therefore give a request with three data items.
        CommonDataProtos.CommonDataRequestProto.Builder request =
                CommonDataProtos.CommonDataRequestProto.newBuilder()
                        .setDataType(dataType)
                        .setToken(token)
                        .addData(getPublicKey().toByteString())
                        .addAllData(data);
        // Logs only dataType; tokens and payload are not written.
        Log.d("wlf", "uploadFPData: dataType = " + dataType);
        return uploadFPData(token, bindToken, request.build());
    }

    @Override
    public CommonDataProtos.CommonDataResultProto updatePk(String bindToken) throws IOException {
        String token = GSPSharedPreferences.getInstance().getToken();
        // dataType is fixed at 5, and the only data item is the getPublicKey proto.
        CommonDataProtos.CommonDataRequestProto request =
                CommonDataProtos.CommonDataRequestProto.newBuilder()
                        .setDataType(5)
                        .setToken(token)
                        .addData(getPublicKey().toByteString())
                        .build();
        return uploadFPData(token, bindToken, request);
    }

    /**
     * Builds an AppMethodProto with method id 0, the name "updatePk" and a single argument: the
     * bytes of "remove" in the platform default charset. A new object is built on every call.
     */
    private AppMethodProtos.AppMethodProto getPublicKey() {
        AppMethodProtos.AppMethodProto.Builder methodProto = AppMethodProtos.AppMethodProto.newBuilder()
                .setMethodId(0)
                .setMethodName("updatePk")
                .addArg(ByteString.copyFrom("remove".getBytes()));
        return methodProto.build();
    }
}
