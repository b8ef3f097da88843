/*
 * Sets up an activity's discussion-group detail screen. It sets the content view with a toolbar
 * and up button and fills a member grid. View-model observables (progress state, member list,
 * notify status, group name, own nickname, quit visibility) are mirrored into the progress dialog,
 * the adapter and the binding through callbacks. Row and button clicks start other screens through
 * the view model, while quit and clear first ask for confirmation in a dialog. onDetach removes
 * the six list and property callbacks.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallenor.app.ui.adapter.DiscussionGroupMemberGridViewAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IDiscussionGroupDetailViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.DiscussionGroupDetailViewModel;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;
import com.lanvinor.tihochat.ui.diaglog.NormalDialog;
import com.lanvinor.tihochat.ui.diaglog.NormalDialogUtils;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityDiscussionGroupDetailBinding;

public class DiscussionGroupDetailViewLayer extends ViewLayer<DiscussionGroupDetailViewModel> {
    private AppCompatActivity mActivity;
    private IDiscussionGroupDetailViewModel mViewModel;
    private ProgressDialog mProgressDialog;//加载数据的对话框
    private ProgressDialogVisibilityStatus mProgressDialogVisibilityStatus;


    private NotifyStatusCallBack mNotifyStatusCallBack;//通知状态的监听器
    private GroupNameCallBack mGroupNameCallBack;//会话名字的状态监听
    private GroupNickNameCallBack mGroupNickNameCallBack;//会话个人昵称的状态监听
    private ShowQuitCallBack mShowquit;//会话是否可以删除的状态监听

    /**
     * These handles come from ViewEventAdapter.onClick and are kept so onDetach can unbind the
     * click bindings.
     */
    private IEvent mGroupName;
    private IEvent mNickName;
    private IEvent mAllMembersCommand;
    private IEvent mClear;//删除该群聊天记录操作
    private IEvent mquit;//退出群聊操作


    private DiscussionGroupMemberGridViewAdapter mAdapter;
    private ListAdapterChanged mListAdapterChanged;//数据适配器2

    private ActivityDiscussionGroupDetailBinding mBinding;

    /**
     * Shared by the quit and clear actions; each click builds a new dialog and stores it here.
     */
    NormalDialog normalDialog;//提示窗

    @Override
    protected void onAttach(DiscussionGroupDetailViewModel viewModel) {
        this.mViewModel = viewModel;
        mActivity = viewModel.getContainer();
        // The binding becomes the activity's content view, and its toolbar becomes the action bar
        // with the up button shown.
        mBinding = (ActivityDiscussionGroupDetailBinding) TypeFaceDataBindingUtil.setContentView(mActivity, R.layout.activity_discussion_group_detail);

        mActivity.setSupportActionBar(mBinding.toolbar);
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initView();
        // initView must come first, because the callbacks created here wrap the progress dialog
        // and the adapter that it builds.
        initDataBinding();//初始化数据绑定
        initEventBinding();//初始化事件
    }

    @Override
    protected void onDetach() {
        // Removes each callback registered in initDataBinding, using the same objects.
        mViewModel.progressDialogStatus().removeOnPropertyChangedCallback(mProgressDialogVisibilityStatus);
        mViewModel.list().removeOnListChangedCallback(mListAdapterChanged);

        mViewModel.notifyStatus().removeOnPropertyChangedCallback(mNotifyStatusCallBack);
        mViewModel.groupName().removeOnPropertyChangedCallback(mGroupNameCallBack);
        mViewModel.groupNickName().removeOnPropertyChangedCallback(mGroupNickNameCallBack);
        mViewModel.showquit().removeOnPropertyChangedCallback(mShowquit);

        mAllMembersCommand.unbind();
        mGroupName.unbind();
        mNickName.unbind();
        mBinding.unbind();
        mquit.unbind();
    }

    protected void initView() {
        mProgressDialog = ProgressDialogFactory.newInstance(mActivity, mActivity.getString(R.string.loading));

        // The adapter reads the view model's list directly, and ListAdapterChanged refreshes it
        // when that list changes.
        mAdapter = new DiscussionGroupMemberGridViewAdapter(mActivity, mViewModel.list());

        mBinding.discussionGroupMembersGridView.setAdapter(mAdapter);

    }


    private void initDataBinding() {
        // Shows or hides mProgressDialog as the view model's progress status changes.
        mProgressDialogVisibilityStatus = new ProgressDialogVisibilityStatus(mProgressDialog);
        mViewModel.progressDialogStatus().addOnPropertyChangedCallback(mProgressDialogVisibilityStatus);

        mListAdapterChanged = new ListAdapterChanged(mAdapter);
        mViewModel.list().addOnListChangedCallback(mListAdapterChanged);

        mNotifyStatusCallBack = new NotifyStatusCallBack();
        mViewModel.notifyStatus().addOnPropertyChangedCallback(mNotifyStatusCallBack);

        mGroupNameCallBack = new GroupNameCallBack();
        mViewModel.groupName().addOnPropertyChangedCallback(mGroupNameCallBack);


        mGroupNickNameCallBack = new GroupNickNameCallBack();
        mViewModel.groupNickName().addOnPropertyChangedCallback(mGroupNickNameCallBack);

        mShowquit = new ShowQuitCallBack();
        mViewModel.showquit().addOnPropertyChangedCallback(mShowquit);

    }


    private void initEventBinding() {
        // The add cell in the member grid opens member selection.
        mAdapter.setAddOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.startSelectDiscussionGroupMemberActivity();
            }
        });

        mAllMembersCommand = ViewEventAdapter.onClick(mBinding.allMembers, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.startMoreMembersActivity();
            }
        });

        mGroupName = ViewEventAdapter.onClick(mBinding.discussionGroupNameItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.startSetDiscussionGroupNameActivity();
            }
        });


        mNickName = ViewEventAdapter.onClick(mBinding.groupNickNameItem, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.startSetDiscussionGroupNickNameActivity();
            }
        });

        // Toggling the switch passes the new checked state straight to the view model, with no
        // confirmation.
        mBinding.notifyDisturbingSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean newStatus) {
                mViewModel.modifyDiscussionGroupNotifyStatus(newStatus);
            }
        });


        mquit = ViewEventAdapter.onClick(mBinding.quit, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first handler (cancel) only dismisses the dialog; the second quits the
                // group, then dismisses. Both read the field when tapped, so they close the dialog
                // stored here.
                normalDialog = NormalDialogUtils.createRedNormalDialog(mActivity, null, "删除并退出后，将不再接收此群消息", "取消", "确定", (v1) -> {
                    normalDialog.dismiss();
                }, (v1) -> {
                    mViewModel.quitDiscussionGroup();
                    normalDialog.dismiss();
                });
                // The dialog is shown only if it is not already showing.
                if (!normalDialog.isShowing()){
                    normalDialog.show();
                }
            }
        });

        mClear = ViewEventAdapter.onClick(mBinding.clear, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Follows the same confirm pattern as quit, but clears the group's message history
                // instead.
                normalDialog = NormalDialogUtils.createRedNormalDialog(mActivity, null, "确定删除群的聊天记录吗？", "取消", "确定", (v1) -> {
                    normalDialog.dismiss();
                }, (v1) -> {
                    mViewModel.clearDiscussionMessages();
                    normalDialog.dismiss();
                });
                if (!normalDialog.isShowing()){
                    normalDialog.show();
                }
            }
        });

    }


    /**
     * 通知提醒按钮状态
     */
    private class NotifyStatusCallBack extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            // Assumes the sender is an ObservableBoolean; its value is copied into the binding
            // variable that the layout reads for the switch.
            ObservableBoolean ob = (ObservableBoolean) sender;
            mBinding.setNotifyStatus(ob.get());
        }
    }


    /**
     * 会话名称
     */
    private class GroupNameCallBack extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ObservableField field = (ObservableField) sender;
            // The field is raw, so its value must be a String for this cast.
            mBinding.setGroupName((String) field.get());
        }
    }


    /**
     * 个人在群里昵称
     */
    private class GroupNickNameCallBack extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ObservableField field = (ObservableField) sender;
            // Copies the user's nickname in this group into the binding, under the same String
            // cast rule.
            mBinding.setGroupNickName((String) field.get());
        }
    }


    /**
     * 删除并退群
     */
    private class ShowQuitCallBack extends Observable.OnPropertyChangedCallback {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ObservableBoolean ob = (ObservableBoolean) sender;
            // Copies the quit-visibility flag into the binding, which decides whether the quit
            // option is offered.
            mBinding.setShowquit(ob.get());
        }
    }
}
