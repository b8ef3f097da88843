/*
 * Backs a contact details screen. It reads the contact's user id from the launching intent and
 * exposes observable user info, friendship state, trend image list, cover URI and a
 * progress-dialog flag; the activity registers callbacks on these. It also runs the friend actions
 * behind the floating button. Loads go through the injected contact and photo-wall logic, with
 * callbacks tied to the activity lifecycle. Friend-request replies and acceptance notices arrive
 * as RxBus events filtered by type. All observables are created in initData, which only onAttach
 * calls, so the load and action methods assume onAttach has already run.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;

import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.activity.ComplaintActivity;
import com.dallenor.app.ui.activity.ContactDetailsActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IContactDetailsViewModel;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.logic.callback.SimpleLogicCallBack;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.mvvm.observable.AlwaysObservableField;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.ui.activity.ScreenShotsActivity;

import rx.Subscription;
import rx.functions.Action1;

public class ContactDetailsViewModel extends ViewModel<ContactDetailsActivity> implements IContactDetailsViewModel {

    /**
     * The four logic fields are filled by the inject call in the constructor, so they are set
     * before onAttach or any load runs.
     */
    @Inject
    IContactLogic  mContactLogic;
    @Inject
    IPhotoWallLogic mPhotoWallLogic;
    @Inject
    IPushLogic mPushLogic;
    @Inject
    IAccountLogic mAccountLogic;

    /**
     * Kept as the activity type because it supplies the intent, startActivity and the lifecycle
     * observable that the load callbacks are bound to.
     */
    private final BaseAppCompatActivity mActivity;
    private ObservableField<UserInfoEntity> mUserInfo;
    /**
     * Decides the branch taken in handleFabClick; written by both user-info loads, the friendship
     * requests and deleteFriend.
     */
    private AlwaysObservableField<FriendShip> mFriendShip;
    /**
     * Package-private so the trend and cover callback classes in this package can write them
     * directly.
     */
    ObservableList<String> mUserTrendList;
    ObservableField<String> mUserCover;
    /**
     * Set to true while a request is pending; each success and error path of the requests clears
     * it again.
     */
    private AlwaysObservableBoolean mProgressDialogStatus;
    AlwaysObservableBoolean mPhotoTitleStatus;

    /**
     * Kept so onDetach can cancel whichever subscriptions are still live.
     */
    private Subscription mAddFriendSub;
    private Subscription mAcceptedFriendsSub;

    /**
     * Set from the "userId" extra in onAttach and replaced in onNewIntent; every load and action
     * uses it.
     */
    private String mUid;

    public ContactDetailsViewModel(ContactDetailsActivity activity, ViewLayer mViewContainer) {
        super(activity, mViewContainer);
        mActivity = activity;
        // Injection has to happen here, before onAttach, because onAttach's work leads to calls on
        // the logic fields.
        DaggerApplication.getAppComponent().inject(this);
    }

    @Override protected void onAttach() {
        mUid = mActivity.getIntent().getStringExtra("userId");
        // A missing or empty id throws at once, so the screen never loads or acts on a blank
        // contact.
        if (TextUtils.isEmpty(mUid)) {
            throw new NullPointerException("ContactDetailsViewModel uid = null");
        }
        initData();
    }

    @Override protected void onDetach() {
        super.onDetach();
        // mAddFriendSub stays null until the first friend request, and either subscription may
        // already have cancelled itself, hence both checks.
        if (mAddFriendSub != null && !mAddFriendSub.isUnsubscribed()) {
            mAddFriendSub.unsubscribe();
        }
        if (mAcceptedFriendsSub != null && !mAcceptedFriendsSub.isUnsubscribed()) {
            mAcceptedFriendsSub.unsubscribe();
        }
    }

    /**
     * Listens for one "ASK" bus event: it hides the dialog, shows a success toast for code 200 or
     * an error toast for 400 (no toast for any other code), then cancels itself so later "ASK"
     * events are ignored until the next request.
     */
    private void addFriendSub(){
        mAddFriendSub = RxBus.subscribe(new Action1<BusData>() {
            @Override public void call(BusData busData) {
                if (TextUtils.equals(busData.getType(), "ASK")) {
                    MessageProtos.Message result = (MessageProtos.Message) busData.getData();
                    mProgressDialogStatus.set(false);
                    if(result.getCode()==200){
                        ToastUtils.showShort(R.string.add_friend_success);
                    }else if(result.getCode()==400){
                        ToastUtils.showShort(R.string.addfriends_error);
                    }
                    // Cancelling here also disarms the 30-second timeout in handleFabClick, which
                    // acts only while this subscription is still live.
                    if(mAddFriendSub!=null && !mAddFriendSub.isUnsubscribed()) {
                        mAddFriendSub.unsubscribe();
                    }

                }
            }
        });
    }

    private void initData() {
        mUserInfo = new ObservableField<>();
        mFriendShip = new AlwaysObservableField<>();

        mUserTrendList = new ObservableArrayList<>();
        mUserCover = new ObservableField<>();
        mProgressDialogStatus = new AlwaysObservableBoolean();
        // Starts true, so the photo title shows until a trend summary load returns an empty list.
        mPhotoTitleStatus = new AlwaysObservableBoolean(true);
        // Reloads user info when a friend acceptance concerns this contact, so the friendship
        // state and button refresh without reopening the screen.
        mAcceptedFriendsSub = RxBus.subscribe(new Action1<BusData>() {
            @Override public void call(BusData busData) {
                if (TextUtils.equals(busData.getType(), "acceptfriend")) {
                    String userId = (String) busData.getData();
                    // mUid was checked non-empty in onAttach; a null userId from the event simply
                    // fails the match.
                    if (mUid.equals(userId)) {
                        loadUserInfo();
                    }
                }

            }
        });
    }

    /**
     * Each add...Callback method hands one observable to the base class's binding so the view
     * hears its changes.
     */
    @Override public void addUserInfoChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        addObservableBinding(mUserInfo, propertyChangedCallback);
    }

    @Override public void addFriendShipChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        addObservableBinding(mFriendShip, propertyChangedCallback);
    }

    @Override public void addUserTrendSummaryChangedCallback(ObservableList.OnListChangedCallback callback) {
        addObservableListBinding(mUserTrendList, callback);
    }

    @Override public void addUserCoverChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        addObservableBinding(mUserCover, propertyChangedCallback);
    }

    @Override public void addProgressDialogStatusChangedCallback(Observable.OnPropertyChangedCallback propertyChangedCallback) {
        addObservableBinding(mProgressDialogStatus, propertyChangedCallback);
    }

    @Override public ObservableList<String> getUserTrendList() {
        return mUserTrendList;
    }

    @Override public AlwaysObservableBoolean getPhotoTitleStatus() {
        return mPhotoTitleStatus;
    }

    @Override
    public void initProgressDialog() {
       // Only raises the flag; the load callbacks lower it.
       mProgressDialogStatus.set(true);
    }

    /**
     * Starts a local read and a network read together. Each one sets the fields and hides the
     * dialog when it finishes, so whichever arrives later leaves its values showing. The network
     * copy is then saved so the next local read returns it.
     */
    @Override public void loadUserInfo() {
        mContactLogic.asyncGetFriend(mUid, new ProxyLogicCallBack<FriendEntity>(mActivity.getLifecycleObservable()) {
            @Override public void onProxySuccess(FriendEntity result) {
                mUserInfo.set(result.getUserInfo());
                mFriendShip.set(result.getFriendShip());
                mProgressDialogStatus.set(false);
            }

            @Override protected void onProxyError(Object obj) {
                mProgressDialogStatus.set(false);
            }
        });
        mContactLogic.asyncGetFriendFromNet(mUid, new ProxyLogicCallBack<FriendEntity>(mActivity.getLifecycleObservable()) {
            @Override public void onProxySuccess(FriendEntity result) {
                // A null network result leaves the current fields untouched.
                if (result != null) {
                    mUserInfo.set(result.getUserInfo());
                    mFriendShip.set(result.getFriendShip());
                }
                mContactLogic.asyncSaveFriend(result, new SimpleLogicCallBack<>());
                mProgressDialogStatus.set(false);
            }

            @Override protected void onProxyError(Object obj) {
                mProgressDialogStatus.set(false);
            }
        });
    }

    @Override public void loadUserTrendSummary() {
        // Results are handled by the trend callback class, which is bound to the activity
        // lifecycle.
        mPhotoWallLogic.getUserTrendSummary(mUid, new ContactDetailsViewModelClosure5(this, mActivity.getLifecycleObservable()));
    }

    @Override public void loadUserCover() {
        // Unlike the other loads, the cover callback takes no lifecycle observable.
        mPhotoWallLogic.getTrendCover(mUid, new ContactDetailsViewModelClosure6(this));
    }

    /**
     * A null friendship, as before the first load completes, does nothing. FRIENDSHIP opens the
     * chat. IDLE and WAIT send a request and wait for the "ASK" bus reply. ACCEPT accepts and
     * finishes on the call's own result.
     */
    @Override public void handleFabClick(){
        if (mFriendShip != null && mFriendShip.get() != null) {
            switch (mFriendShip.get()){
                case FRIENDSHIP:
                    Intent intent = new Intent(mActivity, ChatActivity.class);
                    intent.putExtra("userId", mUid);
                    // The chat type travels as the enum ordinal.
                    intent.putExtra("chat_type", ITMessage.ChatType.SINGLE_CHAT.ordinal());
                    mActivity.startActivity(intent);
                    break;
                case IDLE:
                case WAIT:
                    // Subscribing before sending makes sure a fast reply is not missed.
                    addFriendSub();
                    mProgressDialogStatus.set(true);
                    mContactLogic.asyncDealFriendShip(mUid, new ProxyLogicCallBack<FriendShip>(getContainer().getLifecycleObservable()) {
                        @Override protected void onProxyError(Object obj) {
                            mProgressDialogStatus.set(false);
                            ToastUtils.showShort(R.string.add_friend_error);
                            // No reply will come after a failed request, so the subscription is
                            // dropped; mAddFriendSub was assigned just before this call and is
                            // non-null here.
                            if (!mAddFriendSub.isUnsubscribed()) {
                                mAddFriendSub.unsubscribe();
                                ToastUtils.showShort(R.string.add_friend_error);
                            }
                        }

                        @Override protected void onProxySuccess(FriendShip result) {
                            // The dialog stays up after success; only the "ASK" reply or the
                            // timeout below clears it.
                            mFriendShip.set(result);
                            // Stop waiting for the server's reply after 30 seconds
                            getContainer().getHandler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Acts only if no "ASK" reply arrived within 30000 ms: it
                                    // drops the subscription, hides the dialog and shows the error
                                    // toast.
                                    if (mAddFriendSub != null && !mAddFriendSub.isUnsubscribed()) {
                                        mAddFriendSub.unsubscribe();
                                        mProgressDialogStatus.set(false);
                                        ToastUtils.showShort(R.string.add_friend_error);
                                    }
                                }
                            }, 30000);
                            // If the call already returns FRIENDSHIP, the pending new-friend entry
                            // for this contact is removed.
                            if(result == FriendShip.FRIENDSHIP){
                                deleteNewFriend();
                            }
                        }
                    });
                    break;
                // Accepting waits for no bus reply: the result hides the dialog and updates the
                // state directly.
                case ACCEPT:
                    mProgressDialogStatus.set(true);
                    mContactLogic.asyncDealFriendShip(mUid, new ProxyLogicCallBack<FriendShip>(getContainer().getLifecycleObservable()) {
                        @Override protected void onProxyError(Object obj) {
                            mProgressDialogStatus.set(false);
                            ToastUtils.showShort(R.string.add_friend_error);
                        }

                        @Override protected void onProxySuccess(FriendShip result) {
                            mProgressDialogStatus.set(false);
                            mFriendShip.set(result);
                            ToastUtils.showShort(R.string.add_friend_success);
                            if(result ==FriendShip.FRIENDSHIP){
                                deleteNewFriend();
                            }
                        }
                    });
                    break;
            }
        }


    }

    @Override public void handleGridViewClick(){
    }

    @Override public void handleAvatarClick() {
        // Does nothing until user info has loaded.
        UserInfoEntity userInfoEntity = mUserInfo.get();
        if (userInfoEntity != null) {
            Intent intent = new Intent(mActivity, ScreenShotsActivity.class);
            intent.putExtra("url", userInfoEntity.getAvatar());
            intent.putExtra("thumbUrl", userInfoEntity.getAvatarThumb());
            intent.putExtra("imageType", 0);
            mActivity.startActivity(intent);
        }
    }

    /**
     * On success the state drops to IDLE, so the floating button offers adding again; on error the
     * state is left unchanged.
     */
    @Override public void deleteFriend() {
        mProgressDialogStatus.set(true);
        mContactLogic.asyncRemoveFriend(mUid, new ProxyLogicCallBack<Void>(mActivity.getLifecycleObservable()) {
            @Override protected void onProxySuccess(Void result) {
                mProgressDialogStatus.set(false);
                mFriendShip.set(FriendShip.IDLE);
            }

            @Override protected void onProxyError(Object obj) {
                mProgressDialogStatus.set(false);
            }
        });
    }

    @Override
    public void complaint() {
        UserInfoEntity userInfoEntity=mUserInfo.get();
        Intent intent=new Intent(mActivity, ComplaintActivity.class);
        // The phone value is passed as a string.
        intent.putExtra("userId",userInfoEntity.getUid());
        intent.putExtra("phone",String.valueOf(userInfoEntity.getPhone()));
        mActivity.startActivity(intent);
    }

    @Override public FriendShip getFriendShip() {
        return mFriendShip.get();
    }

    @Override public UserInfoEntity getUserInfo() {
        return mUserInfo.get();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // Lets the same screen switch to another contact: it replaces the id and reruns every load
        // on the observables that already exist.
        mUid = intent.getStringExtra("userId");
        loadUserInfo();
        loadUserCover();
        loadUserTrendSummary();
        initProgressDialog();
    }

    /**
     * Result is ignored; errors go to the base callback's handling.
     */
    private void deleteNewFriend(){
        mContactLogic.asyncDeleteNewFriend(mUid, new ProxyLogicCallBack<Void>(getContainer().getLifecycleObservable()) {
            @Override protected void onProxyError(Object obj) {
                super.onProxyError(obj);
            }

            @Override protected void onProxySuccess(Void result) {
            }
        });
    }
}
