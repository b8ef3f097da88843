package com.calvemex.adlibrary.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.calvemex.adlibrary.R
import com.calvemex.adlibrary.adapter.ViewPagerAdapter
import com.calvemex.adlibrary.entity.AdImage
import com.calvemex.adlibrary.extensions.beGone
import com.calvemex.adlibrary.extensions.beVisible
import com.calvemex.adlibrary.utils.CalculateUtil

import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Ad view that inflates R.layout.layout_moon_ad into itself and binds its child views once.
 * Callers then pick a display mode (single image, round image or pager) and a close control
 * (progress bar, text countdown or CloseView), and wire behaviour through the public
 * function-typed listeners.
 */
class MoonAdLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Invoked from the Glide callbacks in loadImage once the image is ready or fails; set it
     * before calling showIvAd or showIvRoundAd.
     */
    var imageLoadedListener: (() -> Unit)? = null
    var imageLoadedErrorListener: (() -> Unit)? = null
    /**
     * Every timer in this class posts to this handler. removeCallbacksAndMessages(null) drops
     * every pending runnable on it, so when one countdown ends, any other countdown posted here
     * also stops.
     */
    var handlerAd: Handler
    /**
     * Shared by startTimer and the startTvTimer overloads. Two timers running at once would both
     * decrement this same value.
     */
    var currentTime = 0
    var clAdContainer: FrameLayout
    var ivAd: ImageView
    var ivRoundAd: ImageView
    var progressBarView: ProgressBarView
    var tvClose: TextView
    var tvClose2: TextView
    var ivClose2: ImageView
    var closeView: CloseView
    var vp: ViewPager
    var dotView: DotSelectView

    var imageClickListener: (() -> Unit)? = null
    var jumpListener:(()->Unit)? = null
    var endListener:(()->Unit)? = null

    private var carouselJob: Job? = null
    /**
     * Non-null only while showViewPager has enabled carousel mode. onAttachedToWindow reads it to
     * restart the carousel.
     */
    private var carouselIntervalSeconds: Int? = null

    init {
        // Looper.myLooper() is null on a thread without a Looper, so the !! throws there.
        // Construct this view on a Looper thread such as the main thread.
        handlerAd = Handler(Looper.myLooper()!!)
        LayoutInflater.from(context).inflate(R.layout.layout_moon_ad, this, true)
        clAdContainer = findViewById(R.id.cl_ad_container)
        ivAd = findViewById(R.id.iv_ad)
        ivRoundAd = findViewById(R.id.iv_round_ad)
        progressBarView = findViewById(R.id.pb_progress)
        tvClose = findViewById(R.id.tv_close)
        tvClose2 = findViewById(R.id.tv_close2)
        ivClose2 = findViewById(R.id.iv_close2)
        // ivClose2 stays hidden until CloseView's endListener makes it visible in startTvTimer2.
        ivClose2.setOnClickListener {
            jumpListener?.invoke()
        }
        closeView = findViewById(R.id.close_view)

        vp = findViewById(R.id.vp)
        dotView = findViewById(R.id.dot_view)

    }

    /**
     * timeMillis is the whole countdown in milliseconds. The bar is filled, then drained in steps
     * of timeMillis/100 every timeMillis/100 ms.
     */
    fun startTimer(timeMillis: Int) {
        progressBarView.beVisible()
        progressBarView.setMax(timeMillis)
        progressBarView.progress = timeMillis
        currentTime = timeMillis
        val timerTask = object : Runnable {
            override fun run() {
                // With timeMillis = 5000 each tick subtracts 50 every 50 ms: 5000, 4950, …, 0.
                // Only the next tick makes it -50, which enables the click.
                currentTime -= timeMillis / 100
                progressBarView.progress = currentTime
                if (currentTime < 0) {
                    // The bar only becomes clickable for jumping after the countdown has run past
                    // zero.
                    progressBarView.setOnClickListener {
                        jumpListener?.invoke()
                    }
                    handlerAd.removeCallbacksAndMessages(null)
                } else {
                    handlerAd.postDelayed(this, (timeMillis / 100).toLong())
                }
            }
        }
        handlerAd.postDelayed(timerTask, (timeMillis / 100).toLong())
    }


    /**
     * time is in seconds. With time = 3 the label reads the jump string plus "3s", then "2s" and
     * "1s" at one-second intervals. At three seconds it shows the bare jump string and starts
     * accepting clicks.
     */
    fun startTvTimer(time: Int) {
        tvClose.beVisible()
        currentTime = time
        tvClose.text = resources.getString(R.string.jump) + " " + currentTime + "s"

        val timerTask = object : Runnable {
            override fun run() {
                currentTime -= 1
                if (currentTime <= 0) {
                    tvClose.text = resources.getString(R.string.jump)
                    tvClose.setOnClickListener {
                        jumpListener?.invoke()
                    }
                    handlerAd.removeCallbacksAndMessages(null)
                } else {
                    tvClose.text = resources.getString(R.string.jump) + " " + currentTime + "s"
                    handlerAd.postDelayed(this, 1000)
                }
            }
        }
        handlerAd.postDelayed(timerTask, 1000)
    }


    /**
     * The label carries the jump prefix only when countDownCloseTime is 0; otherwise it shows bare
     * seconds. Ticking is delegated to MoonAdLayoutStartTvTimerClosure2, which receives ref, this
     * view and countDownCloseTime.
     */
    fun startTvTimer(countDownTime: Int, countDownCloseTime: Int) {
        tvClose.beVisible()
        currentTime = countDownTime
        val ref = AtomicReference<Int?>(0)
        if (countDownCloseTime == 0) {
            tvClose.text  = resources.getString(R.string.jump) + " "+ currentTime + "s"
        }else{
            tvClose.text = "${currentTime}s"
        }
        handlerAd.postDelayed(MoonAdLayoutStartTvTimerClosure2(ref, this, countDownCloseTime), 1000)
        // The listener is attached immediately. A click only jumps when the label's current text
        // contains the jump string, so the text decides whether clicking works.
        tvClose.setOnClickListener {
            if (tvClose.text.toString().contains(resources.getString(R.string.jump))) {
                jumpListener?.invoke()
            }
        }

    }

    /**
     * countDownTime：倒计时时间
     * countDownCloseTime：正计时关闭时间
     */
    fun startTvTimer2(countDownTime: Int, countDownCloseTime: Int) {
        // CloseView runs its own countdown on its own handler. When it ends, ivClose2 takes its
        // place and endListener is forwarded.
        closeView.beVisible()
        closeView.startTvTimer(countDownTime, countDownCloseTime)
        closeView.endListener = {
            ivClose2.beVisible()
            closeView.beGone()
            endListener?.invoke()
        }
        closeView.jumpListener = {
            jumpListener?.invoke()
        }
    }

    /**
     * No countdown: the jump label is clickable at once.
     */
    fun startTvTimer() {
        tvClose.beVisible()
        tvClose.text = resources.getString(R.string.jump)
        tvClose.setOnClickListener {
            jumpListener?.invoke()
        }
    }

    /**
     * 加载图片上屏
     */
    fun showIvAd(adImage: AdImage) {
        ivAd.beVisible()
        loadImage(ivAd, adImage)
    }

    /**
     * 加载图片上屏
     */
    fun showIvRoundAd(adImage: AdImage) {
        ivRoundAd.beVisible()
        loadImage(ivRoundAd, adImage)
    }

    /**
     * 使用Glide加载显示图片
     * @param image 被加载显示图片的图片
     * @param adImage 加载的图片
     */
    fun loadImage(image: ImageView, adImage: AdImage) {

        // The stored URL is first passed through CalculateUtil.getDownLoadUrl. It is then wrapped
        // with an empty header set.
        val imageUrl = CalculateUtil.getDownLoadUrl(adImage.imageUrl)
        val glideUrl = GlideUrl(imageUrl, LazyHeaders.Builder().build())
        Glide.with(context).load(glideUrl).listener(object : RequestListener<Drawable> {
            // Returning false from both callbacks lets Glide still deliver the error or drawable
            // to the ImageViewTarget.
            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>?, isFirstResource: Boolean): Boolean {
                Log.d("ljt", "onLoadFailed: $e")
                imageLoadedErrorListener?.invoke()
                return false
            }

            override fun onResourceReady(resource: Drawable?, model: Any?, target: Target<Drawable>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                Log.d("ljt", "onResourceReady:")
                imageLoadedListener?.invoke()
                return false
            }
        }).into(ImageViewTarget(image))
        // Each call replaces the view's click listener. imageClickListener runs first, then
        // linkUrl is opened with ACTION_VIEW in the browsable category.
        image.setOnClickListener {
            imageClickListener?.invoke()
            try {
                val intent = Intent(Intent.ACTION_VIEW)
                intent.addCategory(Intent.CATEGORY_BROWSABLE)
                val url = adImage.linkUrl
                intent.data = Uri.parse(url)
                context.startActivity(intent)
            } catch (e: Exception) {
                Log.d("ljt", "当前手机未安装浏览器")
            }
        }
    }

    /**
     * 显示多图类型
     * @param sources  集合
     * @param carousel 个数大于1且为0时轮播
     * @param carouselInterval 轮播间隔
     */
    fun showViewPager(sources: List<AdImage>, carousel: Int?, carouselInterval: Int) {
        // Any running carousel is cancelled before the adapter is replaced, so repeated calls do
        // not stack advancing jobs.
        carouselJob?.cancel()
        carouselJob = null
        carouselIntervalSeconds = null
        val viewPagerAdapter = ViewPagerAdapter(sources, context)
        vp.beVisible()
        vp.adapter = viewPagerAdapter
        vp.offscreenPageLimit = 2
        // Carousel runs only when carousel is exactly 0 and there are at least two images. For 3
        // images with carouselInterval 5, the pager starts at position 100 and moves to 101, 102,
        // … every 5 seconds. ViewPager clamps the position to the adapter's count, so this relies
        // on that count reaching past 100.
        if (carousel != null && carousel == 0 && sources.size > 1) {
            vp.currentItem = 100
            carouselIntervalSeconds = carouselInterval
            startCarousel()
        } else {
            vp.currentItem = 0
        }
        viewPagerAdapter.imageClickListener = {
            imageClickListener?.invoke()
        }

    }

    /**
     * Clears pending timers on this view and on CloseView. It does not cancel the carousel job.
     */
    fun removeCallback() {
        handlerAd.removeCallbacksAndMessages(null)
        closeView.handlerAd.removeCallbacksAndMessages(null)
    }

    /**
     * Returns without action unless carousel mode set an interval. The new scope is not tied to
     * any lifecycle, so the detach and attach overrides are what stop and restart it.
     */
    private fun startCarousel() {
        val interval = carouselIntervalSeconds ?: return
        carouselJob?.cancel()
        carouselJob = CoroutineScope(Dispatchers.Main).launch {
            while (true) {
                // The interval is in seconds; 5 becomes a 5000 ms delay.
                delay(interval.toLong() * 1000)
                vp.currentItem = vp.currentItem + 1
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Resumes the carousel after re-attachment. It is a no-op when carousel mode was never
        // enabled.
        startCarousel()
    }

    override fun onDetachedFromWindow() {
        // Cancelled before super so the loop stops changing pages on a detached pager.
        carouselJob?.cancel()
        carouselJob = null
        super.onDetachedFromWindow()
    }
}
