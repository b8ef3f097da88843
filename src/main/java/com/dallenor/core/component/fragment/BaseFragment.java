package com.dallenor.core.component.fragment;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.vallavan.support.component.app.TmFragment;
import com.vallavan.support.component.handler.TmLifecycleHandler;

/**
 * <pre>
 *  Description :Fragment基类，持有根视图和随生命周期失效的Handler
 * </pre>
 */
public class BaseFragment extends TmFragment {

    private View mRootView;
    private Handler mHandler;

    public void setRootView(int layoutResId) {
        mRootView = TypeFaceLayoutInflater.from(getContext()).inflate(layoutResId, null);
    }

    public void setRootView(View rootView) {
        mRootView = rootView;
    }

    public View getRootView() {
        return mRootView;
    }

    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new TmLifecycleHandler(getLifecycleObservable()) {
                @Override
                public void handleMessage(Message msg) {
                    BaseFragment.this.handleMessage(msg);
                }
            };
        }
        return mHandler;
    }

    protected void handleMessage(Message msg) {
    }
}
