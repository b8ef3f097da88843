/*
 * Empty marker object; writing one to the channel makes DatagramPacketHeartEncoder send a
 * heartbeat.
 */
package com.welmelin.video.tlv.udp;

public class UdpHeart {
}
