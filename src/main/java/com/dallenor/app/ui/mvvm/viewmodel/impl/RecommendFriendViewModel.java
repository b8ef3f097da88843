/*
 * Loads recommended friends for the signed-in user, using the uid and token from shared
 * preferences, and exposes them as an observable list plus a progress-dialog flag. The logic
 * callback can report a database result and a network result separately, and either one replaces
 * the whole list. Only the database result or an error clears the progress flag, which
 * loadRecommendFriend sets at the start. Tapping an entry opens that friend's contact details by
 * uid.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.dallenor.app.ui.activity.RecommendFriendActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IRecommendFriendViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.util.StartActivityUtil;

import java.util.List;

import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class RecommendFriendViewModel extends ViewModel<RecommendFriendActivity> implements IRecommendFriendViewModel {

    /**
     * Taken from the app component when the instance is built, so it exists before onAttach.
     */
    private final IContactLogic mContactLogic = DaggerApplication.getAppComponent().getContactLogic();
    /**
     * The same container object, kept as a BaseAppCompatActivity for its lifecycle observable and
     * as the context for opening details.
     */
    private final BaseAppCompatActivity mAppCompatActivity;
    private ObservableArrayList<FriendEntity> mFriendEntities;
    private AlwaysObservableBoolean mProgressDialogStatus;

    public RecommendFriendViewModel(RecommendFriendActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);
        mAppCompatActivity = container;
    }

    @Override
    protected void onAttach() {
        initData();
    }

    private void initData() {
        mFriendEntities = new ObservableArrayList<>();
        // Starts false; loadRecommendFriend raises it before requesting.
        mProgressDialogStatus = new AlwaysObservableBoolean(false);
    }

    @Override
    public void loadRecommendFriend() {
        mProgressDialogStatus.set(true);
        mContactLogic.asyncLoadRecommendFriends(GSPSharedPreferences.getInstance().getUid(), GSPSharedPreferences.getInstance().getToken(), new ProxyLogicCallBack<List<FriendEntity>>(mAppCompatActivity.getLifecycleObservable()) {
            // The database result ends the dialog and shows the stored friends straight away.
            @Override
            protected void onProxyDBSuccess(List<FriendEntity> data) {
                mProgressDialogStatus.set(false);
                mFriendEntities.clear();
                mFriendEntities.addAll(data);
            }

            @Override
            protected void onProxyNetSuccess(List<FriendEntity> data) {
                // The network result replaces the list again; the progress flag stays as the
                // database callback or error left it.
                mFriendEntities.clear();
                mFriendEntities.addAll(data);
            }

            @Override
            protected void onProxyError(Object error) {
                mProgressDialogStatus.set(false);
            }
        });
    }

    @Override
    public void addFriendEntitiesChangedCallback(ObservableList.OnListChangedCallback callback) {
        addObservableListBinding(mFriendEntities, callback);
    }

    @Override
    public void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mProgressDialogStatus, callback);
    }

    @Override
    public List<FriendEntity> getRecommendFriendList() {
        // Returns the observable list itself, so callers see later replacements and any change
        // they make alters the bound data.
        return mFriendEntities;
    }

    @Override
    public void onItemClick(FriendEntity entity) {
        StartActivityUtil.startContactDetailsActivity(mAppCompatActivity, "userId", entity.getUserInfo().getUid());
    }
}
