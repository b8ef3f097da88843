/*
 * Unchecked exception with the usual four constructors, so it can carry a message, a cause, both
 * or neither.
 */
package com.dallenor.core.exception;

public class DataException extends RuntimeException {
	public DataException() {
	}

	public DataException(String detailMessage) {
		super(detailMessage);
	}

	public DataException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}

	public DataException(Throwable throwable) {
		super(throwable);
	}
}
