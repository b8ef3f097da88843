/*
 * Draws a row of dot images, each 20 dp wide, and marks one dot as selected so a selector drawable
 * can highlight it. The drawable comes from the dot_src attribute. mDotImageView mirrors the child
 * views so the selected flag can be moved by index.
 */
package com.calvemex.adlibrary.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.calvemex.adlibrary.R
import com.calvemex.adlibrary.utils.dp

class DotSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private var mIndex = 0
    private val mContext: Context = context
    private var mDotNumber = 1
    private var mDotImageView = ArrayList<ImageView>()
    private var dot_src = R.drawable.dot_selector

    /**
     * Runs after the field initializers, so the view starts with one dot, and that dot is
     * selected.
     */
    init {
        val typedArray =
            getContext().theme.obtainStyledAttributes(attrs, R.styleable.DotSelectView, 0, 0)
        dot_src = typedArray.getResourceId(R.styleable.DotSelectView_dot_src, R.drawable.dot_selector)
        typedArray.recycle()
        init()
    }

    private fun init() {
        mIndex = 0
        // With a count of zero or below, no dots are added and nothing is selected.
        if (mDotNumber > 0) {
            val params = LayoutParams(20.dp, ViewGroup.LayoutParams.WRAP_CONTENT)
            for (i in 0 until mDotNumber) {
                val mImageView = ImageView(mContext)
                mImageView.setImageResource(dot_src)
                addView(mImageView, i, params)
                mDotImageView.add(mImageView)
            }
            mDotImageView.get(mIndex).setSelected(true)
        }
    }

    /**
     * Rebuilds every dot and resets the selection to index 0.
     */
    fun setDotNumber(num: Int) {
        mDotNumber = num
        removeAllViews()
        mDotImageView.clear()
        init()
        invalidate()
    }

    /**
     * Indexes out of range are ignored. Example: with 3 dots, index 2 clears dot 0 and selects dot
     * 2, while index 3 changes nothing.
     */
    fun setSelectedIndex(index: Int) {
        if (index >= 0 && index < mDotNumber) {
            mDotImageView.get(mIndex).setSelected(false)
            mDotImageView.get(index).setSelected(true)
            mIndex = index
        }
    }
}
