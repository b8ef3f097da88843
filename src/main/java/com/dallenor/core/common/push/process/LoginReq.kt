/*
 * Request holding an optional token, null until assigned.
 */
package com.dallenor.core.common.push.process

class LoginReq {
    var token: String? = null
}
