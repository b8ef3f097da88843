/*
 * Shows a live community's detail page: a header, a grid of members, and a floating button whose
 * icon reflects the follow status. onAttach sets the content view and toolbar, builds image
 * options from the activity's lifecycle observable, then registers observers with the view model
 * (initDataBinding) and wires clicks back to it (initEventBinding). A group change pushes the
 * entity into both the outer binding and the content binding, and loads its icon as the header
 * background. A follow-status change swaps the button icon. Clicks only call view-model methods,
 * so navigation and room state are handled there.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.Observable;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dallenor.app.ui.adapter.MembersListAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.ILiveCommunityDetailViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.LiveCommunityDetailViewModel;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.entity.group.LiveRoomEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.mvvm.observable.AlwaysObservableField;
import com.dallenor.core.util.TypeFaceDataBindingUtil;
import com.vallavan.support.component.handler.TmLifecycleHandler;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityLiveCommunityDetailBinding;
import mobi.obreto.gsp.databinding.ActivityLiveCommunityDetailContentBinding;

public class LiveCommunityDetailViewLayer extends ViewLayer<LiveCommunityDetailViewModel> {
    private ActivityLiveCommunityDetailBinding mBinding;
    private ActivityLiveCommunityDetailContentBinding mContentBinding;
    private BaseAppCompatActivity mActivity;
    private ILiveCommunityDetailViewModel mViewModel;
    private MembersListAdapter mAdapter;
    private IEvent mFabClick;
    private IEvent mGridViewItemClick;
    private IEvent mAllMembersClick;
    private ProgressDialog mProgressDialog;
    private DisplayImageOptions mOptions;

    @Override
    protected void onAttach(LiveCommunityDetailViewModel context) {
        this.mViewModel = context;
        this.mActivity = context.getContainer();
        this.mBinding = TypeFaceDataBindingUtil.setContentView(this.mActivity, R.layout.activity_live_community_detail);
        // The content layout is a nested binding inside the main one, so onDetach unbinds it
        // separately.
        this.mContentBinding = mBinding.detailContent;
        this.mActivity.setSupportActionBar(mBinding.toolbar);
        // The options are kept in a field because the group callback reuses them for every header
        // image it loads. They wrap the activity's lifecycle observable in a handler and pass the
        // default community background drawable.
        this.mOptions = ImageLoaderUtil.getDisplayImageOptions(new TmLifecycleHandler(this.mActivity.getLifecycleObservable()),R.drawable.material_default_live_community_bg);
        initDataBinding();
        initEventBinding();
    }

    @Override
    protected void onDetach() {
        // Dereferences each event and binding without a null check, so it relies on onAttach
        // having completed.
        this.mFabClick.unbind();
        this.mGridViewItemClick.unbind();
        this.mAllMembersClick.unbind();
        this.mContentBinding.unbind();
        this.mBinding.unbind();
    }

    private void initDataBinding(){

        //绑定GridView
        mAdapter = new MembersListAdapter(this.mActivity,mViewModel.memberList());
        // The grid adapter reads memberList directly, so the grid's positions match indexes in
        // that list.
        this.mContentBinding.gridView.setAdapter(this.mAdapter);

        //绑定数据发生变化GridView自动刷新
        ListAdapterChanged changed = new ListAdapterChanged(this.mAdapter);
        // The adapter holds the list itself, so this callback is what refreshes the grid when the
        // view model changes the member list.
        this.mViewModel.addMemberListChangedCallback(changed);

        //绑定进度条
        this.mProgressDialog = ProgressDialogFactory.newInstance(
                this.mActivity,this.mActivity.getString(R.string.loading));
        ProgressDialogVisibilityStatus mProgressDialogVisibilityStatus
                =new ProgressDialogVisibilityStatus(this.mProgressDialog);
        // The visibility listener wraps the dialog created just above, so the view model's
        // progress flag shows and hides this dialog.
        this.mViewModel.addProgressDialogStatusChangedCallback(mProgressDialogVisibilityStatus);

        //绑定状态改变
        this.mViewModel.addGroupChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // Assumes the sender is an AlwaysObservableField holding a LiveRoomEntity. The
                // same entity is set on both bindings, so the header and the content show the same
                // group.
                LiveRoomEntity entity = (LiveRoomEntity) ((AlwaysObservableField) sender).get();
                mBinding.setGroup(entity);
                mContentBinding.setGroup(entity);
                // entity.icon is read without a null check, so the field must hold a non-null
                // entity whenever it fires.
                ImageLoaderUtil.displayImage(entity.icon,mBinding.backgroundPic,mOptions);
            }
        });

        //绑定圈子状态改变
        this.mViewModel.addFollowStatusChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean followStatus=((AlwaysObservableBoolean)sender).get();
                // true shows the chat icon on the button; false shows the add icon.
                if(true==followStatus){
                    mBinding.fab.setImageResource(R.drawable.material_live_community_chat);
                }else{
                    mBinding.fab.setImageResource(R.drawable.material_fab_add_white);
                }
            }
        });
    }

    private void initEventBinding(){
        this.mFabClick=ViewEventAdapter.onClick(this.mBinding.fab, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button only asks the view model to switch the room status. The icon changes
                // later, through the follow-status callback above.
                mViewModel.switchLiveRoomStatus();
            }
        });

        //绑定GridView点击item事件
        this.mGridViewItemClick = AbsListViewEventAdapter.onItemClick(
                this.mContentBinding.gridView, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick (AdapterView<?> parent, View view,
                                             int position, long id) {
                        //打开该社区成员界面
                        FriendEntity userEntity =
                                mViewModel.memberList().get(position);
                        String uid=userEntity.getUserInfo().getUid();
                        mViewModel.startContactDetailsActivity(uid);
                    }
                }
        );

        this.mAllMembersClick =  ViewEventAdapter.onClick(this.mContentBinding.allMembers, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening the full member list is left to the view model.
                mViewModel.startAllMembersActivity();
            }
        });
    }
}
