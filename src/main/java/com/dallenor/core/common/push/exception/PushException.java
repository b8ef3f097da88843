/*
 * Unchecked exception thrown by the push client when its connection lifecycle is misused. The
 * constants are the messages used for a repeated disconnect or close, an unopened connection and a
 * connect attempted on the main thread.
 */
package com.dallenor.core.common.push.exception;

/**
 * push异常。
 *
 */
public class PushException extends RuntimeException {

    public static final String REPEAT_DISCONNECT = "push client repeat disconnect";

    public static final String REPEAT_CLOSE = "push client repeat close";

    public static final String UN_CONNECTED = "push client not connect";

    public static final String MAIN_THREAD = "push client not connect in MainThread";

    public PushException() {
    }

    public PushException(String s) {
        super(s);
    }

    public PushException(String s, Throwable throwable) {
        super(s, throwable);
    }

    public PushException(Throwable throwable) {
        super(throwable);
    }
}
