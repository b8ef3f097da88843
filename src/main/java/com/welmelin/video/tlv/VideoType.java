/*
 * Integer constants for the messages: command values stored under key 1, and the TLV map keys.
 */
package com.welmelin.video.tlv;

public class VideoType {
    // command types
    public static final int VIDEO_CMD_AUDIO_DATA_TYPE   = 0x01;
    /**
     * Command values and TLV keys share numbers, so 0x01 means the audio command as a value but
     * the command-type field as a key.
     */
    public static final int VIDEO_CMD_VIDEO_DATA_TYPE   = 0x02;
    public static final int VIDEO_CMD_HEART_BEAT_TYPE   = 0x03;
    public static final int VIDEO_CMD_LOGIN_TYPE        = 0x04;
    // TLV keys
    public static final int VIDEO_TLV_CMD_TYPE    = 0x01;
    public static final int VIDEO_TLV_FROM_UID_TYPE= 0x02;
    public static final int VIDEO_TLV_ROOM_ID      = 0x03;
    public static final int VIDEO_TLV_CODE         = 0x04;
    public static final int VIDEO_TLV_SEQ_TYPE    = 0x05;
    public static final int VIDEO_TLV_AUDIO_TYPE   = 0x06;
    public static final int VIDEO_TLV_VIDEO_TYPE   = 0x07;
    public static final int VIDEO_TLV_APP_TYPE   = 0x08;
    public static final int VIDEO_TVL_ROOM_UID_TYPE   = 0x09;
    public static final int VIDEO_TVL_TIME_TYPE   = 0x0A;
    /**
     * Matches the -1 that TlvData.getType returns when no command type is present.
     */
    public static final int TYPE_ERROR              = -1;
    public static final int VIDEO_TVL_ADDRESS       = 0x0B;
    public static final int VIDEO_TVL_APPID         = 0x0C;
    public static final int VIDEO_TVL_APPSECRET     = 0x0D;
}
