// Plain stand-in for a phone maker's push SDK (not served by any registry here; the vendor push service is a device
// service this machine does not have): the members FactoryUtils.initPush calls. Nothing registers, so no push token
// ever arrives.
package com.vivo.push.util;

public class VivoPushException extends Exception {
    public VivoPushException(String message) {
        super(message);
    }
}
