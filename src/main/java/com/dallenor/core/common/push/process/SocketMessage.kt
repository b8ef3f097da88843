package com.dallenor.core.common.push.process

/**
 * socket api 返回格式
 *
 * @property msgId String
 * @property code Int?
 * @property type MessageType
 * @property data Any?
 */
data class SocketMessage(
    var msgId: String,
    var type: MessageType,
) {
    /**
     * Declared outside the constructor, so equals, hashCode, toString and copy ignore code and
     * data.
     */
    var code: Int? = null
    var data: Any? = null
}
