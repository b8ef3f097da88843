/*
 * Renders the recommended-friends activity. onAttach sets the layout as the activity's content,
 * and initView then builds the toolbar, the loading dialog and a list adapter over the view
 * model's friend list. initDataBinding connects the view model's progress flag to the dialog and
 * its list changes to the adapter. initEventBinding forwards item clicks to the view model. The
 * steps run in that order because the callbacks wrap the dialog and adapter created first.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;
import android.widget.AdapterView;

import com.dallenor.app.ui.adapter.RecommendFriendListAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IRecommendFriendViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.RecommendFriendViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityRecommendFriendBinding;

public class RecommendFriendViewLayer extends ViewLayer<RecommendFriendViewModel> {
    private BaseAppCompatActivity mAppCompatActivity;
    private IRecommendFriendViewModel mViewModel;
    private ActivityRecommendFriendBinding mBinding;
    private ProgressDialog mProgressDialog;
    private ProgressDialogVisibilityStatus mProgressDialogVisibilityStatus;
    private RecommendFriendListAdapter mRecommendFriendListAdapter;
    /**
     * Handle for the item-click binding. onDetach unbinds it, so initEventBinding must have run
     * before detach.
     */
    private IEvent mItemOnClick;

    @Override
    protected void onAttach(RecommendFriendViewModel viewModel) {
        mViewModel = viewModel;
        mAppCompatActivity = viewModel.getContainer();
        mBinding = TypeFaceDataBindingUtil.setContentView(mAppCompatActivity, R.layout.activity_recommend_friend);
        initView();
        initDataBinding();
        initEventBinding();
    }

    private void initView() {
        mAppCompatActivity.setSupportActionBar(mBinding.toolbar);
        mAppCompatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mProgressDialog = new ProgressDialogFactory.Builder(mAppCompatActivity)
                .setMessage(mAppCompatActivity.getString(R.string.loading))
                .build();
        // The adapter is given the view model's list directly. The ListAdapterChanged callback
        // registered in initDataBinding is what ties that list's changes to this adapter.
        mRecommendFriendListAdapter = new RecommendFriendListAdapter(mAppCompatActivity, mViewModel.getRecommendFriendList());
        mBinding.recommendFriendList.setAdapter(mRecommendFriendListAdapter);
    }

    private void initDataBinding() {
        mProgressDialogVisibilityStatus = new ProgressDialogVisibilityStatus(mProgressDialog);
        mViewModel.addProgressDialogStatusChangedCallback(mProgressDialogVisibilityStatus);
        mViewModel.addFriendEntitiesChangedCallback(new ListAdapterChanged(mRecommendFriendListAdapter));
    }

    private void initEventBinding() {
        mItemOnClick = AbsListViewEventAdapter.onItemClick(mBinding.recommendFriendList, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked row is read back by position and handed to the view model as a
                // FriendEntity.
                FriendEntity entity = (FriendEntity) parent.getItemAtPosition(position);
                mViewModel.onItemClick(entity);
            }
        });
    }

    @Override
    protected void onDetach() {
        // Undoes both the item-click binding and the data binding set up in onAttach.
        mItemOnClick.unbind();
        mBinding.unbind();
    }
}
