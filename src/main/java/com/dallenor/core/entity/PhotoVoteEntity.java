/*
 * A vote on a photo: VoteEntity built from the uid, plus a fixed photo id pid.
 */
package com.dallenor.core.entity;

public class PhotoVoteEntity extends VoteEntity {
    private final String pid;

    public PhotoVoteEntity(String uid, String pid) {
        super(uid);
        this.pid = pid;
    }

    public String getPid() {
        return pid;
    }
}
