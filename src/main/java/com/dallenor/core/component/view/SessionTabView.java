package com.dallenor.core.component.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import mobi.obreto.gsp.databinding.ViewChatSessionTabBinding;

/**
 * 会话页的标签：标题和未读提示点
 */
public class SessionTabView extends FrameLayout {

    private final ViewChatSessionTabBinding mBinding;

    public SessionTabView(Context context) {
        super(context);
        mBinding = ViewChatSessionTabBinding.inflate(LayoutInflater.from(context), this, true);
    }

    public void setTitle(int resId) {
        mBinding.title.setText(resId);
    }

    public void setNotificationTipVisible(int visibility) {
        mBinding.notificationTip.setVisibility(visibility);
    }
}
