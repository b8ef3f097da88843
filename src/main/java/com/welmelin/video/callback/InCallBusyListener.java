/*
 * Asks a listener to end a call, passing the number and name.
 */
package com.welmelin.video.callback;

public interface InCallBusyListener {
    void busyEndCall(String phoneNum, String name);
}
