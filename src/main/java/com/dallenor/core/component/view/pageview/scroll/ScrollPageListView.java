/*
 * PageListView that measures with an almost unlimited AT_MOST height, so inside a scrolling parent
 * it reports the full height of its content instead of scrolling itself; the width spec passes
 * through unchanged.
 */
package com.dallenor.core.component.view.pageview.scroll;

import android.content.Context;
import android.util.AttributeSet;

import com.dallenor.core.component.view.pageview.PageListView;

/**
 * PageListView for ScrollView.
 */
public class ScrollPageListView extends PageListView {
    public ScrollPageListView(Context context) {
        super(context);
    }

    public ScrollPageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScrollPageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The same size limit as in ScrollGridView: the largest value that fits in a MeasureSpec's
        // size bits.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
