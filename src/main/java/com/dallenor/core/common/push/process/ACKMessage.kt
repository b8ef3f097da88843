/*
 * Holds the id of a message being acknowledged.
 */
package com.dallenor.core.common.push.process

class ACKMessage {
    var msgId: String
    constructor(msgId: String) {
        this.msgId = msgId
    }
}
