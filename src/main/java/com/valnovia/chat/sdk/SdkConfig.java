/*
 * Holds the process-wide settings that ChatSdkClient reads: credentials stored by init, the user
 * id stored by setUid, and the heartbeat period and request timeout, which default to 300000 ms
 * (five minutes) and 30000 ms (30 seconds). Host and port are looked up in CfgIni under section
 * Url on every call, with the ip and port constants passed as the last argument. getInstance
 * creates the single instance on first use.
 */
package com.valnovia.chat.sdk;

import java.net.InetSocketAddress;

import mobi.obreto.base.common.logger.CfgIni;

/**
 * SDK配置
 */
public class SdkConfig {

    private static final String ip = "chat.example";
    private static final int port = 40200;

    private String appid;
    private String appsecret;
    private String uid;
    private InetSocketAddress dataAddr;
    private long heartTime = 5 * 60 * 1000;
    private long timeout = 30 * 1000;

    private SdkConfig() {
    }

    public String getAppid() {
        return appid;
    }

    public String getAppsecret() {
        return appsecret;
    }

    public void setUid(String uid) {
        // Null or empty ids are rejected, so a uid stored through this setter is never empty.
        if (uid == null || uid.isEmpty()) throw new ChatException("uid is null");
        this.uid = uid;
    }

    public String getUid() {
        // Fails fast when setUid was never called; connect reads this for the AUTH header, so
        // connecting without a uid throws ChatException.
        if (uid == null) throw new ChatException("uid is null");
        return uid;
    }

    public InetSocketAddress getDataAddr() {
        if (dataAddr == null) throw new ChatException("apiAddr is null");
        return dataAddr;
    }

    public long getTimeout() {
        return timeout;
    }

    public long getHeartTime() {
        return heartTime;
    }


    /**
     * Stores both values without checking them; wrong credentials only show up as a non-200 AUTH
     * reply in connect.
     */
    public void init(String appid, String appsecret) {
       this.appid = appid;
       this.appsecret = appsecret;
    }

    private static SdkConfig sdkConfig;

    public static SdkConfig getInstance() {
        if (sdkConfig == null) {
            sdkConfig = new SdkConfig();
        }
        return sdkConfig;
    }

    @Override
    public String toString() {
        return "SdkConfig{" +
                "appid='" + appid + '\'' +
                ", appsecret='" + appsecret + '\'' +
                ", uid='" + uid + '\'' +
                ", dataAddr=" + dataAddr +
                ", heartTime=" + heartTime +
                ", timeout=" + timeout +
                '}' + super.toString();
    }

    public String getApiAddr() {
        return CfgIni.getInstance().getValue("Url", "videoServer", ip);
    }

    public int getPort() {
        return CfgIni.getInstance().getValue("Url", "videoPort", port);
    }
}
