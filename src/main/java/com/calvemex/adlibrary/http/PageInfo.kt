package com.calvemex.adlibrary.http

/**
 * Envelope for a page of records together with its paging counters.
 */
data class PageInfo<T>(
    val records:List<T>,
    val total:Int,
    val size:Int,
    val current:Int,
    val pages:Int
)
