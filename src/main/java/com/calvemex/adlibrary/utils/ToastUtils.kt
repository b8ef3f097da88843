/*
 * Shows short toasts from anywhere once init has stored an Application, keeping them at least two
 * seconds apart on one shared clock. A call that comes too soon is not dropped: it is posted again
 * to a main-thread handler and checked once more. The formatted-string overload builds its text
 * first and then takes the same path.
 */
package com.calvemex.adlibrary.utils

import android.app.Application
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.widget.Toast

object ToastUtils {

    var application: Application? = null

    fun init(application: Application) {
        this.application = application
    }

    private const val toastInterval = 2000L
    private val handler = Handler(Looper.getMainLooper())
    private var lastToastTime = 0L

    /**
     * Returns without a toast before init. Example: one toast at 10000 ms and another call at
     * 10500 ms give a gap of 500, which is not over 2000, so the call runs again at 12600, where
     * the gap of 2600 passes.
     */
    fun toast(id: Int) {
        val application = application ?: return
        val currentTime: Long = SystemClock.elapsedRealtime()
        if (currentTime - lastToastTime > toastInterval) {
            Toast.makeText(application, id, Toast.LENGTH_SHORT).show()
            lastToastTime = currentTime
        } else {
            handler.postDelayed({ toast(id) }, toastInterval + 100)
        }
    }

    fun toast(text: String) {
        val application = application ?: return
        val currentTime: Long = SystemClock.elapsedRealtime()
        if (currentTime - lastToastTime > toastInterval) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show()
            lastToastTime = currentTime
        } else {
            handler.postDelayed({ toast(text) }, toastInterval + 100)
        }
    }

    /**
     * Does nothing when init has not run or the formatted string is empty.
     */
    fun toast(id: Int, vararg formatArgs: Any) {
        val text = application?.getString(id, *formatArgs)
        if (!text.isNullOrEmpty()) toast(text)
    }
}
