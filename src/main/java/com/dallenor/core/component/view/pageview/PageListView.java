package com.dallenor.core.component.view.pageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

import mobi.obreto.gsp.ui.widget.OnLoadNextListener;

/**
 * A ListView that asks for the next page when its last item comes into view, showing a LoadingFooter meanwhile.
 */
public class PageListView extends ListView implements PageView, AbsListView.OnScrollListener {
    private LoadingFooter mLoadingFooter;
    private OnLoadNextListener mLoadNextListener;

    public PageListView(Context context) {
        super(context);
        init();
    }

    public PageListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PageListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mLoadingFooter = new LoadingFooter(getContext());
        addFooterView(mLoadingFooter, null, false);
        setOnScrollListener(this);
    }

    @Override
    public void setLoadNextListener(OnLoadNextListener listener) {
        mLoadNextListener = listener;
    }

    @Override
    public void setState(LoadingFooter.State state) {
        mLoadingFooter.setState(state);
    }

    public LoadingFooter.State getState() {
        return mLoadingFooter.getState();
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (mLoadNextListener == null || totalItemCount <= getHeaderViewsCount() + getFooterViewsCount()) {
            return;
        }
        if (mLoadingFooter.getState() == LoadingFooter.State.Idle
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            mLoadingFooter.setState(LoadingFooter.State.Loading);
            mLoadNextListener.onLoadNext();
        }
    }
}
