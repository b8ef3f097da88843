package com.calvemex.adlibrary.entity

/**
 * @Description: 广告统计上报 (type: OperateType.value)
 */
data class Report(
    val adSource: Int, // 广告来源
    val id: String,    // 广告唯一id
    val type: Int      // 操作类型
)
