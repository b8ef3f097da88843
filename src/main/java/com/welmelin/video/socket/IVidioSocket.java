/*
 * Transport contract that VideoClient drives: connect over TCP or one of two datagram variants,
 * then write, query state and tear down. Only the reliable datagram connect declares a checked
 * exception.
 */
package com.welmelin.video.socket;

import com.welmelin.video.callback.VideoConnecCallBack;

public interface IVidioSocket {

    /**
     *
     * @param host
     *            ip
     * @param port
     *            port
     */

    public void connect(String host, int port, VideoConnecCallBack videoConnecCallBack);


    public void udpconnect(String host, int port);
    public void udpReliableConnect(String host, int port) throws Exception;

    public void write(Object message);

    public void flush();

    public void disconnect();

    public boolean isOpen();

    public void close();

    public boolean isShutdown();

    public void shutdown();
    
    public void setTimeOut(int timeOut);
}
