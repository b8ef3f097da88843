/*
 * Bridges the shared push client and auth manager to app-level listeners and tracks the connection
 * state. The constructor injects fields, takes the push client and auth manager from the push
 * component and registers itself on both. Push and auth callbacks then update the atomic status
 * and pass each event to every registered PushLogicListener. sendMessage converts and sends on a
 * background task, then records the outcome on the message, reports it through the callback and
 * writes the status to the conversation store. Photo notification queries go straight to the
 * message DAO.
 */
package com.dallenor.core.logic.push.impl;

import android.content.ContentValues;
import android.content.Context;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.core.access.db.IMessageDao;
import com.dallenor.core.common.push.AbstractPushClient;
import com.dallenor.core.common.push.callback.AuthListener;
import com.dallenor.core.common.push.callback.PushListener;
import com.dallenor.core.common.push.manager.IAuthManager;
import com.dallenor.core.common.push.util.PushServiceUtil;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.MessageConvert;
import com.dallenor.core.entity.UnreadPhotoMsgEntity;
import com.dallenor.core.logic.base.BaseLogic;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.logic.push.PushLogicListener;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.chat.proto.MessageRequestProtos;

public class PushLogicImpl extends BaseLogic implements IPushLogic, AuthListener, PushListener {
    @Inject
    IMessageDao mMessageDao;

    private final AbstractPushClient mPushClient;
    private final IAuthManager mAuthManager;
    /**
     * Copy-on-write, so listeners can be added or removed while a callback loop is iterating; each
     * loop sees the list as it was when the loop began.
     */
    private final List<PushLogicListener> listeners;
    /**
     * Atomic, so status reads from any thread see the latest write; the initial value is
     * Disconnect.
     */
    private final AtomicReference<Status> status;

    public PushLogicImpl(Context context) {
        super(context);
        // Fills mMessageDao, which the photo notification methods depend on.
        DaggerApplication.getAppComponent().inject(this);
        mPushClient = DaggerApplication.getPushComponent().getPushClient();
        mAuthManager = DaggerApplication.getPushComponent().getAuthManager();
        mPushClient.addPushListener(this);
        mAuthManager.addAuthListener(this);
        listeners = new CopyOnWriteArrayList<>();
        status = new AtomicReference<>(Status.Disconnect);
    }

    @Override
    public void connectChatServer() {
        // Status becomes Connecting as soon as the service is asked to start; it turns Connected
        // only when onAuthSuccess arrives.
        PushServiceUtil.startPushService();
        setStatus(Status.Connecting);
    }

    @Override
    public void disConnectChatServer() {
        // Status becomes Disconnect immediately, without waiting for onClosed.
        PushServiceUtil.stopPushService();
        setStatus(Status.Disconnect);
    }

    @Override
    public void addListener(PushLogicListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(PushLogicListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void sendMessage(final ITMessage message, final ITCallBack callBack) {
        // The send runs on a background thread, and the continuation runs on the background
        // executor, so callBack is never invoked on the caller's thread.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                Log.d("dallenor", "sendMessage: ");
                sendMessageInternal(message);
                return null;
            }
        }).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                Log.d("sendMessage", "then: " + task);
                // On success a FREE_SMS message is marked INPROGRESS, while any other type is
                // marked SUCCESS. On failure the message is marked FAIL, and the callback receives
                // code -1 with the exception's message.
                if (!task.isFaulted()) {
                    if (message.type == ITMessage.MessageType.FREE_SMS) {
                        message.status = ITMessage.Status.INPROGRESS;
                    } else {
                        message.status = ITMessage.Status.SUCCESS;
                    }
                    callBack.onSuccess();
                } else {
                    message.status = ITMessage.Status.FAIL;
                    callBack.onError(-1, task.getError().getMessage());
                }
                ContentValues values = new ContentValues();
                // The status is stored as its enum ordinal, so the stored number depends on the
                // declaration order of ITMessage.Status.
                values.put("status", message.status.ordinal());

                // The stored row is updated only after the callback has been called.
                ITConversationManager.instance().updateMessage(message.msgId, values);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    private void sendMessageInternal(ITMessage message) throws Exception {
        // Conversion runs inside the background task, so a conversion exception also faults the
        // task and marks the message FAIL.
        MessageRequestProtos.MessageRequest request = MessageConvert.message2protoMessage(message);
        mPushClient.sendMessage(request);
    }

    private void setStatus(Status status) {
        this.status.set(status);
    }

    @Override
    public Status getStatus() {
        return status.get();
    }

    @Override
    public boolean isConnecting() {
        return status.get() == Status.Connecting;
    }

    @Override
    public boolean isConnected() {
        return status.get() == Status.Connected;
    }

    @Override
    public int getPhotoNotifyCount() {
        return mMessageDao.getPhotoNotifyCount();
    }

    @Override
    public void resetPhotoNotifyCount() {
        mMessageDao.resetPhotoNotifyCount();
    }

    @Override
    public List<UnreadPhotoMsgEntity> getPhotoUnread() {
        return mMessageDao.getPhotoUnread();
    }

    @Override
    public void onAuthError() {

    }

    @Override
    public void onAuthSuccess() {
        // Connected is reached only through auth success; the push client's onConnected below does
        // nothing.
        setStatus(Status.Connected);
        for (PushLogicListener listener : listeners) {
            listener.onConnected();
        }
    }

    @Override
    public void onConnecting() {
        setStatus(Status.Connecting);
        for (PushLogicListener listener : listeners) {
            listener.onConnecting();
        }
    }

    @Override
    public void onClosing() {
    }

    @Override
    public void onClosed() {
        // Every close resets the status to Disconnect and notifies each listener.
        setStatus(Status.Disconnect);
        for (PushLogicListener listener : listeners) {
            listener.onDisconnect();
        }
    }

    @Override
    public void onConnected() {

    }

    @Override
    public void onKickOut() {

    }

    @Override
    public void onDisconnecting() {

    }

    @Override
    public void onException(Throwable e) {

    }

    @Override
    public void onReceive(Object object) {
        // Each payload is passed unchanged to every listener, in registration order.
        for (PushLogicListener listener : listeners) {
            listener.onReceive(object);
        }
    }
}
