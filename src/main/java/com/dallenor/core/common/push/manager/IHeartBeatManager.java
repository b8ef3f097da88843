/*
 * Contract for setting up, starting, stopping and sending periodic heartbeat messages.
 */
package com.dallenor.core.common.push.manager;

public interface IHeartBeatManager {

    void init();

    void startHeartBeat();

    void stopHeartBeat();

    void sendHeartBeat();

}
