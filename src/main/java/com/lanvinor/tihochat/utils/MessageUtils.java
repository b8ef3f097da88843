/*
 * Builds command messages as a fixed prefix followed by the Base64 of a query-style string holding
 * the bind id; the overloads without a bind id read it from shared preferences.
 */
package com.lanvinor.tihochat.utils;

import mobi.obreto.base.common.base.Base64;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class MessageUtils {

    public static final String MSG_PREFIX = "(moon)";

    public static final String MSG_START = "bindid=%s&appid=%s";

    public static final String MSG_CALL = "bindid=%s&call=%s";

    public static final String MSG_POWER_OFF = "bindid=%s&poweroff";

    public static String getStartMessage(){
        return getStartMessage(GSPSharedPreferences.getInstance().getBindId(), "93000");
    }

    public static String getCallMessage(String callId){
        return getCallMessage(GSPSharedPreferences.getInstance().getBindId(),callId);
    }

    public static String getStartMessage(String bindId,String appId){
        // For bindId "42" and appId "93000" the encoded text is "bindid=42&appid=93000"; getBytes
        // uses the platform default charset.
        return MSG_PREFIX + Base64.encode(String.format(MSG_START,bindId,appId).getBytes());
    }

    public static String getCallMessage(String bindId,String callId){
        return  MSG_PREFIX + Base64.encode(String.format(MSG_CALL,bindId,callId).getBytes());
    }

    public static String getPowerOffMessage(String bindId){
        return MSG_PREFIX + Base64.encode(String.format(MSG_POWER_OFF,bindId).getBytes());
    }

    /**
     * Power-off carries no value, only the bare flag after the bind id.
     */
    public static String getPowerOffMessage(){
        return getPowerOffMessage(GSPSharedPreferences.getInstance().getBindId());
    }

}
