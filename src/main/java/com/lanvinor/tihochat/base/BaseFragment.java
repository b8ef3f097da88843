/*
 * Base fragment that inflates its layout once and keeps it across view recreation; initView,
 * initData and setListener run in that order on the first inflation only.
 */
package com.lanvinor.tihochat.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment implements View.OnClickListener {
    public Activity mContext;
    protected View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mContext = getActivity();
        if (null == mView) {
            mView = inflater.inflate(getLayoutId(savedInstanceState), null);
            initView();
            initData();
            setListener();
        }
        // A cached view still attached to an old container must be detached, because the fragment
        // manager throws when adding a view that already has a parent.
        ViewGroup parent = (ViewGroup) mView.getParent();
        if (null != parent) {
            parent.removeView(mView);
        }
        return mView;
    }

    protected abstract int getLayoutId(Bundle savedInstanceState);

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void setListener();

    @Override
    public void onClick(View v) {
    }

}
