/*
 * Base for acknowledgement handlers. Subclasses implement doAckData, and getData parses JSON into
 * any reified type using the shared Gson.
 */
package com.dallenor.core.common.push.process

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

abstract class NetACKProcess {
    val gson = Gson()
    abstract fun doAckData(data: String?, code: Int, type: MessageType)
    inline fun <reified T> getData(dataStr: String): T {
        // An anonymous TypeToken subclass keeps the generic arguments of T, such as List<Foo>.
        val token = object : TypeToken<T>() {}.type
        return gson.fromJson<T>(dataStr, token)
    }

}
