/*
 * Callbacks for the connection lifecycle, inbound messages and channel errors.
 */
package com.welmelin.video.socket;

public interface PushListener {

    void onConnected();

    void onClosed();

    void onReceive(Object message);

    void onException(Throwable throwable);
}
