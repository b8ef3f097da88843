/*
 * Unchecked exception for this transport's failures; the send flow handler fails a write promise
 * with it when its window is full.
 */
package com.mu.telephone.support.gateway.tquic.exception;

public class TQuicException extends RuntimeException {

    public TQuicException() {
        super();
    }

    public TQuicException(String message) {
        super(message);
    }

    public TQuicException(String message, Throwable cause) {
        super(message, cause);
    }

    public TQuicException(Throwable cause) {
        super(cause);
    }

}
