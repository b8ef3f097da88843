/*
 * Callbacks that the auth manager fires on login success, login failure or account kick-out.
 */
package com.welmelin.video.socket.manager;

import com.welmelin.video.tlv.resp.AuthDataResp;

public interface VideoAuthListener {

    /**
     * 账号授权成功
     */
    void onAuthSuccess(AuthDataResp dataResp);

    /**
     * 账号授权失败
     */
    void onAuthError();

    /**
     * 账号被踢
     */
    void onKickOut();
}
