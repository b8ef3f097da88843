/*
 * Runnable that drives a once-per-second countdown on the layout's handler. Each run adds one to
 * the shared elapsed counter, decrements the layout's currentTime and relabels tvClose, then
 * re-posts itself until the time runs out.
 */
package com.calvemex.adlibrary.view

import android.annotation.SuppressLint
import com.calvemex.adlibrary.R
import java.util.concurrent.atomic.AtomicReference

@SuppressLint("SetTextI18n")
class MoonAdLayoutStartTvTimerClosure2 internal constructor(private val downTime: AtomicReference<Int?>, private val layout: MoonAdLayout, private val countDownCloseTime: Int) : Runnable {

    override fun run() {
        downTime.set((downTime.get() ?: 0) + 1)
        layout.currentTime--
        if (layout.currentTime <= 0) {
            layout.tvClose.text = layout.resources.getString(R.string.jump)
            // Clearing every pending handler message and not re-posting this runnable ends the
            // loop.
            layout.handlerAd.removeCallbacksAndMessages(null)
        } else {
            // The jump prefix appears once elapsed ticks reach countDownCloseTime: with a
            // threshold of 2, the second tick at 3 remaining shows jump + " 3s".
            layout.tvClose.text = if (countDownCloseTime <= (downTime.get() ?: 0))
                                        layout.resources.getString(R.string.jump) + " " + layout.currentTime+ "s"
                                  else layout.currentTime .toString()+ "s"
            layout.handlerAd.postDelayed(this, 1000L)
        }
    }

}
