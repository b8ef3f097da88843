/*
 * Contract for opening and closing the shared video socket connection.
 */
package com.welmelin.video.socket.manager;

public interface IVideoConnectionManager {

    void init();

    void connect(String host, int port);

    void close();
}
