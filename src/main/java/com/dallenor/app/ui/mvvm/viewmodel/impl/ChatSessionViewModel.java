/*
 * Keeps the chat-session screen's title, unread-message flags and friend-recommendation banner
 * state in observable fields that the fragment binds to. Connection changes flow from the push
 * logic into a static listener, which posts a "CONNECT_STATUS" bus event. The bus subscription
 * made in initData maps that status to a localized title. onAttach must run before any other
 * method, since it injects mPushLogic and creates every field; onDetach undoes the listener, the
 * timer and the subscription. handleRecommendFriend raises the recommendation banner, and a
 * ten-second countdown lowers it.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.dallenor.app.ui.activity.RecommendFriendActivity;
import com.dallenor.app.ui.fragment.ChatSessionFragment;
import com.dallenor.app.ui.mvvm.viewmodel.IChatSessionViewModel;
import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.logic.push.PushLogicListener;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

import rx.Subscription;
import rx.functions.Action1;

public class ChatSessionViewModel extends ViewModel<ChatSessionFragment> implements IChatSessionViewModel {

    /**
     * Only stored and returned through the interface accessors; nothing in this class reads it.
     */
    private String uid;
    private final BaseFragment mFragment;
    @Inject
    IPushLogic mPushLogic;
    private ObservableField<String> mCurrentTitle;
    private ObservableBoolean mPrivateSessionNotify;
    private ObservableBoolean mPublicSessionNotify;
    private ObservableBoolean mRecommendFriend;

    /**
     * Built on each attach from fragment strings; a status missing from the map yields a null
     * title.
     */
    private Map<IPushLogic.Status, String> mChatSessionTitleMap;
    private Subscription mChatSessionSub;
    /**
     * Held so that onDetach removes exactly the instance that was added.
     */
    private ChatSessionListener mChatSessionListener;
    private CountDownTimer mCountDownTimer;

    public ChatSessionViewModel(ChatSessionFragment host, ViewLayer viewLayer) {
        super(host, viewLayer);
        mFragment = host;
    }

    @Override
    protected void onAttach() {
        // Injection has to come first because initData reads mPushLogic at once to pick the
        // starting title.
        DaggerApplication.getAppComponent().inject(this);
        initData();
    }

    private void initData() {
        mChatSessionTitleMap = new HashMap<>();
        mChatSessionTitleMap.put(IPushLogic.Status.Disconnect, mFragment.getString(R.string.chat_not_connected));
        mChatSessionTitleMap.put(IPushLogic.Status.Connecting, mFragment.getString(R.string.connecting));
        mChatSessionTitleMap.put(IPushLogic.Status.Connected, mFragment.getString(R.string.session));
        // Seeds the title from the current status so the screen is correct before any bus event
        // arrives; for example, if the status is already Connecting, the connecting string shows
        // at once.
        mCurrentTitle = new ObservableField<>(mChatSessionTitleMap.get(mPushLogic.getStatus()));
        mPrivateSessionNotify = new ObservableBoolean();
        mPublicSessionNotify = new ObservableBoolean();
        mRecommendFriend = new ObservableBoolean(false);
        mChatSessionListener = new ChatSessionListener();
        mPushLogic.addListener(mChatSessionListener);
        // The listener callbacks only post to the bus, so this handler is where the title actually
        // changes, keyed by the same "CONNECT_STATUS" string the listener posts.
        mChatSessionSub = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                if (TextUtils.equals(busData.getType(), "CONNECT_STATUS")) {
                    mCurrentTitle.set(mChatSessionTitleMap.get(busData.getData()));
                }
            }
        });
        // Runs ten seconds in total; onTick is empty, so the 1000 ms interval has no visible
        // effect.
        mCountDownTimer = new CountDownTimer(10000L, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // Clearing the stored preference as well as the field stops the next
                // handleRecommendFriend call from showing the banner again.
                GSPSharedPreferences.getInstance().setRecommendFriend(false);
                mRecommendFriend.set(false);
            }
        };
    }

    @Override
    protected void onDetach() {
        // Releasing all three hooks keeps the push logic, the timer and the bus from calling into
        // a detached view model.
        mPushLogic.removeListener(mChatSessionListener);
        mCountDownTimer.cancel();
        mChatSessionSub.unsubscribe();
    }


    @Override
    public String getUid() {
        return uid;
    }

    @Override
    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public void connectChatService() {
        // Connecting and Connected states are left alone, so repeated calls while a connection is
        // under way start no second attempt.
        if (IPushLogic.Status.Disconnect == mPushLogic.getStatus()) mPushLogic.connectChatServer();
    }

    @Override
    public void addTitleChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mCurrentTitle, callback);
    }

    @Override
    public void handleRecommendFriend() {
        // new recommendations (push or debug screen): the banner shows until the timer's end or a tap
        if (GSPSharedPreferences.getInstance().getRecommendFriend()) {
            mRecommendFriend.set(true);
            // Cancelling before starting restarts the full ten seconds when another recommendation
            // arrives mid-countdown.
            mCountDownTimer.cancel();
            mCountDownTimer.start();
        }
    }

    @Override
    public void addPrivateSessionNotifyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mPrivateSessionNotify, callback);
    }

    @Override
    public void addPublicSessionNotifyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mPublicSessionNotify, callback);
    }

    @Override
    public void addRecommendFriendChangedCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mRecommendFriend, callback);
    }

    @Override
    public void refreshNotifyTip() {
        // Both flags are read fresh from the conversation manager on each call; nothing updates
        // them between calls.
        mPrivateSessionNotify.set(ITConversationManager.instance().doesPrivateSessionHaveNewMessage());
        mPublicSessionNotify.set(ITConversationManager.instance().doesPublicSessionHaveNewMessage());
    }

    @Override
    public void onRecommendFriendClick() {
        Intent intent = new Intent(mFragment.getContext(), RecommendFriendActivity.class);
        mFragment.startActivity(intent);
    }

    /**
     * Static, so it holds no reference to the view model and reaches the UI only through the bus.
     */
    private static class ChatSessionListener implements PushLogicListener {

        /**
         * Incoming payloads are ignored by this listener.
         */
        @Override
        public void onReceive(Object object) {

        }

        @Override
        public void onConnected() {
            RxBus.post(new BusData("CONNECT_STATUS", IPushLogic.Status.Connected));
        }

        @Override
        public void onConnecting() {
            RxBus.post(new BusData("CONNECT_STATUS", IPushLogic.Status.Connecting));
        }

        @Override
        public void onDisconnect() {
            RxBus.post(new BusData("CONNECT_STATUS", IPushLogic.Status.Disconnect));
        }
    }

}
