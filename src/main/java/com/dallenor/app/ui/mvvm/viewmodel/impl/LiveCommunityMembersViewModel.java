/*
 * Backs the paged member list of the live room named by the "gid" extra. init only raises the
 * refresh flag. refreshMembers reloads page 1 and replaces the list; loadNextPage appends the page
 * at mPage. Both advance mPage after a successful load. The loading footer state moves between
 * Loading, Idle and TheEnd, and any failure sets TheEnd. Tapping a member that has a uid opens
 * that contact's details.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dallenor.app.ui.activity.LiveCommunityMembersActivity;
import com.dallenor.app.ui.mvvm.adapter.PageListStateAdapter;
import com.dallenor.app.ui.mvvm.viewmodel.ILiveCommunityMembersViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.ILiveCommunityLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.mvvm.observable.AlwaysObservableField;
import com.dallenor.core.util.StartActivityUtil;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class LiveCommunityMembersViewModel extends ViewModel<LiveCommunityMembersActivity> implements ILiveCommunityMembersViewModel
{
    private static final int HOME_PAGE = 1;
    /**
     * Page to request next; after a successful refresh it holds 2.
     */
    private int mPage = HOME_PAGE;
    private ObservableArrayList<FriendEntity> mList;
    private AlwaysObservableField<LoadingFooter.State> mLoadingFooterState;
    private AlwaysObservableBoolean mRefreshStatus;
    private ILiveCommunityLogic mLiveCommunityLogic;
    private String mLiveCommunityId;

    public LiveCommunityMembersViewModel(LiveCommunityMembersActivity activity, ViewLayer viewLayer)
    {
        super(activity, viewLayer);
    }

    @Override
    protected void onAttach()
    {
        mList = new ObservableArrayList<>();
        mRefreshStatus = new AlwaysObservableBoolean();
        // Created by the list adapter's factory so the footer binding uses the state type it
        // expects.
        mLoadingFooterState = PageListStateAdapter.Factory.newAlwaysObservableState();
        mLiveCommunityLogic = DaggerApplication.getAppComponent().getLiveCommunityLogic();
        mLiveCommunityId = getContainer().getIntent().getStringExtra("gid");
    }

    @Override
    public ObservableArrayList<FriendEntity> memberList()
    {
        return mList;
    }

    @Override
    public void addRefreshStatusCallBack(Observable.OnPropertyChangedCallback callback)
    {
        addObservableBinding(mRefreshStatus, callback);
    }

    @Override
    public void addLoadingFooterStateCallBack(Observable.OnPropertyChangedCallback callback)
    {
        addObservableBinding(mLoadingFooterState, callback);
    }

    @Override
    public void addMembersListChangedCallback(ObservableList.OnListChangedCallback callback)
    {
        addObservableListBinding(mList, callback);
    }

    @Override
    public void init()
    {
        // No request is made here; the list stays empty until refreshMembers runs.
        mRefreshStatus.set(true);
    }

    @Override
    public void refreshMembers()
    {
        // Reset before the request so a refresh always asks for page 1, even after several pages
        // have loaded.
        mPage = HOME_PAGE;
        mLiveCommunityLogic.loadMembers(mLiveCommunityId, mPage, new ProxyLogicCallBack<List<FriendEntity>>(
                getContainer().getLifecycleObservable())
        {
            @Override
            protected void onProxySuccess(List<FriendEntity> members)
            {
                // Cleared only on success, so the current items stay visible if the refresh fails.
                mList.clear();
                mList.addAll(members);
                mRefreshStatus.set(false);
                // Refresh loads page 1 and moves mPage to 2; the next loadNextPage asks for page 2
                // and moves it to 3.
                ++mPage;
                mLoadingFooterState.set(LoadingFooter.State.Idle);
            }

            @Override
            protected void onProxyError(Object o)
            {
                mRefreshStatus.set(false);
                // Only a later successful refresh or next page sets the footer back to Idle.
                mLoadingFooterState.set(LoadingFooter.State.TheEnd);
                ToastUtils.showShort(R.string.try_again);
            }
        });
    }

    @Override
    public void loadNextPage()
    {
        // mPage is not changed on failure, so a later call asks for the same page again.
        mLoadingFooterState.set(LoadingFooter.State.Loading);

        mLiveCommunityLogic.loadMembers(mLiveCommunityId, mPage, new ProxyLogicCallBack<List<FriendEntity>>(
                getContainer().getLifecycleObservable())
        {
            @Override
            protected void onProxySuccess(List<FriendEntity> members)
            {
                // An empty page still advances mPage and leaves the footer Idle.
                mList.addAll(members);
                ++mPage;
                mLoadingFooterState.set(LoadingFooter.State.Idle);
            }

            @Override
            protected void onProxyError(Object o) {
                mLoadingFooterState.set(LoadingFooter.State.TheEnd);
            }
        });
    }

    @Override
    public void startMemberDetailActivity(String uid)
    {
        // Null or empty uids are ignored.
        if (TextUtils.isEmpty(uid))
        {
            return;
        }

        StartActivityUtil.startContactDetailsActivity(getContainer(), "userId", uid);
    }
}
