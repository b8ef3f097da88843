/*
 * Mutable holder for a room id, a server string and a port.
 */
package com.welmelin.video.tlv;

public class RoomInfo {
    public static final String ROOMID = "roomId";
    public static final String SERVERS = "servers";
    public int    port;
    public String server;
    public String roomId;
}
