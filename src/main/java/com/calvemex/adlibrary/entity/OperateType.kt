/*
 * Ad event kinds, each pairing a numeric code with a Chinese label.
 */
package com.calvemex.adlibrary.entity

enum class OperateType(var value: Int, var key: String) {
    LOAD(1, "加载"),
    LOAD_SUCCESS(2, "加载成功"),
    CLICK(3, "点击"),
    SHOW(4, "显示"),
    REQUEST(5, "请求"),
    REQUEST_SUCCESS(6, "请求成功"),
    REQUEST_FAIL(7, "请求失败")
}
