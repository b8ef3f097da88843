/*
 * Inflates a close control that holds a text countdown and a close icon, and drives it with
 * one-second steps posted to a handler on the constructing thread's looper. The three startTvTimer
 * variants share currentTime and handlerAd. The first counts down and then makes the text tappable
 * for jumpListener. The second counts down, reveals the icon after a delay and calls endListener
 * at zero. The third shows the icon at once. Each listener must be set before the tap or countdown
 * end it answers.
 */
package com.calvemex.adlibrary.view

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.calvemex.adlibrary.R
import com.calvemex.adlibrary.extensions.beGone
import com.calvemex.adlibrary.extensions.beVisible
import com.calvemex.adlibrary.extensions.isVisible

class CloseView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    var tvClose: TextView
    var ivClose: ImageView

    var handlerAd: Handler

    var jumpListener: (() -> Unit)? = null
    var endListener: (() -> Unit)? = null

    var currentTime = 0

    init {
        // The constructing thread must have a Looper, otherwise the !! throws.
        handlerAd = Handler(Looper.myLooper()!!)
        LayoutInflater.from(context).inflate(R.layout.close_view, this, true)
        tvClose = findViewById(R.id.tv_close)
        ivClose = findViewById(R.id.iv_close)
    }

    /**
     * Example: time 3 shows 3s, then 2s and 1s one second apart. At the third tick the text drops
     * its number and a tap on it calls jumpListener.
     */
    fun startTvTimer(time: Int) {
        tvClose.beVisible()
        currentTime = time
        tvClose.text = "${resources.getString(R.string.jump)} ${currentTime}s"
        handlerAd.postDelayed(object : Runnable {
            override fun run() {
                currentTime--
                if (currentTime <= 0) {
                    tvClose.text = resources.getString(R.string.jump)
                    tvClose.setOnClickListener { jumpListener?.invoke() }
                    // Clears everything still queued on handlerAd, not just this runnable.
                    handlerAd.removeCallbacksAndMessages(null)
                } else {
                    tvClose.text = "${resources.getString(R.string.jump)} ${currentTime}s"
                    handlerAd.postDelayed(this, 1000)
                }
            }
        }, 1000)

    }

    /**
     * Example: countDownTime 5 and countDownCloseTime 2 show 5s, the icon appears at the second
     * tick beside 3s, and the fifth tick hides the text and calls endListener. A tick reveals the
     * icon only while currentTime is still above zero.
     */
    fun startTvTimer(countDownTime: Int, countDownCloseTime: Int) {
        tvClose.beVisible()
        var downTime = 0
        currentTime = countDownTime
        tvClose.text = "${currentTime}s"
        if (countDownCloseTime == 0) {
            ivClose.beVisible()
        }

        handlerAd.postDelayed(object : Runnable {
            override fun run() {
                downTime++
                currentTime--
                Log.d("qrs", "run: $downTime")
                if (currentTime <= 0) {
                    tvClose.beGone()
                    endListener?.invoke()
                    handlerAd.removeCallbacksAndMessages(null)
                } else {
                    tvClose.text = "${currentTime}s"
                    if (countDownCloseTime <= downTime) {
                        ivClose.beVisible()
                    }
                    handlerAd.postDelayed(this, 1000)
                }
            }
        }, 1000)
        // A tap anywhere on the view counts only once the icon is visible.
        setOnClickListener {
            if (ivClose.isVisible) {
                jumpListener?.invoke()
            }
        }
    }

    /**
     * Skips the countdown, so the icon shows and a tap on the view acts at once.
     */
    fun startTvTimer() {
        ivClose.beVisible()
        setOnClickListener { jumpListener?.invoke() }
    }

}
