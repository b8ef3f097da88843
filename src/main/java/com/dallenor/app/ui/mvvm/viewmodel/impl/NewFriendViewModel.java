/*
 * Backs the list of incoming friend requests. loadNewFriend fetches a page, clears the list first
 * for page 1 and appends otherwise, and sets the footer to TheEnd on an empty page or an error.
 * Accepting a request calls the friendship logic and, on success, deletes the request. Ignoring
 * deletes it and sets the friendship to IDLE. After each list change the guide flag is set when
 * the list is empty.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.dallenor.app.ui.activity.NewFriendActivity;
import com.dallenor.app.ui.mvvm.viewmodel.INewFriendViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.util.StartActivityUtil;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class NewFriendViewModel extends ViewModel<NewFriendActivity> implements INewFriendViewModel {
    private ObservableArrayList<FriendEntity> mList;
    private ObservableField<LoadingFooter.State> mState;
    /**
     * Last page handed out, starting at 1; getNextPage increments before returning, so its first
     * call gives 2.
     */
    private int mPage;
    private final IContactLogic mContactLogic = DaggerApplication.getAppComponent().getContactLogic();
    private AlwaysObservableBoolean mNewFriendGuide;

    public NewFriendViewModel(NewFriendActivity activity, ViewLayer viewLayer) {
        super(activity, viewLayer);
    }

    @Override
    protected void onAttach() {
        mList = new ObservableArrayList<>();
        // Starts as Loading so the footer shows progress before the first reply.
        mState = new ObservableField<>(LoadingFooter.State.Loading);
        mNewFriendGuide = new AlwaysObservableBoolean();
        mPage = 1;
    }

    @Override
    public void loadNewFriend(final int page) {
        mState.set(LoadingFooter.State.Loading);
        mContactLogic.asyncGetNewFriendList(page, new ProxyLogicCallBack<List<FriendEntity>>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(List<FriendEntity> data) {
                // Page 1 replaces the list; the clear happens on success, so old items survive a
                // failed reload.
                if (page == 1) {
                    mList.clear();
                }

                // An empty page marks the end and adds nothing; a non-empty page appends and
                // leaves the footer Idle.
                if (data.isEmpty()) {
                    mState.set(LoadingFooter.State.TheEnd);
                } else {
                    mState.set(LoadingFooter.State.Idle);
                    mList.addAll(data);
                }
                listChanged();
            }

            @Override
            protected void onProxyError(Object data) {
                // The guide flag is not recomputed on error.
                mState.set(LoadingFooter.State.TheEnd);
            }
        });

    }

    @Override
    public ObservableArrayList<FriendEntity> getList() {
        return mList;
    }

    @Override
    public ObservableField<LoadingFooter.State> getState() {
        return mState;
    }

    @Override
    public int getNextPage() {
        // Each call advances the counter whether or not the load for that page later succeeds.
        return ++mPage;
    }

    private void deleteNewFriend(final FriendEntity friendEntity) {
        mContactLogic.asyncDeleteNewFriend(friendEntity.getUserInfo().getUid(), new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(Void data) {
                // Removed only after the server confirms; ObservableArrayList.remove matches by
                // equals.
                mList.remove(friendEntity);
                listChanged();
            }

            @Override
            protected void onProxyError(Object data) {
                // Only delegates, so the item stays in the list.
                super.onProxyError(data);
            }
        });
    }

    @Override
    public void onItemClick(FriendEntity friendEntity) {
        StartActivityUtil.startContactDetailsActivity(getContainer(), "userId", friendEntity.getUserInfo().getUid());
    }

    @Override
    public void OnClickAccept(final FriendEntity friendEntity) {
        mContactLogic.asyncDealFriendShip(friendEntity.getUserInfo().getUid(), new ProxyLogicCallBack<FriendShip>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(FriendShip friendShip) {
                // The delete is itself asynchronous, so the listChanged call below runs before
                // removal, and the guide is set again when the delete succeeds.
                deleteNewFriend(friendEntity);
                listChanged();
            }

            @Override
            protected void onProxyError(Object data) {
                super.onProxyError(data);
                // Accept failure leaves the request in the list.
                ToastUtils.showShort(R.string.accept_friend_failed);
            }
        });
    }

    @Override
    public void OnClickIgnore(final FriendEntity friendEntity) {
        deleteNewFriend(friendEntity);
        // Runs right after the delete request is sent, without waiting for its result.
        mContactLogic.syncUpdateFriendShip(friendEntity.getUserInfo().getUid(), FriendShip.IDLE);
    }

    private void listChanged() {
        // The guide shows only while no requests are listed.
        mNewFriendGuide.set(mList.isEmpty());
    }

    @Override
    public void addNewFriendGuideCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mNewFriendGuide, callback);
    }
}
