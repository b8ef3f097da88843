/*
 * Shows a paged, pull-to-refresh list of a live community's members. onAttach sets the content
 * view and a toolbar with up navigation. initData styles the refresh layout and attaches an
 * adapter over the view model's member list. initDataBinding subscribes the adapter, the list's
 * page state and a refresh flag, and initEventBinding forwards pull, load-next and item clicks to
 * the view model. A refresh can start two ways: a user pull calls refreshMembers directly, while
 * the view model setting its refresh flag to true makes this layer show the spinner and call
 * refreshMembers after a delay.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.Observable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dallenor.app.ui.adapter.LiveCommunityMembersAdapter;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.adapter.PageListStateAdapter;
import com.dallenor.app.ui.mvvm.viewmodel.ILiveCommunityMembersViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.LiveCommunityMembersViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.mvvm.event.listview.PageListViewEventAdapter;
import com.dallenor.core.mvvm.event.swiperefreshlayout.SwipeRefreshLayoutEventAdapter;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.util.SwipeRefreshLayoutUtil;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityLiveCommunityMembersBinding;
import mobi.obreto.gsp.ui.widget.OnLoadNextListener;

public class LiveCommunityMembersViewLayer extends ViewLayer<LiveCommunityMembersViewModel> {
    private ActivityLiveCommunityMembersBinding mBinding;
    private BaseAppCompatActivity mActivity;
    private LiveCommunityMembersAdapter mAdapter;
    private ILiveCommunityMembersViewModel mViewModel;
    private IEvent mLoadNextCommand;
    private IEvent mListItemCommand;
    private IEvent mRefreshCommand;

    @Override
    protected void onAttach(LiveCommunityMembersViewModel context) {
        mViewModel=context;
        mActivity=context.getContainer();
        mBinding= TypeFaceDataBindingUtil.setContentView(mActivity,R.layout.activity_live_community_members);
        //actionBar
        mActivity.setSupportActionBar(mBinding.toolbar);
        // getSupportActionBar is used without a null check, which relies on the toolbar set on the
        // line above.
        mActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        initData();
        initDataBinding();
        initEventBinding();
    }

    //析构事件
    @Override
    protected void onDetach() {
        // Releases the three events and the binding. The callbacks added in initDataBinding are
        // not touched here.
        mRefreshCommand.unbind();
        mLoadNextCommand.unbind();
        mListItemCommand.unbind();
        mBinding.unbind();
    }

    private void initData(){
        SwipeRefreshLayoutUtil.setDefaultColorSchemeResources(mBinding.refreshLayout);
        //绑定集合数据
        mAdapter=new LiveCommunityMembersAdapter(mActivity,mViewModel.memberList());
        // Both the adapter and the click handler below index the same memberList, so a list
        // position maps straight to a member.
        mBinding.listView.setAdapter(mAdapter);
    }

    private void initDataBinding(){
        //绑定数据发生变化列表自动刷新
        ListAdapterChanged changed=new ListAdapterChanged(this.mAdapter);
        mViewModel.addMembersListChangedCallback(changed);
        //绑定页面状态改变UI显示效果
        PageListStateAdapter adapter=new PageListStateAdapter(this.mBinding.listView);
        mViewModel.addLoadingFooterStateCallBack(adapter);
        //绑定刷新动画
        mViewModel.addRefreshStatusCallBack(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                boolean refreshStatus=((AlwaysObservableBoolean)sender).get();
                if(true==refreshStatus){
                        // Both the spinner and the refreshMembers call are posted 100 ms later on
                        // the activity's handler, so neither runs inside the property callback
                        // itself.
                        mActivity.getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                mBinding.refreshLayout.setRefreshing(true);
                                mViewModel.refreshMembers();
                            }
                        }, 100);
                }else{
                    // A false flag only hides the spinner; no reload is started.
                    mBinding.refreshLayout.setRefreshing(false);
                }
            }
        });
    }


    private void initEventBinding(){
        //绑定下拉刷新命令
        mRefreshCommand= SwipeRefreshLayoutEventAdapter.onRefresh(mBinding.refreshLayout,
            new SwipeRefreshLayout.OnRefreshListener() {
                @Override
                public void onRefresh() {
                    // A pull calls refreshMembers directly, without going through the refresh
                    // flag.
                    mViewModel.refreshMembers();
                }
            }
        );

        //绑定加载更多
        mLoadNextCommand= PageListViewEventAdapter.onLoadNext(mBinding.listView, new OnLoadNextListener() {
            @Override
            public void onLoadNext() {
                // Paging is tracked by the view model; this layer only signals that the end of the
                // list was reached.
                mViewModel.loadNextPage();
            }
        });

        //绑定ItemAdapter
        mListItemCommand= AbsListViewEventAdapter.onItemClick(mBinding.listView, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick (AdapterView<?> parent, final View view, int position, long id) {
                // position is used as a direct index into memberList, the same list the adapter
                // shows.
                FriendEntity friendEntity=mViewModel.memberList().get(position);
                mViewModel.startMemberDetailActivity(friendEntity.getUserInfo().getUid());
            }
        });
    }
}
