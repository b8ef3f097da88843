/*
 * Type ids written as the first byte of each encoded frame and switched on by FrameParser.
 */
package com.mu.telephone.support.gateway.tquic.frame;

public interface FrameType {

	int ReqConnect = 0x01;

	int RspConnect = 0x02;

	int DisConnect = 0x03;

	int Ping = 0x04;

	int Ack = 0x05;

	int Data = 0x06;

	int CheckNet = 0x07;

}
