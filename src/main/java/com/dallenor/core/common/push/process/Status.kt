/*
 * Connection lifecycle states, from Idel through DisConnecting.
 */
package com.dallenor.core.common.push.process

enum class Status {
    Idel,
    /**
     * 连接中
     */
    Connecting,
    /**
     * 已连接
     */
    Connect,
    /**
     * 连接断开
     */
    Disconnect,
    DisConnecting,
}
