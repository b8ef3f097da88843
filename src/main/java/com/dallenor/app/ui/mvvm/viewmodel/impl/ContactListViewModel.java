/*
 * Backs the contact list fragment. It keeps the full friend list read from the local database, a
 * filtered observable copy that the view shows, and observable new-friend count and empty flags.
 * onAttach creates this state and registers an observer on the contact logic, so each change
 * notice reloads the list; onDetach removes that observer. Loads are serialized by a loading flag:
 * a request made during a load only marks a reload, and loaded() runs it once the current load
 * ends. Item clicks open contact details, or forward to a chat when the fragment carries
 * arguments.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.activity.NewFriendActivity;
import com.dallenor.app.ui.activity.RecommendFriendActivity;
import com.dallenor.app.ui.fragment.ContactListFragment;
import com.dallenor.app.ui.mvvm.viewmodel.IContactListViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.mvvm.observable.AlwaysObservableInt;
import com.dallenor.core.util.StartActivityUtil;
import com.lanvinor.tihochat.ui.activity.GroupListActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class ContactListViewModel extends ViewModel<ContactListFragment> implements IContactListViewModel {
    //全部联系人列表
    private List<FriendEntity> mOriginList;
    //显示联系人列表
    private ObservableArrayList<FriendEntity> mList;
    /**
     * Kept as a field so onDetach removes the same instance that onAttach registered.
     */
    private FriendListObserver friendListObserver;
    private AlwaysObservableInt mUnreadCount;
    /**
     * True only after a successful load of an empty list; a failed load sets it false.
     */
    private AlwaysObservableBoolean isEmpty;
    /**
     * Read and written only inside the synchronized loadFriendList and loaded, so both methods see
     * one consistent pair of flags.
     */
    private boolean isLoadingDB = false;
    /** The friends changed while the list was loading: load again when that load ends. */
    private boolean reloadDB = false;
    /**
     * Taken from the app component in the constructor rather than by field injection.
     */
    IContactLogic mContactLogic;

    public ContactListViewModel(ContactListFragment fragment,
                                ViewLayer mViewContainer) {
        super(fragment, mViewContainer);
        mContactLogic = DaggerApplication.getAppComponent().getContactLogic();
    }

    @Override protected void onAttach() {
        mOriginList = new ArrayList<>();
        mList = new ObservableArrayList<>();
        friendListObserver = new FriendListObserver();
        mUnreadCount = new AlwaysObservableInt(0);
        isEmpty = new AlwaysObservableBoolean(false);

        mContactLogic.addObserver(friendListObserver);
    }

    @Override protected void onDetach() {
        mContactLogic.removeObserver(friendListObserver);
        super.onDetach();
    }

    /**
     * Requests made during a load collapse into one: three change notices during one load set
     * reloadDB once, so exactly one more load follows.
     */
    @Override public synchronized void loadFriendList() {
        if (!isLoadingDB) {
            isLoadingDB = true;
            mContactLogic.asyncLoadFriendListFromDB(new ProxyLogicCallBack<List<FriendEntity>>(getContainer().getLifecycleObservable()) {

                @Override protected void onProxySuccess(List<FriendEntity> list) {
                    isEmpty.set(list.isEmpty());
                    mOriginList.clear();
                    mOriginList.addAll(list);
                    // The shown list is reset to every friend, so any active search filter is
                    // dropped until onSearchChange runs again.
                    mList.clear();
                    mList.addAll(list);
                    loaded();
                }

                @Override protected void onProxyError(Object o) {
                    // loaded() still runs on failure, so a reload marked during the load is not
                    // lost.
                    loaded();
                    isEmpty.set(false);
                }
            });
        } else {
            reloadDB = true;
        }
    }

    private synchronized void loaded() {
        isLoadingDB = false;
        if (reloadDB) {
            reloadDB = false;
            // The nested call takes the same lock, which Java monitors allow from the holding
            // thread, and starts the pending load.
            loadFriendList();
        }
    }

    @Override
    public void loadNewFriendCount() {
        // Only success updates the count; on error the previous value stays.
        mContactLogic.asyncGetNewFriendCount(new ProxyLogicCallBack<Integer>(getContainer().getLifecycleObservable()) {
            @Override protected void onProxySuccess(Integer count) {
                mUnreadCount.set(count);
            }
        });
    }

    /**
     * Matching is a case-insensitive substring test on the display name: key "ab" matches "cAB"
     * and "Abc" but not "a b". A null or empty key restores the full list.
     */
    @Override public void onSearchChange(String key) {
        if (TextUtils.isEmpty(key)) {
            mList.clear();
            mList.addAll(mOriginList);
        } else {
            List<FriendEntity> result = new ArrayList<>();
            key = key.toUpperCase();
            for (FriendEntity entity : mOriginList) {
                if (entity.getUserInfo().getDisplayName().toUpperCase().contains(key)) {
                    result.add(entity);
                }
            }
            mList.clear();
            mList.addAll(result);
        }
    }

    @Override public ObservableArrayList<FriendEntity> getList() {
        return mList;
    }

    @Override public AlwaysObservableInt getUnreadCount() {
        return mUnreadCount;
    }

    @Override public AlwaysObservableBoolean getIsEmpty() {
        return isEmpty;
    }

    @Override public void onClickNewFriend() {
        Intent intent = new Intent(getContainer().getActivity(), NewFriendActivity.class);
        getContainer().startActivity(intent);
        // The new-friend red-dot flag is cleared only if it is set, after the screen is opened.
        if(GSPSharedPreferences.getInstance().getAddFriendRed()) {
            GSPSharedPreferences.getInstance().setAddFriendRed(false);
        }
    }

    @Override public void onClickGroup() {
        Intent intent = new Intent(getContainer().getActivity(), GroupListActivity.class);
        getContainer().startActivity(intent);
    }

    @Override
    public void onClickOfficial() {
        Intent intent = new Intent(getContainer().getActivity(), ChatActivity.class);
        // Opens a single chat with this fixed user id.
        intent.putExtra("userId", "3748634");
        intent.putExtra("chat_type", ITMessage.ChatType.SINGLE_CHAT.ordinal());
        getContainer().startActivity(intent);
    }

    @Override public void onItemClick(FriendEntity friendEntity) {
        Bundle forwardBundle = getContainer().getArguments();
        if (forwardBundle != null) { // a friend picked in ForwardingActivity: the chat with the friend sends it
            Intent intent = new Intent(getContainer().getActivity(), ChatActivity.class);
            intent.putExtra("userId", friendEntity.getUserInfo().getUid());
            intent.putExtra("chat_type", ITMessage.ChatType.SINGLE_CHAT.ordinal());
            intent.putExtra("forwardBundle", forwardBundle);
            getContainer().startActivity(intent);
            // Finishing the host activity means leaving the chat does not return to the picker.
            getContainer().getActivity().finish();
            return;
        }
        // Uses the same "userId" extra key that the details screen reads.
        StartActivityUtil.startContactDetailsActivity(getContainer().getContext(),
                "userId", friendEntity.getUserInfo().getUid());
    }

    @Override public void onClickAvatar(FriendEntity friendEntity) {
        StartActivityUtil.startContactDetailsActivity(getContainer().getContext(),
                "userId", friendEntity.getUserInfo().getUid());
    }

    @Override
    public void onClickRecommendFriend() {
        Intent intent = new Intent(getContainer().getActivity(), RecommendFriendActivity.class);
        getContainer().startActivity(intent);
    }

    /**
     * Reloads the list on every notice from the contact logic, whatever its argument;
     * loadFriendList folds notices that arrive mid-load into one reload.
     */
    private class FriendListObserver implements Observer {

        @Override public void update(Observable observable, Object o) {
            loadFriendList();
        }

    }
}
