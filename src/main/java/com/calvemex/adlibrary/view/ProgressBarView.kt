/*
 * Custom view that draws a filled background circle, then a progress arc from the top, in one
 * colour or a sweep gradient, then optional centred text. init reads the styled attributes once to
 * set up three paints. The synchronized progress setter clamps the value, updates text and posts a
 * redraw, so any thread can call it. onDraw builds rectF and sweepGradient on the first draw that
 * needs them and reuses them afterwards.
 */
package com.calvemex.adlibrary.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.calvemex.adlibrary.R
import com.calvemex.adlibrary.utils.dp

class ProgressBarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?=null,
    defStyleAttr: Int=0
) : View(context, attrs, defStyleAttr) {
    // 背景圆画笔，可通过setBgColor修改颜色
    private var bgPaint = Paint()
    // 圆环画笔
    private var ringProgressPaint = Paint()
    // 百分比文字
    private var textPaint = Paint()

    /**
     * Paired index by index with positions when the gradient is built, so both arrays need the
     * same length.
     */
    var gradientColors = intArrayOf(Color.BLACK, Color.RED, Color.BLUE, Color.GREEN)
    var positions = floatArrayOf(0f, 0.5f, 0.7f, 1.0f)
    /**
     * Read only in onDraw; setGradient does not trigger a redraw.
     */
    private var mShowGradient = false
    var text = ""

    // 背景色
    private var bgColor = 0
    // 圆环颜色
    private var ringProgressColor = 0
    // 圆环宽度
    private var ringWidth = 0f
    // 进度百分比颜色
    private var progressTextColor = 0
    // 进度文本尺寸
    private var progressTextSize = 0f
    // 最大进度
    private var max = 0
    // 是否在ProgressBarView 正中间显示文本
    private var showProgressText = false
    // 测量文字大小
    var textRect = Rect()
    /**
     * Built from the centre, gradientColors and positions at first gradient draw; later changes to
     * those arrays are not picked up.
     */
    lateinit var sweepGradient: SweepGradient
    // 圆环占据的空间
    private var rectF: RectF? = null

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            R.styleable.ProgressBarView
        )

        bgColor = a.getColor(R.styleable.ProgressBarView_ringBgColor, resources.getColor(
                    R.color.color_a7b2bf))
        ringProgressColor = a.getColor(R.styleable.ProgressBarView_ringProgressColor, resources.getColor(
                    R.color.common_btn_color))
        ringWidth = a.getDimension(R.styleable.ProgressBarView_ringWidth, 6f)
        progressTextColor = a.getColor(R.styleable.ProgressBarView_android_textColor, resources.getColor(
                    R.color.common_btn_color))
        max = a.getInteger(R.styleable.ProgressBarView_max, 100)
        showProgressText = a.getBoolean(R.styleable.ProgressBarView_showProgressText, false)
        progressTextSize = a.getDimension(R.styleable.ProgressBarView_android_textSize, 12f.dp)
        a.recycle()
        bgPaint.run {
            color = bgColor
            isAntiAlias = true
        }
        ringProgressPaint.run {
            color = ringProgressColor
            strokeWidth = ringWidth
            // 笔触类型
            strokeCap = Paint.Cap.ROUND
            isAntiAlias = true
            // 空心圆而不是实心圆
            style = Paint.Style.STROKE
        }
        textPaint.run {
            color = progressTextColor
            isAntiAlias = true
            // 设置文本大小
            textSize = progressTextSize
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val x = width / 2.0f
        val y = height / 2.0f
        // 总半径减去一半线条的宽度
        val radius = x - ringWidth / 2.0f

        // 背景圆
        canvas.drawCircle(x, y, x, bgPaint)

        // 矩形
        if (rectF == null){
            rectF = RectF(x - radius, y - radius, x + radius, y + radius)
        }
        // 是否使用着色器来决定画笔的颜色。
        if (mShowGradient){
            if (!::sweepGradient.isInitialized){
                // 扫描渐变，着色器，在围绕一个中心点旋转时，在两种或两种以上的颜色之间交替。
                sweepGradient = SweepGradient(x, y, gradientColors, positions)
            }
            ringProgressPaint.shader = sweepGradient
        }else ringProgressPaint.shader = null
        // 绘制圆弧
        canvas.drawArc(rectF!!, -90.0f, -progress * 360.0f / max, false, ringProgressPaint)

        // 文字
        if (showProgressText){
            textPaint.getTextBounds(text, 0, text.length, textRect)
            // 文本（x，y坐标）是绘制在文本边框的左角的坐标
            val xPos = x - (textRect.right - textRect.left) / 2 - 1
            // Bounds top is above the baseline and so negative; subtracting half of (top - bottom)
            // pushes the baseline down by half the text height.
            val yPos = x - (textRect.top - textRect.bottom) / 2
            canvas.drawText(text, xPos, yPos, textPaint)
        }
    }

    // 进度，通常用于多线程共享数据的正确性
    @set:Synchronized
    @get:Synchronized
    var progress: Int = 0
        set(progress) {
            field = progress
            // A negative value shows the jump label and stores 0.
            if (progress < 0) {
                text = resources.getString(R.string.jump)
                field = 0
            } else {
                // Clamps to max: 150 with max 100 stores 100.
                if (progress > max) {
                    field = max
                }
                if (progress <= max) {
                    field = progress
                }
                // Text comes from the unclamped argument divided by 1000 in integer maths: 4500
                // gives "4".
                text = (progress / 1000).toString()
            }
            // postInvalidate is used so callers off the UI thread can trigger a redraw.
            postInvalidate()
        }

    fun setMax(max: Int) {
        // Does not re-clamp the current progress or redraw.
        this.max = max
    }

    fun setBgColor(bgColor: Int) {
        this.bgColor = bgColor
        // The paint is updated directly; the new colour shows on the next draw.
        bgPaint.color = bgColor
    }

    fun setGradient(showGradient: Boolean) {
        mShowGradient = showGradient
    }

    fun setProgressColor(ringProgressColor: Int) {
        this.ringProgressColor = ringProgressColor
        ringProgressPaint.color = ringProgressColor
    }
}
