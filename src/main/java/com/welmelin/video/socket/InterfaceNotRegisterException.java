/*
 * Unchecked exception whose four constructors forward message and cause to RuntimeException, so
 * code that throws it needs no throws clause and callers need no catch.
 */
package com.welmelin.video.socket;

public class InterfaceNotRegisterException extends RuntimeException{

    public InterfaceNotRegisterException() {
        super();
    }

    public InterfaceNotRegisterException(String detailMessage) {
        super(detailMessage);
    }

    public InterfaceNotRegisterException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

    public InterfaceNotRegisterException(Throwable throwable) {
        super(throwable);
    }
}
