package com.welmelin.video.http;

import android.content.Context;

import com.welmelin.video.PhoneManager;
import com.welmelin.video.SingletonManager;
import com.welmelin.video.callback.LogicCallBack;
import com.welmelin.video.socket.manager.IVideoAuthManager;
import com.welmelin.video.socket.manager.VideoAuthListener;
import com.welmelin.video.tlv.resp.AuthDataResp;

/**
 * 连接媒体服务器并登录房间：登录成功回调 AuthDataResp，并按服务器时间校准 PhoneManager.servicetime
 */
public class RTCLogic {
    public static final int ERROR_AUTH = -2;
    public static final int ERROR_KICK_OUT = -3;

    private final Context context;

    public RTCLogic(Context context) {
        this.context = context;
    }

    public void connectVideoServices(String servers, int port, String uid, String roomId,
                                     final LogicCallBack<AuthDataResp> callBack) {
        final IVideoAuthManager authManager = SingletonManager.getInstance().getVideoAuthManager();
        authManager.setloginInfo(uid, roomId);
        authManager.addAuthListener(new VideoAuthListener() {
            @Override
            public void onAuthSuccess(AuthDataResp dataResp) {
                authManager.removeAuthListener(this);
                if (dataResp.time > 0) {
                    PhoneManager.getInstance().servicetime = dataResp.time - System.currentTimeMillis();
                }
                callBack.onSuccess(dataResp);
            }

            @Override
            public void onAuthError() {
                authManager.removeAuthListener(this);
                callBack.onError(ERROR_AUTH);
            }

            @Override
            public void onKickOut() {
                authManager.removeAuthListener(this);
                callBack.onError(ERROR_KICK_OUT);
            }
        });
        SingletonManager.getInstance().getVideoConnectionManager().connect(servers, port);
    }
}
