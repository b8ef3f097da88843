/*
 * Declares the photo wall and user trend operations: listing photos from the database or network,
 * posting, reposting and resending trends, votes, comments, reports, covers, unread messages and
 * nearby map searches. Reads that may block take a LogicCallBack. getPhotoWallTags is the only
 * method that returns a value directly. Upload progress is followed by registering a listener for
 * a photo id and unregistering it when done.
 */
package com.dallenor.core.logic;

import android.location.Location;

import com.dallenor.core.entity.PhotoCommentEntity;
import com.dallenor.core.entity.PhotoTagEntity;
import com.dallenor.core.entity.PhotoVoteEntity;
import com.dallenor.core.entity.PhotoWallDetailEntity;
import com.dallenor.core.entity.TrendCoverEntity;
import com.dallenor.core.entity.UnreadPhotoMsgEntity;
import com.dallenor.core.entity.UserTrendEntity;
import com.dallenor.core.entity.map.MapInfoWindowEntity;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.logic.callback.LogicCallBack;

import java.util.List;

public interface IPhotoWallLogic {

    /**
     * Returns the tag list synchronously, with no callback.
     */
    List<PhotoTagEntity> getPhotoWallTags();

    /**
     * 从本地数据库获取PhotoWallDetail
     *
     * @param page     offset 偏移
     * @param callBack 回调
     */
    void getPhotoWallListFromDB(int page, LogicCallBack<List<PhotoWallDetailEntity>> callBack);

    /**
     * 从后台服务器获取PhotoWallDetail
     * @param page 分页
     * @param callBack 回调
     */
    void getPhotoWallListFromNet(int mDisSuccessTag, int page, int tag, LogicCallBack<List<PhotoWallDetailEntity>> callBack);

    /**
     * Delivers a summary for the uid as a list of strings.
     */
    void getUserTrendSummary(String uid, LogicCallBack<List<String>> callback);

    void getUserTrendListFromDB(String uid, LogicCallBack<List<UserTrendEntity>> logicCallBack);

    void getUserTrendListFromNet(String uid, int page, LogicCallBack<List<UserTrendEntity>> logicCallBack);

    void getPhotoWallDetailEntityUser(String uid, LogicCallBack<PhotoWallDetailEntity.User> logicCallBack);

    void dealFriendShip(String uid, FriendShip type, LogicCallBack<Void> logicCallBack);

    /**
     * 获取投票列表
     */
    void getVoteList(int page, String photoId, LogicCallBack<List<PhotoVoteEntity>> call);

    /**
     * Reports an Integer through the callback rather than Void.
     */
    void putVote(PhotoVoteEntity photoVote, LogicCallBack<Integer> call);

    void getCommentList(int page, String photoId,
                        LogicCallBack<List<PhotoCommentEntity>> call);

    void postComment(String photoId, String content, String access,
                     LogicCallBack<Void> call);


    void postUserTrend(String content, String extra, int scope, String photoIds,
                       LogicCallBack<UserTrendEntity> call);

    /**
     * 重新发布个人相册
     */
    void rePostUserTrend(UserTrendEntity userTrendEntity, LogicCallBack<UserTrendEntity> call);

    /**
     * Takes a photo id and no callback, so the caller gets no result.
     */
    void postUserTrends(String photoId);

    /**
     * Registers a per-photo listener that receives lists of strings.
     * unregisterPhotoProgressListener with the same photoId removes it.
     */
    void registerPhotoProgressListener(String photoId, LogicCallBack<List<String>> call);

    void unregisterPhotoProgressListener(String photoId);

    void deletePhoto(String uid, LogicCallBack<Void> call);

    /**
     * Reports an Integer through the callback, like putVote.
     */
    void postReportPhoto(String photoId, String content,
                         LogicCallBack<Integer> call);

    /**
     * Takes a partly filled MapInfoWindowEntity and delivers a MapInfoWindowEntity back.
     */
    void getUserInfoOnMapFromService(MapInfoWindowEntity mapInfoWindowEntity, LogicCallBack<MapInfoWindowEntity> call);

    /**
     * 获取未读列表对象数据
     */
    void getUnreadMsgEntityUser(String uid, LogicCallBack<com.dallenor.core.entity.UnreadPhotoMsgEntity.User> call);

    /**
     * 重试上传相册
     */
    void resendTrend(UserTrendEntity chat, LogicCallBack<UserTrendEntity> call);

    void deleteUnreadMsg(LogicCallBack<Void> call);

    void getTrendCover(String uid, LogicCallBack<TrendCoverEntity> call);

    void getCover(String photoId, LogicCallBack<String> call);

    /**
     * 重新上传移除的相册
     */
    void removedPhoto(String photoId, LogicCallBack<Void> call);

    void getUnreadMsgList(LogicCallBack<List<UnreadPhotoMsgEntity>> call);

    void uploadCover(String filePath, LogicCallBack<String> call);

    /**
     * latitude and longitude are doubles and radius is an int. pageToken lets a follow-up call
     * request the next page of results.
     */
    void nearbySearch(double latitude, double longitude, int radius,
                      String types, String pageToken, String sort, LogicCallBack<List<MapInfoWindowEntity>> call);

    /**
     * Delivers the unread count as an Integer. getUnreadMsgList returns the entries themselves.
     */
    void getUnreadMsg(LogicCallBack<Integer> logicCallBack);

    /**
     * Takes an android.location.Location and returns nothing.
     */
    void setCurrentLocation(final Location location);

}
