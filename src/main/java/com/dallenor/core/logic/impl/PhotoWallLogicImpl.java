/*
 * Implements the photo wall and user-trend logic: wall lists, votes, comments, reports, covers,
 * unread photo notices, friendship changes and nearby map places, built from IPhotoWallNet
 * requests, IPhotoWallDao storage and IContactLogic lookups. Most public methods run their work in
 * a bolts Task on the background executor, then pass the outcome to a LogicCallBack on the UI
 * thread executor. Publishing a photo has two phases. First, a trend is saved locally under a
 * temporary pid and handed to IPhotoUpLoader. Then the single PhotoProgressListener installed by
 * setTransferListener receives the upload events, registers the image on the wall, swaps in the
 * server pid and reports to every callback in uploadCb, using the location from setCurrentLocation
 * when one is set.
 */
package com.dallenor.core.logic.impl;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.dallenor.core.access.db.IPhotoWallDao;
import com.dallenor.core.access.net.IPhotoWallNet;
import com.dallenor.core.common.upload.IPhotoUpLoader;
import com.dallenor.core.common.upload.callback.PhotoUpLoadListener;
import com.dallenor.core.common.upload.core.client.IHttpResponse;
import com.dallenor.core.common.upload.core.info.UpLoadInfo;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.ConvertLogicUtil;
import com.dallenor.core.convert.MapConvert;
import com.dallenor.core.entity.PhotoCommentEntity;
import com.dallenor.core.entity.PhotoDetailEntity;
import com.dallenor.core.entity.PhotoTagEntity;
import com.dallenor.core.entity.PhotoVoteEntity;
import com.dallenor.core.entity.PhotoWallDetailEntity;
import com.dallenor.core.entity.TrendCoverEntity;
import com.dallenor.core.entity.UnreadPhotoMsgEntity;
import com.dallenor.core.entity.UserTrendEntity;
import com.dallenor.core.entity.map.MapInfoWindowEntity;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.base.BaseLogic;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.protocol.json.map.NearSearchResponse;
import com.dallenor.core.protocol.protobuf.PhotoWall;
import com.dallenor.core.protocol.protobuf.UserTrend;
import com.dallenor.core.util.MathUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.HttpRetryException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import mobi.obreto.base.common.logger.CfgIni;
import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.GalleryProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.chat.proto.UploadProtos;
import mobi.obreto.gsp.common.utils.BitmapUtils;
import mobi.obreto.gsp.common.utils.FileUtils;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.PathUtils;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.photo.CompressPicture;

/**
 * The value given to onError differs by method: -1 for local or network failures, null for several
 * lookups, and the server's OperationResult code when a request got an answer that is not a
 * success code.
 */
public class PhotoWallLogicImpl extends BaseLogic implements IPhotoWallLogic {

    /**
     * Page number treated as the first page. Only then is a tag's cached wall list replaced, and
     * only then are the signed-in user's unfinished trends merged into a fetched trend list.
     */
    private static final int HOME_PAGE = 1;


    @Inject
    IPhotoWallNet mPhotoWallNet;

    @Inject
    IPhotoWallDao mPhotoWallDao;

    @Inject
    IContactLogic mContactLogic;

    @Inject
    IPhotoUpLoader mPhotoUpLoader;

    @Inject
    IPushLogic mPushLogic;


    /**
     * Maps a listener key to a callback that receives progress, cancel, success and error events
     * for every photo upload. Hashtable synchronizes each put, remove and get.
     * PhotoProgressListener holds this same map instance, so keys registered after the listener
     * was created still receive events.
     */
    private final Map<String, LogicCallBack<List<String>>> uploadCb;

    /**
     * Created at most once by setTransferListener; also kept here so the listener handed to the
     * uploader stays referenced by this object.
     */
    private PhotoProgressListener photoProgressListener;//需要这个引用

    /**
     * Last location given to setCurrentLocation. When non-null, onResponse sends its latitude and
     * longitude and the trend address with the wall registration.
     */
    private Location mCurrentLocation;

    public PhotoWallLogicImpl(Context context) {
        super(context);
        // Must run before anything else: every @Inject field is null until this call fills it, and
        // all methods below use them.
        DaggerApplication.getAppComponent().inject(this);
        uploadCb = new Hashtable<>();
    }

    @Override
    public List<PhotoTagEntity> getPhotoWallTags() {
        // Builds tag entities with ids 5, 6 and 7, each named from the title_photo_tab array at
        // index id minus one. For example, id 5 takes element 4. The array must hold at least
        // seven entries, otherwise this throws ArrayIndexOutOfBoundsException.
        List<PhotoTagEntity> tags = new ArrayList<>();
        String[] photoTags = getContext().getResources().getStringArray(R.array.title_photo_tab);
        for (int i = 5; i < 8; i++) {
            PhotoTagEntity entity = new PhotoTagEntity(i);
            entity.setName(photoTags[i - 1]);
            tags.add(entity);
        }
        return tags;
    }

    @Override
    public void getPhotoWallListFromNet(final int tag, final int page, final int type, final LogicCallBack<List<PhotoWallDetailEntity>> callBack) {
        Task.call(new Callable<List<PhotoWallDetailEntity>>() {
            @Override
            public List<PhotoWallDetailEntity> call() throws Exception {

                long startTime = System.currentTimeMillis();

                // The area is read from CfgIni under section common and key area, with the area
                // stored in preferences passed as the default argument.
                String area = CfgIni.getInstance().getValue("common", "area", GSPSharedPreferences.getInstance().getArea());

                String token = GSPSharedPreferences.getInstance().getToken();
                //拉服务器列表
                List<PhotoWall.PhotoWallItem> itemList = mPhotoWallNet.getPhotoWallFromService(area, token, tag, page, type);

                //获取用户信息列表
                List<PhotoWallDetailEntity> list = new ArrayList<>();
                List<String> userids = new ArrayList<>();
                // Each proto is converted with the requested tag, and its uid is collected so all
                // authors can be looked up in one contact query instead of one per item.
                for (PhotoWall.PhotoWallItem item : itemList) {

                    PhotoWallDetailEntity entity = ConvertLogicUtil.protoToPhotoWallDetailEntity(item, tag);
                    list.add(entity);
                    userids.add(entity.getUid());
                }
                // The contact query is skipped when the server returned no items.
                if (!userids.isEmpty()) {
                    // Uids are parsed with Long.parseLong to match the map's Long keys. A
                    // non-numeric uid throws, which faults the task and ends in onError(null).
                    // Items whose author is not among the local contacts keep no user data.
                    Map<Long, FriendEntity> userMap = mContactLogic.syncGetFriendsFromDB(userids);

                    for (PhotoWallDetailEntity entity : list) {
                        FriendEntity friend = userMap.get(Long.parseLong(entity.getUid()));
                        if (friend != null)
                            entity.setUser(ConvertLogicUtil.friendEntityToPhotoWallDetailEntityUser(friend));
                    }

                }

                //保存列表page==1，先删除
                if (!list.isEmpty()) {
                    // An empty response leaves the cache untouched, so an empty refresh of page
                    // one does not wipe what getPhotoWallListFromDB shows. A non-empty page one
                    // first deletes the tag's old rows so stale items do not stay mixed in.
                    if (page == HOME_PAGE ) {
                        mPhotoWallDao.deletePhotoWallList(tag);
                    }
                    mPhotoWallDao.savePhotoWallDetailList(list);
                }

                Logger.d("getPhotoWallListFromNet time " + (System.currentTimeMillis() - startTime));

                return list;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<PhotoWallDetailEntity>, Void>() {
            @Override
            public Void then(Task<List<PhotoWallDetailEntity>> task) throws Exception {
                // Any exception in the background step, such as a network or parse error, arrives
                // here as a faulted task and is reported with onError(null) on the UI thread.
                if (task.isFaulted() || task.getResult() == null)
                    callBack.onError(null);
                else
                    callBack.onSuccess(task.getResult());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void getPhotoWallListFromDB(final int tag, final LogicCallBack<List<PhotoWallDetailEntity>> callBack) {
        Task.call(new Callable<List<PhotoWallDetailEntity>>() {
            @Override
            public List<PhotoWallDetailEntity> call() throws Exception {

                long startTime = System.currentTimeMillis();

                //拉数据库列表
                List<PhotoWallDetailEntity> list = mPhotoWallDao.getPhotoWallDetailList(tag, 20);
                // Reads at most 20 cached items for the tag, then attaches author data the same
                // way getPhotoWallListFromNet does.
                List<String> userids = new ArrayList<>();
                for (PhotoWallDetailEntity entity : list) {
                    userids.add(entity.getUid());
                }
                if (!userids.isEmpty()) {
                    Map<Long, FriendEntity> userMap = mContactLogic.syncGetFriendsFromDB(userids);
                    for (PhotoWallDetailEntity entity : list) {

                        FriendEntity friend = userMap.get(Long.parseLong(entity.getUid()));
                        if (friend != null)
                            entity.setUser(ConvertLogicUtil.friendEntityToPhotoWallDetailEntityUser(friend));
                    }
                }
                Logger.d("getPhotoWallListFromDB time" + (System.currentTimeMillis() - startTime));
                return list;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<PhotoWallDetailEntity>, Void>() {
            @Override
            public Void then(Task<List<PhotoWallDetailEntity>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null)
                    callBack.onError(null);
                else
                    callBack.onSuccess(task.getResult());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void getVoteList(final int page, final String pid, final LogicCallBack<List<PhotoVoteEntity>> callBack) {
        Task.call(new Callable<List<PhotoVoteEntity>>() {
            @Override
            public List<PhotoVoteEntity> call() throws Exception {
                String token = GSPSharedPreferences.getInstance().getToken();
                List<GalleryProtos.ZanItem> itemList = mPhotoWallNet.getPhotoVoteList(page, pid, token);

                // An empty or missing page returns null here. The continuation turns that into an
                // empty list, so callers get onSuccess with no items rather than an error.
                if (itemList == null || itemList.isEmpty())
                    return null;
                List<PhotoVoteEntity> voteList = new ArrayList<>();

                for (GalleryProtos.ZanItem item : itemList)
                    voteList.add(ConvertLogicUtil.protoToPhotoVoteEntity(pid, item));

                return voteList;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<PhotoVoteEntity>, Void>() {
            @Override
            public Void then(Task<List<PhotoVoteEntity>> task) throws Exception {
                // A null callback only skips delivery; the network request above has already run.
                if (callBack == null) return null;
                if (task.isFaulted()) {
                    callBack.onError(-1);
                } else {
                    List<PhotoVoteEntity> result = task.getResult();
                    if (result == null)
                        result = new ArrayList<>();
                    callBack.onSuccess(result);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void putVote(final PhotoVoteEntity photoVote, final LogicCallBack<Integer> callBack) {
        Task.call(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {

                String token = GSPSharedPreferences.getInstance().getToken();
                // The voter uid and the pid come from the passed entity. Only the remote request
                // and the local counter change here; the entity itself is not modified.
                CommonProtos.OperationResult result = mPhotoWallNet.putPhotoVote(photoVote.getUid(), photoVote.getPid(), token);

                // Stays -1 when the server returns no result, which the continuation reports
                // through putVoteError and onError(-1).
                Integer code = -1;

                if (result != null) {
                    code = result.getCode();
                    // Both 200 and 70002 are handled as an accepted vote. The local count is read,
                    // incremented and written back with the voted flag true; a stored count of 4
                    // becomes 5.
                    if (code == 200 || code == 70002) {
                        int count = mPhotoWallDao.getPhotoVoteCount(photoVote.getPid());
                        mPhotoWallDao.updatePhotoVoteCount(photoVote.getPid(), true, ++count);
                    }
                }

                return code;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Integer, Void>() {
            @Override
            public Void then(Task<Integer> task) throws Exception {
                if (callBack == null) return null;
                if (task.isFaulted() || task.getResult() == null) {
                    putVoteError();
                    callBack.onError(-1);
                } else {
                    Integer code = task.getResult();
                    // Uses the same success test as the background step, so the cached count and
                    // the reported outcome agree. Any other server code is passed to onError
                    // unchanged.
                    if (code == 200 || code == 70002) {
                        putVoteSuccess();
                        callBack.onSuccess(code);
                    } else {
                        putVoteError();
                        callBack.onError(code);
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    @Override
    public void getCommentList(final int page, final String pid, final LogicCallBack<List<PhotoCommentEntity>> callBack) {
        Task.call(new Callable<List<PhotoCommentEntity>>() {
            @Override
            public List<PhotoCommentEntity> call() throws Exception {
                String token = GSPSharedPreferences.getInstance().getToken();
                List<GalleryProtos.CommentItem> itemList = mPhotoWallNet.getPhotoCommentList(page, pid, token);

                // No comments maps to null and then to an empty list in the continuation, as in
                // getVoteList.
                if (itemList == null || itemList.isEmpty())
                    return null;

                final List<PhotoCommentEntity> commentList = new ArrayList<>();

                for (GalleryProtos.CommentItem item : itemList)
                    commentList.add(ConvertLogicUtil.protoToPhotoComment(pid, item));

                return commentList;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<PhotoCommentEntity>, Void>() {
            @Override
            public Void then(Task<List<PhotoCommentEntity>> task) throws Exception {
                if (callBack == null) return null;
                if (task.isFaulted()) {
                    callBack.onError(-1);
                } else {
                    List<PhotoCommentEntity> result = task.getResult();
                    if (result == null)
                        result = new ArrayList<>();
                    callBack.onSuccess(result);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void postComment(final String picUid, final String pid, final String text, final LogicCallBack<Void> callBack) {
        Task.call(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                String token = GSPSharedPreferences.getInstance().getToken();
                CommonProtos.OperationResult result = mPhotoWallNet.postPhotoComment(picUid, pid, text, token);

                Integer code = -1;

                if (result != null) {
                    code = result.getCode();
                    // Only a 200 response raises the cached comment count by one, for example 2 to
                    // 3. Any other code is reported through onError with that code.
                    if (result.getCode() == 200) {
                        int count = mPhotoWallDao.getPhotoCommentCount(pid);
                        mPhotoWallDao.updatePhotoCommentCount(pid, ++count);
                    }
                }

                return code;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Integer, Void>() {
            @Override
            public Void then(Task<Integer> task) throws Exception {
                if (callBack == null) return null;
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(-1);
                } else {
                    Integer code = task.getResult();
                    if (code == 200) {
                        callBack.onSuccess(null);
                    } else {
                        callBack.onError(code);
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    @Override
    public void postReportPhoto(final String uid, final String pid, final LogicCallBack<Integer> callBack) {

        Task.call(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {//已经举报过则提示

                // The duplicate check passes both the pid and the current user's uid. When a prior
                // report is found, -2 is returned before any network request and reaches the
                // caller as onError(-2).
                String reporterUid = GSPSharedPreferences.getInstance().getUid();
                boolean isReport  = mPhotoWallDao.queryReport(pid, reporterUid);
                if (true == isReport)
                    return -2;
                String token = GSPSharedPreferences.getInstance().getToken();
                CommonProtos.OperationResult result = mPhotoWallNet.report2Service(pid, uid, token);

                Integer code = -1;
                if (result != null) {
                    code = result.getCode();
                    if (result.getCode() == 200) {
                        // The report is recorded locally only after the server accepts it with
                        // 200, so a failed attempt is not remembered and can be tried again.
                        mPhotoWallDao.saveReport(pid, reporterUid);
                    }
                }
                return code;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Integer, Void>() {
            @Override
            public Void then(Task<Integer> task) throws Exception {
                if (null == callBack)
                    return null;
                if (task.isFaulted() || null == task.getResult()) {
                    callBack.onError(-1);
                } else {
                    Integer code = task.getResult();
                    if (code == 200) {
                        callBack.onSuccess(code);
                    } else if (code == -2){
                        callBack.onError(code);
                    } else
                        callBack.onError(code);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);


    }

    @Override
    public void getUserTrendSummary(final String uid, final LogicCallBack<List<String>> callBack) {

        Task.call(new Callable<List<String>>() {
            @Override
            public List<String> call() throws Exception {

                String token = GSPSharedPreferences.getInstance().getToken();
                List<String> datas = mPhotoWallNet.getUserTrendSummaryFromService(uid, token);
                List<String> result = new ArrayList<>();
                if (datas != null) {
                    for (String url : datas) {
                        // Each returned url is rewritten by SystemUtils.createThumbUrl before
                        // delivery. A null server list gives an empty result rather than an error.
                        String rs = SystemUtils.createThumbUrl(url);
                        result.add(rs);
                    }
                }
                return result;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<String>, Void>() {
            @Override
            public Void then(Task<List<String>> task) throws Exception {
                if (callBack == null)
                    return null;
                if (task.isFaulted()) {
                    callBack.onError(-1);
                } else {
                    List<String> result = task.getResult();
                    if (result == null)
                        result = new ArrayList<>();
                    callBack.onSuccess(result);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    @Override
    public void getUserTrendListFromDB(final String uid, final LogicCallBack<List<UserTrendEntity>> callBack) {
        Task.call(new Callable<List<UserTrendEntity>>() {
            @Override
            public List<UserTrendEntity> call() throws Exception {
                // Returns up to 40 cached trends for uid; a null result is reported as
                // onError(null).
                return mPhotoWallDao.getUserTrendList(uid, 40);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<UserTrendEntity>, List<UserTrendEntity>>() {
            @Override
            public List<UserTrendEntity> then(Task<List<UserTrendEntity>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null)
                    callBack.onError(null);
                else
                    callBack.onSuccess(task.getResult());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void getUserTrendListFromNet(final String uid, final int page, final LogicCallBack<List<UserTrendEntity>> callBack) {

        Task.call(new Callable<List<UserTrendEntity>>() {
            @Override
            public List<UserTrendEntity> call() throws Exception {

                String token = GSPSharedPreferences.getInstance().getToken();
                String suid = GSPSharedPreferences.getInstance().getUid();
                // A null list from the server makes the loop below throw, which faults the task
                // and leads to onError(null).
                List<UserTrend.Trend> previewInfos = mPhotoWallNet.getUserTrendsFromService(uid, token, page);
                List<UserTrendEntity> list = new ArrayList<>();
                for (UserTrend.Trend info : previewInfos)
                    list.add(ConvertLogicUtil.protoToUserTrendEntity(info));



                // Only the server items are saved here; the pending items merged below are read
                // from the DAO and already stored there.
                mPhotoWallDao.saveUserTrendList(list);

                //如果是用户自己 查询本地数据库 插入DATA
                if (suid.equals(uid)) {
                    // On the signed-in user's own first page, local trends not yet at SUCCESS are
                    // put in front of the server items, so pending or failed uploads stay visible.
                    // Each is inserted at index 0, which reverses their local order: local [A, B]
                    // gives [B, A, server items].
                    if (page == HOME_PAGE) {

                        List<UserTrendEntity> localList = mPhotoWallDao.getUserTrendList(uid, 40);
                        for (UserTrendEntity entity : localList) {
                            if (entity.getUploadStatus() != UserTrendEntity.UploadStatus.SUCCESS) {
                                list.add(0, entity);
                            }
                        }
                    }
                }

                return list;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<UserTrendEntity>, List<UserTrendEntity>>() {
            @Override
            public List<UserTrendEntity> then(Task<List<UserTrendEntity>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null)
                    callBack.onError(null);
                else
                    callBack.onSuccess(task.getResult());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    @Override
    public void postUserTrends(final String uid) {

        // Rebuilds one upload job for each unfinished trend of uid, keyed by pid, so a later
        // upload event can be matched to its trend row. Rows that share a pid collapse into one
        // job.
        Task.callInBackground(new Callable<Map<String, UpLoadInfo>>() {
            @Override
            public Map<String, UpLoadInfo> call() throws Exception {
                Map<String, UpLoadInfo> map = new HashMap<>();
                List<UserTrendEntity> list = mPhotoWallDao.getUnFinishedUserTrendList(uid);
                for (UserTrendEntity entity : list) {
                    UpLoadInfo info = new UpLoadInfo();
                    info.setUrl(ProtoConstant.UPLOAD_USER_IMAGEINFO);
                    info.setPath(entity.getPhotoLocalPath());
                    map.put(entity.getPid(), info);
                }
                return map;
            }
        }).continueWithTask(new Continuation<Map<String, UpLoadInfo>, Task<Void>>() {
            @Override
            public Task<Void> then(Task<Map<String, UpLoadInfo>> task) throws Exception {
                // When reading the unfinished trends failed, nothing is uploaded. Otherwise the
                // shared listener is installed before the first upLoad call, so no event for these
                // pids arrives without the fan-out in place.
                if (!task.isFaulted()) {
                    //添加监听器
                    setTransferListener();
                    Map<String, UpLoadInfo> map = task.getResult();
                    for (String pid : map.keySet()) {
                        mPhotoUpLoader.upLoad(pid, map.get(pid));
                    }
                }
                return null;
            }
        });
    }

    @Override
    public void postUserTrend(final String photoPath, final String des, final int tag, final String address, final LogicCallBack<UserTrendEntity> callBack) {
        Task.call(new Callable<UserTrendEntity>() {
            @Override
            public UserTrendEntity call() throws Exception {
                //文件不存在异常
                File file = new File(photoPath);
                // A missing file throws before anything is written, so no trend row is created and
                // the caller gets onError(-1).
                if (!file.exists()) {
                    throw new FileNotFoundException(photoPath + " not find");
                }

                String uid = GSPSharedPreferences.getInstance().getUid();
                UserTrendEntity user_trend = new UserTrendEntity(uid);
                user_trend.setTagId(tag);
                // The new trend sorts after all the user's existing ones: a current maximum of 9
                // gives sort 10.
                int sort = mPhotoWallDao.getMaxPhotoSort(uid);
                user_trend.setSort(sort + 1);
                // Saved as UPLOADING with the current time as upload time. onResponse or onFailure
                // later moves it to SUCCESS or FAILED.
                user_trend.setUploadStatus(UserTrendEntity.UploadStatus.UPLOADING);
                user_trend.setUploadTime(System.currentTimeMillis());
                user_trend.setPhotoLocalPath(photoPath);
                user_trend.setDescription(des);
                if (!TextUtils.isEmpty(address))
                    user_trend.setAddress(address);

                //默认设置为机器人审核中。
                user_trend.setStatus(PhotoDetailEntity.Status.ROBOT_CHECKING);
                Md5FileNameGenerator md5 = new Md5FileNameGenerator();
                // The MD5-based name of the source path names both the compressed copy and the
                // thumbnail, so posting the same path again reuses those file names.
                String filename = md5.generate(photoPath);
                boolean needCompress = CompressPicture.instance().needCompress(photoPath);

                if (needCompress) {

                    // Any old copy under the same name is removed first. The picture is then
                    // compressed within 768 by 1280, and the trend points at that copy instead of
                    // the original.
                    String cacheFile = PathUtils.imagePath + filename;
                    //delete file if need
                    File cache = new File(cacheFile);
                    if (cache.isFile() && cache.exists()) {
                        cache.delete();
                    }

                    CompressPicture.instance().compressWithBounds(cacheFile, photoPath, 768, 1280);
                    //将压缩后的图片路径 保存到本地
                    user_trend.setPhotoLocalPath(cacheFile);
                }

                //生成thumb cache
                String thumb = PathUtils.thumbImagePath + filename;
                // The 240 by 320 thumbnail is built from the original path only when no file with
                // that name exists yet, so an earlier thumbnail for the same path is reused as is.
                File thumbFile = new File(thumb);
                if (!thumbFile.exists()) {
                    CompressPicture.instance().compressWithBounds(thumb, photoPath, 240, 320);
                }

                user_trend.setPhotoThumbPath(thumb);

                // Temporary pid built by MathUtil.TenToRadix from the current millisecond time and
                // 36. It keys the local row and the upload job, and onResponse replaces it with
                // the pid the server returns.
                String pid = MathUtil.TenToRadix(System.currentTimeMillis(), 36);
                user_trend.setPid(pid);

                // Width and height come from the file that will be uploaded, which is the
                // compressed copy when one was made. onResponse sends them as the resolution
                // string.
                int[] resolution = BitmapUtils.getBitmapSize(user_trend.getPhotoLocalPath());
                user_trend.setWidth(resolution[0]);
                user_trend.setHeight(resolution[1]);

                //保存到本地数据库
                mPhotoWallDao.saveUserTrend(user_trend);

                // The trend was saved before the upload is queued because onResponse looks it up
                // by this pid when the upload finishes.
                UpLoadInfo info = new UpLoadInfo();
                info.setPath(user_trend.getPhotoLocalPath());
                info.setUrl(ProtoConstant.UPLOAD_USER_IMAGEINFO);
                setTransferListener();

                // onSuccess below means only that the upload was handed to IPhotoUpLoader. The
                // upload's outcome reaches the callbacks registered through
                // registerPhotoProgressListener.
                mPhotoUpLoader.upLoad(user_trend.getPid(), info);
                return user_trend;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<UserTrendEntity, Void>() {
            @Override
            public Void then(Task<UserTrendEntity> task) throws Exception {
                if (callBack == null)
                    return null;
                if (task.isFaulted()) {
                    callBack.onError(-1);
                } else {
                    UserTrendEntity result = task.getResult();
                    callBack.onSuccess(result);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }


    @Override
    public void rePostUserTrend(final UserTrendEntity entity, final LogicCallBack<UserTrendEntity> callBack) {

        Task.callInBackground(new Callable<UserTrendEntity>() {
            @Override
            public UserTrendEntity call() throws Exception {

                // A null entity gives a null result, which is not a fault, so the callback gets
                // onSuccess(null). Unlike resendTrend, this neither checks that the file exists
                // nor changes the stored upload status.
                if (entity == null)
                    return null;
                UpLoadInfo info = new UpLoadInfo();
                info.setPath(entity.getPhotoLocalPath());
                info.setUrl(ProtoConstant.UPLOAD_USER_IMAGEINFO);
                setTransferListener();
                mPhotoUpLoader.upLoad(entity.getPid(), info);
                return entity;
            }
        }).continueWith(new Continuation<UserTrendEntity, Object>() {
            @Override
            public Object then(Task<UserTrendEntity> task) throws Exception {
                if (callBack == null)
                    return null;
                if (task.isFaulted()) {
                    callBack.onError(-1);
                } else {
                    UserTrendEntity result = task.getResult();
                    callBack.onSuccess(result);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void deletePhoto(final String pid, final LogicCallBack<Void> callBack) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                // A pid the uploader still holds is treated as a photo not yet on the server, so
                // cancelling its upload is enough. Otherwise the server must delete the photo
                // first.
                if (mPhotoUpLoader.contains(pid)) {
                    mPhotoUpLoader.cancel(pid);
                } else {
                    String token = GSPSharedPreferences.getInstance().getToken();
                    CommonProtos.OperationResult result = mPhotoWallNet.deletePhotoFromService(pid, token);
                    // A non-200 code throws, which skips the local delete below and ends in
                    // onError(-1). A null result also faults the task when getCode is called.
                    if (result.getCode() != 200)
                        throw new HttpRetryException("响应码错误", result.getCode());
                }

                // Reached only after a cancel or a successful server delete.
                mPhotoWallDao.deleteUserTrendByPid(pid);

                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                if (callBack == null)
                    return null;
                if (task.isFaulted()) {
                    callBack.onError(-1);
                } else {
                    callBack.onSuccess(null);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void registerPhotoProgressListener(String key, LogicCallBack<List<String>> back) {
        // A null callback is ignored. A second registration under the same key replaces the first.
        if (back != null)
            uploadCb.put(key, back);
    }

    @Override
    public void unregisterPhotoProgressListener(String key) {
        // After removal this key receives no further upload events; removing an unknown key does
        // nothing.
        uploadCb.remove(key);
    }

    @Override
    public void getCover(final String uid, final LogicCallBack<String> callBack) {
        Task.call(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String token = GSPSharedPreferences.getInstance().getToken();
                GalleryProtos.GallerySetting setting = mPhotoWallNet.getUserTrendCover(uid, token);
                // The cover string is passed to onSuccess as is, which is null when the server
                // returned no setting.
                if (setting != null)
                    return setting.getCover();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) throws Exception {
                if (task.isFaulted()) {
                    callBack.onError(null);
                } else {
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    @Override
    public void getTrendCover(final String uid, final LogicCallBack<TrendCoverEntity> callBack) {
        Task.call(new Callable<TrendCoverEntity>() {
            @Override
            public TrendCoverEntity call() throws Exception {

                TrendCoverEntity trendCover = new TrendCoverEntity(uid);

                //请求用户昵称、头像、性别等数据。
                String token = GSPSharedPreferences.getInstance().getToken();
                String suid = GSPSharedPreferences.getInstance().getUid();

                FriendEntity user;
                String cover = null;
                // For the signed-in user, the profile comes from the account logic and the cover
                // from the value cached in preferences. For anyone else, cover stays null here, so
                // it is always fetched from the server below.
                if (suid.equals(uid)) {
                    user = DaggerApplication.getAppComponent().getAccountLogic().getCurrentUser();
                    cover = GSPSharedPreferences.getInstance().getPhotoCover();
                } else {
                    user = DaggerApplication.getAppComponent().getContactLogic().syncGetFriendFromLocal(uid);
                }

                // Falls back to the network when no local source had the user. If that also gives
                // null, the getUserInfo calls below throw and the caller gets onError(null).
                if (user == null)
                    user = mContactLogic.syncGetFriendFromNet(uid);

                trendCover.setAvatarThumbUri(user.getUserInfo().getAvatarThumb());
                trendCover.setSex(user.getUserInfo().getSex().ordinal());
                trendCover.setAvatarUri(user.getUserInfo().getAvatar());
                trendCover.setDisplayName(user.getUserInfo().getDisplayName());
                trendCover.setFriendShip(user.getFriendShip());

                if (!TextUtils.isEmpty(cover)) {
                    // A cached cover that is neither an http nor an https URI is treated as a
                    // local file and wrapped with the file scheme so an image loader can open it.
                    // In this branch the server is not asked.
                    if (ImageDownloader.Scheme.HTTP != ImageDownloader.Scheme.ofUri(cover)
                            && ImageDownloader.Scheme.HTTPS != ImageDownloader.Scheme.ofUri(cover))
                        cover = ImageDownloader.Scheme.FILE.wrap(cover);
                    trendCover.setCoverUri(cover);
                    return trendCover;
                } else {
                    // The first successful fetch for the signed-in user is cached in preferences,
                    // so later calls take the cached branch above.
                    GalleryProtos.GallerySetting setting = mPhotoWallNet.getUserTrendCover(uid, token);
                    if (setting != null) {
                        trendCover.setCoverUri(setting.getCover());
                        //是自己
                        if (suid.equals(uid))
                            GSPSharedPreferences.getInstance().setPhotoCover(setting.getCover());
                    }
                }

                return trendCover;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<TrendCoverEntity, Void>() {
            @Override
            public Void then(Task<TrendCoverEntity> task) throws Exception {
                if (callBack == null)
                    return null;
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(null);
                } else {
                    TrendCoverEntity result = task.getResult();
                    callBack.onSuccess(result);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void uploadCover(final String path, final LogicCallBack<String> callBack) {
        Task.call(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String remoteCoverUrl = null;
                // Uploads only a non-empty path whose FileUtils.getImageType is not -1. The file
                // is posted directly through the HTTP request client rather than the
                // IPhotoUpLoader queue, so no progress events are sent for it.
                if (!TextUtils.isEmpty(path) && FileUtils.getImageType(path) != -1) {
                    UploadProtos.UploadResult result = UploadProtos.UploadResult.parseFrom(
                            DaggerApplication.getAppComponent().getHttpRequestClient().postFile(ProtoConstant.UPLOAD_USER_IMAGEINFO, path));
                    if (result.getCode() == 200) {
                        // The upload's message is the remote URL. It is kept only if registering
                        // it as the cover also returns 200; otherwise the result becomes null and
                        // the caller gets onError(null).
                        remoteCoverUrl = result.getMsg();
                        String token = GSPSharedPreferences.getInstance().getToken();
                        CommonProtos.OperationResult result1 = mPhotoWallNet.postUserTrendCover(remoteCoverUrl, token);
                        if (result1.getCode() != 200)
                            remoteCoverUrl = null;
                    }
                }
                return remoteCoverUrl;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<String, Void>() {
            @Override
            public Void then(Task<String> task) throws Exception {
                if (task.isFaulted() || TextUtils.isEmpty(task.getResult())) {
                    callBack.onError(null);
                } else {
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void getPhotoWallDetailEntityUser(final String uid, final LogicCallBack<PhotoWallDetailEntity.User> callBack) {
        Task.call(new Callable<PhotoWallDetailEntity.User>() {
            @Override
            public PhotoWallDetailEntity.User call() throws Exception {
                // Local contact first, network second. The friend is saved back in both cases,
                // which refreshes the stored copy.
                FriendEntity user = mContactLogic.syncGetFriendFromLocal(uid);
                if (user == null)
                    user = mContactLogic.syncGetFriendFromNet(uid);
                mContactLogic.syncSaveFriend(user);
                return ConvertLogicUtil.friendEntityToPhotoWallDetailEntityUser(user);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<PhotoWallDetailEntity.User, Void>() {
            @Override
            public Void then(Task<PhotoWallDetailEntity.User> task) throws Exception {
                if (callBack == null)
                    return null;
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(-1);
                } else {
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void getUnreadMsg(final LogicCallBack<Integer> callBack) {

        Task.call(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                // The unread photo notice count is kept by IPushLogic; this method only moves the
                // read off the UI thread and back.
                return mPushLogic.getPhotoNotifyCount();
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Integer, Void>() {
            @Override
            public Void then(Task<Integer> task) throws Exception {

                // A null count is reported as onError(null) rather than as zero.
                if (task.isFaulted() || task.getResult() == null)
                    callBack.onError(null);
                else
                    callBack.onSuccess(task.getResult());
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    @Override
    public void getUnreadMsgList(final LogicCallBack<List<UnreadPhotoMsgEntity>> callBack) {
        Task.call(new Callable<List<UnreadPhotoMsgEntity>>() {
            @Override
            public List<UnreadPhotoMsgEntity> call() throws Exception {
                // The unread list also comes from IPushLogic. A null list is reported below as
                // onError(-1) rather than as an empty success.
                return mPushLogic.getPhotoUnread();
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<UnreadPhotoMsgEntity>, Void>() {
            @Override
            public Void then(Task<List<UnreadPhotoMsgEntity>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(-1);
                } else {
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void deleteUnreadMsg(final LogicCallBack<Void> callBack) {

        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // Resetting the count is done by IPushLogic; a failure is reported as
                // onError(null).
                mPushLogic.resetPhotoNotifyCount();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                if (callBack == null)
                    return null;
                if (task.isFaulted()) {
                    callBack.onError(null);
                } else {
                    callBack.onSuccess(null);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void dealFriendShip(final String uid, final FriendShip ship, final LogicCallBack<Void> callBack) {

        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                //发送IM请求信息。
                String suid = GSPSharedPreferences.getInstance().getUid();
                GSPSharedPreferences.getInstance().getToken();

                // Only IDLE (send an add request) and ACCEPT (accept a request) are allowed. Any
                // other value throws before a message is sent and ends in onError(null).
                if (ship != FriendShip.IDLE && ship != FriendShip.ACCEPT) {
                    throw new IllegalArgumentException("ship is error");
                }
                ITMessage itMessage;
                if (ship == FriendShip.ACCEPT) {
                    //进入聊天列表，发送接受协议
                    itMessage = ITMessage.createAcceptMessage(suid, uid);
                } else {
                    //进入聊天列表，发送添加协议
                    itMessage = ITMessage.createAddContactMessage(suid, uid);

                }
                // The message is sent without waiting, and its ITCallBack does nothing. The
                // caller's callback therefore reflects only the local updates below, not whether
                // the message was delivered.
                mPushLogic.sendMessage(itMessage, new ITCallBack() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError(int code, String extra) {
                    }
                });

                //修改本地缓存
                FriendEntity contact = mContactLogic.syncGetFriendFromLocal(uid);
                // A contact missing locally is fetched and stored so the friendship update below
                // has a row to change. A null contact stops the work at requireNonNull and ends in
                // onError(null).
                if (contact == null) {
                    contact = mContactLogic.syncGetFriendFromNet(uid);
                    //添加到本地数据库
                    mContactLogic.syncSaveFriend(contact);
                }

                Objects.requireNonNull(contact, "contact 为null");

                // Sending a request marks the contact WAIT. Accepting marks it FRIENDSHIP on the
                // entity and in storage, and adds it to the friend cache.
                if (ship == FriendShip.IDLE)
                    mContactLogic.syncUpdateFriendShip(uid, FriendShip.WAIT);
                else {
                    contact.setFriendShip(FriendShip.FRIENDSHIP);
                    mContactLogic.syncUpdateFriendShip(uid, FriendShip.FRIENDSHIP);
                    //保存在缓存
                    mContactLogic.addFriendCache(contact);
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                if (callBack == null)
                    return null;
                if (task.isFaulted()) {
                    callBack.onError(null);
                } else {
                    callBack.onSuccess(null);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void removedPhoto(final String pid, final LogicCallBack<Void> callBack) {
        //分为存在本地的和存在服务器的
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {

                UserTrendEntity userTrendEntity = mPhotoWallDao.getUserTrend(pid);
                // A trend missing from the local store is fetched from the server and saved as
                // received. A stored trend is marked UserRemoved and saved again.
                if (userTrendEntity == null) {
                    UserTrendEntity trendEntity = syncGetUserTrendFromServer(pid);
                    mPhotoWallDao.saveUserTrend(trendEntity);
                } else {
                    Objects.requireNonNull(userTrendEntity, "userTrendEntity is null");
                    userTrendEntity.setPublishStatus(PhotoDetailEntity.PublishStatus.UserRemoved);
                    mPhotoWallDao.saveUserTrend(userTrendEntity);
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Void, Void>() {
            // This continuation is given the background executor, so this callback runs off the UI
            // thread, unlike most methods here.
            @Override
            public Void then(Task<Void> task) throws Exception {

                if (callBack == null)
                    return null;
                if (task.isFaulted()) {
                    callBack.onError(null);
                } else {
                    callBack.onSuccess(null);
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    @Override
    public void resendTrend(final UserTrendEntity trend, final LogicCallBack<UserTrendEntity> callBack) {
        Task.call(new Callable<UserTrendEntity>() {
            @Override
            public UserTrendEntity call() throws Exception {

                //文件不存在异常
                File file = new File(trend.getPhotoLocalPath());
                // The same local path is uploaded again, so the file must still exist. Otherwise
                // the caller gets onError(-1) and the stored status stays as it was.
                if (!file.exists()) {
                    throw new FileNotFoundException(trend.getPhotoLocalPath() + " not find");
                }

                GSPSharedPreferences.getInstance().getUid();
                String url = ProtoConstant.UPLOAD_USER_IMAGEINFO;

                // The row is switched to UPLOADING and saved before the upload is queued, so a
                // list read while it runs shows the trend in progress.
                trend.setUploadStatus(UserTrendEntity.UploadStatus.UPLOADING);
                mPhotoWallDao.saveUserTrend(trend);

                UpLoadInfo info = new UpLoadInfo();
                info.setPath(trend.getPhotoLocalPath());
                info.setUrl(url);
                setTransferListener();
                mPhotoUpLoader.upLoad(trend.getPid(), info);

                return trend;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<UserTrendEntity, Void>() {
            @Override
            public Void then(Task<UserTrendEntity> task) throws Exception {
                if (callBack == null)
                    return null;
                if (task.isFaulted()) {
                    callBack.onError(-1);
                } else {
                    UserTrendEntity result = task.getResult();
                    callBack.onSuccess(result);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Installs the shared listener on the first upload and never again, so every later upload uses
     * the same fan-out over uploadCb.
     */
    private void setTransferListener() {

        if (photoProgressListener == null) {
            this.photoProgressListener = new PhotoProgressListener(uploadCb);
            mPhotoUpLoader.setPhotoUpLoadListener(photoProgressListener);
        }
    }


    private PhotoDetailEntity syncGetPhotoFromServer(String pid) throws IOException {
        //获取照片详细，网络接口
        String token = GSPSharedPreferences.getInstance().getToken();
        //转换为 PhotoDetailEntity
        return ConvertLogicUtil.protoToPhotoDetailEntity(mPhotoWallNet.getPhotoDetailFromService(pid, token));
    }

    /**
     * Fetches photo details from the server with the stored token and converts them to a trend
     * entity. removedPhoto uses it when no local row exists.
     */
    private UserTrendEntity syncGetUserTrendFromServer(String pid) throws IOException {
        String token = GSPSharedPreferences.getInstance().getToken();
        return ConvertLogicUtil.protoToUserTrendEntity(mPhotoWallNet.getPhotoDetailFromService(pid, token));
    }


    /**
     * Receives upload events from IPhotoUpLoader and passes each one to every callback in uploadCb
     * on the UI thread. The list field is a single instance reused for all events: it is cleared
     * and refilled just before each fan-out, so a callback must copy it if it needs the contents
     * after returning. All such changes to the list run on the UI thread executor.
     */
    private final class PhotoProgressListener implements PhotoUpLoadListener {

        private final List<String> list;
        private final Map<String, LogicCallBack<List<String>>> map;

        public PhotoProgressListener(Map<String, LogicCallBack<List<String>>> uploadCb) {
            this.map = uploadCb;
            list = new ArrayList<>();
        }

        @Override
        public void onProgress(final String pid, final long progress, final long size) {

            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {

                    // Percent as a float: 512 of 2048 bytes gives 25.0. A size of 0 gives
                    // Infinity, or NaN when progress is also 0, because float division does not
                    // throw.
                    final float p = progress * 100.0f / size;

                    list.clear();
                    list.add(pid);

                    Logger.d("PhotoProgressListener onProgress pid " + pid + ",progress " + progress + ",size " + size);

                    for (LogicCallBack<List<String>> callBack : map.values())
                        callBack.onProgress(p, list);
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);// update ui
        }

        @Override
        public void onCancel(final String pid) {

            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // A cancel only notifies callbacks with [pid]; the stored trend keeps its
                    // status.
                    list.clear();
                    list.add(pid);

                    for (LogicCallBack<List<String>> callBack : map.values())
                        callBack.onCancel(list);
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }

        @Override
        public void onResponse(final String pid, final IHttpResponse response) {

            Task.call(new Callable<String>() {

                @Override
                public String call() throws Exception {
                    //find photo
                    UserTrendEntity userTrendEntity = mPhotoWallDao.getUserTrend(pid);
                    // When no trend row has this pid, the result is an error event for the pid and
                    // nothing is stored.
                    if (userTrendEntity == null) {
                        return null;
                    }

                    //上传网络接口
                    CommonProtos.OperationResult result = null;
                    try {
                        // The status starts as FAILED and becomes SUCCESS only when the wall
                        // registration returns 200 with a pid. The finally block writes whatever
                        // status was reached, even after an IOException.
                        userTrendEntity.setUploadStatus(UserTrendEntity.UploadStatus.FAILED);
                        if (response.getStatus() == 200) {
                            //上传成功，获取远程URI
                            UploadProtos.UploadResult info = UploadProtos.UploadResult.parseFrom(response.getContent());
                            String token = GSPSharedPreferences.getInstance().getToken();

                            if (!TextUtils.isEmpty(info.getMsg())) {
                                userTrendEntity.setPhotoRemoteUrl(info.getMsg());

                                // The resolution is width x height when both are known, for
                                // example 768x1024, and 1x1 when either one is 0.
                                String resolution = "1x1";
                                if (userTrendEntity.getWidth() != 0 && userTrendEntity.getHeight() != 0) {
                                    resolution = userTrendEntity.getWidth() + "x" + userTrendEntity.getHeight();
                                }

                                // With a location set, its coordinates and the trend's address are
                                // sent. Otherwise the shorter overload is used, which takes
                                // neither.
                                if (mCurrentLocation != null) {

                                    result = mPhotoWallNet.uploadPhoto2Wall(userTrendEntity.getPhotoRemoteUrl(), userTrendEntity.getTagId(),
                                            userTrendEntity.getDescription(), resolution, mCurrentLocation.getLatitude(), mCurrentLocation.getLongitude(), userTrendEntity.getAddress(), token);


                                } else {


                                    result = mPhotoWallNet.uploadPhoto2Wall(
                                            userTrendEntity.getPhotoRemoteUrl(), userTrendEntity.getTagId(),
                                            userTrendEntity.getDescription(), resolution, token);
                                }

                                // The server's message is the new pid. The entity takes it, and
                                // updatePhotoPID moves the stored row off the temporary pid before
                                // the finally block saves the entity.
                                if (result.getCode() == 200 && !TextUtils.isEmpty(result.getMsg())) {
                                    userTrendEntity.setPid(result.getMsg());
                                    userTrendEntity.setUploadStatus(UserTrendEntity.UploadStatus.SUCCESS);
                                    //更新
                                    mPhotoWallDao.updatePhotoPID(pid, result.getMsg());
                                }

                            } else {
                                // An empty remote URL leaves the trend FAILED and skips the wall
                                // registration.
                                result = null;
                            }
                        } else {
                            //上传失败，更新数据库，并且上传错误信息
                            userTrendEntity.setUploadStatus(UserTrendEntity.UploadStatus.FAILED);
                        }
                    } catch (IOException e) {
                        userTrendEntity.setUploadStatus(UserTrendEntity.UploadStatus.FAILED);
                        Logger.e(e);
                    } finally {
                        mPhotoWallDao.updateUserTrend(userTrendEntity);
                    }

                    // Only a 200 registration returns its message. A 200 with an empty message
                    // still becomes an error event, because the continuation tests isEmpty.
                    if (result != null && result.getCode() == 200) {
                        return result.getMsg();
                    }

                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<String, Void>() {
                @Override
                public Void then(Task<String> task) throws Exception {

                    // Both error and success events carry the temporary pid first. Success adds
                    // the server pid, giving [tempPid, serverPid], so a listener can replace the
                    // item's id.
                    if (task.isFaulted() || TextUtils.isEmpty(task.getResult())) {
                        list.clear();
                        list.add(pid);
                        for (LogicCallBack<List<String>> callBack : map.values())
                            callBack.onError(list);
                    } else {
                        String result = task.getResult();
                        list.clear();
                        list.add(pid);
                        list.add(result);
                        for (LogicCallBack<List<String>> callBack : map.values())
                            callBack.onSuccess(list);
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }

        @Override
        public void onFailure(final String pid, String reason) {

            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // The trend is marked FAILED in storage first. Callbacks are notified with
                    // [pid] only if that update did not fault.
                    mPhotoWallDao.updateUserTrendStatus(pid, UserTrendEntity.UploadStatus.FAILED);
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Void, Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {

                    if (!task.isFaulted()) {

                        list.clear();
                        list.add(pid);
                        for (LogicCallBack<List<String>> callBack : map.values())
                            callBack.onError(list);
                    }
                    return null;
                }
            }, Task.UI_THREAD_EXECUTOR);
        }
    }

    @Override
    public void getUnreadMsgEntityUser(final String uid, final LogicCallBack<UnreadPhotoMsgEntity.User> callBack) {
        Task.call(new Callable<UnreadPhotoMsgEntity.User>() {
            @Override
            public UnreadPhotoMsgEntity.User call() throws Exception {

                // Same local-then-network lookup as getPhotoWallDetailEntityUser, saving the
                // contact either way.
                FriendEntity contact = mContactLogic.syncGetFriendFromLocal(uid);
                if (contact == null) {
                    contact = mContactLogic.syncGetFriendFromNet(uid);
                }
                //添加到本地数据库
                mContactLogic.syncSaveFriend(contact);

                return ConvertLogicUtil.friendEntityToUnreadPhotoMsgEntityUser(contact);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<UnreadPhotoMsgEntity.User, Void>() {
            @Override
            public Void then(Task<UnreadPhotoMsgEntity.User> task) throws Exception {
                if (callBack == null)
                    return null;
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(-1);
                } else {
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void nearbySearch(final double lat, final double lng, final int radius, final String token, final String area, final String nextPageToken, final LogicCallBack<List<MapInfoWindowEntity>> callBack) {

        Task.callInBackground(new Callable<List<MapInfoWindowEntity>>() {
            @Override
            public List<MapInfoWindowEntity> call() throws Exception {

                NearSearchResponse response  = null;
                // An empty page token is sent as null, which asks for the first page.
                if (TextUtils.isEmpty(nextPageToken))
                    response = mPhotoWallNet.nearbySearch(lat, lng, radius, null);
                else {
                    response = mPhotoWallNet.nearbySearch(lat, lng, radius, nextPageToken);
                }

                Logger.df("nearbySearch response = " + response);

                List<MapInfoWindowEntity> infos = null;
                // No response, or any status other than OK, returns null and ends in onError(-1).
                if (response == null || !TextUtils.equals("OK", response.getStatus())) {
                    return infos;
                }
                infos = MapConvert.placeList2MapInfoWindowEntityList(response.getResults());
                // When more pages exist, another nearbySearch is started for the next token with
                // the same callback. The callback can therefore be called once for each page.
                if (!TextUtils.isEmpty(response.getNext_page_token())) {
                    nearbySearch(lat, lng, radius, token, area, response.getNext_page_token(), callBack);
                }
                return infos;
            }
        }).continueWithTask(new Continuation<List<MapInfoWindowEntity>, Task<List<MapInfoWindowEntity>>>() {
            @Override
            public Task<List<MapInfoWindowEntity>> then(Task<List<MapInfoWindowEntity>> task) throws Exception {

                List<MapInfoWindowEntity> infos = task.getResult();
                // A faulted search, or a page with no places, skips the photo request and ends in
                // onError(-1).
                if (task.isFaulted() || infos == null || infos.size() <= 0) {
                    return null;
                }

                // The page's place ids go in one request, with the caller's token and area, to
                // find wall photos for those places. A page with no matching photos ends as
                // onError(-1).
                List<String> placeIds = new ArrayList<>();
                for (MapInfoWindowEntity info : infos) {
                    placeIds.add(info.getPlaceId());
                }

                List<PhotoWall.PhotoWallItem> photoWallItems = mPhotoWallNet.getPhotoListByPlaceIdsFromService(placeIds, token, area);

                if (photoWallItems == null || photoWallItems.size() == 0) {
                    return null;
                }
                // infos and the photo items are passed to MapConvert, and the same infos list is
                // then returned as the result.
                MapConvert.photoWallItemList2MapInfoWindowEntityList(infos, photoWallItems);
                return Task.forResult(infos);
            }
        }).continueWith(new Continuation<List<MapInfoWindowEntity>, Void>() {
            @Override
            public Void then(Task<List<MapInfoWindowEntity>> task) throws Exception {
                List<MapInfoWindowEntity> mapInfoWindowEntityList = task.getResult();
                // An empty list is reported as an error, not as an empty success.
                if (task.isFaulted() || mapInfoWindowEntityList == null || mapInfoWindowEntityList.size() <= 0) {

                    callBack.onError(-1);
                } else {
                    callBack.onSuccess(mapInfoWindowEntityList);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void getUserInfoOnMapFromService(final MapInfoWindowEntity mapInfoWindowEntity, final LogicCallBack<MapInfoWindowEntity> callBack) {
        Task.callInBackground(new Callable<MapInfoWindowEntity>() {
            @Override
            public MapInfoWindowEntity call() throws Exception {
                // Fills the passed entity with the author's data and returns that same object. The
                // author is looked up locally first, then fetched and saved when missing.
                FriendEntity friendEntity = mContactLogic.syncGetFriendFromLocal(mapInfoWindowEntity.getUid());
                if (friendEntity == null) {
                    friendEntity = mContactLogic.syncGetFriendFromNet(mapInfoWindowEntity.getUid());
                    mContactLogic.syncSaveFriend(friendEntity);
                }
                MapConvert.friendEntity2MapInfoWindowEntity(mapInfoWindowEntity, friendEntity);
                return mapInfoWindowEntity;
            }
        }).continueWith(new Continuation<MapInfoWindowEntity, Object>() {
            @Override
            public Object then(Task<MapInfoWindowEntity> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(-1);
                } else {
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void setCurrentLocation(Location location) {
        // Used by every later wall registration in onResponse. Passing null returns to registering
        // without coordinates.
        this.mCurrentLocation = location;
    }

    private void putVoteSuccess() {
    }

    private void putVoteError() {
    }
}
