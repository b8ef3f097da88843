/*
 * Unchecked exception for push and video client failures. The constants are ready-made messages.
 * MoonVideoSDK.logoutChatSDK and SingletonManager.destroy catch it around disconnect.
 */
package com.welmelin.video;

/**
 * As a RuntimeException, it can be thrown without being declared.
 */
public class PushException extends RuntimeException {
	public static final String UN_CONNECTED = "push client not connect";
	public static final String MAIN_THREAD = "push client not connect in MainThread";
	public static final String REPEAT_CLOSE = "push client repeat close";
	public static final String REPEAT_DISCONNECT = "push client repeat disconnect";

	public static final String VIDEO_UN_CONNECTED = "video client not connect";
	public static final String VIDEO_MAIN_THREAD = "video client not connect in MainThread";
	public static final String VIDEO_REPEAT_CLOSE = "video client repeat close";
	public static final String VIDEO_REPEAT_DISCONNECT = "video client repeat disconnect";

	public PushException() {
		super();
	}

	public PushException(String message) {
		super(message);
	}

	public PushException(String message, Throwable cause) {
		super(message, cause);
	}

	public PushException(Throwable cause) {
		super(cause);
	}
	
}
