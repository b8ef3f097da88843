package com.calvemex.adlibrary.utils

import java.util.Calendar

object DateUtils {

    /** Whether [now] falls on another calendar day (local time) than [last]. */
    @JvmStatic
    fun isNewDay(last: Long, now: Long): Boolean {
        val lastDay = Calendar.getInstance().apply { timeInMillis = last }
        val nowDay = Calendar.getInstance().apply { timeInMillis = now }
        return lastDay.get(Calendar.YEAR) != nowDay.get(Calendar.YEAR) ||
                lastDay.get(Calendar.DAY_OF_YEAR) != nowDay.get(Calendar.DAY_OF_YEAR)
    }
}
