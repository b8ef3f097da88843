/*
 * Lifecycle-bound callback for the trend summary load. It keeps at most the first three entries,
 * for example indices 0 to 2 of five, and replaces the view model's trend list with them. The
 * photo title shows only if that list is non-empty.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.vallavan.support.component.lifecycle.TmLifecycleObservable;

import java.util.List;

class ContactDetailsViewModelClosure5 extends ProxyLogicCallBack<List<String>> {

    final ContactDetailsViewModel viewModel;

    ContactDetailsViewModelClosure5(ContactDetailsViewModel viewModel, TmLifecycleObservable lifecycleObservable) {
        super(lifecycleObservable);
        this.viewModel = viewModel;
    }

    @Override
    public void onProxySuccess(List<String> result) {
        if (result.size() > 3) {
            result = result.subList(0, 3);
        }
        viewModel.mUserTrendList.clear();
        viewModel.mUserTrendList.addAll(result);
        viewModel.mPhotoTitleStatus.set(!result.isEmpty());
    }

}
