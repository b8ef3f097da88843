package com.valnovia.chat.common.chat;

import com.valnovia.video.proto.VideoProtos;
import com.welmelin.video.utils.AMRUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 房间推送（邀请/接听）里的对方参数：房间地址 roomHost（host:port）与 kv
 * （fromUid, servers, plat, chattype, yuvw/yuvh 对方画面, reqw/reqh 本端编码尺寸, rotation, amr, audioframe, bitrate）
 */
public class VideoMessageBody {
    public static final int DEF_SIZE = 192;
    public static final int DEF_AUDIO_FRAME = 5;
    public static final int DEF_BITRATE = 100000;

    private final String roomId;
    private final String roomHost;
    private final Map<String, String> kv = new HashMap<>();

    public VideoMessageBody(String roomId, String roomHost, List<VideoProtos.VKv> kvList) {
        this.roomId = roomId;
        this.roomHost = roomHost;
        if (kvList != null) {
            for (VideoProtos.VKv item : kvList) {
                kv.put(item.getKey(), item.getVal());
            }
        }
    }

    public String getRoomId() {
        return roomId;
    }

    public String getFromUid() {
        return kv.get("fromUid");
    }

    private String host() {
        String host = roomHost == null || roomHost.isEmpty() ? kv.get("servers") : roomHost;
        return host == null ? "" : host;
    }

    public String getServers() {
        String host = host();
        int colon = host.lastIndexOf(':');
        return colon < 0 ? host : host.substring(0, colon);
    }

    public int getPort() {
        String host = host();
        int colon = host.lastIndexOf(':');
        return colon < 0 ? 0 : toInt(host.substring(colon + 1), 0);
    }

    public int getWidth() {
        return toInt(kv.get("yuvw"), DEF_SIZE);
    }

    public int getHeight() {
        return toInt(kv.get("yuvh"), DEF_SIZE);
    }

    public int getReqWidth() {
        return toInt(kv.get("reqw"), DEF_SIZE);
    }

    public int getReqHeight() {
        return toInt(kv.get("reqh"), DEF_SIZE);
    }

    public int getRtation() {
        return toInt(kv.get("rotation"), 0);
    }

    public AMRUtil.AMRType getAmrType() {
        String name = kv.get("amr");
        return name == null ? AMRUtil.AMRType.AMR475 : AMRUtil.AMRType.valueOfName(name);
    }

    public int getAudioFrame() {
        return toInt(kv.get("audioframe"), DEF_AUDIO_FRAME);
    }

    public int getBitrate() {
        return toInt(kv.get("bitrate"), DEF_BITRATE);
    }

    /** 1 视频, 2 语音 */
    public int getPhoneType() {
        return "voice".equals(kv.get("chattype")) ? 2 : 1;
    }

    /** 对方不是本 SDK 的 smart 端 */
    public boolean isfucPhone() {
        String plat = kv.get("plat");
        return plat != null && !"smart".equals(plat);
    }

    private static int toInt(String value, int def) {
        if (value == null) {
            return def;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
