/*
 * Handles ad lookup, system-message listing, the message start time, the login toast and message
 * acknowledgements over HTTP. URLs are built in string buffers from ProtoConstant bases. The token
 * or uid is read from GSPSharedPreferences at call time, except in ackall, which takes its token
 * as an argument. Response bodies are decoded as UTF-8 and mapped with GsonUtil. After a
 * successful acknowledgement post, uploadAck also clears the red flag in preferences.
 */
package com.dallenor.core.access.net.impl;

import android.content.Context;
import android.util.Log;

import com.google.gson.reflect.TypeToken;
import com.dallenor.core.access.base.BaseAccess;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.util.GsonUtil;
import com.lanvinor.tihochat.entity.AdReponse;
import com.lanvinor.tihochat.entity.SystemMessage;
import com.lanvinor.tihochat.entity.ToastMessage;
import com.lanvinor.tihochat.entity.ToastMessageResp;

import java.io.IOException;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class NormalDataNet extends BaseAccess {

    /**
     * Shared HTTP client obtained from the application's Dagger component at construction.
     */
    private final IHttpRequestClient mHttpRequestClient = DaggerApplication.getAppComponent().getHttpRequestClient();

    public NormalDataNet(Context context) {
        super(context);
    }


    /**
     * The query carries fixed appType and appid values plus the current uid.
     */
    public HashMap<String, Integer> asysGetAdList() throws IOException {
        StringBuffer sb = new StringBuffer("http://ads.example/app/ad");
        sb.append("?");
        sb.append("appType").append("=").append("default").append("&");
        sb.append("appid").append("=").append("YOUR_APP_ID").append("&");
        sb.append("uid").append("=").append(GSPSharedPreferences.getInstance().getUid());

        byte[] response = mHttpRequestClient.get(sb.toString());
        String responseString = new String(response, StandardCharsets.UTF_8);
        AdReponse adReponse = GsonUtil.fromJson(responseString, AdReponse.class);
        // The map is returned only when code is 200 and data is non-null; every other case returns
        // null, so callers must check for null.
        if (adReponse.getCode() == 200 && adReponse.getData() != null) {
            return adReponse.getData();
        }
        return null;
    }

    /**
     * 获取消息初始时间
     */
    public long startMessage() throws IOException {

        StringBuffer sb = new StringBuffer(ProtoConstant.NEWMESSAGEURL);
        sb.append("?token=");
        sb.append(GSPSharedPreferences.getInstance().getToken());

        byte[] response = mHttpRequestClient.get(sb.toString());
        String responseString = new String(response, StandardCharsets.UTF_8);
        Log.d("wlf", ProtoConstant.NEWMESSAGEURL + "  getToastMessage: " + responseString);
        // The body is expected to be a bare number. "12345" yields 12345, while an empty, padded
        // or non-numeric body falls through to 0.
        long time = 0;
        try {
            time = Long.parseLong(responseString);
        } catch (NumberFormatException e) {
            // 非数字响应时保持为0
        }
        return time;
    }


    //获取所有系统消息
    public List<SystemMessage> asysgetMessage() throws IOException {
        StringBuffer sb = new StringBuffer(ProtoConstant.MESSAGESURL);
        sb.append("?token=");
        sb.append(GSPSharedPreferences.getInstance().getToken());
        sb.append("&lastId=");
        // The query is always the same, with the maximum long as lastId and a limit of 1000; this
        // class keeps no paging cursor between calls.
        sb.append(Long.MAX_VALUE);
        sb.append("&limit=");
        sb.append(1000);

        byte[] response = mHttpRequestClient.get(sb.toString());
        String responseString = new String(response, StandardCharsets.UTF_8);
        Log.d("wlf", ProtoConstant.MESSAGESURL + "  getToastMessage: " + responseString);
        // The anonymous TypeToken subclass keeps the generic element type at runtime, so Gson
        // builds SystemMessage objects instead of generic maps.
        Type type = new TypeToken<ArrayList<SystemMessage>>() {
        }.getType(); // 得到泛型类型
        List<SystemMessage> messages = GsonUtil.fromJson(responseString, type);
        return messages;
    }


    public ToastMessage getToastMessage() throws IOException {

        StringBuffer sb = new StringBuffer(ProtoConstant.LOGINTOASTURL);
        sb.append("?uid=");
        sb.append(GSPSharedPreferences.getInstance().getUid());
        // The login toast is keyed by uid, not by token.
        byte[] response = mHttpRequestClient.get(sb.toString());
        String responseString = new String(response, StandardCharsets.UTF_8);
        Log.d("wlf", sb.toString() + "  getToastMessage: " + responseString);
        ToastMessageResp message = GsonUtil.fromJson(responseString, ToastMessageResp.class);
        // The wrapper's data field holds JSON text that is parsed a second time; if data is null,
        // the result is null.
        return message.data != null ? GsonUtil.fromJson(message.data, ToastMessage.class) : null;
    }

    public void uploadAck(List<Long> list) throws IOException {

        StringBuffer sb = new StringBuffer(ProtoConstant.MSGACK);
        sb.append("?token=");
        sb.append(GSPSharedPreferences.getInstance().getToken());

        // The id list is posted as a JSON array, so ids 3 and 7 become [3,7]. The response body is
        // ignored.
        mHttpRequestClient.postjson(sb.toString(), GsonUtil.toJson(list).getBytes());
        // This runs only if the post did not throw, so a failed acknowledgement leaves the flag as
        // it was.
        GSPSharedPreferences.getInstance().setNeedRed(false);
    }

    /**
     * 一键已读
     */
    public void ackall(String token) throws IOException {

        StringBuilder sb = new StringBuilder(ProtoConstant.MSGACKALL);
        sb.append("?token=");
        sb.append(token);

        // The response is discarded, so only an exception signals failure.
        mHttpRequestClient.get(sb.toString());
    }

    /**
     * Makes no network call and always returns false.
     */
    public boolean asysShowMorePage() {

        return false;
    }

}
