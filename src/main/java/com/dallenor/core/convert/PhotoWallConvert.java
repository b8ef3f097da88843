/*
 * Maps SQLite cursor rows for photo wall and user trend data into entity objects. The two
 * projection arrays list the columns a query selects, and each dao2 method reads those columns
 * from the cursor's current row by name, so renaming a column in one place requires renaming it in
 * the other. The class is used through a lazily created shared instance and keeps no other state.
 */
package com.dallenor.core.convert;

import android.database.Cursor;
import android.text.TextUtils;

import com.dallenor.core.entity.PhotoDetailEntity;
import com.dallenor.core.entity.PhotoWallDetailEntity;
import com.dallenor.core.entity.UserTrendEntity;
import com.dallenor.core.util.MathUtil;

public class PhotoWallConvert {

    /**
     * Columns for a photo detail row; pid is taken from the photo table and aliased back to pid,
     * which is the name dao2photoWallDetailListItem looks up.
     */
    public static final String[] photoDataProjection = {
            "uid",
            "photo.pid AS pid",
            "tag_id",
            "remote_url",
            "thumb_url",
            "width",
            "height",
            "description",
            "address",
            "upload_time",
            "vote_count",
            "comment_count",
            "vote_status",
    };

    /**
     * Columns for a user trend row read by dao2UserTrend, including the local paths and the three
     * status fields.
     */
    public static final String[] userTrendProjection = {
            "status",
            "publish_status",
            "upload_status",
            "sort",
            "uid",
            "pid",
            "tag_id",
            "thumb_path",
            "local_path",
            "thumb_url",
            "remote_url",
            "width",
            "height",
            "vote_count",
            "comment_count",
            "vote_status",
            "upload_time",
            "description",
            "address"
    };




    private static PhotoWallConvert instance;

    /**
     * Lazy singleton; the null check, the creation and the return all sit inside the class lock,
     * so concurrent first calls get the same instance.
     */
    public static PhotoWallConvert instance() {
        synchronized (PhotoWallConvert.class) {
            if(instance == null) {
                instance = new PhotoWallConvert();
            }
            return instance;
        }
    }



    /**
     * 将Sqlite中查询出来的图片详情数据，转换为封装的类
     */
    public PhotoWallDetailEntity dao2photoWallDetailListItem(Cursor cursor) {
        // Reads the cursor's current row only and neither moves nor closes the cursor; a null
        // cursor returns null.
        PhotoWallDetailEntity photoWallDetailEntity = new PhotoWallDetailEntity();
        if(cursor == null) {
            return null;
        }
        photoWallDetailEntity.setUid(cursor.getString(cursor.getColumnIndex("uid")));
        // The stored pid is a long; MathUtil.TenToRadix with radix 36 turns it into the string id
        // that the entity holds.
        photoWallDetailEntity.setPid(MathUtil.TenToRadix(cursor.getLong(cursor.getColumnIndex("pid")), 36));
        photoWallDetailEntity.setPhotoRemoteUrl(cursor.getString(cursor.getColumnIndex("remote_url")));
        photoWallDetailEntity.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        photoWallDetailEntity.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        photoWallDetailEntity.setUploadTime(cursor.getLong(cursor.getColumnIndex("upload_time")));
        photoWallDetailEntity.setVoteCount(cursor.getInt(cursor.getColumnIndex("vote_count")));
        photoWallDetailEntity.setCommentCount(cursor.getInt(cursor.getColumnIndex("comment_count")));
        // Only a vote_status of exactly 1 counts as voted; 0 or any other value gives false.
        photoWallDetailEntity.setIsVoted(cursor.getInt(cursor.getColumnIndex("vote_status")) == 1 ? true : false);
        photoWallDetailEntity.setWidth(cursor.getInt(cursor.getColumnIndex("width")));
        photoWallDetailEntity.setHeight(cursor.getInt(cursor.getColumnIndex("height")));
        return photoWallDetailEntity;
    }



    public UserTrendEntity dao2UserTrend(Cursor cursor) {
        if(cursor == null) {
            return null;
        }
        final String uid = cursor.getString(cursor.getColumnIndex("uid"));
        // A row without a uid gives null instead of an entity, since UserTrendEntity is built from
        // its uid.
        if(TextUtils.isEmpty(uid)) {
            return null;
        }
        final UserTrendEntity userTrendEntity = new UserTrendEntity(uid);
        final int status = cursor.getInt(cursor.getColumnIndex("status"));
        // publish_status, status and upload_status are stored as ints and turned into enums
        // through each enum's valueOf(int).
        userTrendEntity.setPublishStatus(PhotoDetailEntity.PublishStatus.valueOf(cursor.getInt(cursor.getColumnIndex("publish_status"))));
        userTrendEntity.setStatus(PhotoDetailEntity.Status.valueOf(status));
        userTrendEntity.setUploadStatus(UserTrendEntity.UploadStatus.valueOf(cursor.getInt(cursor.getColumnIndex("upload_status"))));
        userTrendEntity.setSort(cursor.getInt(cursor.getColumnIndex("sort")));
        userTrendEntity.setPid(MathUtil.TenToRadix(cursor.getLong(cursor.getColumnIndex("pid")), 36));
        userTrendEntity.setTagId(cursor.getInt(cursor.getColumnIndex("tag_id")));
        userTrendEntity.setPhotoThumbPath(cursor.getString(cursor.getColumnIndex("thumb_path")));
        userTrendEntity.setPhotoLocalPath(cursor.getString(cursor.getColumnIndex("local_path")));
        userTrendEntity.setPhotoRemoteUrl(cursor.getString(cursor.getColumnIndex("remote_url")));
        userTrendEntity.setVoteCount(cursor.getInt(cursor.getColumnIndex("vote_count")));
        userTrendEntity.setCommentCount(cursor.getInt(cursor.getColumnIndex("comment_count")));
        // isVoted is only ever set to true here; for any other value it keeps whatever the new
        // entity starts with.
        if(cursor.getInt(cursor.getColumnIndex("vote_status")) == 1) {
            userTrendEntity.setIsVoted(true);
        }
        userTrendEntity.setUploadTime(cursor.getLong(cursor.getColumnIndex("upload_time")));
        userTrendEntity.setDescription(cursor.getString(cursor.getColumnIndex("description")));
        userTrendEntity.setAddress(cursor.getString(cursor.getColumnIndex("address")));
        userTrendEntity.setWidth(cursor.getInt(cursor.getColumnIndex("width")));
        userTrendEntity.setHeight(cursor.getInt(cursor.getColumnIndex("height")));
        return userTrendEntity;
    }

}
