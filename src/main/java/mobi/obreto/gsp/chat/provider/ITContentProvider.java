/*
 * Exposes one SQLite database through Android's ContentProvider interface, mapping each path under
 * a single authority to a table or to a hand-built join. A static UriMatcher turns every incoming
 * URI into an integer code, and query, insert, bulkInsert, delete, update and getType each switch
 * on that code to choose a table name or SQL text. onCreate fetches the DBManager singleton and
 * caches one writable database handle. Every later call shares that handle, so onCreate has to
 * succeed before any of them. Many write branches call notifyChange, and many query branches
 * register their cursor for notifications, so observers learn of writes made through matching
 * URIs. The nested classes hold the content URIs and column names that callers use to build
 * projections, selections and ContentValues.
 */
package mobi.obreto.gsp.chat.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import mobi.obreto.base.common.logger.Logger;

public class ITContentProvider extends ContentProvider{
	
	/**
	 * A URI reaches any of the matcher codes below only when its authority equals this string
	 * exactly.
	 */
	public static final String AUTHORITY = "com.hongxiang.child.protect";
	
	public static final Uri AUTHORITY_URI = Uri.parse("content://" + AUTHORITY);
	
	/**
	 * Filled once in the static block. Because the root is NO_MATCH, an unregistered path yields
	 * -1, which lands in the default branch of each switch.
	 */
	private static final UriMatcher URI_MATCHER;
	
	/**
	 * Codes come in pairs: one for the bare collection path and one for the same path plus a
	 * numeric segment. The matcher only needs them to be distinct, and the values 3, 4, 21 and 22
	 * are not assigned.
	 */
	private static final int ALL_ACCOUNTS = 1;
	private static final int ACCOUNT = 2;
	
	private static final int ALL_CONVERSATIONS = 5;
	private static final int CONVERSATION = 6;
	
	private static final int ALL_MESSAGES = 7;
	private static final int MESSAGE = 8;

	private static final int All_FEEDS = 9;
	private static final int FEEDS = 10;
	
	private static final int ALL_COMMENT = 11;
	private static final int COMMENT = 12;
	
	private static final int ALL_VOTE = 13;
	private static final int VOTE = 14;
	
	private static final int ALL_GROUPS = 15;
	private static final int GROUP =16;
	
	private static final int ALL_RECOMMEND_FRIEND = 17;
	private static final int RECOMMEND_FRIEND = 18;
	
	private static final int ALL_CONVERSATION_DATA = 19;
	private static final int CONVERSATION_DATA = 20;
	
	private static final int ALL_PHOTO = 23;
	private static final int PHOTO = 24;
	
	private static final int ALL_PHOTO_WALL  = 25;
	private static final int PHOTO_WALL = 26;

	private static final int ALL_USER_TREND = 27;
	
	private static final int USER_TREND = 28;

	private static final int ALL_USER_OPERATE = 29;
	
	private static final int USER_OPERATE = 30;
	
	private static final int ALL_PHOTO_DATA = 31;
	
	private static final int PHOTO_DATA = 32;
	
	private static final int ALL_DISCUSS_GROUP_DATA = 33;
	
	private static final int DISCUSS_GROUP_DATA = 34;
	
	private static final int ALL_DISCUSS_MEMBERS_DATA = 35;
	
	private static final int DISCUSS_MEMBERS_DATA = 36;
	
	/**
	 * From here on, the single-row code of each pair is the smaller number, the reverse of the
	 * earlier pairs. Nothing compares codes numerically, so only their distinctness matters.
	 */
	private static final int MESSAGE_DATA = 37;
	
	private static final int ALL_MESSAGE_DATA = 38;
	
	private static final int USER_ACCOUNT = 39;
	
	private static final int ALL_USER_ACCOUNT = 40;
	
	private static final int USER_INFO = 41;
	
	private static final int ALL_USER_INFO = 42;
	
	private static final int FRIEND_SHIP = 43;
	
	private static final int ALL_FRIEND_SHIP = 44;
	
	private static final int NEW_FRIEND = 45;
	
	private static final int ALL_NEW_FRIEND = 46;
	
	private static final int DISCUSS_MEMBER = 47;
	
	private static final int ALL_DISCUSS_MEMBER = 48;
	
	private static final int FRIEND_DATA = 49;
	
	private static final int ALL_FRIEND_DATA = 50;
	
	
	/**
	 * Assigned in onCreate and kept only so the database can be opened there.
	 */
	private DBManager dbManager;
	
	/**
	 * The one writable handle used by every operation below. It stays null when onCreate returns
	 * false.
	 */
	private SQLiteDatabase db;
		
	static {
		// Each path is registered twice. The "#" form accepts exactly one all-digit segment, so
		// messages/42 maps to MESSAGE while messages/abc and messages/4/2 map to NO_MATCH.
		URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
		URI_MATCHER.addURI(AUTHORITY, "accounts", ALL_ACCOUNTS);
		URI_MATCHER.addURI(AUTHORITY, "accounts/#", ACCOUNT);
		URI_MATCHER.addURI(AUTHORITY, "conversations", ALL_CONVERSATIONS);
		URI_MATCHER.addURI(AUTHORITY, "conversations/#", CONVERSATION);
		URI_MATCHER.addURI(AUTHORITY, "messages", ALL_MESSAGES);
		URI_MATCHER.addURI(AUTHORITY, "messages/#", MESSAGE);
		URI_MATCHER.addURI(AUTHORITY, "feeds", All_FEEDS);
		URI_MATCHER.addURI(AUTHORITY, "feeds/#", FEEDS);
		URI_MATCHER.addURI(AUTHORITY, "feed_comments", ALL_COMMENT);
		URI_MATCHER.addURI(AUTHORITY, "feed_comments/#", COMMENT);
		URI_MATCHER.addURI(AUTHORITY, "vote", ALL_VOTE);
		URI_MATCHER.addURI(AUTHORITY, "vote/#", VOTE);
		URI_MATCHER.addURI(AUTHORITY, "groups", ALL_GROUPS);
		URI_MATCHER.addURI(AUTHORITY, "groups/#", GROUP);
		URI_MATCHER.addURI(AUTHORITY, "conversation_data", ALL_CONVERSATION_DATA);
		URI_MATCHER.addURI(AUTHORITY, "conversation_data/#", CONVERSATION_DATA);
		
		URI_MATCHER.addURI(AUTHORITY, "photo", ALL_PHOTO);
		URI_MATCHER.addURI(AUTHORITY, "photo/#", PHOTO);
		
		URI_MATCHER.addURI(AUTHORITY, "photo_wall", ALL_PHOTO_WALL);
		URI_MATCHER.addURI(AUTHORITY, "photo_wall/#", PHOTO_WALL);
		
		URI_MATCHER.addURI(AUTHORITY, "user_trend", ALL_USER_TREND);
		URI_MATCHER.addURI(AUTHORITY, "user_trend/#", USER_TREND);
		
		URI_MATCHER.addURI(AUTHORITY, "user_operate", ALL_USER_OPERATE);
		URI_MATCHER.addURI(AUTHORITY, "user_operate/#", USER_OPERATE);
		
		URI_MATCHER.addURI(AUTHORITY, "photo_data", ALL_PHOTO_DATA);
		URI_MATCHER.addURI(AUTHORITY, "photo_data/#", PHOTO_DATA);
		
		URI_MATCHER.addURI(AUTHORITY, "discuss_group", ALL_DISCUSS_GROUP_DATA);
		URI_MATCHER.addURI(AUTHORITY, "discuss_group/#", DISCUSS_GROUP_DATA);
		
		URI_MATCHER.addURI(AUTHORITY, "discuss_members", ALL_DISCUSS_MEMBERS_DATA);
		URI_MATCHER.addURI(AUTHORITY, "discuss_members/#", DISCUSS_MEMBERS_DATA);
		
		URI_MATCHER.addURI(AUTHORITY, "messages_data", ALL_MESSAGE_DATA);
		URI_MATCHER.addURI(AUTHORITY, "messages_data/#", MESSAGE_DATA);
		
		URI_MATCHER.addURI(AUTHORITY, "user_account", ALL_USER_ACCOUNT);
		URI_MATCHER.addURI(AUTHORITY, "user_account/#", USER_ACCOUNT);
		
		URI_MATCHER.addURI(AUTHORITY, "user_info", ALL_USER_INFO);
		URI_MATCHER.addURI(AUTHORITY, "user_info/#", USER_INFO);
		
		URI_MATCHER.addURI(AUTHORITY, "friend_ship", ALL_FRIEND_SHIP);
		URI_MATCHER.addURI(AUTHORITY, "friend_ship/#", FRIEND_SHIP);
		
		URI_MATCHER.addURI(AUTHORITY, "new_friend", ALL_NEW_FRIEND);
		URI_MATCHER.addURI(AUTHORITY, "new_friend/#", NEW_FRIEND);
		
		URI_MATCHER.addURI(AUTHORITY, "discuss_member", ALL_DISCUSS_MEMBER);
		URI_MATCHER.addURI(AUTHORITY, "discuss_member/#", DISCUSS_MEMBER);
		
		URI_MATCHER.addURI(AUTHORITY, "friend_data", ALL_FRIEND_DATA);
		URI_MATCHER.addURI(AUTHORITY, "friend_data/#", FRIEND_DATA);
		
		URI_MATCHER.addURI(AUTHORITY, "recommend_friend", ALL_RECOMMEND_FRIEND);
		URI_MATCHER.addURI(AUTHORITY, "recommend_friend/#", RECOMMEND_FRIEND);
		
	}
	
	@Override
	public boolean onCreate() {
		// The manager is obtained through its static instance method using the provider's context.
		// That context is only available once the framework calls onCreate, which is why this is
		// not done in the static block.
		dbManager = DBManager.instance(getContext());
		if (dbManager != null) {
			// The handle is opened once here and reused, so no operation opens or closes the
			// database on its own.
			db = dbManager.getWritableDatabase();
			return true;
		}
		// Returning false tells the framework that startup failed. db is then never assigned.
		return false;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// The connectors are padded with spaces so they can be spliced between SQL fragments
		// without joining words together.
		final String AND=" AND ";
		final String EMPTY=" ";
		Cursor c = null;
		String strWhere;
		String idStr;
		// Besides unregistered URIs, the user_account, user_info and discuss_member codes have no
		// case in this switch, so querying them also reaches the default branch and throws.
		switch (URI_MATCHER.match(uri)) {
		// Where a single-row code shares a case with its collection code, the numeric segment is
		// ignored and rows are chosen by selection alone.
		case ALL_ACCOUNTS:
		case ACCOUNT:
			// No notification URI is set on this cursor, so it is not told when later writes call
			// notifyChange. The same holds for the messages, vote, recommend_friend and
			// friend_ship branches.
			c = db.query("accounts", 
					projection, 
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			break;
		case ALL_MESSAGES://消息列表
		case MESSAGE:
			c = db.query("messages", 
					projection, 
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			break;
			
		case ALL_COMMENT:
		case COMMENT:
			c = db.query("feed_comments",
					projection, 
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			// The cursor is registered on the request URI, so a notifyChange for feed_comments
			// made by insert or update lets loaders watching it re-query.
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
			
		case ALL_CONVERSATIONS://会话
			c = db.query("conversations", 
					projection, 
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		// Here the trailing segment is an account id, not a conversation row id, and it is ANDed
		// onto any caller selection. For example, conversations/7 with selection "type=1" becomes
		// "type=1 AND account_id=7", and an empty selection becomes just "account_id=7".
		case CONVERSATION:
			// The segment is spliced in as text. The "#" pattern means it contains only digits,
			// and no placeholder is added, so selectionArgs still line up with the caller's own ?
			// marks.
			idStr = uri.getLastPathSegment();
			if(TextUtils.isEmpty(selection)){
				strWhere = new StringBuffer().append(Conversation.ACCOUNT_ID)
						.append("=")
						.append(idStr)
						.toString();
			}else{
				strWhere = new StringBuffer()
						.append(selection).append(AND).append(Conversation.ACCOUNT_ID)
						.append("=")
						.append(idStr)
						.toString();
			}
			c = db.query("conversations", 
					projection, 
					strWhere, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		case All_FEEDS:
		case FEEDS:
			c = db.query("feeds",
					projection, 
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		case ALL_GROUPS:
		case GROUP:
			c = db.query("groups",
					projection, 
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
			
		case ALL_VOTE:
		case VOTE:
			c = db.query("vote", 
					projection, 
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			
			break;
		// Builds four nested levels. x joins each conversation to its last message through
		// last_msg_id. y adds avatar and displayName from user_info, matched on to_id when type is
		// 1 and on the message's from_id otherwise. z adds group name and icon by to_id. The outer
		// level adds discussion name, icon and type only for types 3 and 4. The projection
		// argument is not used. The caller's selection and sortOrder are inserted after WHERE and
		// ORDER BY with no empty check, so callers pass both. Every LEFT JOIN keeps conversations
		// that have no match and fills those columns with null.
		case ALL_CONVERSATION_DATA:
			String sql = "SELECT z.*,discuss_group."+DiscussGroup.NAME+" AS "+ConversationData.DISCUSS_NAME+","
					+"discuss_group."+DiscussGroup.ICON+" AS "+ConversationData.DISCUSS_ICON+","
					+"discuss_group."+DiscussGroup.DISCUSS_TYPE+" AS "+ConversationData.DISCUSS_TYPE
					+" FROM" +
					" (SELECT y.*,groups."+Groups.NAME+" AS "+ConversationData.GNAME +","
					+"groups."+Groups.ICON+" As "+ConversationData.ICON+" FROM"+
					" (SELECT x.*,"+UserInfo.AVATAR+","+UserInfo.DISPLAY_NAME+" FROM"+
					" (SELECT conversations."+Conversation._ID+","
					+ "conversations."+Conversation.TO_ID+","
					+ "conversations."+Conversation.TYPE+","
					+ "conversations."+Conversation.CONVERSATION_TYPE+","
					+ "conversations."+Conversation.MESSAGE_COUNTS+","
					+ "conversations."+Conversation.UNREAD_MESSAGE_COUNTS+","
					+ "conversations."+Conversation.LAST_MSG_TIME+","
					+ "messages."+Message.MESSAGE_CONTENT+","
					+ "messages."+Message.MESSAGE_TYPE+","
					+ "messages."+Message.FROM_ID+","
					+ "messages."+Message.DIRECT+","
					+ "messages."+Message.STATUS+","
					+ "messages."+Message.DATA1+","
					+ "messages."+Message.DATA2+","
					+ "messages."+Message.DATA3+","
					+ "messages."+Message.DATA4+","
					+ "messages."+Message.DATA5+","
					+ "messages."+Message.DATA6+","
					+ "messages."+Message.DATA7+","
					+ "messages."+Message.DATA8+","
					+ "messages."+Message.DATA9+","
					+ "messages."+Message.DATA10+
					" FROM conversations"+
					" LEFT JOIN messages"+
					" ON conversations."+Conversation.LAST_MSG_ID+
					"=messages."+Message._ID+
					" WHERE "+selection+" ORDER BY "+ sortOrder+") x"+
					" LEFT JOIN user_info"+
					" ON " +
					"(x.to_id=user_info."+UserInfo.UID+" AND x."+Conversation.TYPE+"="+"1)"+
					" OR " +
					"(x.from_id=user_info."+UserInfo.UID+" AND x."+Conversation.TYPE+"!="+"1)) y"+
					" LEFT JOIN groups"+
					" ON "+"y."+Message.TO_ID+"=groups."+Groups.GID+") z"+
					" LEFT JOIN discuss_group"+
					" ON "+"(z."+Message.TO_ID+"=discuss_group."+DiscussGroup.GID+" AND (z."+Conversation.TYPE+"=4 OR z."+Conversation.TYPE+"=3)) ORDER BY "+DiscussGroup.DISCUSS_TYPE+" DESC ";
			// The inner ORDER BY comes from sortOrder, but the outermost ORDER BY discuss_type
			// DESC decides the final row order, which puts discussion conversations first.
			c = db.rawQuery(sql, selectionArgs);
			// The cursor is registered on the plain conversations URI rather than
			// conversation_data. notifyChange calls made by conversation inserts, deletes and
			// updates therefore reach this joined view.
			c.setNotificationUri(getContext().getContentResolver(), Conversation.CONTENT_URI);
			break;
		// The same join as above, with the inner WHERE narrowed to one account. For example,
		// conversation_data/3 with selection "type=1" gives "WHERE conversations.account_id=3 AND
		// type=1". In both variants, y.to_id and z.to_id are the conversation's to_id: x selects
		// only conversations.to_id, even though the constant is taken from Message.
		case CONVERSATION_DATA:
			idStr = uri.getLastPathSegment();
			String str = "SELECT z.*,discuss_group."+DiscussGroup.NAME+" AS "+ConversationData.DISCUSS_NAME+","
					+"discuss_group."+DiscussGroup.ICON+" AS "+ConversationData.DISCUSS_ICON+","
					+"discuss_group."+DiscussGroup.DISCUSS_TYPE+" AS "+ConversationData.DISCUSS_TYPE
					+" FROM" +
					" (SELECT y.*,groups."+Groups.NAME+" AS "+ConversationData.GNAME +","
					+"groups."+Groups.ICON+" As "+ConversationData.ICON+" FROM"+
					" (SELECT x.*,"+UserInfo.AVATAR+","+UserInfo.DISPLAY_NAME+" FROM"+
					" (SELECT conversations."+Conversation._ID+","
					+ "conversations."+Conversation.TO_ID+","
					+ "conversations."+Conversation.TYPE+","
					+ "conversations."+Conversation.CONVERSATION_TYPE+","
					+ "conversations."+Conversation.MESSAGE_COUNTS+","
					+ "conversations."+Conversation.UNREAD_MESSAGE_COUNTS+","
					+ "conversations."+Conversation.LAST_MSG_TIME+","
					+ "messages."+Message.MESSAGE_CONTENT+","
					+ "messages."+Message.MESSAGE_TYPE+","
					+ "messages."+Message.FROM_ID+","
					+ "messages."+Message.DIRECT+","
					+ "messages."+Message.STATUS+","
					+ "messages."+Message.DATA1+","
					+ "messages."+Message.DATA2+","
					+ "messages."+Message.DATA3+","
					+ "messages."+Message.DATA4+","
					+ "messages."+Message.DATA5+","
					+ "messages."+Message.DATA6+","
					+ "messages."+Message.DATA7+","
					+ "messages."+Message.DATA8+","
					+ "messages."+Message.DATA9+","
					+ "messages."+Message.DATA10+
					" FROM conversations"+
					" LEFT JOIN messages"+
					" ON conversations."+Conversation.LAST_MSG_ID+
					"=messages."+Message._ID+
					" WHERE conversations."+Conversation.ACCOUNT_ID+"="+idStr+
					" AND "+selection+" ORDER BY "+ sortOrder+") x"+
					" LEFT JOIN user_info"+
					" ON " +
					"(x.to_id=user_info."+UserInfo.UID+" AND x."+Conversation.TYPE+"="+"1)"+
					" OR " +
					"(x.from_id=user_info."+UserInfo.UID+" AND x."+Conversation.TYPE+"!="+"1)) y"+
					" LEFT JOIN groups"+
					" ON "+"y."+Message.TO_ID+"=groups."+Groups.GID+") z"+
					" LEFT JOIN discuss_group"+
					" ON "+"(z."+Message.TO_ID+"=discuss_group."+DiscussGroup.GID+" AND (z."+Conversation.TYPE+"=4 OR z."+Conversation.TYPE+"=3)) ORDER BY "+DiscussGroup.DISCUSS_TYPE+" DESC ";
			c = db.rawQuery(str, selectionArgs);
			c.setNotificationUri(getContext().getContentResolver(), Conversation.CONTENT_URI);
			break;
		case ALL_RECOMMEND_FRIEND:
		case RECOMMEND_FRIEND:
			c = db.query("recommend_friend", 
					projection, 
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			break;
		case ALL_PHOTO:
		case PHOTO:
			c = db.query("photo", 
					projection,
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		case ALL_PHOTO_WALL:
		case PHOTO_WALL:
			c = db.query("photo_wall",
					projection, 
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		// Wraps a join of user_trend with photo on pid in a subquery and applies the caller's
		// projection to the subquery's columns. appendColumns writes the names separated by ", "
		// followed by one trailing space. That trailing space, or the space in the "* " fallback,
		// is what separates the list from the following "FROM".
		case ALL_USER_TREND:
			StringBuilder builder = new StringBuilder();
			if(projection!=null&&projection.length!=0)
				SQLiteQueryBuilder.appendColumns(builder, projection);
			else{
				builder.append("* ");
			}
			// selection and sortOrder are placed inside the subquery and only when non-empty, so
			// they may use table-qualified names. For example, projection {"pid"}, selection
			// "user_trend.status=?" and sortOrder "user_trend.sort DESC" give "SELECT pid FROM
			// (SELECT ... FROM user_trend LEFT JOIN photo ON user_trend.pid=photo.pid WHERE
			// user_trend.status=? ORDER BY user_trend.sort DESC)".
			String utSql = new StringBuilder()
			.append("SELECT ").append(builder)
			.append("FROM") 
			.append(" (SELECT " +
					"photo."+Photo.UID+","+
					"photo."+Photo.PID+","+
					"photo."+Photo.REMOTE_URL+","+
					"photo."+Photo.THUMB_URL+","+
					"photo."+Photo.LOCAL_PATH+","+
					"photo."+Photo.THUMB_PATH+","+
					"photo."+Photo.DESCRIPTION+","+
					"photo."+Photo.ADDRESS+","+
					"photo."+Photo.UPLOAD_TIME+","+
					"photo."+Photo.VOTE_COUNT+","+
					"photo."+Photo.COMMENT_COUNT+","+
					"photo."+Photo.VOTE_STATUS+","+
					"photo."+Photo.TAG_ID+","+
					"photo."+Photo.WIDTH+","+
					"photo."+Photo.HEIGHT+","+
					"user_trend."+UserTrend._ID+","+
					"user_trend."+UserTrend.STATUS+","+
					"user_trend."+UserTrend.PUBLISH_STATUS+","+
					"user_trend."+UserTrend.UPLOAD_STATUS+","+
					"user_trend."+UserTrend.SORT+" FROM "+
					"user_trend"+
					" LEFT JOIN "+"photo"+
					" ON "+"user_trend."+UserTrend.PID+"="+"photo."+Photo.PID)
			.append(TextUtils.isEmpty(selection)?"":" WHERE "+selection)
			.append(TextUtils.isEmpty(sortOrder)?"":" ORDER BY "+sortOrder).append(")")
			.toString();
			c=db.rawQuery(utSql, selectionArgs);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		case ALL_USER_OPERATE:
		case USER_OPERATE:
			c = db.query("user_operate",
					projection, 
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		// The trailing segment is compared with a column named photo_id inside the subquery, and
		// the caller's selection and sortOrder are not used. Unlike the collection query, this
		// inner select does not include user_trend.sort, and no notification URI is set.
		case USER_TREND:
			String pid = uri.getLastPathSegment();
			StringBuilder build = new StringBuilder();
			if(projection!=null&&projection.length!=0)
				SQLiteQueryBuilder.appendColumns(build, projection);
			else{
				build.append("* ");
			}
			String userTrendSql="SELECT " +build+
			"FROM (" +
			"SELECT " +
			"photo."+Photo.UID+","+
			"photo."+Photo.PID+","+
			"photo."+Photo.REMOTE_URL+","+
			"photo."+Photo.THUMB_URL+","+
			"photo."+Photo.LOCAL_PATH+","+
			"photo."+Photo.THUMB_PATH+","+
			"photo."+Photo.DESCRIPTION+","+
			"photo."+Photo.ADDRESS+","+
			"photo."+Photo.UPLOAD_TIME+","+
			"photo."+Photo.VOTE_COUNT+","+
			"photo."+Photo.COMMENT_COUNT+","+
			"photo."+Photo.VOTE_STATUS+","+
			"photo."+Photo.TAG_ID+","+
			"photo."+Photo.WIDTH+","+
			"photo."+Photo.HEIGHT+","+
			"user_trend."+UserTrend._ID+","+
			"user_trend."+UserTrend.STATUS+","+
			"user_trend."+UserTrend.PUBLISH_STATUS+","+
			"user_trend."+UserTrend.UPLOAD_STATUS+
			" FROM user_trend LEFT JOIN photo"+
			" ON user_trend."+UserTrend.PID+"=photo."+Photo.PID+
			" WHERE photo_id="+pid+")";
			c= db.rawQuery(userTrendSql, selectionArgs);
			break;
		// Joins photo_wall to photo on pid, adding WHERE and ORDER BY only when the caller
		// supplies them. Both tables have _id and pid, so a projection or selection that names
		// these columns should prefix the table to avoid an ambiguous-column error.
		case ALL_PHOTO_DATA:
			StringBuilder sb = new StringBuilder();
			if(projection!=null&&projection.length!=0)
				SQLiteQueryBuilder.appendColumns(sb, projection);
			else{
				sb.append("* ");
			}
			String pdSql="SELECT "+sb.toString()+" FROM photo_wall"
					+ " LEFT JOIN photo ON photo_wall."+PhotoWall.PID + "=photo."+ Photo.PID+(TextUtils.isEmpty(selection)?" ":" WHERE "+selection)
					+(TextUtils.isEmpty(sortOrder)?EMPTY:" ORDER BY "+sortOrder);
			c = db.rawQuery(pdSql, selectionArgs);
			break;
		// The trailing segment is the pid. The caller's selection and sortOrder are not used. For
		// example, photo_data/15 with a null projection runs "SELECT * FROM photo WHERE pid=15".
		case PHOTO_DATA:
			String photoId = uri.getLastPathSegment();
			StringBuilder photoBuilder = new StringBuilder();
			if(projection!=null&&projection.length!=0)
				SQLiteQueryBuilder.appendColumns(photoBuilder, projection);
			else{
				photoBuilder.append("* ");
			}
			String photoDataSql = "SELECT "+photoBuilder+"FROM photo WHERE "+ Photo.PID+"="+photoId;
			c =db.rawQuery(photoDataSql, selectionArgs);
			break;
		case ALL_DISCUSS_GROUP_DATA:
			c = db.query("discuss_group",
					projection,
					selection,
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		// The trailing segment replaces the caller's selection and arguments, and is bound as a ?
		// parameter on gid. For example, discuss_group/9 queries with gid=? and the argument "9".
		case DISCUSS_GROUP_DATA:
			String discussGroupId = uri.getLastPathSegment();
			c = db.query("discuss_group",
					projection,
					DiscussGroup.GID+"=?",
					new String[]{discussGroupId},
					null,
					null,
					sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		case ALL_DISCUSS_MEMBERS_DATA:
			c = db.query("discuss_members",
					projection, 
					selection,
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		// The segment is a discussion group id, so this returns every member row of that group
		// rather than a single member.
		case DISCUSS_MEMBERS_DATA:
			String gid = uri.getLastPathSegment();
			c = db.query("discuss_members",
					projection, 
					DiscussMember.GID+"=?",
					new String[]{gid},
					null,
					null,
					sortOrder);
			c.setNotificationUri(getContext().getContentResolver(), uri);
			break;
		case ALL_MESSAGE_DATA:
		case MESSAGE_DATA:
			final String LEFT_JOIN = " LEFT JOIN ";
			final String ON= " ON ";
			String name = " ";
			String userInfo = " ";
			// a first projection entry of "discuss_members" also joins the discussion member columns
			if(projection!=null&&projection.length>0&&projection[0].equals("discuss_members")){
				name = ",discuss_members." + DiscussMember.UID + " AS " + MessageData.DISCUSS_MEMBERS_UID + ","
						+ "discuss_members." + DiscussMember.NICK + " AS " + MessageData.DISCUSS_MEMBERS_NICK + ","
						+ "discuss_members." + DiscussMember.ICON + " AS discuss_members_icon,"
						+ "discuss_members." + DiscussMember.GID + " AS " + MessageData.DISCUSS_MEMBERS_GID+" ";
				// The discussion member join requires both that the sender is the member and that
				// the message's to_id is the group, so only messages sent into that group pick up
				// member nick and icon.
				userInfo = LEFT_JOIN+ "discuss_members" +ON
						+ "messages." + Message.FROM_ID + "=discuss_members." + DiscussMember.UID+ AND
						+ "messages." + Message.TO_ID +"=discuss_members." + DiscussMember.GID+ " ";
			}
			// The column list is fixed. user_info columns are aliased to the MessageData names so
			// they cannot clash with message columns. When the flag is set, name starts with a
			// comma to continue the list. When it is not, name is a single space, which still
			// separates the list from "FROM". The member icon alias is the literal
			// discuss_members_icon, which has no MessageData constant. sortOrder is not used, and
			// selection always follows "where", so callers supply it. Both codes share this
			// branch, so the numeric segment is ignored.
			String msgDataSql = "SELECT "
					+"messages."+Message._ID +","
					+"messages."+Message.CONVERSATION_ID+","
					+"messages."+Message.MSG_ID+","
					+"messages."+Message.MESSAGE_TYPE+","
					+"messages."+Message.DIRECT+","
					+"messages."+Message.STATUS+","
					+"messages."+Message.FROM_ID+","
					+"messages."+Message.TO_ID+","
					+"messages."+Message.MSG_TIME+","
					+"messages."+Message.CHAT_TYPE+","
					+"messages."+Message.PROGRESS+","
					+"messages."+Message.IS_UNREAD+","
					+"messages."+Message.MESSAGE_CONTENT+","
					+"messages."+Message.DATA1+","
					+"messages."+Message.DATA2+","
					+"messages."+Message.DATA3+","
					+"messages."+Message.DATA4+","
					+"messages."+Message.DATA5+","
					+"messages."+Message.DATA6+","
					+"messages."+Message.DATA7+","
					+"messages."+Message.DATA8+","
					+"messages."+Message.DATA9+","
					+"messages."+Message.DATA10+","
					+"user_info."+UserInfo.UID+" AS "+MessageData.USER_UID+","
					+"user_info."+UserInfo.DISPLAY_NAME+" AS "+MessageData.USER_DISPLAY_NAME+","
					+"user_info."+UserInfo.AVATAR+" AS "+MessageData.USER_AVATAR
					+name
					+"FROM "
					+"messages LEFT JOIN user_info on "
					+ "messages." + Message.FROM_ID + "=user_info." + UserInfo.UID
					+userInfo
					+"where "+selection;
			c = db.rawQuery(msgDataSql, selectionArgs);
			break;
		case FRIEND_SHIP:
		case ALL_FRIEND_SHIP:
			c = db.query("friend_ship",
					projection, 
					selection, 
					selectionArgs, 
					null, 
					null, 
					sortOrder);
			break;
		// Starts from new_friend and LEFT JOINs user_account, friend_ship and user_info, all on
		// uid. Every table carries a uid column, so projection and selection entries naming it
		// need a table prefix. selection and sortOrder are spliced after WHERE and ORDER BY with
		// no empty check, and the numeric segment is ignored.
		case ALL_NEW_FRIEND:
		case NEW_FRIEND:
			StringBuilder newFriendBuilder = new StringBuilder();
			if(projection!=null&&projection.length!=0)
				SQLiteQueryBuilder.appendColumns(newFriendBuilder, projection);
			else{
				newFriendBuilder.append("* ");
			}
			String newFriendSql = "SELECT "+newFriendBuilder.toString()
					+"FROM"
					+" new_friend "+"LEFT JOIN user_account"
					+" ON new_friend."+NewFriend.UID+"=user_account."+UserAccount.UID
					+" "+"LEFT JOIN friend_ship "+"ON new_friend."+NewFriend.UID
					+"=friend_ship."+FriendShip.UID+" LEFT JOIN user_info "+"ON "+
					"new_friend."+NewFriend.UID+" = "
					+"user_info."+UserInfo.UID + " "
					+"WHERE "+selection+" ORDER BY " + sortOrder;
			c = db.rawQuery(newFriendSql, selectionArgs);
			break;
		// Starts from user_account and LEFT JOINs friend_ship and user_info on uid. Accounts with
		// no friendship or profile row still appear, with nulls in those columns. selection and
		// sortOrder are required the same way as in the new_friend branch.
		case ALL_FRIEND_DATA:
		case FRIEND_DATA:
			StringBuilder friendDataBuilder = new StringBuilder();
			if(projection!=null&&projection.length!=0)
				SQLiteQueryBuilder.appendColumns(friendDataBuilder, projection);
			else{
				friendDataBuilder.append("* ");
			}
			String friendDataSql = "SELECT "+friendDataBuilder.toString()
					+" FROM user_account LEFT JOIN friend_ship "
					+"ON user_account."+UserAccount.UID+"=friend_ship."+FriendShip.UID+" "
					+"LEFT JOIN user_info "+"ON user_account."+UserAccount.UID+" = "
					+"user_info."+UserInfo.UID
					+" WHERE "+selection
					+" ORDER BY " + sortOrder;
			c = db.rawQuery(friendDataSql, selectionArgs);
			break;
		// Any code without a case above, including unregistered URIs, throws instead of returning
		// a null cursor.
		default:
			throw new IllegalArgumentException(
					"Unknown Uri:" + uri);
		}
		return c;
	}

	@Override
	public String getType(Uri uri) {
		// The result is a bare name, not a MIME type, and bulkInsert uses it as a table name. URIs
		// with no case here, such as unregistered paths and the conversation_data, messages_data
		// and friend_data codes, keep this empty string.
		String type = "";
		switch (URI_MATCHER.match(uri)) {
		case ALL_ACCOUNTS:
		case ACCOUNT:
			type = "accounts";
			break;
		case ALL_MESSAGES://消息列表
		case MESSAGE:
            type = "messages";
			break;
			
		case ALL_COMMENT:
		case COMMENT:
			type = "feed_comments";
			break;
			
		case ALL_CONVERSATIONS:
		case CONVERSATION:
            type = "conversations";
			break;
		case All_FEEDS:
		case FEEDS:
			type = "feeds";
			break;
		case ALL_GROUPS:
		case GROUP:
			type = "groups";
			break;
		case ALL_VOTE:
		case VOTE:
			type = "vote";
			break;
		case ALL_RECOMMEND_FRIEND:
		case RECOMMEND_FRIEND:
			type = "recommend_friend";
			break;
		case ALL_PHOTO:
		case PHOTO:
			type="photo";
			break;
		case ALL_PHOTO_WALL:
		case PHOTO_WALL:
			type="photo_wall";
			break;
		case ALL_USER_TREND:
		case USER_TREND:
			type="user_trend";
			break;
		case ALL_USER_OPERATE:
		case USER_OPERATE:
			type="user_operate";
			break;
		case ALL_PHOTO_DATA:
		case PHOTO_DATA:
			type="photo_data";
			break;
		case ALL_DISCUSS_GROUP_DATA:
		case DISCUSS_GROUP_DATA:
			type="discuss_group";
			break;
		case ALL_DISCUSS_MEMBERS_DATA:
		case DISCUSS_MEMBERS_DATA:
			type="discuss_members";
			break;
		case ALL_USER_ACCOUNT:
		case USER_ACCOUNT:
			type="user_account";
			break;
		case ALL_USER_INFO:
		case USER_INFO:
			type="user_info";
			break;
		case FRIEND_SHIP:
		case ALL_FRIEND_SHIP:
			type="friend_ship";
			break;
		case ALL_NEW_FRIEND:
		case NEW_FRIEND:
			type="new_friend";
			break;
		case DISCUSS_MEMBER:
		case ALL_DISCUSS_MEMBER:
			type="discuss_member";
			break;
		default:
			// Unlike the other methods, this logs and returns the empty string instead of
			// throwing, so callers get "" for any URI it does not know.
			Logger.d("没有匹配Uri : " + uri);
			break;
		}
		return type;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long rowId = -1;
		Uri retUri = null;
		switch (URI_MATCHER.match(uri)) {
		case ALL_ACCOUNTS:
			rowId = db.insert("accounts", null, values);
			retUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case ACCOUNT:
			// For single-row URIs, the numeric segment supplied by the caller does not choose the
			// key. The row gets whatever id the insert assigns, and that id replaces the caller's
			// segment when the returned URI is built from the text before the last slash.
			rowId = db.insert("accounts", null, values);
			String urlString = uri.toString();
			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/")) + rowId);
			break;

		case ALL_MESSAGES:
			// Inserts into accounts and messages do not call notifyChange. Cursors over messages,
			// and the conversation_data view registered on conversations, are therefore not told
			// about a new message by this call.
			rowId = db.insert("messages", null, values);
			retUri = ContentUris.withAppendedId(uri, rowId);
            break;
		case MESSAGE:
			rowId = db.insert("messages", null, values);
			urlString = uri.toString();
			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/")) + rowId);
            break;
		case ALL_CONVERSATIONS:
			rowId = db.insert("conversations", null, values);
			// Notifying the request URI lets any cursor registered on this path re-query after the
			// insert.
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
				    retUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case CONVERSATION:
			rowId = db.insert("conversations", null,
						values);
			       urlString = uri.toString();
				getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变

			retUri = Uri.parse(urlString.substring(0,
						urlString.lastIndexOf("/"))
						+ rowId);
			break;

		case All_FEEDS:
			rowId = db.insert("feeds", null, values);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case FEEDS:
			rowId = db.insert("feeds", null, values);
			urlString = uri.toString();
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变

			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))
					+ rowId);
			break;
		case ALL_COMMENT:
			rowId = db.insert("feed_comments", null, values);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case COMMENT:
			rowId = db.insert("feed_comments", null, values);
			urlString = uri.toString();
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变

			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))
					+ rowId);
			break;
		case ALL_VOTE:
			rowId = db.insert("vote", null, values);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case VOTE:
			rowId = db.insert("vote", null, values);
			urlString = uri.toString();
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变

			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))
					+ rowId);
			break;
		case ALL_GROUPS:
			// CONFLICT_REPLACE makes SQLite delete any existing row that violates a uniqueness
			// constraint and insert the new one. Re-sending a group with the same unique key
			// therefore overwrites it, and the row may receive a new rowid.
			rowId = db.insertWithOnConflict("groups", null, values,SQLiteDatabase.CONFLICT_REPLACE);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case GROUP:
			rowId = db.insertWithOnConflict("groups", null, values,SQLiteDatabase.CONFLICT_REPLACE);
			urlString = uri.toString();
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变

			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))
					+ rowId);
			break;
		case ALL_RECOMMEND_FRIEND:
		case RECOMMEND_FRIEND:
			// With CONFLICT_IGNORE, a conflicting row is left as it is and insertWithOnConflict
			// returns -1. An already present recommendation is therefore kept, not overwritten.
			rowId = db.insertWithOnConflict("recommend_friend", null, values,SQLiteDatabase.CONFLICT_IGNORE);
			urlString = uri.toString();
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))
					+ rowId);
			break;
		case ALL_PHOTO:
			rowId=db.insertWithOnConflict("photo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case PHOTO:
			rowId = db.insertWithOnConflict("photo", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			urlString = uri.toString();
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变

			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))
					+ rowId);
			break;
		case ALL_PHOTO_WALL:
			rowId = db.insertWithOnConflict("photo_wall", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case PHOTO_WALL:
			rowId = db.insertWithOnConflict("photo_wall", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			urlString = uri.toString();
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变

			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))
					+ rowId);
			break;
		case ALL_USER_TREND:
			rowId = db.insertWithOnConflict("user_trend", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case USER_TREND:
			rowId = db.insertWithOnConflict("user_trend", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			urlString = uri.toString();
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = Uri.parse(urlString.substring(0,urlString.lastIndexOf("/"))+ rowId);
			break;
		case ALL_USER_OPERATE:
		case USER_OPERATE:
			// The user_operate, user_account, user_info, friend_ship, new_friend and
			// discuss_member inserts do not call notifyChange, so observers of these paths are not
			// told about them.
			rowId = db.insertWithOnConflict("user_operate", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			urlString = uri.toString();
			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))+rowId);
			break;
		case ALL_DISCUSS_GROUP_DATA:
			// Plain insert with no conflict clause, so a row that breaks a constraint is rejected
			// with -1 instead of replacing the stored discussion group.
			rowId = db.insert("discuss_group", null, values);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case DISCUSS_GROUP_DATA:
			rowId = db.insert("discuss_group", null, values);
			urlString = uri.toString();
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))
					+ rowId);
			break;
		case ALL_DISCUSS_MEMBERS_DATA:
			rowId = db.insert("discuss_members", null, values);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			retUri = ContentUris.withAppendedId(uri, rowId);
			break;
		case DISCUSS_MEMBERS_DATA:
			rowId = db.insert("discuss_members", null, values);
			urlString = uri.toString();
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变

			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))
					+ rowId);
			break;
		case ALL_USER_ACCOUNT:
		case USER_ACCOUNT:
			rowId =db.insertWithOnConflict("user_account", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			urlString = uri.toString();
			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))+rowId);
			break;
		case USER_INFO:
		case ALL_USER_INFO:
			rowId = db.insertWithOnConflict("user_info", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			urlString = uri.toString();
			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))+rowId);
			break;
		case FRIEND_SHIP:
		case ALL_FRIEND_SHIP:
			rowId = db.insertWithOnConflict("friend_ship", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			urlString = uri.toString();
			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))+rowId);
			break;
		case ALL_NEW_FRIEND:
		case NEW_FRIEND:
			rowId = db.insertWithOnConflict("new_friend", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			urlString = uri.toString();
			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))+rowId);
			break;
		case DISCUSS_MEMBER:
		case ALL_DISCUSS_MEMBER:
			rowId = db.insertWithOnConflict("discuss_member", null, values, SQLiteDatabase.CONFLICT_REPLACE);
			urlString = uri.toString();
			retUri = Uri.parse(urlString.substring(0,
					urlString.lastIndexOf("/"))+rowId);
			break;
		default:
			throw new IllegalArgumentException(
					"Unknown Uri:" + uri);
		}

		return retUri;
	}
	
	@Override  
    public int bulkInsert(Uri uri, ContentValues[] values) {  
		//获取要插入的数据表的名字
		String table = getType(uri);
		// All rows go into one transaction, so they are committed together or not at all.
		db.beginTransaction();  //开始事务
        try {  
            // An empty array commits nothing, still notifies, and returns 0. A null array throws
            // here, and the finally block still ends the transaction that was begun.
            int numValues = values.length;  
            // Every row uses CONFLICT_REPLACE regardless of table, unlike insert, which chooses
            // per table. For example, recommend_friend ignores conflicts there, but here it
            // replaces.
            for (int i = 0; i < numValues; i++) {  
                //将数据一条一条地插入到数据库中  
                if (db.insertWithOnConflict(table, null, values[i],SQLiteDatabase.CONFLICT_REPLACE) < 0)  
                    return 0;  
            }  
            db.setTransactionSuccessful(); //设置事务标志为成功，当结束事务时就会提交事务
        } finally {  
            db.endTransaction(); //结束事务
        }  
    	// A single notification is sent after the commit, not one per row.
    	getContext().getContentResolver().notifyChange(  
                uri, null);  
        return values.length;  
    }  

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		// delete returns the number of rows removed. In SQLiteDatabase, a null selection removes
		// every row of the table.
		int row = 0;

		switch (URI_MATCHER.match(uri)) {
		case ALL_ACCOUNTS:
		case ACCOUNT:
			row = db.delete("accounts", selection, selectionArgs);
			break;

		case ALL_MESSAGES:
			row = db.delete("messages", selection,
					selectionArgs);
			break;
		// The trailing segment is a conversation id here, not a message id. messages/5 deletes
		// every message whose conversation_id is 5 and ignores the caller's selection. No
		// notification is sent.
		case MESSAGE:
			row = db.delete("messages",
					Message.CONVERSATION_ID + " =?",
					new String[] { uri.getLastPathSegment() });
			break;
		case ALL_CONVERSATIONS:
			row = db
					.delete("conversations", selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		// Unlike query, where this segment is an account id, delete treats it as the
		// conversation's _id and binds it as a ? parameter.
		case CONVERSATION:
			row = db.delete("conversations", Conversation._ID+" =?",
					new String[] {uri.getLastPathSegment()});
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;

		case All_FEEDS:
			row = db
					.delete("feeds", selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		// The numeric segment is ignored, and the caller's selection alone chooses which feeds are
		// deleted.
		case FEEDS:
			row = db.delete("feeds", selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		
		// Deletes from feed_comments, vote, recommend_friend, accounts, user_account, user_info,
		// friend_ship, new_friend and discuss_member send no notification, so cursors watching
		// those paths keep their old rows until they re-query.
		case ALL_COMMENT:
			row = db.delete("feed_comments", selection,
					selectionArgs);
			break;
		case COMMENT:
			row = db.delete("feed_comments", selection,
					selectionArgs);
			break;
		case ALL_VOTE:
			row = db.delete("vote", selection,
					selectionArgs);
			break;
		case VOTE:
			row = db.delete("vote", selection,
					selectionArgs);
			break;	
		case ALL_GROUPS:
			row = db.delete("groups", selection,
					selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case GROUP:
			row = db.delete("groups", selection,
					selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_RECOMMEND_FRIEND:
		case RECOMMEND_FRIEND:
			row = db.delete("recommend_friend", selection,
					selectionArgs);
			break;
		case ALL_PHOTO:
		case PHOTO:
			row = db.delete("photo", selection,
					selectionArgs);
			 getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_PHOTO_WALL:
		case PHOTO_WALL:
			row = db.delete("photo_wall", selection,
					selectionArgs);
			 getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_USER_TREND:
		case USER_TREND:
			row = db.delete("user_trend", selection,
					selectionArgs);
			 getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_USER_OPERATE:
		case USER_OPERATE:
			row = db.delete("user_operate", selection,
					selectionArgs);
			 getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_DISCUSS_GROUP_DATA:
		case DISCUSS_GROUP_DATA:
			row = db.delete("discuss_group", selection,
					selectionArgs);
			 getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_DISCUSS_MEMBERS_DATA:
		case DISCUSS_MEMBERS_DATA:
			row = db.delete("discuss_members", selection,
					selectionArgs);
			 getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			 break;
		case ALL_USER_ACCOUNT:
		case USER_ACCOUNT:
			row = db.delete("user_account", selection, selectionArgs);
			break;
		case ALL_USER_INFO:
		case USER_INFO:
			row = db.delete("user_info", selection, selectionArgs);
			break;
		case FRIEND_SHIP:
		case ALL_FRIEND_SHIP:
			row = db.delete("friend_ship", selection, selectionArgs);
			break;
		case ALL_NEW_FRIEND:
		case NEW_FRIEND:
			row = db.delete("new_friend", selection, selectionArgs);
			break;
		case DISCUSS_MEMBER:
		case ALL_DISCUSS_MEMBER:
			row = db.delete("discuss_member", selection, selectionArgs);
			break;
		default:
			throw new IllegalArgumentException(
					"Unknown Uri:" + uri);
		}

		return row;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		// Every branch passes the caller's selection through and ignores any numeric segment. The
		// result is the number of rows changed, and a null selection updates the whole table.
		int row = 0;
		switch (URI_MATCHER.match(uri)) {
		case ALL_ACCOUNTS:
		case ACCOUNT:
			row = db.update("accounts", values, selection,
					selectionArgs);
			break;
		// Message updates send no notification, so a status change made here does not reach
		// cursors over messages or conversation_data.
		case ALL_MESSAGES:
		case MESSAGE:
			row = db.update("messages", values, selection,
					selectionArgs);
			break;
		case ALL_CONVERSATIONS:
		case CONVERSATION:
			// Conversation updates notify the request URI, which is how the conversation_data
			// cursors registered on the conversations URI learn of changes.
			row = db.update("conversations", values,
					selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_VOTE:
		case VOTE:
			row = db.update("vote", values,
					selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case All_FEEDS:
		case FEEDS:
			row = db
					.update("feeds", values, selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_COMMENT:
		case COMMENT:
			row = db
					.update("feed_comments", values, selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_GROUPS:
		case GROUP:
			row = db
					.update("groups", values, selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_RECOMMEND_FRIEND:
		case RECOMMEND_FRIEND:
			row = db.update("recommend_friend", values, selection, selectionArgs);
			break;
		case ALL_PHOTO:
		case PHOTO:
			row = db
			.update("photo", values, selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_PHOTO_WALL:
		case PHOTO_WALL:
			row=db.update("photo_wall", values, selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_USER_TREND:
		case USER_TREND:
			row=db.update("user_trend", values, selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_USER_OPERATE:
		case USER_OPERATE:
			row=db.update("user_operate", values, selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_DISCUSS_GROUP_DATA:
		case DISCUSS_GROUP_DATA:
			row = db.update("discuss_group", values, selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_DISCUSS_MEMBERS_DATA:
		case DISCUSS_MEMBERS_DATA:
			row = db.update("discuss_members", values, selection, selectionArgs);
			getContext().getContentResolver().notifyChange(uri, null);// 通知数据改变
			break;
		case ALL_USER_ACCOUNT:
		case USER_ACCOUNT:
			row = db.update("user_account", values, selection, selectionArgs);
			break;
		case ALL_USER_INFO:
		case USER_INFO:
			row = db.update("user_info", values, selection, selectionArgs);
			break;
		case FRIEND_SHIP:
		case ALL_FRIEND_SHIP:
			row = db.update("friend_ship", values, selection, selectionArgs);
			break;
		case ALL_NEW_FRIEND:
		case NEW_FRIEND:
			row = db.update("new_friend", values, selection, selectionArgs);
			break;
		case DISCUSS_MEMBER:
		case ALL_DISCUSS_MEMBER:
			row = db.update("discuss_member", values, selection, selectionArgs);
			break;
		// The conversation_data, messages_data and friend_data codes are read-only joins with no
		// case here, so updating them throws.
		default:
			throw new IllegalArgumentException(
					"Unknown Uri:" + uri);
		}
		return row;
	}

	/**
	 * 消息表
	 */
	public static final class Message {
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "messages");

		/**
		 * The row id that Conversation.LAST_MSG_ID points to in the conversation_data join.
		 */
		public static final String _ID = "_id";

		/** 本地会话ID */
		public static final String CONVERSATION_ID = "conversation_id";
		
		/** 消息ID */
		public static final String MSG_ID = "msg_id";

		/** 消息类型 */
		public static final String MESSAGE_TYPE = "message_type";

		/** 消息方向 */
		public static final String DIRECT = "direct";
		
		/** 状态 */
		public static final String STATUS = "status";

		/**
		 * Sender id: the join key to user_info in messages_data, and in conversation_data when the
		 * conversation type is not 1.
		 */
		public static final String FROM_ID = "from_id";
		
		/**
		 * In messages_data, with discussion members requested, this is matched against the group
		 * id of discuss_members.
		 */
		public static final String TO_ID = "to_id";
		
		public static final String MSG_TIME = "msg_time";

		public static final String CHAT_TYPE = "chat_type";
		
		/** 进度 */
		public static final String PROGRESS = "progress";

		/** 未读标志 */
		public static final String IS_UNREAD = "is_unread";
		
		/** 消息内容 */
		public static final String MESSAGE_CONTENT = "message_content";
		
		/**
		 * The ten generic payload columns are copied unchanged into conversation_data and
		 * messages_data rows.
		 */
		public static final String DATA1 = "data1";

		public static final String DATA2 = "data2";

		public static final String DATA3 = "data3";

		public static final String DATA4 = "data4";

		public static final String DATA5 = "data5";
		
		public static final String DATA6 = "data6";

		public static final String DATA7 = "data7";

		public static final String DATA8 = "data8";

		public static final String DATA9 = "data9";

		public static final String DATA10 = "data10";

		/**
		 * The private constructor keeps this a holder of constants that cannot be instantiated.
		 */
		private Message() {}
	}

	/**
	 * 会话表
	 */
	public static final class Conversation {
		/**
		 * Also the notification URI for conversation_data cursors, so writes reported on this URI
		 * refresh that view.
		 */
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "conversations");

		public static final String _ID = "_id";
        
		/** 账号 ID */
		public static final String ACCOUNT_ID = "account_id";

		/** 会话对象ID */
		public static final String TO_ID = "to_id";

		/** 会话类型 */
		public static final String TYPE = "type";

		/**
		 * Copied into conversation_data rows alongside type. The joins themselves branch only on
		 * type.
		 */
		public static final String CONVERSATION_TYPE = "conversation_type";
		
		public static final String MESSAGE_COUNTS = "message_counts";
		
		/** 未读消息数量 */
		public static final String UNREAD_MESSAGE_COUNTS = "unread_message_counts";

		/** 最后一条聊天记录,对应messages表中的_id */
		public static final String LAST_MSG_ID = "last_msg_id";

		/** 最后一条聊天记录时间 */
		public static final String LAST_MSG_TIME = "last_msg_time";

		/** 提醒类型 */
		public static final String REMIND_TYPE = "remind_type";

		private Conversation() {}
	}

	/**
	 * Column names for the groups table. gid is matched against a conversation's to_id to attach
	 * group_name and group_icon in conversation_data.
	 */
	public static final class Groups {
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "groups");
		
		public static final String _ID = "_id";

		public static final String GID = "gid";

		public static final String NAME = "name";

		public static final String ICON = "icon";

		public static final String STATUS = "status";
		
		public static final String AREA = "area";

		public static final String DESCRIPTION = "description";

		public static final String TAG = "tag";

		public static final String TOTAL = "total";
		
		public static final String ONLINE = "online";

	}
	
	/**
	 * Column names as they appear in conversation_data rows. AVATAR and DISPLAY_NAME repeat
	 * user_info's names because the join selects them unaliased. GNAME, ICON and the DISCUSS_
	 * fields are aliases, so group_icon differs from Groups.ICON.
	 */
	public static final class ConversationData{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "conversation_data");
		
		public static final String AVATAR = "avatar";
		
		public static final String DISPLAY_NAME = "displayName";

		public static final String _ID = "_id";

		/** 会话对象ID */
		public static final String TO_ID = "to_id";

		/** 会话类型 */
		public static final String TYPE = "type";

		public static final String CONVERSATION_TYPE = "conversation_type";
		
		public static final String MESSAGE_COUNTS = "message_counts";
		
		/** 未读消息数量 */
		public static final String UNREAD_MESSAGE_COUNTS = "unread_message_counts";

		/** 最后一条聊天记录时间 */
		public static final String LAST_MSG_TIME = "last_msg_time";
		
		public static final String MESSAGE_CONTENT = "message_content";
		
		public static final String MESSAGE_TYPE = "message_type";
		
		public static final String FROM_ID = "from_id";
		
		public static final String DIRECT = "direct";
		
		public static final String STATUS = "status";
		
		public static final String DATA1 = "data1";

		public static final String DATA2 = "data2";

		public static final String DATA3 = "data3";

		public static final String DATA4 = "data4";

		public static final String DATA5 = "data5";
		
		public static final String DATA6 = "data6";

		public static final String DATA7 = "data7";

		public static final String DATA8 = "data8";

		public static final String DATA9 = "data9";

		public static final String DATA10 = "data10";
		
		public static final String GNAME = "group_name";
		
		public static final String ICON = "group_icon";
		
		public static final String DISCUSS_NAME = "discuss_name";
		
		public static final String DISCUSS_ICON = "discuss_icon";
		
		public static final String DISCUSS_TYPE = "discuss_type";
	}

	
	public static final class Vote{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "vote");
		
		public static final String _ID = "_id";
		
		public static final String ID = "id";
		
		public static final String STATUS = "status";
	}
	
	public static final class Feed{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "feeds");
		public static final String _ID = "_id";
		
		public static final String ID = "id";
		
		public static final String PAGE = "page";
		
		public static final String SORT = "sort";
		
		public static final String JSON = "json";
		
		public static final String CATEGORY = "category";
		
	}
	
	public static final class FeedComment{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "feed_comments");
		public static final String _ID = "_id";
		
		public static final String ID = "id";
		
		public static final String PAGE = "page";
		
		public static final String SORT = "sort";
		
		public static final String JSON = "json";
	}
	
	/**
	 * Columns of the photo table. The user_trend and photo_data joins select these names
	 * unaliased, so rows from those joins are read with the same constants.
	 */
	public static final class Photo{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "photo");
		
		public static final String _ID = "_id";
		/**用户Id*/
		public static final String UID = "uid";
		/**图片Id*/
		public static final String PID="pid";
		/**图片标签*/
		public static final String TAG_ID="tag_id";
		/**图片远程路径*/
		public static final String REMOTE_URL="remote_url";
		/**打分数*/
		public static final String VOTE_COUNT="vote_count";
		/**图片宽*/
		public static final String WIDTH="width";
		/**图片高*/
		public static final String HEIGHT="height";
		/**评论数*/
		public static final String COMMENT_COUNT="comment_count";
		/**图片描述*/
		public static final String DESCRIPTION="description";
		/**图片地址*/
		public static final String ADDRESS="address";
		/**上传时间*/
		public static final String UPLOAD_TIME="upload_time";
		/**打分状态*/
		public static final String VOTE_STATUS="vote_status";
		
		/**
		 * THUMB_URL, LOCAL_PATH and THUMB_PATH are also selected by both user_trend joins.
		 */
		public static final String THUMB_URL="thumb_url";
		
		public static final String LOCAL_PATH="local_path";
		
		public static final String THUMB_PATH="thumb_path";
	}
	
	/**
	 * pid links each wall entry to a photo row in the photo_data join.
	 */
	public static final class PhotoWall{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "photo_wall");
		
		public static final String _ID = "_id";
		/**壁纸分类*/
		public static final String CATEGORY = "category";
		/**图片Id*/
		public static final String PID = "pid";
	}
	
	/**
	 * pid is the join key to photo.pid in both user_trend queries. Only the collection query
	 * exposes sort.
	 */
	public static final class UserTrend{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "user_trend");
		/** _ID*/
		public static final String _ID ="_id";
		/** 用户ID*/
		public static final String UID ="uid";
		/**图片ID*/
		public static final String PID = "pid";
		/** 排序*/
		public static final String SORT = "sort";
		/** 点赞状态*/
		public static final String STATUS = "status";
		/**发布状态*/
		public static final String PUBLISH_STATUS = "publish_status";
		/** 图片上传状态*/
		public static final String UPLOAD_STATUS = "upload_status";
	}
	
	/**
	 * Inserts on this path use CONFLICT_REPLACE and send no notification, while updates and
	 * deletes on it do notify.
	 */
	public static final class UserOperate{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "user_operate");
		/**数据ID*/
		public static final String _ID = "_id";
		/**用户ID*/
		public static final String UID = "uid";
		/**操作类型*/
		public static final String TYPE = "type";
		/**操作数据*/
		public static final String DATA1 = "data1";
		/**操作拓展数据*/
		public static final String DATA2 = "data2";
		/**操作时状态*/
		public static final String OPERATE = "operate";
	}
	
	/**
	 * Names for reading photo_data rows. They repeat photo's column names because those queries
	 * return photo columns without aliases.
	 */
	public static final class PhotoData{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "photo_data");
		/**用户Id*/
		public static final String UID = "uid";
		/**图片Id*/
		public static final String PID="pid";
		/**图片标签*/
		public static final String TAG_ID="tag_id";
		/**图片远程路径*/
		public static final String REMOTE_URL="remote_url";
		/**打分数*/
		public static final String VOTE_COUNT="vote_count";
		/**图片宽*/
		public static final String WIDTH="width";
		/**图片高*/
		public static final String HEIGHT="height";
		/**评论数*/
		public static final String COMMENT_COUNT="comment_count";
		/**图片描述*/
		public static final String DESCRIPTION="description";
		/**图片地址*/
		public static final String ADDRESS="address";
		/**上传时间*/
		public static final String UPLOAD_TIME="upload_time";
		/**打分状态*/
		public static final String VOTE_STATUS="vote_status";
		
		public static final String THUMB_URL="thumb_url";
	}
	
	/**
	 * gid is matched against a conversation's to_id for types 3 and 4. DISCUSS_TYPE is the column
	 * conversation_data sorts on, in descending order.
	 */
	public static final class DiscussGroup{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "discuss_group");
		/**讨论组Id*/
		public static final String GID = "gid";
		/**讨论组名*/
		public static final String NAME = "name";
		/**讨论组头像*/
		public static final String ICON = "icon";
		/**讨论组人数*/
		public static final String TOTAL = "total";
		/**讨论组消息推送*/
		public static final String NOTIFY = "notify";
		/**讨论组删除状态*/
		public static final String DELETE = "deleteType";
		/**同步ID*/
		public static final String SYNC_ID = "sync_id";
		/**讨论组类型*/
		public static final String DISCUSS_TYPE = "discuss_type";
	}
	
	/**
	 * This CONTENT_URI uses the discuss_members path, which maps to the discuss_members codes, not
	 * to the separately registered discuss_member path.
	 */
	public static final class DiscussMember{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "discuss_members");
		/**讨论组Id*/
		public static final String GID = "gid";
		/**讨论组成员Id*/
		public static final String UID = "uid";
		/**讨论组成员昵称*/
		public static final String NICK = "nick";
		/**讨论组成员头像*/
		public static final String ICON = "icon";
	}
	
	/**
	 * Alias names for the user and discussion member columns added by the messages_data join. The
	 * member icon alias, discuss_members_icon, has no constant here.
	 */
	public static final class MessageData{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI, "messages_data");
	
		public static final String USER_UID = "user_uid";
		
		public static final String USER_DISPLAY_NAME = "user_displayName";
		
		public static final String USER_AVATAR = "user_avatar";
		
		public static final String DISCUSS_MEMBERS_UID = "discuss_members_uid";
		
		public static final String DISCUSS_MEMBERS_NICK = "discuss_members_nick";
		
		public static final String DISCUSS_MEMBERS_GID = "discuss_members_gid";
	}
	
	/**
	 * uid is the key that the new_friend and friend_data joins use to reach friend_ship and
	 * user_info.
	 */
	public static final class UserAccount{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI,"user_account");
	
		public static final String UID = "uid";
		
		public static final String PHONE = "phone";
		
		public static final String PASSWORD = "password";
		
		public static final String ACCOUNT_STATE = "accountState";
		
		public static final String AREA = "area";
		
		public static final String USER_NAME = "userName";
	}
	
	/**
	 * uid is the join key for message senders, conversation partners and friend rows. AVATAR and
	 * DISPLAY_NAME are the columns those joins pull in.
	 */
	public static final class UserInfo{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI,"user_info");
		
		public static final String UID = "uid";
		
		public static final String DISPLAY_NAME = "displayName";
		
		public static final String NICK_NAME = "nickName";
		
		public static final String AVATAR = "avatar";
		
		public static final String CONSTELLATION = "constellation";
		
		public static final String SEX = "sex";
		
		public static final String BIRTH = "birth";
		
		public static final String LOCATION = "location";
		
		public static final String SIG = "sig";
		
		public static final String LAST_LOGIN_TIME = "lastLoginTime";
		
		public static final String SORT_KEY = "sort_key";
		
	}
	
	/**
	 * Joined on uid by both the new_friend and friend_data queries.
	 */
	public static final class FriendShip{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI,"friend_ship");
		
		public static final String UID = "uid";
		
		public static final String ACCOUNT = "account";
		
		public static final String FRIEND_SHIP = "friendShip";
	}
	
	/**
	 * Queries on this path join it with user_account, friend_ship and user_info on uid.
	 */
	public static final class NewFriend{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI,"new_friend");
		
		public static final String UID = "uid";
		
		public static final String ACCOUNT = "account";
	}
	
	/**
	 * Only the path and uid are named here, because friend_data rows carry whatever columns the
	 * caller's projection selects from the three joined tables.
	 */
	public static final class FriendData{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI,"friend_data");
		
		public static final String UID = "uid";
	}
	
	/**
	 * Inserts on this path ignore conflicts, while bulkInsert on it replaces them.
	 */
	public static final class RecommendFriend{
		public static final Uri CONTENT_URI = Uri.withAppendedPath(
				AUTHORITY_URI,"recommend_friend");
		
		public static final String UID = "uid";
		
		public static final String ACCOUNT = "account";
	}
	
}
