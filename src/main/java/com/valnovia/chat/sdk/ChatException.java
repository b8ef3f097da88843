/*
 * Unchecked exception the SDK throws for failed requests, rejected authentication and missing
 * configuration; each constructor simply passes its arguments to RuntimeException.
 */
package com.valnovia.chat.sdk;

/**
 * chat异常
 */
public class ChatException extends RuntimeException {

    public ChatException() {
    }

    public ChatException(String message) {
        super(message);
    }

    public ChatException(String message, Throwable cause) {
        super(message, cause);
    }

    public ChatException(Throwable cause) {
        super(cause);
    }
}
