/*
 * Message types with int codes. Gson maps ACK to "0", and valueOf returns ACK for every code.
 */
package com.dallenor.core.common.push.process

import com.google.gson.annotations.SerializedName

enum class MessageType(val value: Int) {
    @SerializedName("0")
    ACK(0);

    companion object {
        fun valueOf(type: Int): MessageType {
            return when (type) {
                else -> ACK
            }
        }
    }
}
