/*
 * Caches photo-wall and user-trend photo data through a content provider reached via
 * mContentResolver. Each photo's fields live in a Photo row. A PhotoWall row links a pid to a
 * category, and a UserTrend row links a pid to a uid together with status, upload state and sort
 * order. Reads go through the PhotoData and UserTrend URIs, with column names qualified by table.
 * Saves batch a Photo insert followed by its link-row insert. Every pid arrives as a base-36
 * string and is converted to a number before it reaches the provider.
 */
package com.dallenor.core.access.db.impl;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dallenor.core.access.base.BaseAccessDao;
import com.dallenor.core.access.db.IPhotoWallDao;
import com.dallenor.core.convert.PhotoWallConvert;
import com.dallenor.core.entity.PhotoDetailEntity;
import com.dallenor.core.entity.PhotoWallDetailEntity;
import com.dallenor.core.entity.UserTrendEntity;
import com.dallenor.core.util.MathUtil;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.provider.ITContentProvider.Photo;
import mobi.obreto.gsp.chat.provider.ITContentProvider.PhotoData;
import mobi.obreto.gsp.chat.provider.ITContentProvider.PhotoWall;
import mobi.obreto.gsp.chat.provider.ITContentProvider.UserOperate;
import mobi.obreto.gsp.chat.provider.ITContentProvider.UserTrend;

/**
 * Data-access object with no fields of its own. All storage goes through the content resolver
 * inherited from BaseAccessDao, and PhotoWallConvert turns cursor rows into entities.
 */
public class PhotoWallDaoImpl extends BaseAccessDao implements IPhotoWallDao {

	/**
	 * Hands the context to BaseAccessDao, which supplies the mContentResolver that every method
	 * here uses.
	 */
	public PhotoWallDaoImpl(Context context) {
		super(context);
	}

	/**
	 * Returns at most limit photos of one category, ordered by photo_wall._id ascending.
	 * ContentResolver.query has no limit parameter, so the limit is appended to the sort string:
	 * limit 20 gives "photo_wall._id ASC LIMIT 20". A null or empty cursor yields an empty list.
	 */
	@Override
	public List<PhotoWallDetailEntity> getPhotoWallDetailList(int category, int limit) {
		List<PhotoWallDetailEntity> list = new ArrayList<PhotoWallDetailEntity>();
		String selection = "category=?";
		String[] selectionArgs = new String[]{String.valueOf(category)};
		String sortOrder = "photo_wall._id ASC LIMIT " + limit;
		Cursor cursor = mContentResolver.query(PhotoData.CONTENT_URI, PhotoWallConvert.photoDataProjection, selection, selectionArgs, sortOrder);
		if (cursor != null && cursor.moveToFirst()) {
			do {
				PhotoWallDetailEntity item = PhotoWallConvert.instance().dao2photoWallDetailListItem(cursor);
				// The category comes from the argument, not from the cursor, so every item carries
				// the category that was asked for.
				item.setCategory(category);
				list.add(item);
			} while (cursor.moveToNext());
		}
		if (cursor != null) {
			cursor.close();
		}
		return list;
	}

	/**
	 * Looks up one photo by appending its numeric pid as the last path segment of the PhotoData
	 * URI. It returns null when no row matches, or when conversion throws; that exception is
	 * logged and the cursor is still closed in finally.
	 */
	@Override
	public PhotoWallDetailEntity getPhotoDetail(String pid) {
		PhotoWallDetailEntity data = null;
		// pids are base-36 strings, stored in the database as decimal numbers
		Uri uri = Uri.withAppendedPath(PhotoData.CONTENT_URI, String.valueOf(MathUtil.RadixToTen(pid, 36)));
		Cursor cursor = mContentResolver.query(uri, PhotoWallConvert.photoDataProjection, null, null, null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				data = PhotoWallConvert.instance().dao2photoWallDetailListItem(cursor);
			}
		} catch (Exception e) {
			Logger.e(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return data;
	}

	/**
	 * Builds two inserts per entity, a Photo row and a PhotoWall row, and submits them all in one
	 * applyBatch call. Every operation is built before the batch runs. So a uid that
	 * Long.parseLong rejects throws NumberFormatException before anything is written, and an empty
	 * list submits an empty batch.
	 */
	@Override
	public void savePhotoWallDetailList(List<PhotoWallDetailEntity> list) {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		for (PhotoWallDetailEntity data : list) {
			// The boolean vote flag is stored as 1 or 0, the same encoding updatePhotoVoteCount
			// writes.
			ContentProviderOperation operation = ContentProviderOperation
					.newInsert(Photo.CONTENT_URI)
					.withValue("pid", MathUtil.RadixToTen(data.getPid(), 36))
					.withValue("uid", Long.parseLong(data.getUid()))
					.withValue("tag_id", data.getTagId())
					.withValue("remote_url", data.getPhotoRemoteUrl())
					.withValue("thumb_url", data.getPhotoThumbUrl())
					.withValue("description", data.getDescription())
					.withValue("address", data.getAddress())
					.withValue("upload_time", data.getUploadTime())
					.withValue("vote_count", data.getVoteCount())
					.withValue("comment_count", data.getCommentCount())
					.withValue("vote_status", data.getIsVoted() ? 1 : 0)
					.withValue("width", data.getWidth())
					.withValue("height", data.getHeight())
					.build();
			operations.add(operation);

			// The link row holds only category and numeric pid; the photo's other fields sit in
			// the Photo row inserted just before it.
			operation = ContentProviderOperation
					.newInsert(PhotoWall.CONTENT_URI)
					.withValue("category", data.getCategory())
					.withValue("pid", MathUtil.RadixToTen(data.getPid(), 36))
					.build();
			operations.add(operation);
		}
		try {
			// The batch is addressed by provider authority rather than by URI. RemoteException and
			// OperationApplicationException are printed and not rethrown, so the caller gets no
			// failure signal. On success, each result's uri and count are logged.
			ContentProviderResult[] results = mContentResolver.applyBatch("com.hongxiang.child.protect", operations);
			for (ContentProviderResult result : results) {
				Logger.d("URI:" + result.uri + ",count:" + result.count);
			}
			operations.clear();
		} catch (RemoteException | OperationApplicationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the stored vote count for a pid. It returns 0 for a null or empty pid without
	 * querying, and also when no row matches or reading throws. Only the vote_count column is
	 * projected.
	 */
	@Override
	public int getPhotoVoteCount(String pid) {
		if (TextUtils.isEmpty(pid)) {
			return 0;
		}
		int count = 0;
		Uri uri = Uri.withAppendedPath(PhotoData.CONTENT_URI, String.valueOf(MathUtil.RadixToTen(pid, 36)));
		Cursor cursor = mContentResolver.query(uri, new String[]{"vote_count"}, null, null, null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				count = cursor.getInt(cursor.getColumnIndex("vote_count"));
			}
		} catch (Exception e) {
			Logger.e(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * Sets vote_status (1 or 0) and vote_count on every Photo row whose pid matches, and returns
	 * true only if at least one row changed. voteStatus is unboxed by the ternary, so it must not
	 * be null.
	 */
	@Override
	public boolean updatePhotoVoteCount(String pid, Boolean voteStatus, Integer voteCount) {
		if (TextUtils.isEmpty(pid)) {
			return false;
		}
		ContentValues values = new ContentValues();
		values.put("vote_status", voteStatus ? 1 : 0);
		values.put("vote_count", voteCount);
		String where = "pid=?";
		// The pid is bound as the decimal string of the converted number, which matches the
		// numeric value the insert methods store.
		String[] whereArgs = new String[]{String.valueOf(MathUtil.RadixToTen(pid, 36))};
		int count = mContentResolver.update(Photo.CONTENT_URI, values, where, whereArgs);
		if (count > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Reads the same way as getPhotoVoteCount but projects comment_count. It returns 0 for an
	 * empty pid, for a missing row or for a read error.
	 */
	@Override
	public int getPhotoCommentCount(String pid) {
		if (TextUtils.isEmpty(pid)) {
			return 0;
		}
		int count = 0;
		Uri uri = Uri.withAppendedPath(PhotoData.CONTENT_URI, String.valueOf(MathUtil.RadixToTen(pid, 36)));
		Cursor cursor = mContentResolver.query(uri, new String[]{"comment_count"}, null, null, null);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				count = cursor.getInt(cursor.getColumnIndex("comment_count"));
			}
		} catch (Exception e) {
			Logger.e(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return count;
	}

	/**
	 * Writes only comment_count on matching Photo rows. It returns false for an empty pid or when
	 * no row was updated.
	 */
	@Override
	public boolean updatePhotoCommentCount(String pid, Integer commentCount) {
		if (TextUtils.isEmpty(pid)) {
			return false;
		}
		ContentValues values = new ContentValues();
		values.put("comment_count", commentCount);
		String where = "pid=?";
		String[] whereArgs = new String[]{String.valueOf(MathUtil.RadixToTen(pid, 36))};
		int count = mContentResolver.update(Photo.CONTENT_URI, values, where, whereArgs);
		if (count > 0) {
			return true;
		}
		return false;
	}

	/**
	 * Lists one user's trend rows, ordered by sort descending and then upload_time descending,
	 * capped by the LIMIT appended to the sort string. Rows for which the converter returns null
	 * are skipped. An exception stops the scan, is logged, and returns whatever was collected so
	 * far.
	 */
	@Override
	public List<UserTrendEntity> getUserTrendList(String uid, Integer limit) {
		List<UserTrendEntity> list = new ArrayList<UserTrendEntity>();
		String selection = "user_trend.uid=?";
		String[] selectionArgs = new String[]{String.valueOf(uid)};
		String sortOrder = "sort DESC,upload_time DESC LIMIT " + limit;
		Cursor cursor = mContentResolver.query(UserTrend.CONTENT_URI, PhotoWallConvert.userTrendProjection, selection, selectionArgs, sortOrder);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					UserTrendEntity data = PhotoWallConvert.instance().dao2UserTrend(cursor);
					if (data != null) {
						// Inserting at list.size() appends, so the list keeps the cursor's order.
						list.add(list.size(), data);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.e(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}

	/**
	 * Records a report as a UserOperate row with type 1, operate 1 and data1 holding the numeric
	 * pid. queryReport looks for exactly this combination. uid must parse as a long, or the insert
	 * never happens.
	 */
	@Override
	public void saveReport(String pid, String uid) {
		ContentValues values = new ContentValues();
		values.put("uid", Long.parseLong(uid));
		values.put("type", 1);
		values.put("operate", 1);
		values.put("data1", MathUtil.RadixToTen(pid, 36));
		Uri uri = mContentResolver.insert(UserOperate.CONTENT_URI, values);
		Logger.d("saveReport Uri = " + uri);
	}

	/**
	 * Synchronized on this instance. It returns true when any UserOperate row matches the uid, the
	 * numeric pid, type 1 and operate 1. It returns false when either argument is empty or nothing
	 * matches.
	 */
	@Override
	public synchronized boolean queryReport(String pid, String uid) {
		if (TextUtils.isEmpty(pid) || TextUtils.isEmpty(uid)) {
			return false;
		}
		boolean isReported = false;
		String selection = "uid=? AND data1=? AND type=? AND operate=?";
		// uid is bound as given, while pid is converted. The type and operate arguments must stay
		// equal to the values saveReport writes.
		String[] selectionArgs = new String[]{uid, String.valueOf(MathUtil.RadixToTen(pid, 36)),
				String.valueOf(1),
				String.valueOf(1)};
		Cursor cursor = mContentResolver.query(UserOperate.CONTENT_URI, new String[]{"_id"}, selection, selectionArgs, null);
		if (cursor != null && cursor.getCount() > 0) {
			int count = cursor.getCount();
			isReported = true;
		}
		if (cursor != null) {
			cursor.close();
		}
		return isReported;
	}

	/**
	 * Deletes only the PhotoWall link rows of one category; the Photo rows they pointed to stay in
	 * place. A null category returns without touching the provider.
	 */
	@Override
	public void deletePhotoWallList(Integer category) {
		if (category == null) {
			return;
		}
		int count = mContentResolver.delete(PhotoWall.CONTENT_URI, "category=?", new String[]{String.valueOf(category)});
		Logger.d("deletePhotoWallList count = " + count);
	}

	/**
	 * Like savePhotoWallDetailList, but it also stores local file paths, and the second insert
	 * goes to UserTrend. Status and upload status are stored as enum ordinals and publish status
	 * as getValue(). Reordering those enum constants would therefore change what already stored
	 * rows mean.
	 */
	@Override
	public void saveUserTrendList(List<UserTrendEntity> list) {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		for (UserTrendEntity data : list) {
			ContentProviderOperation operation = ContentProviderOperation
					.newInsert(Photo.CONTENT_URI)
					.withValue("pid", MathUtil.RadixToTen(data.getPid(), 36))
					.withValue("uid", Long.parseLong(data.getUid()))
					.withValue("tag_id", data.getTagId())
					.withValue("local_path", data.getPhotoLocalPath())
					.withValue("thumb_path", data.getPhotoThumbPath())
					.withValue("remote_url", data.getPhotoRemoteUrl())
					.withValue("thumb_url", data.getPhotoThumbUrl())
					.withValue("description", data.getDescription())
					.withValue("address", data.getAddress())
					.withValue("upload_time", data.getUploadTime())
					.withValue("vote_count", data.getVoteCount())
					.withValue("comment_count", data.getCommentCount())
					.withValue("vote_status", data.getIsVoted() ? 1 : 0)
					.withValue("width", data.getWidth())
					.withValue("height", data.getHeight())
					.build();
			operations.add(operation);

			operation = ContentProviderOperation
					.newInsert(UserTrend.CONTENT_URI)
					.withValue("pid", MathUtil.RadixToTen(data.getPid(), 36))
					.withValue("uid", Long.parseLong(data.getUid()))
					.withValue("status", data.getStatus().ordinal())
					.withValue("publish_status", data.getPublishStatus().getValue())
					.withValue("upload_status", data.getUploadStatus().ordinal())
					.withValue("sort", data.getSort())
					.build();
			operations.add(operation);
		}
		try {
			// Here the batch results are not logged; both exception types are printed and
			// swallowed.
			mContentResolver.applyBatch("com.hongxiang.child.protect", operations);
			operations.clear();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Single-entity version of saveUserTrendList: the same Photo insert and UserTrend insert,
	 * applied together in one batch.
	 */
	@Override
	public void saveUserTrend(UserTrendEntity data) {
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		ContentProviderOperation operation = ContentProviderOperation
				.newInsert(Photo.CONTENT_URI)
				.withValue("pid", MathUtil.RadixToTen(data.getPid(), 36))
				.withValue("uid", Long.parseLong(data.getUid()))
				.withValue("tag_id", data.getTagId())
				.withValue("local_path", data.getPhotoLocalPath())
				.withValue("thumb_path", data.getPhotoThumbPath())
				.withValue("remote_url", data.getPhotoRemoteUrl())
				.withValue("thumb_url", data.getPhotoThumbUrl())
				.withValue("description", data.getDescription())
				.withValue("address", data.getAddress())
				.withValue("upload_time", data.getUploadTime())
				.withValue("vote_count", data.getVoteCount())
				.withValue("comment_count", data.getCommentCount())
				.withValue("vote_status", data.getIsVoted() ? 1 : 0)
				.withValue("width", data.getWidth())
				.withValue("height", data.getHeight())
				.build();
		operations.add(operation);

		operation = ContentProviderOperation
				.newInsert(UserTrend.CONTENT_URI)
				.withValue("pid", MathUtil.RadixToTen(data.getPid(), 36))
				.withValue("uid", Long.parseLong(data.getUid()))
				.withValue("status", data.getStatus().ordinal())
				.withValue("publish_status", data.getPublishStatus().getValue())
				.withValue("upload_status", data.getUploadStatus().ordinal())
				.withValue("sort", data.getSort())
				.build();
		operations.add(operation);

		try {
			mContentResolver.applyBatch("com.hongxiang.child.protect", operations);
			operations.clear();
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Deletes Photo rows whose numeric pid matches; this call issues no delete against UserTrend.
	 */
	@Override
	public void deleteUserTrendByPid(String pid) {
		int count = mContentResolver.delete(Photo.CONTENT_URI, "pid=?",
				new String[]{String.valueOf(MathUtil.RadixToTen(pid, 36))});
		Logger.d("deleteUserTrendByPid count = " + count);
	}

	/**
	 * Partial update in two steps, first the UserTrend row and then the Photo row, both matched by
	 * numeric pid. A field is left out when it is an EMPTY enum, a null or empty string, or an
	 * upload time of zero or less, so its stored value is kept. Example: an entity with only
	 * local_path set changes just local_path in Photo.
	 */
	@Override
	public void updateUserTrend(UserTrendEntity data) {
		ContentValues values = new ContentValues();
		if (data.getStatus() != PhotoDetailEntity.Status.EMPTY) {
			values.put("status", data.getStatus().ordinal());
		}
		if (data.getPublishStatus() != PhotoDetailEntity.PublishStatus.EMPTY) {
			values.put("publish_status", data.getPublishStatus().getValue());
		}
		if (data.getUploadStatus() != UserTrendEntity.UploadStatus.EMPTY) {
			values.put("upload_status", data.getUploadStatus().ordinal());
		}
		mContentResolver.update(UserTrend.CONTENT_URI, values, "pid=?",
				new String[]{String.valueOf(MathUtil.RadixToTen(data.getPid(), 36))});

		// The same ContentValues is reused, so it is cleared first to keep status columns out of
		// the Photo update.
		values.clear();
		if (!TextUtils.isEmpty(data.getPhotoLocalPath())) {
			values.put("local_path", data.getPhotoLocalPath());
		}
		if (!TextUtils.isEmpty(data.getPhotoThumbPath())) {
			values.put("thumb_path", data.getPhotoThumbPath());
		}
		if (!TextUtils.isEmpty(data.getPhotoRemoteUrl())) {
			values.put("remote_url", data.getPhotoRemoteUrl());
		}
		if (!TextUtils.isEmpty(data.getPhotoThumbUrl())) {
			values.put("thumb_url", data.getPhotoThumbUrl());
		}
		if (!TextUtils.isEmpty(data.getDescription())) {
			values.put("description", data.getDescription());
		}
		if (!TextUtils.isEmpty(data.getAddress())) {
			values.put("address", data.getAddress());
		}
		if (data.getUploadTime() > 0) {
			values.put("upload_time", data.getUploadTime());
		}
		mContentResolver.update(Photo.CONTENT_URI, values, "pid=?",
				new String[]{String.valueOf(MathUtil.RadixToTen(data.getPid(), 36))});
	}

	/**
	 * Returns the highest sort value among the user's trend rows, read from a single row via "sort
	 * DESC LIMIT 1". It returns 0 when the user has no rows, the same value a row with sort 0
	 * gives.
	 */
	@Override
	public int getMaxPhotoSort(String uid) {
		String selection = "user_trend.uid=?";
		Cursor cursor = mContentResolver.query(UserTrend.CONTENT_URI,
				new String[]{"sort"}, selection, new String[]{String.valueOf(uid)}, "sort DESC LIMIT 1");
		int sort = 0;
		if (cursor != null && cursor.moveToFirst()) {
			sort = cursor.getInt(cursor.getColumnIndex("sort"));
		}
		if (cursor != null) {
			cursor.close();
		}
		return sort;
	}

	/**
	 * Fetches the trend row for one pid, with the numeric pid written straight into the selection.
	 * If several rows match, the one with the highest sort and then the latest upload_time is
	 * returned; if none match, the result is null.
	 */
	@Override
	public UserTrendEntity getUserTrend(String pid) {
		String selection = "user_trend.pid=" +
				String.valueOf(MathUtil.RadixToTen(pid, 36));
		Cursor cursor = mContentResolver.query(UserTrend.CONTENT_URI, PhotoWallConvert.userTrendProjection,
				selection, null, "sort DESC,upload_time DESC LIMIT 1");
		UserTrendEntity data = null;
		if (cursor != null && cursor.moveToFirst()) {
			data = PhotoWallConvert.instance().dao2UserTrend(cursor);
		}
		if (cursor != null) {
			cursor.close();
		}
		return data;
	}

	/**
	 * Replaces a pid with a new one in both tables. UserTrend is updated first and its
	 * upload_status is also set to SUCCESS; Photo gets only the new pid. The old pid is matched
	 * through the toString of its converted value.
	 */
	@Override
	public void updatePhotoPID(String oldPid, String newPid) {
		ContentValues values = new ContentValues();
		values.put("pid", MathUtil.RadixToTen(newPid, 36));
		values.put("upload_status", UserTrendEntity.UploadStatus.SUCCESS.ordinal());
		mContentResolver.update(UserTrend.CONTENT_URI, values, "pid=?",
				new String[]{MathUtil.RadixToTen(oldPid, 36).toString()});

		// Cleared so that upload_status is not written to the Photo table.
		values.clear();
		values.put("pid", MathUtil.RadixToTen(newPid, 36));
		mContentResolver.update(Photo.CONTENT_URI, values, "pid=?",
				new String[]{MathUtil.RadixToTen(oldPid, 36).toString()});
	}

	/**
	 * Sets upload_status to the ordinal of status. The pid value written equals the one matched,
	 * so the row's pid is unchanged.
	 */
	@Override
	public void updateUserTrendStatus(String pid, UserTrendEntity.UploadStatus status) {
		ContentValues values = new ContentValues();
		values.put("pid", MathUtil.RadixToTen(pid, 36));
		values.put("upload_status", status.ordinal());
		mContentResolver.update(UserTrend.CONTENT_URI, values, "pid=?",
				new String[]{MathUtil.RadixToTen(pid, 36).toString()});
	}

	/**
	 * Lists the user's trend rows whose upload_status differs from the ordinal of SUCCESS, with no
	 * limit and the same ordering as getUserTrendList. That ordinal is put into the selection as a
	 * literal number, while uid is bound.
	 */
	@Override
	public List<UserTrendEntity> getUnFinishedUserTrendList(String uid) {
		List<UserTrendEntity> list = new ArrayList<UserTrendEntity>();
		int uploadSuccess = UserTrendEntity.UploadStatus.SUCCESS.ordinal();
		String selection = "user_trend.uid=? AND user_trend.upload_status != " + uploadSuccess;
		String sortOrder = "sort DESC,upload_time DESC";
		Cursor cursor = mContentResolver.query(UserTrend.CONTENT_URI, PhotoWallConvert.userTrendProjection,
				selection, new String[]{String.valueOf(uid)}, sortOrder);
		try {
			if (cursor != null && cursor.moveToFirst()) {
				do {
					UserTrendEntity data = PhotoWallConvert.instance().dao2UserTrend(cursor);
					if (data != null) {
						list.add(list.size(), data);
					}
				} while (cursor.moveToNext());
			}
		} catch (Exception e) {
			Logger.e(e);
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return list;
	}
}
