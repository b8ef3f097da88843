/*
 * Abstracts a push connection: connect by host and port, query or tear down its state, and write
 * then flush messages.
 */
package com.dallenor.core.common.push.socket;

public interface IPushSocket {
    void connect(String host, int port);

    void disconnect();

    boolean isOpen();

    void close();

    boolean isShutdown();

    void shutdown();

    void write(Object msg);

    void flush();

    void setTimeOut(int timeOut);
}
