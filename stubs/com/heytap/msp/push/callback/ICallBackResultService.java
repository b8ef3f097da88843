// Plain stand-in for a phone maker's push SDK (not served by any registry here; the vendor push service is a device
// service this machine does not have): the members FactoryUtils.initPush calls. Nothing registers, so no push token
// ever arrives.
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onRegister(int code, String registerId);

    void onUnRegister(int code);

    void onGetPushStatus(int code, int status);

    void onGetNotificationStatus(int code, int status);

    void onError(int code, String message);

    void onSetPushTime(int code, String pushTime);
}
