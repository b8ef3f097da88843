package com.dallenor.core.component.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The field of a verification code: digits only, at most android:maxLength of them (6 by default), with a line
 * drawn under it in one colour, and in the other while it has the focus.
 */
public class NumberCodeView extends AppCompatEditText {
    private static final int DEFAULT_MAX_LENGTH = 6;

    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mLineColor;
    private int mFocusedLineColor;
    private int mMaxLength;

    public NumberCodeView(Context context) {
        this(context, null);
    }

    public NumberCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public NumberCodeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mMaxLength = attrs == null ? DEFAULT_MAX_LENGTH
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res/android", "maxLength",
                DEFAULT_MAX_LENGTH);
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(mMaxLength)});
        setInputType(InputType.TYPE_CLASS_NUMBER);
        mLinePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        mLineColor = getCurrentTextColor();
        mFocusedLineColor = mLineColor;
    }

    public void setLineColor(int lineColor, int focusedLineColor) {
        mLineColor = lineColor;
        mFocusedLineColor = focusedLineColor;
        invalidate();
    }

    public int getMaxLength() {
        return mMaxLength;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mLinePaint.setColor(isFocused() ? mFocusedLineColor : mLineColor);
        float y = getHeight() - mLinePaint.getStrokeWidth();
        canvas.drawLine(getScrollX(), y, getScrollX() + getWidth(), y, mLinePaint);
    }
}
