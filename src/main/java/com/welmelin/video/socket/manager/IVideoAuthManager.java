/*
 * Contract for an auth manager that tracks one authorization status. It sends login with a stored
 * uid and room id, and reports success, failure or kick-out to registered listeners.
 */
package com.welmelin.video.socket.manager;

import com.welmelin.video.tlv.resp.AuthDataResp;

public interface IVideoAuthManager {


    enum Status {
        UnAuth, AuthSuccess, AuthError, KickOut, AuthUnLogin
    }

    Status getStatus();

    void setStatus(Status status, AuthDataResp dataResp);

    void init();

    void setloginInfo(String uid, String roomId);

    /**
     * 登陆
     */
    void login();

    /**
     * 登出
     */
    void logout();


    void addAuthListener(VideoAuthListener listener);

    void removeAuthListener(VideoAuthListener listener);

    void clear();

}
