package com.dallenor.app.ui.mvvm.viewmodel.impl;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.dallenor.app.ui.activity.SearchFriendActivity;
import com.dallenor.app.ui.mvvm.viewmodel.ISearchFriendViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.util.StartActivityUtil;

import java.util.List;

public class SearchFriendViewModel extends ViewModel<SearchFriendActivity> implements ISearchFriendViewModel {
    private ObservableArrayList<UserInfoEntity> mList;
    private ObservableField<LoadingFooter.State> mState;
    private String mKeyWord;
    private int mPage;
    private final IContactLogic mContactLogic = DaggerApplication.getAppComponent().getContactLogic();

    public SearchFriendViewModel(SearchFriendActivity activity, ViewLayer viewLayer) {
        super(activity, viewLayer);
    }

    @Override
    protected void onAttach() {
        mList = new ObservableArrayList<>();
        mState = new ObservableField<>(LoadingFooter.State.Idle);
        mPage = 1;
    }

    @Override
    public ObservableArrayList<UserInfoEntity> getList() {
        return mList;
    }

    @Override
    public ObservableField<LoadingFooter.State> getState() {
        return mState;
    }

    @Override
    public void searchFriend(String input) {
        mKeyWord = input;
        mPage = 1;
        loadPage(mPage);
    }

    @Override
    public void loadNextPage() {
        if (mKeyWord == null || mState.get() != LoadingFooter.State.Idle) {
            return;
        }
        loadPage(++mPage);
    }

    private void loadPage(final int page) {
        mState.set(LoadingFooter.State.Loading);
        mContactLogic.asyncSearchFriendFromNet(mKeyWord, page, new ProxyLogicCallBack<List<UserInfoEntity>>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(List<UserInfoEntity> data) {
                if (page == 1) {
                    mList.clear();
                }
                if (data.isEmpty()) {
                    mState.set(LoadingFooter.State.TheEnd);
                } else {
                    mState.set(LoadingFooter.State.Idle);
                    mList.addAll(data);
                }
            }

            @Override
            protected void onProxyError(Object data) {
                if (page == 1) {
                    mList.clear();
                }
                mState.set(LoadingFooter.State.TheEnd);
            }
        });
    }

    @Override
    public void onItemClick(UserInfoEntity entity) {
        StartActivityUtil.startContactDetailsActivity(getContainer(), "userId", entity.getUid());
    }
}
