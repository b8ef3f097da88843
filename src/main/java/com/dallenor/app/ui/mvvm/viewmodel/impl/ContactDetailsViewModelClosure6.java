/*
 * Callback for the cover load: it writes the returned cover URI into the view model's cover field
 * and skips null or empty URIs, so an earlier cover stays shown.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.text.TextUtils;

import com.dallenor.core.entity.TrendCoverEntity;
import com.dallenor.core.logic.callback.SimpleLogicCallBack;

class ContactDetailsViewModelClosure6 extends SimpleLogicCallBack<TrendCoverEntity> {

    final ContactDetailsViewModel viewModel;

    ContactDetailsViewModelClosure6(ContactDetailsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override public void onSuccess(TrendCoverEntity result) {
        String uri = result.getCoverUri();
        if (!TextUtils.isEmpty(uri)) {
            viewModel.mUserCover.set(uri);
        }
    }

}
