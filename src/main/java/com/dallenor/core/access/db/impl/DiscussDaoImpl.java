/*
 * Stores and reads discussion groups and their members through the inherited content resolver,
 * using two content URIs: a group table keyed by the numeric gid column and a member table keyed
 * by gid plus uid. On the way in, entities become ContentValues or batched
 * ContentProviderOperations. On the way out, cursors are read back into DiscussGroupEntity and
 * DiscussMember objects. Member rows are tied to groups only by gid, so queryDiscussMemberByuid
 * reads member rows first and then loads each group through queryDiscussGroupById. Batch-apply and
 * cursor-read failures are printed rather than thrown, so callers see null, empty results, zero or
 * false instead of an exception.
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
import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.entity.DiscussGroupEntity;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.provider.ITContentProvider;

public class DiscussDaoImpl extends BaseAccessDao implements IDiscussDao {

	/**
	 * The context is handed to BaseAccessDao; every method here reaches storage through the
	 * inherited getContentResolver().
	 */
	public DiscussDaoImpl(Context mcontext) {
		super(mcontext);
	}

	/**
	 * Builds one insert operation per group and applies them all in a single applyBatch call. Each
	 * group id must parse as a long, or Long.parseLong throws NumberFormatException before any
	 * operation is applied. An empty list yields an empty batch.
	 */
	@Override
	public void insertDiscussGroups(List<DiscussGroupEntity> groups) {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		for (DiscussGroupEntity group : groups) {
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newInsert(ITContentProvider.DiscussGroup.CONTENT_URI).withValue("gid",
							Long.parseLong(group.getId()));
			// Optional columns are added only when non-empty or non-null, so an absent value
			// leaves the column to whatever default the provider gives it rather than writing an
			// empty string or null.
			if (!TextUtils.isEmpty(group.getName())) {
				builder.withValue("name", group.getName());
			}
			if (!TextUtils.isEmpty(group.getIcon())) {
				builder.withValue("icon", group.getIcon());
			}
			if (!TextUtils.isEmpty(group.getSyncId())) {
				builder.withValue("sync_id", group.getSyncId());
			}
			if (group.getNotify() != null) {
				builder.withValue("notify", group.getNotify());
			}
			if (group.getMembersNumber() != null) {
				builder.withValue("total", group.getMembersNumber());
			}
			// discuss_type is written only when it equals 2; any other value, null included,
			// leaves the column out of the row. For example, a group with type 1 is inserted
			// without a discuss_type value.
			if (null != group.getDiscuss_type()
					&& group.getDiscuss_type() == 2) {
				builder.withValue("discuss_type",
						group.getDiscuss_type());
			}
			ops.add(builder.build());
		}
		// RemoteException and OperationApplicationException are printed and not rethrown, so the
		// caller cannot tell whether the batch was written; on success each result is only logged.
		try {
			ContentProviderResult[] results = getContentResolver()
					.applyBatch("com.hongxiang.child.protect", ops);
			if (null != results && results.length > 0) {
				for (int i = 0; i < results.length; i++) {
					Logger.d(results[i].toString());
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Single-row form of insertDiscussGroups with the same column rules, including the gid parse
	 * and the type-2 rule, sent through insert instead of a batch; the returned row uri is only
	 * logged.
	 */
	@Override
	public void insertDiscussGroup(DiscussGroupEntity group) {
		ContentValues values = new ContentValues();
		values.put("gid", Long.parseLong(group.getId()));
		if (!TextUtils.isEmpty(group.getName())) {
			values.put("name", group.getName());
		}
		if (!TextUtils.isEmpty(group.getIcon())) {
			values.put("icon", group.getIcon());
		}
		if (!TextUtils.isEmpty(group.getSyncId())) {
			values.put("sync_id", group.getSyncId());
		}
		if (group.getNotify() != null) {
			values.put("notify", group.getNotify());
		}
		if (group.getMembersNumber() != null) {
			values.put("total", group.getMembersNumber());
		}
		if (null != group.getDiscuss_type()
				&& group.getDiscuss_type() == 2) {
			values.put("discuss_type", group.getDiscuss_type());
		}
		Uri uri = getContentResolver().insert(
				ITContentProvider.DiscussGroup.CONTENT_URI, values);
		Logger.d("insertDiscussGroup uri = " + uri);
	}

	/**
	 * Rewrites name on every row whose gid matches and reports true when at least one row changed,
	 * false when no group has that gid. The other single-column updaters below follow the same
	 * pattern.
	 */
	@Override
	public boolean updateDiscussGroupName(String gid, String name) {
		ContentValues values = new ContentValues();
		values.put("name", name);
		int count = getContentResolver().update(
				ITContentProvider.DiscussGroup.CONTENT_URI, values, "gid=?",
				new String[] { gid });
		return count > 0 ? true : false;
	}

	@Override
	public boolean updateDiscussGroupSyncId(String gid, String syncId) {
		ContentValues values = new ContentValues();
		values.put("sync_id", syncId);
		int count = getContentResolver().update(
				ITContentProvider.DiscussGroup.CONTENT_URI, values, "gid=?",
				new String[] { gid });
		return count > 0 ? true : false;
	}

	@Override
	public boolean updateDiscussGroupIcon(String gid, String icon) {
		ContentValues values = new ContentValues();
		values.put("icon", icon);
		int count = getContentResolver().update(
				ITContentProvider.DiscussGroup.CONTENT_URI, values, "gid=?",
				new String[] { gid });
		return count > 0 ? true : false;
	}

	@Override
	public boolean updateDiscussGroupMemberNumber(String gid, int number) {
		ContentValues values = new ContentValues();
		values.put("total", number);
		int count = getContentResolver().update(
				ITContentProvider.DiscussGroup.CONTENT_URI, values, "gid=?",
				new String[] { gid });
		return count > 0 ? true : false;
	}

	/**
	 * The boolean is stored through ContentValues; queryDiscussGroupById reads it back as an int
	 * and treats only 1 as true.
	 */
	@Override
	public boolean updateDiscussGroupNotify(String gid, boolean notify) {
		ContentValues values = new ContentValues();
		values.put("notify", notify);
		int count = getContentResolver().update(
				ITContentProvider.DiscussGroup.CONTENT_URI, values, "gid=?",
				new String[] { gid });
		return count > 0 ? true : false;
	}

	/**
	 * Removes only the group row; the member rows for the same gid stay until
	 * deleteDiscussMember(gid) is called.
	 */
	@Override
	public boolean deleteDiscussGroup(String gid) {
		int count = getContentResolver().delete(
				ITContentProvider.DiscussGroup.CONTENT_URI, "gid=?", new String[] { gid });
		return count > 0 ? true : false;
	}

	/**
	 * The while loop with its break reads at most the first row, so it acts like an if. The method
	 * returns null when the cursor is null or no row matches gid, and the id is set from the
	 * argument because gid is not in the projection.
	 */
	@Override
	public DiscussGroupEntity queryDiscussGroupById(String gid) {
		DiscussGroupEntity group = null;
		Cursor cursor = getContentResolver().query(
				ITContentProvider.DiscussGroup.CONTENT_URI,
				new String[] { "name", "icon", "sync_id", "notify", "total",
						"discuss_type" }, "gid=?", new String[] { gid }, null);
		if (null != cursor) {
			try {
				while (cursor.moveToFirst()) {
					group = new DiscussGroupEntity();
					String name = cursor.getString(cursor.getColumnIndex("name"));
					String icon = cursor.getString(cursor.getColumnIndex("icon"));
					String syncId = cursor.getString(cursor
							.getColumnIndex("sync_id"));
					int notify = cursor.getInt(cursor.getColumnIndex("notify"));
					int total = cursor.getInt(cursor.getColumnIndex("total"));
					int discuss_type = cursor.getInt(cursor
							.getColumnIndex("discuss_type"));
					group.setId(gid);
					group.setName(name);
					group.setIcon(icon);
					group.setSyncId(syncId);
					// Only a stored 1 maps to true; 0 or any other number becomes false.
					group.setNotify(notify == 1 ? true : false);
					group.setMembersNumber(total);
					group.setDiscuss_type(discuss_type);
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}

		}
		return group;
	}

	/**
	 * Returns 0 both when the group is missing and when its stored total is 0, so the result alone
	 * cannot tell the two apart.
	 */
	@Override
	public int queryDiscussGroupMemberNumberById(String gid) {
		int total = 0;
		Cursor cursor = getContentResolver().query(
				ITContentProvider.DiscussGroup.CONTENT_URI, new String[] { "total" }, "gid=?",
				new String[] { gid }, null);
		if (null != cursor) {
			try {
				while (cursor.moveToFirst()) {
					total = cursor.getInt(cursor.getColumnIndex("total"));
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}

		}
		return total;
	}

	/**
	 * Sets the deleteType column on rows with this gid; true when at least one row changed.
	 */
	@Override
	public boolean updateDiscussGroupDeleteType(String gid,int type) {
		ContentValues values = new ContentValues();
		values.put("deleteType", type);
		int count = getContentResolver().update(
				ITContentProvider.DiscussGroup.CONTENT_URI, values, "gid=?",
				new String[] { gid });
		return count > 0 ? true : false;
	}

	/**
	 * Returns null only when the cursor is null; otherwise a list, empty when the group has no
	 * members.
	 */
	@Override
	public List<DiscussGroupEntity.DiscussMember> queryDiscussMembersById(String gid) {
		List<DiscussGroupEntity.DiscussMember> members = null;
		Cursor cursor = getContentResolver().query(
				ITContentProvider.DiscussMember.CONTENT_URI, new String[] { "uid", "nick", "icon" },
				"gid=?", new String[] { gid }, null);
		if (null != cursor) {
			try {
				members = new ArrayList<DiscussGroupEntity.DiscussMember>();
				while (cursor.moveToNext()) {
					String uid = cursor.getString(cursor.getColumnIndex("uid"));
					String nickInDiscuss = cursor.getString(cursor
							.getColumnIndex("nick"));
					String iconUrl = cursor.getString(cursor
							.getColumnIndex("icon"));
					DiscussGroupEntity.DiscussMember tmp = new DiscussGroupEntity.DiscussMember();
					tmp.setUid(uid);
					// An empty nick or icon is not copied, leaving the member's own default
					// instead of an empty string.
					if (!TextUtils.isEmpty(nickInDiscuss)) {
						tmp.setNickInDiscuss(nickInDiscuss);
					}
					if (!TextUtils.isEmpty(iconUrl)) {
						tmp.setIconUrl(iconUrl);
					}
					members.add(tmp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}

		}
		return members;
	}

	/**
	 * Builds one placeholder per uid so every uid is bound as an argument rather than pasted into
	 * the SQL. Example: gid "5" and uids ["7","9"] give the selection "gid=? AND uid IN (?,?)"
	 * with args ["5","7","9"].
	 */
	@Override
	public List<DiscussGroupEntity.DiscussMember> queryDiscussMembers(String gid, List<String> uids) {
		List<DiscussGroupEntity.DiscussMember> members = null;
		StringBuffer tmp = new StringBuffer();
		// the uids are bound as arguments after the gid
		String[] args = new String[uids.size() + 1];
		args[0] = gid;
		tmp.append("(");
		for (int i = 0; i < uids.size(); i++) {
			tmp.append("?");
			args[i + 1] = String.valueOf(uids.get(i));
			// The empty branch leaves the last placeholder without a trailing comma.
			if (i == uids.size() - 1) {
			} else {
				tmp.append(",");
			}
		}
		tmp.append(")");
		Cursor cursor = getContentResolver().query(
				ITContentProvider.DiscussMember.CONTENT_URI, new String[] { "uid", "nick", "icon" },
				"gid=? AND uid IN " + tmp.toString(),
				args, null);
		if (null != cursor) {
			try {
				members = new ArrayList<DiscussGroupEntity.DiscussMember>();
				while (cursor.moveToNext()) {
					String uid = cursor.getString(cursor.getColumnIndex("uid"));
					String nickInDiscuss = cursor.getString(cursor
							.getColumnIndex("nick"));
					String iconUrl = cursor.getString(cursor
							.getColumnIndex("icon"));
					DiscussGroupEntity.DiscussMember tmpmember = new DiscussGroupEntity.DiscussMember();
					tmpmember.setUid(uid);
					if (!TextUtils.isEmpty(nickInDiscuss)) {
						tmpmember.setNickInDiscuss(nickInDiscuss);
					}
					if (!TextUtils.isEmpty(iconUrl)) {
						tmpmember.setIconUrl(iconUrl);
					}
					members.add(tmpmember);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}

		}
		return members;
	}

	/**
	 * Reads at most one row; the uid comes from the argument because the projection holds only
	 * nick and icon. Returns null when no member matches.
	 */
	@Override
	public DiscussGroupEntity.DiscussMember queryDiscussMemberById(String gid, String uid) {
		DiscussGroupEntity.DiscussMember member = null;
		Cursor cursor = getContentResolver().query(
				ITContentProvider.DiscussMember.CONTENT_URI, new String[] { "nick", "icon" },
				"gid=? AND uid=?", new String[] { gid, uid }, null);
		if (null != cursor) {
			try {
				while (cursor.moveToFirst()) {
					String nickInDiscuss = cursor.getString(cursor
							.getColumnIndex("nick"));
					String iconUrl = cursor.getString(cursor
							.getColumnIndex("icon"));
					member = new DiscussGroupEntity.DiscussMember();
					member.setUid(uid);
					if (!TextUtils.isEmpty(nickInDiscuss)) {
						member.setNickInDiscuss(nickInDiscuss);
					}
					if (!TextUtils.isEmpty(iconUrl)) {
						member.setIconUrl(iconUrl);
					}
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}

		}
		return member;
	}

	/**
	 * No selection, so every group row is read; returns null only when the cursor is null, an
	 * empty list when the table is empty.
	 */
	@Override
	public List<DiscussGroupEntity> queryDiscussGroups() {
		List<DiscussGroupEntity> groups = null;
		Cursor cursor = getContentResolver().query(
				ITContentProvider.DiscussGroup.CONTENT_URI,
				new String[] { "gid", "name", "icon", "sync_id", "notify", "total",
						"discuss_type" }, null, null, null);
		if (null != cursor) {
			try {
				groups = new ArrayList<DiscussGroupEntity>();
				while (cursor.moveToNext()) {
					DiscussGroupEntity group = new DiscussGroupEntity();
					String gid = cursor.getString(cursor.getColumnIndex("gid"));
					String name = cursor.getString(cursor.getColumnIndex("name"));
					String icon = cursor.getString(cursor.getColumnIndex("icon"));
					String syncId = cursor.getString(cursor
							.getColumnIndex("sync_id"));
					int notify = cursor.getInt(cursor.getColumnIndex("notify"));
					int total = cursor.getInt(cursor.getColumnIndex("total"));
					int discuss_type = cursor.getInt(cursor
							.getColumnIndex("discuss_type"));
					group.setId(gid);
					group.setName(name);
					group.setIcon(icon);
					group.setSyncId(syncId);
					group.setNotify(notify == 1 ? true : false);
					group.setMembersNumber(total);
					group.setDiscuss_type(discuss_type);
					groups.add(group);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}

		}
		return groups;
	}

	/**
	 * Groups all member rows by gid, creating each list the first time its gid appears. For
	 * example, rows (5,a), (5,b), (6,c) give {5:[a,b], 6:[c]}. The map is never null. Hashtable
	 * rejects null keys, so a row with a null gid throws NullPointerException, which is caught,
	 * leaving only the rows read before it.
	 */
	@Override
	public Map<String, List<DiscussGroupEntity.DiscussMember>> queryDiscussMembers() {
		Map<String, List<DiscussGroupEntity.DiscussMember>> members = new Hashtable<String, List<DiscussGroupEntity.DiscussMember>>();
		Cursor cursor = getContentResolver().query(
				ITContentProvider.DiscussMember.CONTENT_URI,
				new String[] { "gid", "uid", "nick", "icon" }, null, null, null);
		if (null != cursor) {
			try {
				while (cursor.moveToNext()) {
					String gid = cursor.getString(cursor.getColumnIndex("gid"));
					String uid = cursor.getString(cursor.getColumnIndex("uid"));
					String nickInDiscuss = cursor.getString(cursor
							.getColumnIndex("nick"));
					String iconUrl = cursor.getString(cursor
							.getColumnIndex("icon"));
					DiscussGroupEntity.DiscussMember tmp = new DiscussGroupEntity.DiscussMember();
					tmp.setUid(uid);
					if (!TextUtils.isEmpty(nickInDiscuss)) {
						tmp.setNickInDiscuss(nickInDiscuss);
					}
					if (!TextUtils.isEmpty(iconUrl)) {
						tmp.setIconUrl(iconUrl);
					}
					List<DiscussGroupEntity.DiscussMember> tmpmembers = members.get(gid);
					if (null == tmpmembers) {
						tmpmembers = new ArrayList<DiscussGroupEntity.DiscussMember>();
						members.put(gid, tmpmembers);
					}
					tmpmembers.add(tmp);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}

		}
		return members;
	}

	/**
	 * Works in two phases: it first collects every gid the uid belongs to and closes that cursor,
	 * then loads each group through queryDiscussGroupById, so only one cursor is open at a time.
	 * Gids with no group row are skipped. Returns null only when the first cursor is null.
	 */
	@Override
	public List<DiscussGroupEntity> queryDiscussMemberByuid(String uid) {
		List<DiscussGroupEntity> groups = null;
		Cursor cursor = getContentResolver().query(
				ITContentProvider.DiscussMember.CONTENT_URI, new String[] { "gid" }, "uid=?",
				new String[] { uid }, null);
		if (null != cursor) {
			groups = new ArrayList<DiscussGroupEntity>();
			List<String> gids = new ArrayList<String>();
			try {
				while (cursor.moveToNext()) {
					String gid = cursor.getString(cursor.getColumnIndex("gid"));
					gids.add(gid);
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
			for (String gid : gids) {
				DiscussGroupEntity group = queryDiscussGroupById(gid);
				if (null != group) {
					groups.add(group);
				}
			}
		}
		return groups;
	}

	/**
	 * Index 0 is the nick column because it is the only column in the projection. Returns null
	 * when no row matches.
	 */
	@Override
	public String queryDiscussMemberNick(String gid, String uid) {
		String nick = null;
		Cursor cursor = getContentResolver().query(
				ITContentProvider.DiscussMember.CONTENT_URI, new String[] { "nick" },
				"gid=? AND uid=?", new String[] { gid, uid }, null);
		if (null != cursor) {
			try {
				while (cursor.moveToFirst()) {
					nick = cursor.getString(0);
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}
		return nick;
	}

	/**
	 * Turns every member of every gid key into an insert operation before anything is written;
	 * each key must parse as a long.
	 */
	@Override
	public void insertDiscussMembers(
			Map<String, List<DiscussGroupEntity.DiscussMember>> groupMembers) {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		Set<String> gids = groupMembers.keySet();
		Iterator<String> iterator = gids.iterator();
		while (iterator.hasNext()) {
			String gid = iterator.next();
			List<DiscussGroupEntity.DiscussMember> members = groupMembers.get(gid);
			for (DiscussGroupEntity.DiscussMember member : members) {
				ContentProviderOperation.Builder builder = ContentProviderOperation
						.newInsert(ITContentProvider.DiscussMember.CONTENT_URI)
						.withValue("gid", Long.parseLong(gid))
						.withValue("uid", member.getUid());
				if (!TextUtils.isEmpty(member.getNickInDiscuss())) {
					builder.withValue("nick", member.getNickInDiscuss());
				}
				if (!TextUtils.isEmpty(member.getIconUrl())) {
					builder.withValue("icon", member.getIconUrl());
				}
				ops.add(builder.build());
			}
		}
		// apply the operations in batches of 500
		int mark = ops.size() / 500;
		for (int i = 0; i <= mark; i++) {
			ArrayList<ContentProviderOperation> tmp = new ArrayList<ContentProviderOperation>();
			if (i == mark) {
				tmp.addAll(ops.subList(i * 500, ops.size()));
			} else {
				tmp.addAll(ops.subList(i * 500, (i + 1) * 500));
			}
			try {
				ContentProviderResult[] results = getContentResolver().applyBatch(
								"com.hongxiang.child.protect", tmp);
				if (null != results && results.length > 0) {
					for (int j = 0; j < results.length; j++) {
						Logger.d(results[j].toString());
					}
				}
			} catch (RemoteException e) {
				e.printStackTrace();
			} catch (OperationApplicationException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Synchronized on this DAO, so two threads calling this overload on the same instance run one
	 * after the other; the other methods here do not take that lock. All members go into one batch
	 * with no split into groups of 500.
	 */
	@Override
	public synchronized void insertDiscussMembers(String gid,
			List<DiscussGroupEntity.DiscussMember> members) {
		ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
		for (DiscussGroupEntity.DiscussMember member : members) {
			ContentProviderOperation.Builder builder = ContentProviderOperation
					.newInsert(ITContentProvider.DiscussMember.CONTENT_URI)
					.withValue("gid", Long.parseLong(gid))
					.withValue("uid", member.getUid());
			if (!TextUtils.isEmpty(member.getNickInDiscuss())) {
				builder.withValue("nick", member.getNickInDiscuss());
			}
			if (!TextUtils.isEmpty(member.getIconUrl())) {
				builder.withValue("icon", member.getIconUrl());
			}
			ops.add(builder.build());
		}
		try {
			ContentProviderResult[] results = getContentResolver()
					.applyBatch("com.hongxiang.child.protect", ops);
			if (null != results && results.length > 0) {
				for (int j = 0; j < results.length; j++) {
					Logger.d(results[j].toString());
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Unlike the batch paths, gid is stored as the given string without Long.parseLong, so a
	 * non-numeric gid does not throw here. The result of insert is ignored.
	 */
	@Override
	public void insertDiscussMember(String gid, DiscussGroupEntity.DiscussMember member) {
		ContentValues values = new ContentValues();
		values.put("gid", gid);
		values.put("uid", member.getUid());
		if (!TextUtils.isEmpty(member.getNickInDiscuss())) {
			values.put("nick", member.getNickInDiscuss());
		}
		if (!TextUtils.isEmpty(member.getIconUrl())) {
			values.put("icon", member.getIconUrl());
		}
		getContentResolver().insert(ITContentProvider.DiscussMember.CONTENT_URI, values);
	}

	/**
	 * Only a non-empty nick or icon is written, so this method cannot clear either field;
	 * updateDiscussMemberNick writes nick as given. Returns true when at least one row with this
	 * gid and uid changed.
	 */
	@Override
	public boolean updateDiscussMember(String gid, DiscussGroupEntity.DiscussMember member) {
		ContentValues values = new ContentValues();
		if (!TextUtils.isEmpty(member.getNickInDiscuss())) {
			values.put("nick", member.getNickInDiscuss());
		}
		if (!TextUtils.isEmpty(member.getIconUrl())) {
			values.put("icon", member.getIconUrl());
		}
		int count = getContentResolver().update(
				ITContentProvider.DiscussMember.CONTENT_URI, values, "gid=? AND uid=?",
				new String[] { gid, member.getUid() });
		return count > 0 ? true : false;
	}

	/**
	 * Removes a single member from one group; the count is logged and true means at least one row
	 * went.
	 */
	@Override
	public boolean deleteDiscussMember(String gid, String uid) {
		int count = getContentResolver().delete(
				ITContentProvider.DiscussMember.CONTENT_URI, "gid=? AND uid=?",
				new String[] { gid, uid });
		Logger.d("deleteDiscussMember count = " + count);
		return count > 0 ? true : false;
	}

	/**
	 * Removes every member row of the group and leaves the group row itself in place.
	 */
	@Override
	public boolean deleteDiscussMember(String gid) {
		int count = getContentResolver().delete(
				ITContentProvider.DiscussMember.CONTENT_URI, "gid=?", new String[] { gid });
		Logger.d("deleteDiscussMember count = " + count);
		return count > 0 ? true : false;
	}

	@Override
	public boolean updateDiscussMemberNick(String gid, String uid, String nick) {
		ContentValues values = new ContentValues();
		values.put("nick", nick);
		int count = getContentResolver().update(
				ITContentProvider.DiscussMember.CONTENT_URI, values, "gid=? AND uid=?",
				new String[] { gid, uid });
		return count > 0 ? true : false;
	}

	/**
	 * Counts group rows through getCount on a gid-only projection; returns 0 when the cursor is
	 * null.
	 */
	@Override
	public int getDiscussGroupNumber() {
		int count = 0;
		Cursor cursor = getContentResolver().query(
				ITContentProvider.DiscussGroup.CONTENT_URI, new String[] { "gid" }, null, null,
				null);
		if (null != cursor) {
			try {
				count = cursor.getCount();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				cursor.close();
			}
		}
		Logger.d("getDiscussGroupNumber count = " + count);
		return count;
	}

	/**
	 * A null selection deletes every group row; the result is false when the table was already
	 * empty. Member rows are untouched.
	 */
	@Override
	public boolean deleteAllDiscussGroups() {
		int count = getContentResolver().delete(
				ITContentProvider.DiscussGroup.CONTENT_URI, null, null);
		Logger.d("deleteAllDiscussGroups count = " + count);
		return count > 0 ? true : false;
	}

	/**
	 * Deletes every member row in all groups, leaving group rows in place; false when there was
	 * nothing to delete.
	 */
	@Override
	public boolean deleteAllDiscussMembers() {
		int count = getContentResolver().delete(
				ITContentProvider.DiscussMember.CONTENT_URI, null, null);
		Logger.d("deleteAllDiscussMembers count = " + count);
		return count > 0 ? true : false;
	}

}
