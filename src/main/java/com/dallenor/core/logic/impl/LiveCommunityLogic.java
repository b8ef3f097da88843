/*
 * Live-room operations built on the ITGroupManager singleton: loading a room's detail, paging its
 * members, and entering or leaving a room. Each call reads the token from GSPSharedPreferences,
 * runs the manager call, and delivers the outcome to the caller's LogicCallBack on the UI thread
 * through Task.UI_THREAD_EXECUTOR. Member paging runs the manager call in a bolts background task
 * itself. The other three hand the manager an ITCallBack and re-post its result to the UI thread.
 */
package com.dallenor.core.logic.impl;

import android.content.Context;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.core.entity.group.LiveRoomEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.ILiveCommunityLogic;
import com.dallenor.core.logic.base.BaseLogic;
import com.dallenor.core.logic.callback.LogicCallBack;

import java.util.List;
import java.util.concurrent.Callable;

import mobi.obreto.gsp.chat.ITGroupManager;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class LiveCommunityLogic extends BaseLogic implements ILiveCommunityLogic {
    public LiveCommunityLogic(Context context) {
        super(context);
    }

    @Override
    public void loadLiveCommunityDetail(final String liveRoomId, final LogicCallBack<LiveRoomEntity> callback) {
        // Also sends the stored area; the result is not passed to the ITCallBack but read back
        // from the manager on the UI thread.
        ITGroupManager.instance().loadLiveRoomDetail(liveRoomId, GSPSharedPreferences.getInstance().getToken(), GSPSharedPreferences.getInstance().getArea(), new ITCallBack() {
            @Override
            public void onSuccess() {
                Task.UI_THREAD_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        // onSuccess carries no data, so after the load the entity is fetched from
                        // the manager by the same id; the callback receives whatever that lookup
                        // returns, including null.
                        LiveRoomEntity group = ITGroupManager.instance().getGroupByGid(liveRoomId);
                        callback.onSuccess(group);
                    }
                });
            }

            @Override
            public void onError(final int errorCode, String message) {
                Task.UI_THREAD_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The int code is boxed into the error object; the message text is
                        // dropped.
                        callback.onError(errorCode);
                    }
                });
            }
        });
    }

    @Override
    public void loadMembers(final String liveRoomId, final int page, final LogicCallBack<List<FriendEntity>> callback) {
        // Runs loadMembersFromServer on the background executor; the continuation runs on the UI
        // thread whether or not that call threw.
        Task.call(new Callable<List<FriendEntity>>() {
            @Override
            public List<FriendEntity> call() throws Exception {
                String token = GSPSharedPreferences.getInstance().getToken();
                return ITGroupManager.instance().loadMembersFromServer(liveRoomId, token, page);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<FriendEntity>, Void>() {
            @Override
            public Void then(Task<List<FriendEntity>> task) throws Exception {
                // Only a fault is checked: a null list from the server reaches onSuccess as null,
                // and any exception becomes onError(-1) without its cause.
                if (!task.isFaulted()) {
                    List<FriendEntity> list = task.getResult();
                    callback.onSuccess(list);
                } else {
                    callback.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void followLiveRoom(String liveRoomId, final LogicCallBack<Void> callback) {
        String token = GSPSharedPreferences.getInstance().getToken();
        ITGroupManager.instance().enterLiveRoom(liveRoomId, token, new ITCallBack() {
            @Override
            public void onSuccess() {
                Task.UI_THREAD_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        // The result type is Void, so success carries null.
                        callback.onSuccess(null);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String message) {
                Task.UI_THREAD_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Both code and message are discarded; the caller sees only that the call
                        // failed.
                        callback.onError(null);
                    }
                });
            }
        });
    }

    @Override
    public void quitLiveRoom(String liveRoomId, final LogicCallBack<Void> callback) {
        String token = GSPSharedPreferences.getInstance().getToken();
        ITGroupManager.instance().outLiveRoom(liveRoomId, token, new ITCallBack() {
            @Override
            public void onSuccess() {
                Task.UI_THREAD_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(null);
                    }
                });
            }

            @Override
            public void onError(int errorCode, String message) {
                Task.UI_THREAD_EXECUTOR.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Same error handling as followLiveRoom: onError receives null.
                        callback.onError(null);
                    }
                });
            }
        });
    }
}
