/*
 * Recorder lifecycle states: not prepared, prepared, recording, and stopped.
 */
package com.welmelin.video.encoder;

public enum AudioStatus {
    STATUS_NO_READY,
    STATUS_READY,
    STATUS_START,
    STATUS_STOP

}
