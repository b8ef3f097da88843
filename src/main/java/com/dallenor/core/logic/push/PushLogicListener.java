/*
 * Callbacks for connection state changes and for received push payloads.
 */
package com.dallenor.core.logic.push;

public interface PushLogicListener {

    void onConnecting();

    void onConnected();

    void onDisconnect();

    void onReceive(Object object);
}
