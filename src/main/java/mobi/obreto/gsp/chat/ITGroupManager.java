/*
 * Keeps live chat rooms in step between a server, an in-memory cache and a content-provider table.
 * Server calls either run on a Bolts background task and report through an ITCallBack, or run on
 * the caller's thread and throw IOException. Each call parses a protobuf reply and, on code 200,
 * copies room fields into the LiveRoomEntity held in the shared groups map, then writes it through
 * saveGroup. saveGroup queries by gid to choose between an insert and updateGroupInfo, and every
 * read from the table goes back through getGroupByCursor. getGroupByGid looks in the map before
 * the table, while getGroupList rebuilds a country-grouped view straight from the table.
 */
package mobi.obreto.gsp.chat;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;

import androidx.loader.content.CursorLoader;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.ContactConvert;
import com.dallenor.core.entity.group.LiveRoomEntity;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IContactLogic;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.Callable;

import mobi.obreto.base.common.logger.CfgIni;
import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.chat.model.GroupInfo;
import mobi.obreto.gsp.chat.model.Region;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.LiveRoomProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.chat.proto.UserProtos;
import mobi.obreto.gsp.chat.provider.ITContentProvider;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SystemUtils;

/**
 * 群管理
 */
public class ITGroupManager {
    /**
     * Lazily created single instance, built and read under the class lock in instance().
     */
    private static ITGroupManager instance;
    /**
     * Cache of rooms keyed by the decimal string of the room id, e.g. id 1024 is stored under
     * "1024"; that same string is the gid used in table queries. Hashtable locks each map call,
     * but the entity objects inside are changed field by field without a lock.
     */
    private final Hashtable<String, LiveRoomEntity> groups = new Hashtable<>();
    private final Context mContext;
    private final IHttpRequestClient mHttpRequestClient;
    /**
     * Id of the first room, in any list load, whose area equals the configured area; this class
     * never clears it, so later loads do not move it.
     */
    private String firstRoomID;

    /**
     * Reads the application instance and the HTTP client from the Dagger component, so the first
     * instance() call must come after both exist.
     */
    private ITGroupManager() {
        mContext = DallenorApplication.getInstance();
        mHttpRequestClient = DaggerApplication.getAppComponent().getHttpRequestClient();
    }

    /**
     * Creation and return both happen under the class lock, so concurrent first calls build only
     * one manager.
     */
    public static ITGroupManager instance() {
        synchronized (ITGroupManager.class) {
            if(instance == null) {
                instance = new ITGroupManager();
            }
            return instance;
        }
    }

    /**
     * 从服务器加载直播聊天室列表
     */
    public void loadLiveRoomListFromServer(final String token, final String area, final ITCallBack callBack) {
        // The request runs on Bolts' background pool; a network or parse exception faults the task
        // instead of reaching the caller.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // The query carries the token and the value CfgIni returns for common/area, with
                // the caller's area passed as its third argument; the same lookup is repeated
                // below when choosing firstRoomID.
                String url = ProtoConstant.LIVE_ROOM_LIST_URL + "?token=" + token + "&area=" + CfgIni.getInstance().getValue("common", "area", area);
                byte[] buf = mHttpRequestClient.get(url);
                LiveRoomProtos.LiveRoomList liveRoomList = LiveRoomProtos.LiveRoomList.parseFrom(buf);
                Logger.d("拉取在线聊天室列表：" + liveRoomList.toString());
                return liveRoomList;
            }
        }).continueWithTask(new Continuation<Object, Task<Object>>() {
            // No executor is passed, so Bolts runs this continuation on the thread that finished
            // the request. callBack is called off the main thread and must not be null here.
            @Override
            public Task<Object> then(Task<Object> task) throws Exception {
                if (task.isFaulted()) {
                    // A fault reports -1 with the exception text.
                    callBack.onError(-1, task.getError().toString());

                } else {
                    LiveRoomProtos.LiveRoomList liveRoomList = (LiveRoomProtos.LiveRoomList) task.getResult();
                    // Only code 200 counts as success; any other server code goes to onError with
                    // an empty message.
                    if (liveRoomList.getCode() == 200) {
                        // A 200 reply with no rooms still reports success and leaves the cache and
                        // the table untouched.
                        if (liveRoomList.getRoomsCount() > 0) {
                            for (LiveRoomProtos.LiveRoom room : liveRoomList.getRoomsList()) {
                                // Cached entities are updated in place, so objects already handed
                                // out see the new values; an unknown id gets a new entity added to
                                // the map.
                                LiveRoomEntity liveRoomEntity = groups.get(room.getId() + "");
                                if (liveRoomEntity == null) {
                                    liveRoomEntity = new LiveRoomEntity();
                                    groups.put(room.getId() + "", liveRoomEntity);
                                }

                                // Area is assigned before the check below, which compares this
                                // room's area with the configured value parsed as an int. Absent
                                // proto fields become 0 or null throughout.
                                liveRoomEntity.area = (room.hasArea() ? room.getArea() : 0);
                                if(TextUtils.isEmpty(firstRoomID) && liveRoomEntity.area == Integer.parseInt(CfgIni.getInstance().getValue("common", "area", area)))
                                {
                                    firstRoomID = room.getId() + "";
                                }
                                liveRoomEntity.gid = (room.getId() + "");
                                liveRoomEntity.icon = (room.hasIcon() ? room.getIcon() : null);
                                liveRoomEntity.name = (room.hasName() ? room.getName() : null);
                                liveRoomEntity.tag = (room.hasTag() ? room.getTag() : null);
                                liveRoomEntity.description = (room.hasDes() ? room.getDes() : null);
                                liveRoomEntity.status = (room.hasStatus() ? room.getStatus() : 0);
                                liveRoomEntity.online = (room.hasOnline() ? room.getOnline() : 0);
                                liveRoomEntity.total = (room.hasTotal() ? room.getTotal() : 0);
                                // Each room is written to the table inside the loop, costing one
                                // provider query plus an insert or update per room.
                                saveGroup(liveRoomEntity);
                            }
                        }
                        callBack.onSuccess();
                    } else {
                        callBack.onError(liveRoomList.getCode(), "");
                    }
                }
                return null;
            }
        });
    }

    /**
     * 加载直播聊天室详情
     */
    public void loadLiveRoomDetail(final String gid, final String token, final String area, final ITCallBack callBack) {
        // Same flow as the list load, but for a single room, and here callBack may be null.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // The path is the list URL, a slash and the gid, e.g. gid 1024 gives
                // LIVE_ROOM_LIST_URL/1024?token=...&area=....
                String url = ProtoConstant.LIVE_ROOM_LIST_URL + "/" + gid + "?token=" + token + "&area=" + CfgIni.getInstance().getValue("common", "area", area);
                byte[] buf;
                try {
                    buf = mHttpRequestClient.get(url);
                } catch (IOException e) {
                    e.printStackTrace();
                    String url_reverse = ProtoConstant.BASE_IP + "/dallenor/liveroom/" + gid + "?token=" + token + "&area=" + CfgIni.getInstance().getValue("common", "area", area);
                    buf = mHttpRequestClient.get(url_reverse);
                }
                // Detail replies reuse the list message type.
                LiveRoomProtos.LiveRoomList result = LiveRoomProtos.LiveRoomList.parseFrom(buf);
                Logger.d("获取群组详情：" + result.toString());
                return result;
            }
        }).continueWithTask(new Continuation<Object, Task<Object>>() {
            @Override
            public Task<Object> then(Task<Object> task) throws Exception {
                if (task.isFaulted()) {
                    if(callBack != null) {
                        callBack.onError(-1, task.getError().toString());
                    }
                } else {
                    LiveRoomProtos.LiveRoomList liveRoomList = (LiveRoomProtos.LiveRoomList) task.getResult();
                    if (liveRoomList.getCode() == 200) {
                        if (liveRoomList.getRoomsCount() > 0) {
                            // Only the first room in the reply is used. It is not compared with
                            // the requested gid, so the entry updated is whichever id the server
                            // returned.
                            LiveRoomProtos.LiveRoom room = liveRoomList.getRoomsList().get(0);
                            LiveRoomEntity liveRoomEntity = groups.get(room.getId() + "");
                            if (liveRoomEntity == null) {
                                liveRoomEntity = new LiveRoomEntity();
                                groups.put(room.getId() + "", liveRoomEntity);
                            }
                            liveRoomEntity.gid = (room.getId() + "");
                            liveRoomEntity.icon = (room.hasIcon() ? room.getIcon() : null);
                            liveRoomEntity.name = (room.hasName() ? room.getName() : null);
                            liveRoomEntity.tag = (room.hasTag() ? room.getTag() : null);
                            liveRoomEntity.description = (room.hasDes() ? room.getDes() : null);
                            liveRoomEntity.status = (room.hasStatus() ? room.getStatus() : 0);
                            liveRoomEntity.online = (room.hasOnline() ? room.getOnline() : 0);
                            liveRoomEntity.total = (room.hasTotal() ? room.getTotal() : 0);
                            // Unlike the list load, this path never sets firstRoomID.
                            liveRoomEntity.area = (room.hasArea() ? room.getArea() : 0);
                            saveGroup(liveRoomEntity);
                        }
                        // Success is reported even when the reply held no rooms.
                        if(callBack != null) {
                            callBack.onSuccess();
                        }
                    } else {
                        if(callBack != null) {
                            callBack.onError(liveRoomList.getCode(), "");
                        }
                    }
                }
                return null;
            }
        });
    }

    /**
     * Blocking version for callers already off the main thread. It has no fallback URL and no
     * callback, lets IOException and parse errors propagate, and drops a non-200 code without any
     * signal.
     */
    public void loadLiveRoomDetail(final String gid, final String token, final String area) throws IOException {
        String url = ProtoConstant.LIVE_ROOM_LIST_URL + "/" + gid + "?token=" + token + "&area=" + CfgIni.getInstance().getValue("common", "area", area);
        byte[] buf = mHttpRequestClient.get(url);
        LiveRoomProtos.LiveRoomList result = LiveRoomProtos.LiveRoomList.parseFrom(buf);
        Logger.d("获取群组详情：" + result.toString());
        if (result.getCode() == 200) {
            if (result.getRoomsCount() > 0) {
                LiveRoomProtos.LiveRoom room = result.getRoomsList().get(0);
                LiveRoomEntity liveRoomEntity = groups.get(room.getId() + "");
                if (liveRoomEntity == null) {
                    liveRoomEntity = new LiveRoomEntity();
                    groups.put(room.getId() + "", liveRoomEntity);
                }
                liveRoomEntity.gid = (room.getId() + "");
                liveRoomEntity.icon = (room.hasIcon() ? room.getIcon() : null);
                liveRoomEntity.name = (room.hasName() ? room.getName() : null);
                liveRoomEntity.tag = (room.hasTag() ? room.getTag() : null);
                liveRoomEntity.description = (room.hasDes() ? room.getDes() : null);
                liveRoomEntity.status = (room.hasStatus() ? room.getStatus() : 0);
                liveRoomEntity.online = (room.hasOnline() ? room.getOnline() : 0);
                liveRoomEntity.total = (room.hasTotal() ? room.getTotal() : 0);
                liveRoomEntity.area = (room.hasArea() ? room.getArea() : 0);
                saveGroup(liveRoomEntity);
            }
        }
    }

    /**
     * 从服务器拉取直播聊天室成员列表
     */
    public void loadMembersFromServer(final String gid, final String token, final int page, final ITCallBack callBack) {
        // Fetches one page of members; page goes into the path, e.g. page 2 requests
        // LIVE_ROOM_LIST_URL/gid/members/2.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                String url = ProtoConstant.LIVE_ROOM_LIST_URL + "/" + gid + "/members/" + page + "?token=" + token;
                byte[] buf = mHttpRequestClient.get(url);
                UserProtos.UserList userList = UserProtos.UserList.parseFrom(buf);
                Logger.d("获取成员列表：" + userList.toString());
                return userList;
            }
        }).continueWithTask(new Continuation<Object, Task<Object>>() {
            @Override
            public Task<Object> then(Task<Object> task) throws Exception {
                if (task.isFaulted()) {
                    callBack.onError(-1, task.getError().toString());

                } else {
                    UserProtos.UserList userList = (UserProtos.UserList) task.getResult();
                    if (userList.getCode() == 200) {
                        // Uses getGroupByGid, so the room may come from the map or the table. If
                        // neither has it, a bare entity holding only the gid is put in the map but
                        // not saved to the table.
                        LiveRoomEntity liveRoomEntity = getGroupByGid(gid);
                        if(liveRoomEntity == null){
                            liveRoomEntity = new LiveRoomEntity();
                            liveRoomEntity.gid = gid;
                            groups.put(gid, liveRoomEntity);
                        }
                        List<FriendEntity> members = new ArrayList<FriendEntity>();
                        IContactLogic contactLogic = DaggerApplication.getAppComponent().getContactLogic();
                        for (UserProtos.UserInfo info : userList.getUsersList()) {
                            // A locally known friend is reused as is, keeping its stored
                            // friendship; otherwise the server user is converted and marked
                            // FriendShip.IDLE.
                            FriendEntity friendEntity = contactLogic.syncGetFriendFromLocal(info.getUid());
                            if (friendEntity == null) {
                                UserInfoEntity entity = ContactConvert.proto2UserInfoEntity(info);
                                friendEntity = new FriendEntity(entity);
                                friendEntity.setFriendShip(FriendShip.IDLE);
                            }
                            // Adding at size() appends, so the list keeps server order.
                            members.add(members.size(), friendEntity);
                        }
                        // Replaces the whole list, so loading page 2 drops page 1's members
                        // instead of adding to them.
                        liveRoomEntity.members = members;
                        callBack.onSuccess();
                    } else {
                        callBack.onError(userList.getCode(), "");
                    }
                }
                return null;
            }
        });
    }

    /**
     * Blocking variant that neither touches the cache nor logs. A non-200 code and an empty page
     * both return an empty list, and network or parse errors are thrown.
     */
    public List<FriendEntity> loadMembersFromServer(final String gid, final String token, final int page) throws IOException {
        String url = ProtoConstant.LIVE_ROOM_LIST_URL + "/" + gid + "/members/" + page + "?token=" + token;
        byte[] buf = mHttpRequestClient.get(url);
        UserProtos.UserList userList = UserProtos.UserList.parseFrom(buf);

        List<FriendEntity> members = new ArrayList<FriendEntity>();
        if (userList.getCode() == 200) {
            IContactLogic contactLogic = DaggerApplication.getAppComponent().getContactLogic();
            for (UserProtos.UserInfo info : userList.getUsersList()) {
                FriendEntity friendEntity = contactLogic.syncGetFriendFromLocal(info.getUid());
                if (friendEntity == null) {
                    UserInfoEntity entity = ContactConvert.proto2UserInfoEntity(info);
                    friendEntity = new FriendEntity(entity);
                    friendEntity.setFriendShip(FriendShip.IDLE);
                }
                members.add(members.size(), friendEntity);
            }
        }
        return members;
    }

    /**
     * An empty or null gid gives null without any lookup.
     */
    public LiveRoomEntity getGroupByGid(String gid) {
        if (TextUtils.isEmpty(gid))
            return null;

        LiveRoomEntity entity = groups.get(gid);
        // Only table hits are cached; a gid found nowhere is queried again on every call.
        if (entity == null) {
            entity = queryGroupById(gid);
            if (entity != null)
                groups.put(gid, entity);
        }
        return entity;
    }

    public LiveRoomEntity getFirstGroup(){
        // Returns null until a list load has found a room in the configured area.
        if(groups.size() > 0 && firstRoomID != null){
            return groups.get(firstRoomID);
        }
        return null;
    }

    /**
     * 关注群聊室
     */
    public void enterLiveRoom(final String gid, final String token, final ITCallBack callBack) {
        // A PUT marks the room as followed on the server.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                String url = ProtoConstant.ATTENTION_LIVE_ROOM_URL + "/" + gid + "?token=" + token;
                byte[] buf = mHttpRequestClient.put(url);
                CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(buf);
                Logger.d("关注聊天室：" + "url = " + url + "\n" + result.toString());
                return result;
            }
        }).continueWith(new Continuation<Object, Object>() {
            // continueWith behaves like continueWithTask above here: the returned value is
            // ignored, and callBack must be non-null.
            @Override
            public Object then(Task<Object> task) throws Exception {
                if (task.isFaulted()) {
                    callBack.onError(-1, task.getError().toString());

                } else {
                    CommonProtos.OperationResult operationResult = (CommonProtos.OperationResult) task.getResult();
                    if (operationResult.getCode() == 200) {
                        // Only a room already in the map gets status 1 in memory and in the table.
                        // For an uncached room the table row is not touched, yet success is still
                        // reported.
                        LiveRoomEntity liveRoomEntity = groups.get(gid);
                        if (liveRoomEntity != null) {
                            liveRoomEntity.status = 1;
                            updateGroupStatus(gid, liveRoomEntity.status);
                        }
                        callBack.onSuccess();
                    } else {
                        callBack.onError(operationResult.getCode(), "");
                    }
                }
                return null;
            }
        });
    }

    /**
     * 取消关注群聊室
     *
     * @param gid      群id
     * @param callBack 结果回调
     */
    public void outLiveRoom(final String gid, final String token, final ITCallBack callBack) {
        // Mirror of enterLiveRoom that sends a DELETE to the same URL; on 200 a cached room's
        // status drops to 0.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                String url = ProtoConstant.ATTENTION_LIVE_ROOM_URL + "/" + gid + "?token=" + token;
                byte[] buf = mHttpRequestClient.delete(url);
                CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(buf);
                Logger.d("取消关注聊天室：" + "url = " + url + "\n" + result.toString());
                return result;
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                if (task.isFaulted()) {
                    callBack.onError(-1, task.getError().toString());

                } else {
                    CommonProtos.OperationResult operationResult = (CommonProtos.OperationResult) task.getResult();
                    if (operationResult.getCode() == 200) {
                        LiveRoomEntity liveRoomEntity = groups.get(gid);
                        if (liveRoomEntity != null) {
                            liveRoomEntity.status = 0;
                            updateGroupStatus(gid, liveRoomEntity.status);
                        }
                        callBack.onSuccess();
                    } else {
                        callBack.onError(operationResult.getCode(), "");
                    }
                }
                return null;
            }
        });
    }

    /**
     * 插入一条新的群记录
     *
     * @param groupEntity 群
     */
    public void insertGroup(LiveRoomEntity groupEntity) {
        // Inserts without checking for an existing row; saveGroup is the path that picks insert or
        // update. gid must parse as a long, or Long.parseLong throws.
        if (groupEntity == null || TextUtils.isEmpty(groupEntity.gid))
            return;

        ContentResolver resolver = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("gid", Long.parseLong(groupEntity.gid));
        // Empty text fields and non-positive counts are left out of the values, so the insert does
        // not set those columns; status is always written, even when it is 0.
        if (!TextUtils.isEmpty(groupEntity.icon)) {
            values.put("icon", groupEntity.icon);
        }
        if (!TextUtils.isEmpty(groupEntity.name)) {
            values.put("name", groupEntity.name);
        }
        if (!TextUtils.isEmpty(groupEntity.tag)) {
            values.put("tag", groupEntity.tag);
        }
        if (!TextUtils.isEmpty(groupEntity.description)) {
            values.put("description", groupEntity.description);
        }
        values.put("status", groupEntity.status);
        if (groupEntity.online > 0) {
            values.put("online", groupEntity.online);
        }
        if (groupEntity.total > 0) {
            values.put("total", groupEntity.total);
        }
        if(groupEntity.area > 0){
            values.put("area", groupEntity.area);
        }
        resolver.insert(ITContentProvider.Groups.CONTENT_URI, values);
    }

    /**
     * 保存一条群记录
     *
     * @param groupEntity 群
     */
    public void saveGroup(LiveRoomEntity groupEntity) {
        // Null entities and empty gids are ignored without touching the table.
        if (groupEntity == null || TextUtils.isEmpty(groupEntity.gid))
            return;

        ContentResolver resolver = mContext.getContentResolver();
        // The gid string is matched against the column, e.g. "1024" finds the row inserted with
        // 1024L.
        Cursor c = resolver.query(ITContentProvider.Groups.CONTENT_URI,
                null,
                "gid=?",
                new String[]{groupEntity.gid},
                null);

        // An existing row leads to updateGroupInfo. The cursor is closed here because this return
        // happens before the try, so the finally below only closes cursors that found nothing.
        if (c != null && c.moveToFirst()) {
            c.close();
            updateGroupInfo(groupEntity);
            return;
        }

        // Any insert failure, including a gid that does not parse as a long, is logged and
        // swallowed, so the caller gets no signal.
        try {
            ContentValues values = new ContentValues();
            values.put("gid", Long.parseLong(groupEntity.gid));
            if (!TextUtils.isEmpty(groupEntity.icon)) {
                values.put("icon", groupEntity.icon);
            }
            if (!TextUtils.isEmpty(groupEntity.name)) {
                values.put("name", groupEntity.name);
            }
            if (!TextUtils.isEmpty(groupEntity.tag)) {
                values.put("tag", groupEntity.tag);
            }
            if (!TextUtils.isEmpty(groupEntity.description)) {
                values.put("description", groupEntity.description);
            }
            values.put("status", groupEntity.status);
            if (groupEntity.online > 0) {
                values.put("online", groupEntity.online);
            }
            if (groupEntity.total > 0) {
                values.put("total", groupEntity.total);
            }
            if(groupEntity.area > 0){
                values.put("area", groupEntity.area);
            }
            resolver.insert(ITContentProvider.Groups.CONTENT_URI, values);
        } catch (Exception e) {
            Logger.e(e);
        } finally {
            if (c != null) {
                c.close();
            }
        }
    }

    /**
     * 修改群记录
     *
     * @param groupEntity 群
     */
    public void updateGroupInfo(LiveRoomEntity groupEntity) {
        if (groupEntity == null || TextUtils.isEmpty(groupEntity.gid))
            return;

        ContentResolver resolver = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("gid", Long.parseLong(groupEntity.gid));
        if (!TextUtils.isEmpty(groupEntity.icon)) {
            values.put("icon", groupEntity.icon);
        }
        if (!TextUtils.isEmpty(groupEntity.name)) {
            values.put("name", groupEntity.name);
        }
        if (!TextUtils.isEmpty(groupEntity.tag)) {
            values.put("tag", groupEntity.tag);
        }
        if (!TextUtils.isEmpty(groupEntity.description)) {
            values.put("description", groupEntity.description);
        }
        // Text fields are written only when non-empty, so an empty name keeps the stored one.
        // Status, online, total and area are always written, so a 0 from the server overwrites a
        // stored count.
        values.put("status", groupEntity.status);
        values.put("online", groupEntity.online);
        values.put("total", groupEntity.total);
        values.put("area", groupEntity.area);
        // Updates every row whose gid matches; gid must parse as a long because of the put above.
        resolver.update(ITContentProvider.Groups.CONTENT_URI, values, "gid=?",
                new String[]{groupEntity.gid});
    }

    /**
     * 通过群id查询群信息
     *
     * @param gid 群id
     * @return 群实体
     */
    public LiveRoomEntity queryGroupById(String gid) {
        if (TextUtils.isEmpty(gid))
            return null;

        ContentResolver resolver = mContext.getContentResolver();
        // Returns the first matching row, converted by getGroupByCursor, or null. The finally
        // closes the cursor even on the early return.
        Cursor c = resolver.query(ITContentProvider.Groups.CONTENT_URI, null,
                "gid=?",
                new String[]{gid},
                null);
        try {
            if (c != null && c.moveToFirst()) {
                return getGroupByCursor(c);
            }
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return null;
    }

    /**
     * 更新群状态
     *
     * @param gid    群id
     * @param status 群状态
     * @return true更新本地群状态成功 false更新本地群状态失败
     */
    public boolean updateGroupStatus(String gid, int status) {
        if(TextUtils.isEmpty(gid))
            return false;

        // Writes only the status column. It returns false for an empty gid or when no row matched,
        // e.g. a gid that was never saved.
        ContentResolver resolver = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        values.put("status", status);

        int count = resolver.update(ITContentProvider.Groups.CONTENT_URI, values, "gid=?",
                new String[]{gid});

        return count > 0;
    }

    /**
     * 获得用于加载群列表的加载器
     *
     * @return 群列表加载器
     */
    public CursorLoader getGroupsCursorLoader() {
        // Loader over every row in _id order; CursorLoader runs the query off the main thread.
        return new CursorLoader(mContext, ITContentProvider.Groups.CONTENT_URI,
                null, null, null, "_id ASC");
    }

    /**
     * 获得按国家分组的群列表，当前国家排在最前，未知国家排在最后
     *
     * @return 按国家分组的群列表
     */
    public synchronized List<GroupInfo> getGroupList() {
        // The method is synchronized on the manager. Sorting by area and then _id makes rooms of
        // one area adjacent, which the single pass below relies on to group them.
        ContentResolver resolver = mContext.getContentResolver();
        Cursor cursor = resolver.query(ITContentProvider.Groups.CONTENT_URI, null, null,
                null, "area ASC,_id ASC");

        // Area of the group being filled; -1 before the first row.
        int lastArea = -1;
        List<GroupInfo> groupList = new ArrayList<>();
        GroupInfo temp = null;
        final String unKnown = mContext.getResources().getString(R.string.unknown);
        final String currentCountry;
        // One shared bucket for rooms whose area maps to no Region; it is appended after the pass
        // only when non-empty.
        GroupInfo unknownGroupInfo = new GroupInfo();
        unknownGroupInfo.country = unKnown;
        if(cursor != null && cursor.moveToFirst()){
            do {
                LiveRoomEntity liveRoomEntity = getGroupByCursor(cursor);
                Region region = SystemUtils.getRegionByArea(String.valueOf(liveRoomEntity.area));
                // The first row opens a group or fills the unknown bucket. Each later row joins
                // the current group when its area repeats, opens a new group when the area
                // changes, or goes to the unknown bucket. For areas 3, 3, 5, where 5 has no
                // region, this gives one group of two rooms for area 3 and an unknown bucket of
                // one.
                if (cursor.isFirst()) {
                    if(region != null){
                        temp = new GroupInfo();
                        temp.country = region.getName();
                        temp.groups.add(liveRoomEntity);
                        groupList.add(temp);
                    }else {
                        unknownGroupInfo.groups.add(liveRoomEntity);
                    }
                    lastArea = liveRoomEntity.area;
                } else if(region == null){
                    unknownGroupInfo.groups.add(liveRoomEntity);
                }else {
                    if(liveRoomEntity.area == lastArea){
                        temp.groups.add(liveRoomEntity);
                    }else {
                        temp = new GroupInfo();
                        temp.country = region.getName();
                        temp.groups.add(liveRoomEntity);
                        groupList.add(temp);
                        lastArea = liveRoomEntity.area;
                    }
                }
            } while (cursor.moveToNext());
            if(!unknownGroupInfo.groups.isEmpty())
                groupList.add(unknownGroupInfo);
        }
        // The cursor is closed whether or not it had rows; a null or empty cursor yields an empty
        // list, and the sort is then skipped.
        if (cursor != null) {
            cursor.close();
        }
        if(!groupList.isEmpty()) {
            // The current country comes from CfgIni's common/area, with the saved preference area
            // as its third argument; an area that matches no region falls back to the literal
            // "China".
            Region region = SystemUtils.getRegionByArea(CfgIni.getInstance().getValue("common", "area", GSPSharedPreferences.getInstance().getArea()));
            currentCountry = region == null ? "China" : region.getName();
            Collections.sort(groupList, new Comparator<GroupInfo>() {
                @Override
                public int compare(GroupInfo lhs, GroupInfo rhs) {
                    // The current country is compared as "@" and the unknown bucket as "{". '@'
                    // sorts just before 'A' and '{' just after 'z', so with ASCII-letter names the
                    // current country comes first, the unknown bucket last, and the rest in
                    // compareTo order. With current "Japan", the order [Unknown, Brazil, Japan]
                    // becomes [Japan, Brazil, Unknown].
                    String s1 = lhs.country;
                    String s2 = rhs.country;
                    if (lhs.country.equals(currentCountry))
                        s1 = String.valueOf('@');
                    if (rhs.country.equals(currentCountry))
                        s2 = String.valueOf('@');

                    if (lhs.country.equals(unKnown))
                        s1 = String.valueOf('{');
                    if (rhs.country.equals(unKnown))
                        s2 = String.valueOf('{');
                    return s1.compareTo(s2);
                }
            });
        }
        return groupList;
    }

    /**
     * 通过游标对象读取群信息
     *
     * @param cursor 游标对象
     * @return 读取到的群对象
     */
    public LiveRoomEntity getGroupByCursor(Cursor cursor) {
        // The cursor must sit on a row holding all nine columns under these names. gid is read as
        // a long and turned back into its decimal string, which matches the map keys.
        LiveRoomEntity liveRoomEntity = new LiveRoomEntity();
        liveRoomEntity.gid = String.valueOf(cursor.getLong(cursor.getColumnIndex("gid")));
        liveRoomEntity.icon = cursor.getString(cursor.getColumnIndex("icon"));
        liveRoomEntity.name = cursor.getString(cursor.getColumnIndex("name"));
        liveRoomEntity.tag = cursor.getString(cursor.getColumnIndex("tag"));
        liveRoomEntity.description = cursor.getString(cursor.getColumnIndex("description"));
        liveRoomEntity.status = cursor.getInt(cursor.getColumnIndex("status"));
        liveRoomEntity.online = cursor.getInt(cursor.getColumnIndex("online"));
        liveRoomEntity.total = cursor.getInt(cursor.getColumnIndex("total"));
        liveRoomEntity.area = cursor.getInt(cursor.getColumnIndex("area"));
        return liveRoomEntity;
    }
}
