/*
 * Abstract base for unread-message entities, holding only a private long time.
 */
package com.dallenor.core.entity;

public abstract class UnreadMsgEntity {
    private long time;
}
