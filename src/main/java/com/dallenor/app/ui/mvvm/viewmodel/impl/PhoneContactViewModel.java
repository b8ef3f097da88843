/*
 * Shows the device's phone contacts, filters them by a typed keyword and acts on a tapped contact.
 * Contacts are read first from the local source through IContactLogic and then refetched from the
 * network. Each successful load replaces both mOriginList, the full unfiltered set, and mList, the
 * observable list the view binds to. Search only rebuilds mList from mOriginList, so the full set
 * survives any number of searches. A contact whose number carries a friend entity opens that
 * user's details or triggers a friendship request; one without gets an invite built from a URL
 * fetched through the logic.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.text.TextUtils;

import androidx.databinding.ObservableArrayList;

import com.dallenor.app.ui.activity.PhoneContactActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IPhoneContactViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.util.StartActivityUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.CommonUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class PhoneContactViewModel extends ViewModel<PhoneContactActivity> implements IPhoneContactViewModel {

    /**
     * Filled by Dagger member injection in the constructor, so it is set before onAttach or any
     * load.
     */
    @Inject
    IContactLogic mContactLogic;

    /**
     * Full contact set from the latest successful load; search reads from here, never from mList.
     */
    private List<PhoneContactEntity> mOriginList;

    /**
     * Bound by the view; holds either the full set or the current search results.
     */
    private ObservableArrayList<PhoneContactEntity> mList;

    public PhoneContactViewModel(PhoneContactActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);
        // Injection has to happen here, before any load or click handler, because every one of
        // them dereferences mContactLogic.
        DaggerApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onAttach() {
        // Both lists exist only after onAttach; getList returns null before it runs.
        mOriginList = new ArrayList<>();
        mList = new ObservableArrayList<>();
    }

    @Override
    protected void onDetach() {
        super.onDetach();
    }

    @Override
    public ObservableArrayList<PhoneContactEntity> getList() {
        return mList;
    }

    @Override
    public void loadPhotoContactFomLocal() {
        // The callback is tied to the container's lifecycle observable. The network match is
        // chained from the local success, so the network request starts only after local data has
        // arrived, and no network load is started here if the local load fails.
        mContactLogic.asyncLoadPhoneContactFromLocal(new ProxyLogicCallBack<List<PhoneContactEntity>>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(List<PhoneContactEntity> data) {
                mOriginList.clear();
                mOriginList.addAll(data);
                mList.clear();
                // Copying into both lists drops any active search filter; the view shows the full
                // set until the next onSearchChange.
                mList.addAll(data);
                matchPhotoContactFromNet();
            }

            @Override
            protected void onProxyError(Object error) {
                super.onProxyError(error);
            }
        });
    }

    @Override
    public void onSearchChange(String keyword) {
        // A null or empty keyword restores the full set.
        if (TextUtils.isEmpty(keyword)) {
            mList.clear();
            mList.addAll(mOriginList);
        } else {
            List<PhoneContactEntity> results = new ArrayList<>();
            // Matching is a case-insensitive substring test: keyword "an" becomes "AN" and matches
            // display name "Dana" through "DANA"; getDisplayName must not return null.
            keyword = keyword.toUpperCase();
            for (PhoneContactEntity item : mOriginList) {
                if (item.getDisplayName().toUpperCase().contains(keyword)) {
                    results.add(item);
                }
            }

            // Results are collected first and then swapped in with one clear and one addAll, so
            // observers of mList see two changes rather than one per match.
            mList.clear();
            mList.addAll(results);
        }
    }

    @Override
    public void onItemClick(PhoneContactEntity item) {
        // Only contacts whose phone number carries a friend entity open a details screen; for the
        // others the tap does nothing.
        if (item.getPhoneNumber().getFriendEntity() != null) {
            StartActivityUtil.startContactDetailsActivity(getContainer(), "userId", item.getPhoneNumber().getFriendEntity().getUserInfo().getUid());
        }
    }

    @Override
    public void onClickOperation(PhoneContactEntity item) {
        if (item.getPhoneNumber().getFriendEntity() != null) {
            // The friendship request is keyed by the friend's uid; success only shows a toast and
            // leaves the list as it is.
            mContactLogic.asyncDealFriendShip(item.getPhoneNumber().getFriendEntity().getUserInfo().getUid(), new ProxyLogicCallBack<FriendShip>(getContainer().getLifecycleObservable()) {
                @Override
                protected void onProxySuccess(FriendShip data) {
                    super.onProxySuccess(data);
                    ToastUtils.showShort(R.string.add_friend_success);
                }
            });
        } else {
            // With no friend entity, an invite URL is fetched first, then the phone number and a
            // message built from the display name and URL go to CommonUtils.inviteContact with
            // this screen's tag.
            mContactLogic.inviteUrl(new ProxyLogicCallBack<String>(getContainer().getLifecycleObservable()) {
                @Override
                protected void onProxySuccess(String url) {
                    super.onProxySuccess(url);
                    CommonUtils.inviteContact(
                            String.valueOf(item.getPhoneNumber().getPhone()),
                            CommonUtils.getInviteContent(item.getDisplayName(), url),
                            getContainer(),
                            "PhoneContactActivity"
                    );
                }

                @Override
                protected void onProxyError(Object error) {
                    super.onProxyError(error);
                    ToastUtils.showShort(R.string.invite_error);
                }
            });
        }
    }

    private void matchPhotoContactFromNet() {
        // The network result replaces the local one in both lists and also drops any search typed
        // in the meantime; with no error override here, a failure leaves the local data in place.
        mContactLogic.asyncLoadPhoneContactFromNet(new ProxyLogicCallBack<List<PhoneContactEntity>>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(List<PhoneContactEntity> data) {
                mOriginList.clear();
                mOriginList.addAll(data);
                mList.clear();
                mList.addAll(data);
            }

        });
    }
}
