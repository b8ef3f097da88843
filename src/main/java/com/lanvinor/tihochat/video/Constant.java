package com.lanvinor.tihochat.video;

/**
 * End statuses of a call record (the "status" of the VIDEO CMD message, read by the chat's MessageAdapter:
 * 0 talked, 1 cancelled, 2 not answered, 3 refused, 4 busy) for the calls that end on an SDK error.
 */
public class Constant {
    /** the call timed out unanswered */
    public static final int OVERTIME_FAILE = 2;
    /** the call could not be set up */
    public static final int CREATE_FAILE = 1;
}
