/*
 * Holds one public string constant used as an action identifier.
 */
package com.welmelin.video.socket;

public class ITActions {
    /**
     * 定时发送心跳包的action
     */
    public static final String ACTION_SEND_HEARTBEAT = "com.timoon.videolib_send_heartbeat";
}
