package com.dallenor.core.entity;

import java.io.Serializable;

/**
 * A photo of a user's own album (trend), with where its upload stands.
 */
public class UserTrendEntity implements Serializable {
    private final String uid;
    private String pid;
    private int tagId;
    private String photoLocalPath;
    private String photoThumbPath;
    private String photoRemoteUrl;
    private String photoThumbUrl;
    private String description;
    private String address;
    private long uploadTime;
    private int voteCount;
    private int commentCount;
    private boolean isVoted;
    private int width;
    private int height;
    // EMPTY until set: the DAO writes only the states that are set
    private PhotoDetailEntity.Status status = PhotoDetailEntity.Status.EMPTY;
    private PhotoDetailEntity.PublishStatus publishStatus = PhotoDetailEntity.PublishStatus.EMPTY;
    private UploadStatus uploadStatus = UploadStatus.EMPTY;
    private int sort;

    public UserTrendEntity(String uid) {
        this.uid = uid;
    }

    public String getUid() {
        return uid;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public int getTagId() {
        return tagId;
    }

    public void setTagId(int tagId) {
        this.tagId = tagId;
    }

    public String getPhotoLocalPath() {
        return photoLocalPath;
    }

    public void setPhotoLocalPath(String photoLocalPath) {
        this.photoLocalPath = photoLocalPath;
    }

    public String getPhotoThumbPath() {
        return photoThumbPath;
    }

    public void setPhotoThumbPath(String photoThumbPath) {
        this.photoThumbPath = photoThumbPath;
    }

    public String getPhotoRemoteUrl() {
        return photoRemoteUrl;
    }

    public void setPhotoRemoteUrl(String photoRemoteUrl) {
        this.photoRemoteUrl = photoRemoteUrl;
    }

    public String getPhotoThumbUrl() {
        return photoThumbUrl;
    }

    public void setPhotoThumbUrl(String photoThumbUrl) {
        this.photoThumbUrl = photoThumbUrl;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public long getUploadTime() {
        return uploadTime;
    }

    public void setUploadTime(long uploadTime) {
        this.uploadTime = uploadTime;
    }

    public int getVoteCount() {
        return voteCount;
    }

    public void setVoteCount(int voteCount) {
        this.voteCount = voteCount;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public boolean getIsVoted() {
        return isVoted;
    }

    public void setIsVoted(boolean isVoted) {
        this.isVoted = isVoted;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public PhotoDetailEntity.Status getStatus() {
        return status;
    }

    public void setStatus(PhotoDetailEntity.Status status) {
        this.status = status;
    }

    public PhotoDetailEntity.PublishStatus getPublishStatus() {
        return publishStatus;
    }

    public void setPublishStatus(PhotoDetailEntity.PublishStatus publishStatus) {
        this.publishStatus = publishStatus;
    }

    public UploadStatus getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(UploadStatus uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /** How far the upload of a photo of one's own album got (ordinal stored in user_trend.upload_status). */
    public enum UploadStatus {
        EMPTY, UPLOADING, SUCCESS, FAILED;

        public static UploadStatus valueOf(int value) {
            UploadStatus[] values = values();
            return value >= 0 && value < values.length ? values[value] : EMPTY;
        }
    }
}
