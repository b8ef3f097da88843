/*
 * Unchecked exception offering no-argument, message, message-plus-cause and cause-only
 * constructors; as a RuntimeException it can be thrown from any method without a throws clause.
 */
package com.dallenor.core.exception;

public class InterfaceNotRegisterException extends RuntimeException {


    public InterfaceNotRegisterException() {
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
