/*
 * Contract for starting, stopping and sending periodic heartbeats.
 */
package com.welmelin.video.socket.manager;

public interface IVideoHeartBeatManager {


    void init();

    void startHeartBeat();

    void stopHeartBeat();

    void sendHeartBeat();
    void setloginInfo(String uid);

}
