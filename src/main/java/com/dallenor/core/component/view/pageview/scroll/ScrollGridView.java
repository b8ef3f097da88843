/*
 * GridView that reports the full height of all its rows rather than a height bounded by its
 * parent, for use inside a vertically scrolling container.
 */
package com.dallenor.core.component.view.pageview.scroll;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * GridView for ScrollView.
 */
public class ScrollGridView extends GridView {
    /**
     * True from the start of onMeasure until the next onLayout, so it shows whether a measure pass
     * has not yet been followed by layout.
     */
    public boolean isOnMeasure;

    public ScrollGridView(Context context) {
        super(context);
    }

    public ScrollGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the two MeasureSpec mode
        // bits, and AT_MOST lets the grid take as much height as its rows need.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        isOnMeasure = true;
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        isOnMeasure = false;
        super.onLayout(changed, l, t, r, b);
    }
}
