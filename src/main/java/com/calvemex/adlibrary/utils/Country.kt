/*
 * Stores the device's primary locale in the globals COUNTYRY and LANG, which both stay empty until
 * Context.country() runs.
 */
package com.calvemex.adlibrary.utils

import android.content.Context
import android.os.Build

import java.util.Locale

var COUNTYRY = ""

var LANG: String = ""

@Suppress("DEPRECATION")
fun Context.country() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        val locale: Locale = resources.configuration.locales[0]
        COUNTYRY = locale.country
        // LANG joins language and country, so en and US give en-US.
        LANG = locale.language + "-" + locale.country
    } else {
        val locale: Locale = resources.configuration.locale
        COUNTYRY = locale.country
        LANG = locale.language+"-"+locale.country
    }
}
