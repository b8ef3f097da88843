package com.lanvinor.tihochat.entity;

/**
 * A system notice (server JSON): its id, whether it was acknowledged, its type (1..6), its content as JSON, its time.
 */
public class SystemMessage {
    public long id;
    public boolean ack;
    public int messageType;
    public String message;
    public long time;
}
