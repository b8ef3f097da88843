/*
 * Declares storage for a user's trend uploads and for photo wall details. Trends carry an upload
 * status and can be listed by keyPath, optionally filtered by an Integer status, or as unfinished
 * ones. Photo details are read by id or page by page, and have vote and comment counts, a maximum
 * sort value and report records.
 */
package com.dallenor.core.access.db;

import com.dallenor.core.entity.PhotoWallDetailEntity;
import com.dallenor.core.entity.UserTrendEntity;

import java.util.List;

public interface IPhotoWallDao {
    void updateUserTrend(UserTrendEntity userTrend);

    UserTrendEntity getUserTrend(String keyPath);

    void saveUserTrend(UserTrendEntity userTrend);

    /**
     * Takes the UploadStatus enum, while getUserTrendList below filters by an Integer status.
     */
    void updateUserTrendStatus(String keyPath, UserTrendEntity.UploadStatus uploadStatus);

    List<UserTrendEntity> getUserTrendList(String keyPath, Integer status);

    void deletePhotoWallList(Integer sort);

    PhotoWallDetailEntity getPhotoDetail(String photoId);

    /**
     * Takes both a page number and the last sort value seen.
     */
    List<PhotoWallDetailEntity> getPhotoWallDetailList(int page, int lastSort);

    void savePhotoWallDetailList(List<PhotoWallDetailEntity> photoWallDetailEntity);

    void updatePhotoPID(String keyPath, String newPhotoId);

    int getPhotoVoteCount(String photoId);

    int getPhotoCommentCount(String photoId);

    /**
     * The increase flag is passed alongside an explicit VoteCount.
     */
    boolean updatePhotoVoteCount(String photoId, Boolean increase, Integer VoteCount);

    boolean updatePhotoCommentCount(String photoId, Integer CommentCount);

    int getMaxPhotoSort(String keyPath);

    void saveUserTrendList(List<UserTrendEntity> userTrendEntities);

    void saveReport(String photoId, String keyPath);

    boolean queryReport(String photoId, String keyPath);

    void deleteUserTrendByPid(String photoId);

    List<UserTrendEntity> getUnFinishedUserTrendList(String keyPath);
}
