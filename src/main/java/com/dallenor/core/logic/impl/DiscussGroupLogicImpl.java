/*
 * Implements discussion-group operations by chaining Bolts tasks. Most public methods do their
 * network or database work on a background thread, then switch to the UI thread to call the
 * caller's LogicCallBack. Most methods first check a per-operation busy flag in captureHashMap and
 * return silently while an earlier call of the same operation is still running; the last
 * continuation of each chain clears that flag. Server operation results count as success only with
 * code 200; data is then written through IDiscussDao and, where relevant, into
 * ITConversationManager, and ordered broadcasts or an ITService start let other components
 * refresh. Group avatars are built by stitching member avatars into one bitmap, which is saved to
 * disk and whose path is stored in the database.
 */
package com.dallenor.core.logic.impl;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.access.net.IDiscussNet;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.common.push.message.impl.BaseMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.DiscussGroupConvert;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.IDiscussGroupLogic;
import com.dallenor.core.logic.base.BaseLogic;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.dallenor.core.protocol.protobuf.DiscussGroupProtos;
import com.dallenor.core.util.ImageSizeUtil;
import com.dallenor.core.util.PuzzleAvatarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITActions;
import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITService;
import mobi.obreto.gsp.chat.msgBody.DiscussMessageBody;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.common.utils.FileUtils;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.NetworkUtils;
import mobi.obreto.gsp.common.utils.PathUtils;

/**
 * getContext() is used for broadcasts, resources and service starts; it is inherited, since this
 * class does not define it.
 */
public class DiscussGroupLogicImpl extends BaseLogic implements IDiscussGroupLogic {

    /**
     * Values held in each Capture: TASK_COMPLETE means the operation is idle and may start;
     * TASK_NOT_COMPLETE means a chain is in flight and new calls are ignored.
     */
    private static final int TASK_COMPLETE = 0;
    private static final int TASK_NOT_COMPLETE = 1;
    /**
     * Holds one busy flag per guarded operation, keyed by the literal string each method looks up.
     * A key missing from this map would make get() return null, and the method would then fail on
     * capture.get().
     */
    private final Map<String, Capture<Integer>> captureHashMap = new Hashtable<>();

    /**
     * These fields are filled by the Dagger inject call in the constructor, so they are null until
     * that call returns.
     */
    @Inject
    IDiscussNet mDiscussNet;
    @Inject
    IDiscussDao mDiscussDao;
    @Inject
    IContactLogic mContactLogic;

    /**
     * Registers every guarded operation's key as idle, so the first call of each operation is
     * allowed to start.
     */
    public DiscussGroupLogicImpl(Context context) {
        super(context);
        // Injection must come first, because every background step reads the injected DAO, network
        // and contact fields.
        DaggerApplication.getAppComponent().inject(this);
        //Setup capture map.
        captureHashMap.put("syncOfflineMessages", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("createDiscussGroup", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("getAllFriends", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("quitDiscussGroup", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("modifyDiscussName", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("inviteMembers", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("modifyUserNick", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("loadDiscussGroupDetail", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("modifyNotifyStatus", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("getBindList", new Capture<Integer>(TASK_COMPLETE));
    }

    /**
     * Fetches the bound groups for the current token and passes the raw protobuf list to onSuccess
     * on the UI thread. An empty list still counts as success; only a fault or a null list gives
     * onError(null). A call made while a previous one runs returns at once, and its callback is
     * never invoked.
     */
    @Override
    public void getBindList(final LogicCallBack<List<DiscussGroupProtos.DiscussGroup>> callBack) {
        final Capture<Integer> capture = captureHashMap.get("getBindList");
        if (capture.get() == TASK_NOT_COMPLETE) {
            return;
        }
        // Marks the operation busy before the task starts, so overlapping calls are dropped until
        // the final continuation clears the flag.
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<List<DiscussGroupProtos.DiscussGroup>>() {
            @Override
            public List<DiscussGroupProtos.DiscussGroup> call() throws Exception {
                final String token = GSPSharedPreferences.getInstance().getToken();
                return mDiscussNet.getBindDiscussGroupList(token);
            }
        }).continueWith(new Continuation<List<DiscussGroupProtos.DiscussGroup>, Object>() {
            @Override
            public Object then(Task<List<DiscussGroupProtos.DiscussGroup>> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    callBack.onSuccess(task.getResult());
                } else {
                    callBack.onError(null);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        // continueWith runs whether or not the prior step faulted, so the flag is
                        // cleared even when the network call or the callback throws. Without this
                        // step, the operation would stay blocked for the life of this object.
                        capture.set(TASK_COMPLETE);
                        return null;
                    }
                });

    }

    /**
     * Rebuilds the local copy of all groups from the server and pulls each group's offline
     * messages. The chain has four steps: merge and store groups, draw missing icons, fetch
     * offline messages, then report on the UI thread. The callback receives no data; it only
     * learns success or failure.
     */
    @Override
    public void syncOfflineMessages(final LogicCallBack<Void> callBack) {
        final Capture<Integer> capture = captureHashMap.get("syncOfflineMessages");
        if (capture.get() == TASK_NOT_COMPLETE) {
            return;
        }
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<List<DiscussGroupEntity>>() {
            @Override
            public List<DiscussGroupEntity> call() throws Exception {
                // Local groups are read only when the table is non-empty. Members come from one
                // map query keyed by group id and are attached only where that map has a non-empty
                // list.
                List<DiscussGroupEntity> localDiscusses = null;
                if (mDiscussDao.getDiscussGroupNumber() > 0) {
                    localDiscusses = mDiscussDao.queryDiscussGroups();
                    Map<String, List<DiscussGroupEntity.DiscussMember>> localDiscussMembersMap = mDiscussDao.queryDiscussMembers();
                    for (DiscussGroupEntity entity : localDiscusses) {
                        List<DiscussGroupEntity.DiscussMember> members = localDiscussMembersMap.get(entity.getId());
                        if (members != null && members.size() > 0) {
                            entity.setMembers(members);
                        }
                    }
                }
                // Indexes local groups by id, so each server group finds its local counterpart in
                // one lookup.
                Map<String, DiscussGroupEntity> localGroupsMap = new HashMap<>();
                if (localDiscusses != null && localDiscusses.size() > 0) {
                    for (DiscussGroupEntity entity : localDiscusses) {
                        localGroupsMap.put(entity.getId(), entity);
                    }
                }
                final String token = GSPSharedPreferences.getInstance().getToken();
                // The server list decides which groups exist; local rows only contribute the
                // fields merged below.
                List<DiscussGroupProtos.DiscussGroup> bindDiscussGroupList = mDiscussNet.getDiscussGroupList(token);
                List<DiscussGroupEntity> discussGroups = DiscussGroupConvert.proto2DiscussGroupEntities(bindDiscussGroupList);
                if (discussGroups != null && discussGroups.size() > 0) {
                    // Keep the server's data, but carry over sync id, notify flag and a non-empty local icon from the database.
                    for (DiscussGroupEntity entity : discussGroups) {
                        DiscussGroupEntity temp = localGroupsMap.get(entity.getId());
                        // A server group with no local row keeps whatever sync id and notify
                        // values the converter gave it.
                        if (temp != null && TextUtils.equals(temp.getId(), entity.getId())) {
                            // The offline-message step below sends this sync id with each request,
                            // so keeping the stored one carries the fetch position across the
                            // table rebuild.
                            entity.setSyncId(temp.getSyncId());
                            entity.setNotify(temp.getNotify());
                            if (!TextUtils.isEmpty(temp.getIcon())) {
                                entity.setIcon(temp.getIcon());
                            }
                        }
                    }
                    // The tables are replaced as a whole rather than row by row, so groups missing
                    // from the server list disappear. Both tables are cleared before inserting, so
                    // no stale member rows remain. This runs only when the server returned at
                    // least one group; an empty or null list leaves the database untouched.
                    mDiscussDao.deleteAllDiscussGroups();
                    mDiscussDao.deleteAllDiscussMembers();
                    mDiscussDao.insertDiscussGroups(discussGroups);
                    // Collects members per group id so they can be stored in a single batch call.
                    Map<String, List<DiscussGroupEntity.DiscussMember>> mapMembers = new HashMap<>();
                    for (DiscussGroupEntity entity : discussGroups) {
                        mapMembers.put(entity.getId(), entity.getMembers());
                    }
                    mDiscussDao.insertDiscussMembers(mapMembers);
                }
                // The merged list, which may be empty or null, flows on to the next step.
                return discussGroups;
            }
        }).continueWithTask(new Continuation<List<DiscussGroupEntity>, Task<List<DiscussGroupEntity>>>() {
            // No executor is given, so this step runs on the thread that finished the previous
            // step. That keeps the blocking, synchronous icon drawing off the UI thread.
            @Override
            public Task<List<DiscussGroupEntity>> then(Task<List<DiscussGroupEntity>> task) throws Exception {
                //先绘制头像
                for (DiscussGroupEntity entity : task.getResult()) {
                    // Only groups whose merged icon is empty are drawn, since a non-empty local
                    // icon was carried over in the first step. The entity in this list keeps its
                    // empty icon field; only the database row gets the new path.
                    if (TextUtils.isEmpty(entity.getIcon())) {
                        genDiscussIcon(entity.getId());
                        Intent intent = new Intent(BaseMessageProcessor.ACTION_GEN_DISCUSS_ICON_BROADCAST);
                        // Sends one ordered broadcast, with no extras, for each group drawn.
                        getContext().sendOrderedBroadcast(intent, null);
                    }
                }
                // Returning the same task passes its result or fault on unchanged.
                return task;
            }
        })
                .continueWithTask(new Continuation<List<DiscussGroupEntity>, Task<Void>>() {
                    @Override
                    public Task<Void> then(Task<List<DiscussGroupEntity>> task) throws Exception {
                        // Rethrowing turns an earlier failure into a fault of this step, which the
                        // next step reports through onError.
                        if (task.isFaulted()) {
                            throw task.getError();
                        }
                        List<DiscussGroupEntity> discussGroups = task.getResult();
                        if ((discussGroups != null) && (discussGroups.size() > 0)) {
                            String token = GSPSharedPreferences.getInstance().getToken();
                            for (DiscussGroupEntity entity : discussGroups) {
                                // Groups are queried one request at a time, each with the sync id
                                // merged in the first step.
                                DiscussGroupProtos.MessageList list = mDiscussNet.getOffLineMessages(token, entity.getSyncId(), entity.getId());
                                // Messages are taken only when the reply has code 200 and at least
                                // one message; otherwise the stored sync id stays as it was.
                                if (list.getCode() == 200 && list.getMessagesCount() > 0) {
                                    List<MessageProtos.Message> offlineMessages = list.getMessagesList();
                                    ITConversationManager.instance().addOfflineMessages(entity.getId(), offlineMessages);
                                    // update discuss group sync id with last offline message's id.
                                    mDiscussDao.updateDiscussGroupSyncId(entity.getId(), String.valueOf(offlineMessages.get(offlineMessages.size() - 1).getMsgId()));
                                }
                                // Starts the icon service for every group, whether or not messages
                                // arrived.
                                sendGenDiscussIconService(entity.getId());
                            }
                        }
                        return null;
                    }
                })
                .continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) throws Exception {
                        // Runs on the UI thread. onSuccess gets null because the useful results
                        // are the side effects in the database and the conversation manager.
                        if (task.isFaulted()) {
                            callBack.onError(null);
                        } else {
                            callBack.onSuccess(null);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR)//变回 UI 线程，执行下面的代码块
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        // Clears the busy flag even after onError, since continueWith also follows
                        // faulted tasks.
                        capture.set(TASK_COMPLETE);
                        return null;
                    }
                });
    }

    /**
     * Creates a group on the server with the given name and members. On code 200 it builds the
     * local entity, stores the group with its members and adds a creation notice to the
     * conversation manager. The callback gets the new entity on the UI thread, or onError(null) on
     * a fault or any other code.
     */
    @Override
    public void createDiscussGroup(final int type, final String discussName, final List<DiscussGroupEntity.DiscussMember> members, final LogicCallBack<DiscussGroupEntity> callBack) {
        final Capture<Integer> capture = captureHashMap.get("createDiscussGroup");
        if (capture.get() == TASK_NOT_COMPLETE) {
            return;
        }
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                final String token = GSPSharedPreferences.getInstance().getToken();
                // Filters the current user out before sending, so the server receives only the
                // other members' ids; for members [self, A, B] the request carries [A, B].
                List<String> uids = new ArrayList<>();
                List<DiscussGroupEntity.DiscussMember> subList = new ArrayList<>();
                String selfId = GSPSharedPreferences.getInstance().getUid();
                for (DiscussGroupEntity.DiscussMember member : members) {
                    if (TextUtils.equals(selfId, member.getUid())) {
                        continue;
                    }
                    subList.add(member);
                }
                for (DiscussGroupEntity.DiscussMember member : subList) {
                    uids.add(String.valueOf(member.getUid()));
                }
                return mDiscussNet.createDiscuss(token, discussName, uids);
            }
        }).continueWithTask(new Continuation<CommonProtos.OperationResult, Task<DiscussGroupEntity>>() {
            @Override
            public Task<DiscussGroupEntity> then(Task<CommonProtos.OperationResult> task) throws Exception {
                DiscussGroupEntity discussGroup = null;
                if (!task.isFaulted()) {
                    CommonProtos.OperationResult operationResult = task.getResult();
                    if (operationResult.getCode() == 200) {
                        // Get discuss Group ID.
                        discussGroup = new DiscussGroupEntity();
                        // The server returns the new group id in the msg field of the result.
                        discussGroup.setId(operationResult.getMsg());
                        discussGroup.setName(discussName);
                        discussGroup.setNotify(true);
                        // The count uses the full members list, including the current user if
                        // present: with [self, A, B] the count is 3, even though only two ids were
                        // sent.
                        discussGroup.setMembersNumber(members.size());
                        discussGroup.setMembers(members);
                        discussGroup.setDiscuss_type(type);
                        // Discuss group user nick.
                        String selfId = GSPSharedPreferences.getInstance().getUid();
                        // The user's nick in the group falls back to their uid when no nick was
                        // given, so the creation notice has a leading name whenever the user is
                        // among the members.
                        for (DiscussGroupEntity.DiscussMember member : members) {
                            if (TextUtils.equals(selfId, member.getUid())) {
                                if (!TextUtils.isEmpty(member.getNickInDiscuss())) {
                                    discussGroup.setUserNick(member.getNickInDiscuss());
                                } else {
                                    discussGroup.setUserNick(member.getUid());
                                }
                                break;
                            }
                        }
                        // Insert into database.
                        mDiscussDao.insertDiscussGroup(discussGroup);
                        // Members are stored under the same id taken from the server response.
                        mDiscussDao.insertDiscussMembers(operationResult.getMsg(), members);
                        // Insert create discuss message into ITConversationManager.
                        ITMessage message = genCreateDiscussMessage(discussGroup);
                        // The notice must be built after setUserNick and setMembers, because its
                        // text reads both.
                        ITConversationManager.instance().addMessage(message);
                    }
                }
                // A null entity here stands for any non-200 or faulted outcome, and the next step
                // turns it into onError.
                return Task.forResult(discussGroup);
            }
        }).continueWith(new Continuation<DiscussGroupEntity, Object>() {
            @Override
            public Object then(Task<DiscussGroupEntity> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    DiscussGroupEntity discussGroup = task.getResult();
                    // The icon service starts only after the previous step has put the group and
                    // its members in the database.
                    sendGenDiscussIconService(discussGroup.getId());
                    callBack.onSuccess(discussGroup);
                } else {
                    callBack.onError(null);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR)//任务完成后返回UI线程执行回调
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        capture.set(TASK_COMPLETE);
                        return null;
                    }
                });
    }

    /**
     * Loads the friend list from the local contact store and converts it for member selection. The
     * list is returned on the UI thread; an empty list is reported through onError, not onSuccess.
     */
    @Override
    public void getAllFriends(final String keyword, final LogicCallBack<List<SelectUserDetailEntity>> callBack) {
        final Capture<Integer> capture = captureHashMap.get("getAllFriends");
        if (capture.get() == TASK_NOT_COMPLETE) {
            return;
        }
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<List<SelectUserDetailEntity>>() {
            @Override
            public List<SelectUserDetailEntity> call() throws Exception {
                List<SelectUserDetailEntity> result = DiscussGroupConvert.friendEntity2selectUser(mContactLogic.syncLoadFriendListFromDB());
                return result;
            }
        }).continueWith(new Continuation<List<SelectUserDetailEntity>, Object>() {
            @Override
            public Object then(Task<List<SelectUserDetailEntity>> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null && task.getResult().size() > 0) {
                    callBack.onSuccess(task.getResult());
                } else {
                    callBack.onError(null);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        capture.set(TASK_COMPLETE);
                        return null;
                    }
                });
    }

    /**
     * Leaves a group on the server and, on code 200, removes it locally: the group row, the member
     * rows and its conversation. The integer passed on is 200 after a server success, whatever the
     * DAO calls return, and -1 otherwise.
     */
    @Override
    public void quitDiscussGroup(final String gid, final LogicCallBack<Void> callBack) {
        final Capture<Integer> capture = captureHashMap.get("quitDiscussGroup");
        if (capture.get() == TASK_NOT_COMPLETE) {
            return;
        }
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                final String token = GSPSharedPreferences.getInstance().getToken();
                return mDiscussNet.quitDiscuss(token, gid);
            }
        }).continueWithTask(new Continuation<CommonProtos.OperationResult, Task<Integer>>() {
            @Override
            public Task<Integer> then(Task<CommonProtos.OperationResult> task) throws Exception {
                int rtn = -1;
                // The fault check comes first, so getResult is read only from a network call that
                // completed.
                if (!task.isFaulted() && task.getResult().getCode() == 200) {
                    mDiscussDao.deleteDiscussGroup(gid);
                    mDiscussDao.deleteDiscussMember(gid);
                    //Delete conversations.
                    ITConversation lastConversation = ITConversationManager.instance().getConversation(gid, ITMessage.ChatType.DISCUSS_CHAT.ordinal());
                    // Conversations are looked up by group id and the discussion chat type; when
                    // none exists, only the database rows are removed.
                    if (lastConversation != null) {
                        // Both deleteConversation and clearConversation take the conversation's
                        // own id, not the group id.
                        ITConversationManager.instance().deleteConversation(lastConversation.getId());
                        ITConversationManager.instance().clearConversation(lastConversation.getId());
                    }
                    rtn = 200;
                }
                return Task.forResult(rtn);
            }
        }).continueWith(new Continuation<Integer, Object>() {
            @Override
            public Object then(Task<Integer> task) throws Exception {
                // On success only, an ordered broadcast carrying the group id is sent before the
                // callback runs.
                if (!task.isFaulted() && task.getResult() == 200) {
                    Intent intent = new Intent(BaseMessageProcessor.ACTION_QUIT_DISCUSS_BROADCAST);
                    intent.putExtra("gid", gid);
                    getContext().sendOrderedBroadcast(intent, null);
                }
                // handleTaskResult maps 200 to onSuccess and anything else to onError.
                return handleTaskResult(task, callBack);
            }
        }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        capture.set(TASK_COMPLETE);
                        return null;
                    }
                });
    }

    /**
     * Clears a group's message history with no busy-flag guard, so overlapping calls all run.
     */
    @Override
    public void clearDiscussGroupMessage(final String gid, final LogicCallBack<Void> callBack) {
        Task.callInBackground(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                int rtn = -1;
                //清除消息记录
                ITConversation lastConversation = ITConversationManager.instance().getConversation(gid, ITMessage.ChatType.DISCUSS_CHAT.ordinal());
                if (lastConversation != null) {
                    boolean result = ITConversationManager.instance().clearConversationMessage(lastConversation.getId());
                    if (result) {
                        rtn = 200;
                    }
                }
                // The result is 200 only when a conversation exists and the manager reports the
                // clear succeeded; a group with no conversation yields -1 and onError.
                return rtn;
            }
        }).continueWith(new Continuation<Integer, Object>() {
            @Override
            public Object then(Task<Integer> task) throws Exception {
                // The clear broadcast is sent on every outcome, failure included, before the
                // callback.
                Intent intent = new Intent(BaseMessageProcessor.ACTION_CLEAR_DISCUSS_BROADCAST);
                intent.putExtra("gid", gid);
                getContext().sendOrderedBroadcast(intent, null);
                return handleTaskResult(task, callBack);
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Renames the group on the server, then in the database. On success, an ordered broadcast
     * carries the group id and the new name before the callback runs.
     */
    @Override
    public void modifyDiscussName(final String gid, final String discussName, final LogicCallBack<Void> callBack) {
        final Capture<Integer> capture = captureHashMap.get("modifyDiscussName");
        if (capture.get() == TASK_NOT_COMPLETE) {
            return;
        }
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                final String token = GSPSharedPreferences.getInstance().getToken();
                return mDiscussNet.modifyDiscussName(token, gid, discussName);
            }
        }).continueWithTask(new Continuation<CommonProtos.OperationResult, Task<Integer>>() {
            @Override
            public Task<Integer> then(Task<CommonProtos.OperationResult> task) throws Exception {
                int rtn = -1;
                if (!task.isFaulted() && task.getResult().getCode() == 200) {
                    // The local rename runs only after the server accepts it, so a server failure
                    // leaves the stored name unchanged. onSuccess also needs the DAO update to
                    // return true.
                    boolean update = mDiscussDao.updateDiscussGroupName(gid, discussName);
                    if (update) {
                        rtn = 200;
                    }
                }
                return Task.forResult(rtn);
            }
        }).continueWith(new Continuation<Integer, Object>() {
            @Override
            public Object then(Task<Integer> task) throws Exception {
                if (!task.isFaulted() && task.getResult() == 200) {
                    Intent intent = new Intent(BaseMessageProcessor.ACTION_MODIFY_DISCUSS_NAME_BROADCAST);
                    intent.putExtra("gid", gid);
                    intent.putExtra("discuss_name", discussName);
                    getContext().sendOrderedBroadcast(intent, null);
                }
                return handleTaskResult(task, callBack);
            }
        }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        capture.set(TASK_COMPLETE);
                        return null;
                    }
                });
    }

    /**
     * Adds members on the server and then in the database, with the busy-flag guard. The ids are
     * sent as given, with no filtering of the current user.
     */
    @Override
    public void inviteMembers(final String gid, final List<DiscussGroupEntity.DiscussMember> members, final LogicCallBack<Void> callBack) {
        final Capture<Integer> capture = captureHashMap.get("inviteMembers");
        if (capture.get() == TASK_NOT_COMPLETE) {
            return;
        }
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                final String token = GSPSharedPreferences.getInstance().getToken();
                List<String> uids = new ArrayList<>();
                // Builds the id list in the same order as the members list passed in.
                for (DiscussGroupEntity.DiscussMember member : members) {
                    uids.add(String.valueOf(member.getUid()));
                }
                return mDiscussNet.inviteMembers(token, gid, uids);
            }
        }).continueWithTask(new Continuation<CommonProtos.OperationResult, Task<Integer>>() {
            @Override
            public Task<Integer> then(Task<CommonProtos.OperationResult> task) throws Exception {
                int rtn = -1;
                if (!task.isFaulted() && task.getResult().getCode() == 200) {
                    mDiscussDao.insertDiscussMembers(gid, members);
                    // The new count is the stored count plus the number invited: 3 stored and 2
                    // invited gives 5. Every entry in the list is counted.
                    int currentNumber = mDiscussDao.queryDiscussGroupMemberNumberById(gid);
                    boolean update = mDiscussDao.updateDiscussGroupMemberNumber(gid, members.size() + currentNumber);
                    if (update) {
                        rtn = 200;
                    }
                    // The icon service starts after any server success, even when the count update
                    // returned false and the callback gets onError.
                    sendGenDiscussIconService(gid);
                }
                return Task.forResult(rtn);
            }
        }).continueWith(new Continuation<Integer, Object>() {
            @Override
            public Object then(Task<Integer> task) throws Exception {
                return handleTaskResult(task, callBack);
            }
        }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        capture.set(TASK_COMPLETE);
                        return null;
                    }
                });
    }

    /**
     * Changes the current user's nick in a group on the server, then in the database. onSuccess
     * requires both the server code 200 and a true DAO update.
     */
    @Override
    public void modifyUserNick(final String gid, final String nick, final LogicCallBack<Void> callBack) {
        final Capture<Integer> capture = captureHashMap.get("modifyUserNick");
        if (capture.get() == TASK_NOT_COMPLETE) {
            return;
        }
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                final String token = GSPSharedPreferences.getInstance().getToken();
                return mDiscussNet.modifyUserNick(token, gid, nick);
            }
        }).continueWithTask(new Continuation<CommonProtos.OperationResult, Task<Integer>>() {
            @Override
            public Task<Integer> then(Task<CommonProtos.OperationResult> task) throws Exception {
                int rtn = -1;
                if (!task.isFaulted() && task.getResult().getCode() == 200) {
                    String uid = GSPSharedPreferences.getInstance().getUid();
                    // Only the current user's member row is updated, found by the uid from shared
                    // preferences.
                    boolean update = mDiscussDao.updateDiscussMemberNick(gid, uid, nick);
                    if (update) {
                        rtn = 200;
                    }
                }
                return Task.forResult(rtn);
            }
        }).continueWith(new Continuation<Integer, Object>() {
            @Override
            public Object then(Task<Integer> task) throws Exception {
                return handleTaskResult(task, callBack);
            }
        }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        capture.set(TASK_COMPLETE);
                        return null;
                    }
                });
    }

    /**
     * Loads details without requesting a new icon. It shares the busy flag of the three-argument
     * form.
     */
    @Override
    public void loadDiscussGroupDetail(String gid, LogicCallBack<DiscussGroupEntity> back) {
        loadDiscussGroupDetail(gid, false, back);
    }

    /**
     * Loads one group from the database, then refreshes it from the server and replaces the local
     * rows. The final onSuccess or onError comes after the server attempt; a missing database row
     * does not stop that attempt.
     */
    @Override
    public void loadDiscussGroupDetail(final String gid, final Boolean isGenDiscussIcon, final LogicCallBack<DiscussGroupEntity> callBack) {
        final Capture<Integer> capture = captureHashMap.get("loadDiscussGroupDetail");
        if (capture.get() == TASK_NOT_COMPLETE) {
            return;
        }
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<DiscussGroupEntity>() {
            @Override
            public DiscussGroupEntity call() throws Exception {
                DiscussGroupEntity rtnGroup = null;
                rtnGroup = mDiscussDao.queryDiscussGroupById(gid);
                if (rtnGroup != null) {
                    // Members are attached only when at least one is stored. The user's nick is
                    // copied from the row matching the current uid and may be null if that row has
                    // none.
                    List<DiscussGroupEntity.DiscussMember> members = mDiscussDao.queryDiscussMembersById(gid);
                    if (members != null && members.size() > 0) {
                        rtnGroup.setMembers(members);
                    }
                    String selfId = GSPSharedPreferences.getInstance().getUid();
                    if (members != null) {
                        for (DiscussGroupEntity.DiscussMember member : members) {
                            if (TextUtils.equals(selfId, member.getUid())) {
                                rtnGroup.setUserNick(member.getNickInDiscuss());
                                break;
                            }
                        }
                    }
                }
                return rtnGroup;
            }
        }).continueWith(new Continuation<DiscussGroupEntity, DiscussGroupEntity>() {
            @Override
            public DiscussGroupEntity then(Task<DiscussGroupEntity> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    // With a network available, the database copy is not delivered, because the
                    // server copy follows. Offline, it goes to onDBSuccess at once, and the server
                    // step below is still attempted.
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        callBack.onDBSuccess(task.getResult());
                    }
                }
                // Passes on the database entity, or null, so the server step can keep fields held
                // only locally.
                return task.getResult();
            }
        }, Task.UI_THREAD_EXECUTOR)
                .continueWithTask(new Continuation<DiscussGroupEntity, Task<DiscussGroupEntity>>() {
                    @Override
                    public Task<DiscussGroupEntity> then(Task<DiscussGroupEntity> task) throws Exception {
                        // tempGroup is null when the group was not in the database or the first
                        // step faulted; the server copy is then stored without merged fields.
                        DiscussGroupEntity tempGroup = task.getResult();
                        //get discuss group from server.
                        String token = GSPSharedPreferences.getInstance().getToken();
                        // Runs on the Bolts background executor because it blocks on the network.
                        List<DiscussGroupProtos.DiscussGroup> discussGroupList = mDiscussNet.getDiscussGroup(token, gid);
                        DiscussGroupEntity group = null;
                        if (discussGroupList != null && discussGroupList.size() > 0) {
                            List<DiscussGroupEntity> discusses = DiscussGroupConvert.proto2DiscussGroupEntities(discussGroupList);
                            // Only the first converted group is used.
                            group = discusses.get(0);
                            if (tempGroup != null) {
                                group.setIcon(tempGroup.getIcon());
                                group.setSyncId(tempGroup.getSyncId());
                                group.setNotify(tempGroup.getNotify());
                                group.setDiscuss_type(tempGroup.getDiscuss_type());
                            }
                            // Deletes the group and member rows, then inserts the fresh copy. With
                            // no server data, the local rows stay as they were and the caller gets
                            // onError.
                            mDiscussDao.deleteDiscussGroup(gid);
                            mDiscussDao.deleteDiscussMember(gid);
                            mDiscussDao.insertDiscussGroup(group);
                            mDiscussDao.insertDiscussMembers(group.getId(), group.getMembers());
                        }
                        return Task.forResult(group);
                    }
                }, Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<DiscussGroupEntity, Void>() {
                    @Override
                    public Void then(Task<DiscussGroupEntity> task) throws Exception {
                        if (!task.isFaulted() && task.getResult() != null) {
                            DiscussGroupEntity discussGroupEntity = task.getResult();
                            // A new icon is requested only when the caller asked for one and the
                            // group reports at least one member.
                            if (isGenDiscussIcon && discussGroupEntity.getMembersNumber() > 0) {
                                sendGenDiscussIconService(discussGroupEntity.getId());
                            }
                            callBack.onSuccess(task.getResult());
                        } else {
                            callBack.onError(null);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        capture.set(TASK_COMPLETE);
                        return null;
                    }
                });

    }

    /**
     * Loads one member of a group, first from the database and then from the server, with no
     * busy-flag guard. onDBSuccess fires with a stored member even when online; onSuccess or
     * onError follows after the server call.
     */
    @Override
    public void loadDiscussGroupMember(final String gid, final String uid, final LogicCallBack<DiscussGroupEntity.DiscussMember> callBack) {
        Task.callInBackground(new Callable<DiscussGroupEntity.DiscussMember>() {
            @Override
            public DiscussGroupEntity.DiscussMember call() throws Exception {
                return mDiscussDao.queryDiscussMemberById(gid, uid);
            }
        }).continueWith(new Continuation<DiscussGroupEntity.DiscussMember, DiscussGroupEntity.DiscussMember>() {
            @Override
            public DiscussGroupEntity.DiscussMember then(Task<DiscussGroupEntity.DiscussMember> task) throws Exception {
                DiscussGroupEntity.DiscussMember member = task.getResult();
                if (!task.isFaulted() && (member != null)) {
                    // The try block stops an exception from onDBSuccess from faulting this step.
                    // Otherwise the next step would read a null result and insert the member
                    // instead of updating it.
                    try {
                        callBack.onDBSuccess(member);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return member;
            }
        }, Task.UI_THREAD_EXECUTOR)
                .continueWithTask(new Continuation<DiscussGroupEntity.DiscussMember, Task<DiscussGroupEntity.DiscussMember>>() {
                    @Override
                    public Task<DiscussGroupEntity.DiscussMember> then(Task<DiscussGroupEntity.DiscussMember> task) throws Exception {
                        DiscussGroupEntity.DiscussMember member = null;
                        final String token = GSPSharedPreferences.getInstance().getToken();
                        DiscussGroupProtos.GroupMember groupMember = mDiscussNet.getDiscussMember(token, gid, uid);
                        // A null reply from the server leaves member null, which ends in onError
                        // without touching the database.
                        if (groupMember != null) {
                            member = DiscussGroupConvert.proto2DiscussMember(groupMember);
                            DiscussGroupEntity.DiscussMember tempMember = task.getResult();
                            // A member not yet stored is inserted. A stored member is rewritten
                            // only when its nick or icon URL differs, so an unchanged member
                            // causes no write.
                            if (tempMember == null) {
                                mDiscussDao.insertDiscussMember(gid, member);
                            } else {
                                boolean isNickSame = TextUtils.equals(tempMember.getNickInDiscuss(), member.getNickInDiscuss());
                                boolean isIconSame = TextUtils.equals(tempMember.getIconUrl(), member.getIconUrl());
                                if (!isNickSame || !isIconSame) {
                                    mDiscussDao.updateDiscussMember(gid, member);
                                }
                            }
                        }
                        return Task.forResult(member);
                    }
                }, Task.BACKGROUND_EXECUTOR)
                .continueWith(new Continuation<DiscussGroupEntity.DiscussMember, Object>() {
                    @Override
                    public Object then(Task<DiscussGroupEntity.DiscussMember> task) throws Exception {
                        if (!task.isFaulted() && task.getResult() != null) {
                            callBack.onSuccess(task.getResult());
                        } else {
                            callBack.onError(null);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Changes only the local notify flag; no server call is made. onSuccess requires the DAO
     * update to return true.
     */
    @Override
    public void modifyNotifyStatus(final String gid, final boolean notify, final LogicCallBack<Void> callBack) {
        final Capture<Integer> capture = captureHashMap.get("modifyNotifyStatus");
        if (capture.get() == TASK_NOT_COMPLETE) {
            return;
        }
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                return mDiscussDao.updateDiscussGroupNotify(gid, notify);
            }
        }).continueWith(new Continuation<Boolean, Object>() {
            @Override
            public Object then(Task<Boolean> task) throws Exception {
                if (!task.isFaulted() && task.getResult()) {
                    callBack.onSuccess(null);
                } else {
                    callBack.onError(null);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR)
                .continueWith(new Continuation() {
                    @Override
                    public Object then(Task task) throws Exception {
                        capture.set(TASK_COMPLETE);
                        return null;
                    }
                });
    }

    /**
     * Builds and stores the group's stitched avatar synchronously on the calling thread, blocking
     * while each member avatar loads. With no stored members, nothing is drawn and the database is
     * left unchanged.
     */
    public void genDiscussIcon(String gid) {
        Bitmap puzzleBitmap = null;
        String iconPath = null;
        List<DiscussGroupEntity.DiscussMember> members = mDiscussDao.queryDiscussMembersById(gid);
        if (members != null && members.size() > 0) {
            ImageSize imageSize = ImageSizeUtil.getImageSize128();
            DisplayImageOptions options = ImageLoaderUtil.getDefaultDisplayImageOptions();
            // Holds one slot per member, in stored order. A member with no icon URL, or whose
            // image fails to load, gets the shared default avatar, so no slot stays null.
            Bitmap[] avatarBitmaps = new Bitmap[members.size()];
            // The default avatar is decoded once and shared by every slot that needs it.
            Bitmap humanBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_avatar);
            for (int i = 0; i < members.size(); i++) {
                DiscussGroupEntity.DiscussMember member = members.get(i);
                if (!TextUtils.isEmpty(member.getIconUrl())) {
                    avatarBitmaps[i] = ImageLoader.getInstance().loadImageSync(member.getIconUrl(), imageSize, options);
                    if (avatarBitmaps[i] == null) {
                        avatarBitmaps[i] = humanBitmap;
                    }
                } else {
                    avatarBitmaps[i] = humanBitmap;
                }
            }
            Resources res = getContext().getResources();
            // PuzzleAvatarUtil.puzzle combines the bitmaps into one image of the size from
            // ImageSizeUtil.getSize128(), with a spacing in pixels read from a dimension resource.
            puzzleBitmap = PuzzleAvatarUtil.puzzle(avatarBitmaps, ImageSizeUtil.getSize128(), res.getDimensionPixelSize(R.dimen.dp_5));

            // A time suffix gives each drawing a new file name; for example, group g1 at time 1234
            // gives the thumb path followed by g1_1234.
            iconPath = PathUtils.getThumbImagePath() + gid + "_" + System.currentTimeMillis();
            FileUtils.saveBitmap(iconPath, puzzleBitmap);

            // The default and combined bitmaps are recycled only after the file is written; the
            // member avatars returned by the image loader are not recycled here.
            if (!humanBitmap.isRecycled()) {
                humanBitmap.recycle();
            }
            if (!puzzleBitmap.isRecycled()) {
                puzzleBitmap.recycle();
            }
        }
        // The path is stored only when a file was produced.
        if (!TextUtils.isEmpty(iconPath)) {
            mDiscussDao.updateDiscussGroupIcon(gid, iconPath);
        }
    }

    /**
     * Runs the same drawing as the synchronous form, but on a background thread. The continuation
     * has no executor, so the callback fires on the thread that finished the drawing, not the UI
     * thread.
     */
    @Override
    public void genDiscussIcon(final String gid, final LogicCallBack<String> callBack) {
        Task.callInBackground(new Callable<String>() {
            @Override
            public String call() throws Exception {
                Bitmap puzzleBitmap = null;
                String iconPath = null;
                List<DiscussGroupEntity.DiscussMember> members = mDiscussDao.queryDiscussMembersById(gid);
                // Repeats the steps of the synchronous genDiscussIcon, so a change to one should
                // be made in the other to keep both kinds of icon alike.
                if (members != null && members.size() > 0) {
                    ImageSize imageSize = ImageSizeUtil.getImageSize128();
                    DisplayImageOptions options = ImageLoaderUtil.getDefaultDisplayImageOptions();
                    Bitmap[] avatarBitmaps = new Bitmap[members.size()];
                    Bitmap humanBitmap = BitmapFactory.decodeResource(getContext().getResources(), R.drawable.default_avatar);
                    for (int i = 0; i < members.size(); i++) {
                        DiscussGroupEntity.DiscussMember member = members.get(i);
                        if (!TextUtils.isEmpty(member.getIconUrl())) {
                            avatarBitmaps[i] = ImageLoader.getInstance().loadImageSync(member.getIconUrl(), imageSize, options);
                            if (avatarBitmaps[i] == null) {
                                avatarBitmaps[i] = humanBitmap;
                            }
                        } else {
                            avatarBitmaps[i] = humanBitmap;
                        }
                    }
                    Resources res = getContext().getResources();
                    puzzleBitmap = PuzzleAvatarUtil.puzzle(avatarBitmaps, ImageSizeUtil.getSize128(), res.getDimensionPixelSize(R.dimen.dp_5));

                    iconPath = PathUtils.getThumbImagePath() + gid + "_" + System.currentTimeMillis();
                    FileUtils.saveBitmap(iconPath, puzzleBitmap);

                    if (!humanBitmap.isRecycled()) {
                        humanBitmap.recycle();
                    }
                    if (!puzzleBitmap.isRecycled()) {
                        puzzleBitmap.recycle();
                    }
                }
                return iconPath;
            }
        }).continueWithTask(new Continuation<String, Task<Void>>() {
            @Override
            public Task<Void> then(Task<String> task) throws Exception {
                String filePath = task.getResult();
                // The DAO update runs even when filePath is null, because nothing above checks for
                // a missing icon.
                boolean result = mDiscussDao.updateDiscussGroupIcon(gid, filePath);
                if (result) {
                    // Success needs all three: a true DAO update, no fault in the drawing and a
                    // non-empty path. Any other case gives onError(null).
                    if (!task.isFaulted() && !TextUtils.isEmpty(filePath)) {
                        callBack.onSuccess(filePath);
                    } else {
                        callBack.onError(null);
                    }
                } else {
                    callBack.onError(null);
                }
                return null;
            }
        });
    }

    /**
     * Shared reporting for steps that yield 200 on success and -1 otherwise. 200 from a
     * non-faulted task calls onSuccess(null); anything else calls onError(null). It returns null
     * so a continuation can return its value directly.
     */
    private Void handleTaskResult(Task<Integer> task, LogicCallBack<Void> back) {
        if (!task.isFaulted() && task.getResult() == 200) {
            back.onSuccess(null);
        } else {
            back.onError(null);
        }
        return null;
    }

    /**
     * Builds the local notice shown when a group is created. It is a discussion-type message timed
     * now, from the current user to the group id, and its body holds the creator's uid, the group
     * name and a line of text.
     */
    private ITMessage genCreateDiscussMessage(DiscussGroupEntity group) {
        // Build the message.
        String to = group.getId();
        final String mySelfId = GSPSharedPreferences.getInstance().getUid();
        ITMessage msg = ITMessage.createReceiveMessage(ITMessage.MessageType.DISCUSS);
        msg.msgTime = System.currentTimeMillis();
        msg.chatType = ITMessage.ChatType.DISCUSS_CHAT;
        msg.from = mySelfId;
        msg.to = to;
        // Build extMsg
        Hashtable<String, String> extMsg = new Hashtable<>();
        extMsg.put("uid", GSPSharedPreferences.getInstance().getUid());
        extMsg.put("name", group.getName());
        // The text starts with the creator's nick and lists the other members' nicks,
        // comma-separated: nick Me with members [self, Ann, Bo] gives "Me invite Ann,Bo to the
        // discussion."
        StringBuffer membersBuffer = new StringBuffer(group.getUserNick());
        membersBuffer.append(" invite ");
        List<DiscussGroupEntity.DiscussMember> members = group.getMembers();
        for (DiscussGroupEntity.DiscussMember member : members) {
            if (TextUtils.equals(mySelfId, member.getUid())) {
                continue;
            }
            membersBuffer.append(member.getNickInDiscuss());
            membersBuffer.append(",");
        }
        // Removes the comma after the last listed nick; the current user is skipped above, so it
        // never appears in the list.
        membersBuffer.replace(membersBuffer.lastIndexOf(","), membersBuffer.length(), "");
        membersBuffer.append(" to the discussion.");
        extMsg.put("msg", membersBuffer.toString());
        // Body type 5 marks the "discussion created" notice.
        msg.addBody(new DiscussMessageBody(5, extMsg));
        return msg;
    }

    /**
     * Starts ITService with the group-icon action and the group id in the gid extra; the icon work
     * is left to that service, not done in this class.
     */
    private void sendGenDiscussIconService(String gid) {
        Intent ittIntent = new Intent(getContext(), ITService.class);
        ittIntent.setAction(ITActions.ACTION_GEN_DISCUSS_GROUP_ICON);
        ittIntent.putExtra("gid", gid);
        getContext().startService(ittIntent);
    }
}
