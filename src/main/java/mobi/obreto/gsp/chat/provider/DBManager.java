/*
 * Opens the app's single SQLite database and owns its schema: the table-name constants, the CREATE
 * statements for each table, and the steps between schema versions. SQLiteOpenHelper calls
 * onCreate for a fresh database file and onUpgrade when the stored version is below DBVERSION.
 * Both paths call the same private create helpers. Those helpers all use IF NOT EXISTS, so they
 * can run again over tables that survived. Upgrades are chosen per exact version pair and work by
 * dropping and recreating tables, so rows in the dropped tables are lost on upgrade.
 */
package mobi.obreto.gsp.chat.provider;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBManager extends SQLiteOpenHelper {
    /**
     * One helper for the whole process; it is built with the context passed on the first call, and
     * later contexts are ignored.
     */
    private static DBManager instance;
    private static final String DBNAME = "gossip.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on the next open, with the stored version
     * and this value; a matching branch or the final catch-all branch then decides what is
     * rebuilt.
     */
    private static final int DBVERSION = 19;

    public static final String TABLE_NAME_ACCOUNTS = "accounts";
    public static final String TABLE_NAME_CONVERSATIONS = "conversations";
    public static final String TABLE_NAME_MESSAGES = "messages";
    public static final String TABLE_NAME_FEEDS = "feeds";
    public static final String TABLE_NAME_FEED_COMMENTS = "feed_comments";
    public static final String TABLE_NAME_GROUPS = "groups";
    public static final String TABLE_NAME_VOTE = "vote";
    public static final String TABLE_NAME_PHOTO = "photo";
    public static final String TABLE_NAME_PHOTO_WALL = "photo_wall";
    public static final String TABLE_NAME_USER_TREND = "user_trend";
    public static final String TABLE_NAME_USER_OPERATE = "user_operate";
    public static final String TABLE_NAME_DISCUSS_GROUP = "discuss_group";
    public static final String TABLE_NAME_DISCUSS_MEMBERS = "discuss_members";

    public static final String TABLE_NAME_USER_ACCOUNT = "user_account";
    public static final String TABLE_NAME_USER_INFO = "user_info";
    public static final String TABLE_NAME_FRIEND_SHIP = "friend_ship";
    public static final String TABLE_NAME_NEW_FRIEND = "new_friend";
    public static final String TABLE_NAME_DISCUSS_MEMBER = "discuss_member";
    public static final String TABLE_NAME_RECOMMEND_FRIEND = "recommend_friend";
    public static final String TABLE_NAME_CONVERSATION_DATA = "conversation_data";
    public static final String TABLE_NAME_FRIEND_DATA = "friend_data";

    public static final String TABLE_NAME_PHOTO_DATA = "photo_data";
    public static final String TABLE_MESSAGES_DATA = "messages_data";

    /**
     * Synchronized so concurrent first calls share one helper; SQLiteOpenHelper opens the file
     * only on the first getReadableDatabase or getWritableDatabase call.
     */
    public static synchronized DBManager instance(Context context) {
        if (null == instance) {
            instance = new DBManager(context);
        }
        return instance;
    }

    private DBManager(Context context) {
        super(context, DBNAME, null, DBVERSION);
    }

    /**
     * Also reused by several upgrade branches after their drops; because every helper uses IF NOT
     * EXISTS, tables that were not dropped keep their rows and only absent ones are built.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
        createAccountsTable(db);
        createGroupsTable(db);
        createConversationsTable(db);
        createMessagesTable(db);
        createFeedsTable(db);
        createFeedCommentsTable(db);
        createVoteTable(db);
        createPhotoTable(db);
        createPhotoWallTable(db);
        createUserTrend(db);
        createUserOperate(db);
        createDiscussGroup(db);
        createDiscussMembers(db);
        createUserAccount(db);
        createUserInfo(db);
        createFriendShip(db);
        createNewFriend(db);
        createDiscussMember(db);
        createRecommendFriend(db);
    }

    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
    }

    /**
     * Matches only the exact (oldVersion, newVersion) pairs listed below. A device that skipped
     * releases, say going from 15 straight to 19, matches none of them. So does an unlisted single
     * step such as 17 to 18. Both cases fall through to the last branch.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // From 18, only discuss_group is rebuilt, so its rows are lost while every other table
        // keeps its data.
        if (oldVersion == 18 && newVersion == 19) {
            db.execSQL("DROP TABLE IF EXISTS discuss_group");
            createDiscussGroup(db);
        } else if (oldVersion == 16 && newVersion == 17) {
            db.execSQL("DROP TABLE IF EXISTS photo");
            db.execSQL("DROP TABLE IF EXISTS photo_wall");
            db.execSQL("DROP TABLE IF EXISTS user_trend");
            createPhotoTable(db);
            createPhotoWallTable(db);
            createUserTrend(db);
        } else if (oldVersion == 15 && newVersion == 16) {
            createUserAccount(db);
            createUserInfo(db);
            createFriendShip(db);
            createNewFriend(db);
            createDiscussMember(db);
        } else if (oldVersion == 13 && newVersion == 14) {
            db.execSQL("DROP TABLE IF EXISTS conversations");
            db.execSQL("DROP TABLE IF EXISTS messages");
            db.execSQL("DROP TABLE IF EXISTS feeds");
            db.execSQL("DROP TABLE IF EXISTS feed_comments");
            db.execSQL("DROP TABLE IF EXISTS groups");
            db.execSQL("DROP TABLE IF EXISTS vote");
            onCreate(db);
        } else if (oldVersion == 11 && newVersion == 12) {
            db.execSQL("DROP TABLE IF EXISTS conversations");
            db.execSQL("DROP TABLE IF EXISTS messages");
            db.execSQL("DROP TABLE IF EXISTS feeds");
            db.execSQL("DROP TABLE IF EXISTS feed_comments");
            db.execSQL("DROP TABLE IF EXISTS groups");
            db.execSQL("DROP TABLE IF EXISTS vote");
            onCreate(db);
        } else if (oldVersion == 10 && newVersion == 11) {
            db.execSQL("DROP TABLE IF EXISTS groups");
            createGroupsTable(db);
        } else if (oldVersion == 9 && newVersion == 10) {
            db.execSQL("DROP TABLE IF EXISTS conversations");
            db.execSQL("DROP TABLE IF EXISTS messages");
            db.execSQL("DROP TABLE IF EXISTS feeds");
            db.execSQL("DROP TABLE IF EXISTS feed_comments");
            db.execSQL("DROP TABLE IF EXISTS groups");
            db.execSQL("DROP TABLE IF EXISTS vote");
            onCreate(db);
        } else if (oldVersion == 8 && newVersion == 9) {
            // The two ALTERs bring accounts up to the columns createAccountsTable defines; the try
            // lets the upgrade continue if a column already exists, because SQLite throws on a
            // duplicate ADD COLUMN. accounts is not dropped here, so existing account rows
            // survive.
            try {
                db.execSQL("ALTER TABLE accounts ADD birthday VARCHAR(64)");
                db.execSQL("ALTER TABLE accounts ADD constellation INTEGER DEFAULT -1");
            } catch (Exception e) {
                e.printStackTrace();
            }
            db.execSQL("DROP TABLE IF EXISTS conversations");
            db.execSQL("DROP TABLE IF EXISTS messages");
            db.execSQL("DROP TABLE IF EXISTS feeds");
            db.execSQL("DROP TABLE IF EXISTS feed_comments");
            db.execSQL("DROP TABLE IF EXISTS groups");
            db.execSQL("DROP TABLE IF EXISTS vote");
            onCreate(db);
        } else if (oldVersion == 7 && newVersion == 8) {
            // Only conversations is dropped; onCreate then recreates it and any other missing
            // table.
            db.execSQL("DROP TABLE IF EXISTS conversations");
            onCreate(db);
        } else if (oldVersion == 6 && newVersion == 7) {
            // Same drops as the later full rebuilds except that vote is kept.
            db.execSQL("DROP TABLE IF EXISTS conversations");
            db.execSQL("DROP TABLE IF EXISTS messages");
            db.execSQL("DROP TABLE IF EXISTS feeds");
            db.execSQL("DROP TABLE IF EXISTS feed_comments");
            db.execSQL("DROP TABLE IF EXISTS groups");
            onCreate(db);
        } else {
            // Catch-all for every other pair: it drops accounts plus the chat, feed, group, vote,
            // discussion-group and photo tables, and onCreate rebuilds them. user_operate,
            // discuss_members, user_account, user_info, friend_ship, new_friend, discuss_member
            // and recommend_friend are not dropped. They keep their rows and their existing
            // layout, and onCreate only adds those that are absent.
            db.execSQL("DROP TABLE IF EXISTS accounts");
            db.execSQL("DROP TABLE IF EXISTS discuss_group");
            db.execSQL("DROP TABLE IF EXISTS photo");
            db.execSQL("DROP TABLE IF EXISTS photo_wall");
            db.execSQL("DROP TABLE IF EXISTS user_trend");
            db.execSQL("DROP TABLE IF EXISTS conversations");
            db.execSQL("DROP TABLE IF EXISTS messages");
            db.execSQL("DROP TABLE IF EXISTS feeds");
            db.execSQL("DROP TABLE IF EXISTS feed_comments");
            db.execSQL("DROP TABLE IF EXISTS groups");
            db.execSQL("DROP TABLE IF EXISTS vote");
            onCreate(db);
        }
    }

    /**
     * birthday and constellation are the two columns the 8 to 9 branch adds with ALTER, so a fresh
     * table and an upgraded version-8 table end up with the same columns; sex and constellation
     * default to -1 rather than 0.
     */
    private void createAccountsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_ACCOUNTS
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "uid VARCHAR(64) NOT NULL,"
                + "token VARCHAR(64),"
                + "password VARCHAR(128),"
                + "phone VARCHAR(16),"
                + "area VARCHAR(4),"
                + "user_name VARCHAR(64),"
                + "nick_name VARCHAR(128),"
                + "thumbnail_url VARCHAR(256),"
                + "origin_url VARCHAR(256),"
                + "location VARCHAR(128),"
                + "last_login_time TIMESTAMP,"
                + "sex INTEGER DEFAULT -1,"
                + "sig VARCHAR(256),"
                + "birthday VARCHAR(64),"
                + "constellation INTEGER DEFAULT -1"
                + ")");
    }


    /**
     * Every column except account_id and to_id has a default, so an insert needs only those two;
     * last_msg_id defaults to -1 and the counters to 0.
     */
    private void createConversationsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_CONVERSATIONS
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "account_id INTEGER NOT NULL,"
                + "to_id INTEGER NOT NULL,"
                + "type INTEGER DEFAULT 1,"
                + "message_counts INTEGER DEFAULT 0,"
                + "unread_message_counts INTEGER DEFAULT 0,"
                + "last_msg_time TIMESTAMP,"
                + "conversation_type INTEGER DEFAULT 0,"
                + "remind_type INTEGER DEFAULT 0,"
                + "last_msg_id INTEGER DEFAULT -1"
                + ")");
    }

    /**
     * msg_id is a required text value kept apart from the integer _id; status, direct,
     * message_type, from_id and msg_time must be given on every insert.
     */
    private void createMessagesTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_MESSAGES
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "conversation_id INTEGER,"
                + "msg_id VARCHAR(64) NOT NULL,"
                + "message_type INTEGER NOT NULL,"
                + "direct INTEGER NOT NULL,"
                + "status INTEGER NOT NULL,"
                + "from_id INTEGER NOT NULL,"
                + "to_id INTEGER,"
                + "msg_time TIMESTAMP NOT NULL,"
                + "chat_type INTEGER DEFAULT 0,"
                + "progress INTEGER DEFAULT 0,"
                + "is_unread INTEGER DEFAULT 0,"
                + "message_content TEXT,"
                + "data1 VARCHAR(128),"
                + "data2 VARCHAR(128),"
                + "data3 VARCHAR(128),"
                + "data4 VARCHAR(128),"
                + "data5 VARCHAR(128),"
                + "data6 VARCHAR(128),"
                + "data7 VARCHAR(128),"
                + "data8 VARCHAR(128),"
                + "data9 VARCHAR(128),"
                + "data10 VARCHAR(128)"
                + ")"
        );
        // The only index built on messages, covering message_type alone.
        db.execSQL("CREATE INDEX IF NOT EXISTS type_msg ON " + TABLE_NAME_MESSAGES + " (" + "message_type" + ")");
    }

    /**
     * id is UNIQUE, so inserting a feed whose id is already stored fails unless the caller picks a
     * conflict strategy.
     */
    private void createFeedsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_FEEDS
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "id INTEGER UNIQUE NOT NULL,"
                + "category INTEGER NOT NULL,"
                + "json TEXT NOT NULL,"
                + "sort INTEGER NOT NULL,"
                + "page INTEGER NOT NULL"
                + ")"
        );
    }

    /**
     * Unlike feeds, id carries no UNIQUE constraint here, so several rows can share the same id.
     */
    private void createFeedCommentsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_FEED_COMMENTS
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "id INTEGER NOT NULL,"
                + "page INTEGER NOT NULL,"
                + "sort INTEGER NOT NULL,"
                + "json TEXT NOT NULL"
                + ")"
        );
    }

    /**
     * UNIQUE on id keeps at most one vote status per id.
     */
    private void createVoteTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_VOTE
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "id INTEGER UNIQUE NOT NULL,"
                + "status INTEGER NOT NULL"
                + ")"
        );
    }

    /**
     * gid is UNIQUE; status and the counters default to 0.
     */
    private void createGroupsTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_GROUPS
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "gid INTEGER UNIQUE NOT NULL,"
                + "icon VARCHAR(256),"
                + "name VARCHAR(64),"
                + "tag VARCHAR(256),"
                + "description VARCHAR(256),"
                + "status INTEGER DEFAULT 0,"
                + "online INTEGER DEFAULT 0,"
                + "total INTEGER DEFAULT 0,"
                + "area INTEGER DEFAULT 0"
                + ")"
        );
    }

    /**
     * pid is UNIQUE and is the key the trigger below uses for clean-up; width, height and the
     * counters default to 0.
     */
    private void createPhotoTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_PHOTO
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "uid INTEGER NOT NULL,"
                + "pid INTEGER UNIQUE NOT NULL,"
                + "tag_id INTEGER NOT NULL,"
                + "remote_url VARCHAR(256),"
                + "thumb_url VARCHAR(256),"
                + "local_path VARCHAR(256),"
                + "thumb_path VARCHAR(256),"
                + "width INTEGER DEFAULT 0,"
                + "height INTEGER DEFAULT 0,"
                + "description VARCHAR(256),"
                + "address VARCHAR(256),"
                + "upload_time TIMESTAMP,"
                + "vote_count INTEGER DEFAULT 0,"
                + "comment_count INTEGER DEFAULT 0,"
                + "vote_status INTEGER DEFAULT 0"
                + ")"
        );

        // Removing a photo also removes its wall, trend and operate rows
        db.execSQL("CREATE TRIGGER IF NOT EXISTS photo_delete BEFORE DELETE ON " + TABLE_NAME_PHOTO + " BEGIN"
                + " DELETE FROM " + TABLE_NAME_PHOTO_WALL + " WHERE " + "pid" + "=old." + "pid" + ";"
                + "DELETE FROM " + TABLE_NAME_USER_TREND + " WHERE " + "pid" + "=old." + "pid" + ";"
                + "DELETE FROM " + TABLE_NAME_USER_OPERATE + " WHERE " + "data1" + "=old." + "pid" + ";"
                + " END");
    }

    /**
     * pid is not unique here, so one photo can sit under several categories; all those rows go
     * when the photo row is deleted.
     */
    private void createPhotoWallTable(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_PHOTO_WALL
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "pid INTEGER NOT NULL,"
                + "category INTEGER NOT NULL"
                + ")"
        );
    }

    /**
     * UNIQUE on pid allows at most one trend row per photo.
     */
    private void createUserTrend(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_USER_TREND
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "pid INTEGER UNIQUE NOT NULL,"
                + "uid INTEGER NOT NULL,"
                + "status INTEGER DEFAULT 0,"
                + "publish_status INTEGER DEFAULT 0,"
                + "upload_status INTEGER DEFAULT 0,"
                + "sort INTEGER DEFAULT 0"
                + ")"
        );
    }

    /**
     * data1 is an integer defaulting to -1; the photo_delete trigger compares it with a deleted
     * photo's pid, so rows whose data1 holds that pid are removed with the photo.
     */
    private void createUserOperate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS "
                + TABLE_NAME_USER_OPERATE
                + " ("
                + "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                + "uid INTEGER NOT NULL,"
                + "type INTEGER DEFAULT -1,"
                + "operate INTEGER DEFAULT -1,"
                + "data1 INTEGER DEFAULT -1,"
                + "data2 VARCHAR(256)"
                + ")"
        );
    }

    /**
     * notify defaults to 1 while sync_id and total default to 0; discuss_type has no default and
     * may be null.
     */
    private void createDiscussGroup(SQLiteDatabase db) {
        db.execSQL(new StringBuffer("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_NAME_DISCUSS_GROUP)
                .append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,")
                .append("gid INTEGER UNIQUE NOT NULL,")
                .append("name TEXT,")
                .append("icon TEXT,")
                .append("sync_id INTEGER DEFAULT 0,")
                .append("total INTEGER DEFAULT 0,")
                .append("notify INTEGER DEFAULT 1,")
                .append("discuss_type INTEGER")
                .append(")")
                .toString()
        );
    }

    private void createDiscussMembers(SQLiteDatabase db) {
        db.execSQL(new StringBuffer("CREATE TABLE IF NOT EXISTS ")
                .append(TABLE_NAME_DISCUSS_MEMBERS)
                .append(" (")
                .append("_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,")
                .append("gid INTEGER NOT NULL,")
                .append("uid INTEGER NOT NULL,")
                .append("nick TEXT,")
                .append("icon TEXT")
                .append(")")
                .toString()
        );
        // Unique on (gid, uid), so each user appears once per group; a second insert of the same
        // pair fails or replaces, depending on the caller's conflict strategy.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS discuss_member_idx ON " + TABLE_NAME_DISCUSS_MEMBERS + " (" + "gid" + "," + "uid" + ")");
    }

    /**
     * uid must be positive and unique, so an insert with uid 0 fails the CHECK; phone is stored as
     * an integer that defaults to 0.
     */
    private void createUserAccount(SQLiteDatabase db) {
        final String SQL_TABLE = "CREATE TABLE IF NOT EXISTS " +
                TABLE_NAME_USER_ACCOUNT +
                "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "uid INTEGER UNIQUE NOT NULL CHECK (uid > 0)," +
                "accountState INTEGER DEFAULT 0," +
                "area INTEGER DEFAULT 0," +
                "phone INTEGER DEFAULT 0," +
                "userName TEXT," +
                "password TEXT" +
                ")";
        db.execSQL(SQL_TABLE);
        final String SQL_INDEX_UID =
                String.format("CREATE INDEX IF NOT EXISTS user_account_uid_index ON %s (%s)", TABLE_NAME_USER_ACCOUNT, "uid");
        db.execSQL(SQL_INDEX_UID);
    }

    /**
     * displayName and sort_key are required on every insert; sort_key gets its own index for
     * ordering or lookup by that key.
     */
    private void createUserInfo(SQLiteDatabase db) {
        final String SQL_TABLE = "CREATE TABLE IF NOT EXISTS " +
                TABLE_NAME_USER_INFO +
                "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "uid INTEGER UNIQUE NOT NULL CHECK (uid > 0)," +
                "nickName TEXT," +
                "displayName TEXT NOT NULL," +
                "sort_key TEXT NOT NULL," +
                "avatar TEXT," +
                "sex INTEGER DEFAULT -1," +
                "birth TEXT," +
                "constellation INTEGER DEFAULT -1," +
                "location TEXT," +
                "sig TEXT," +
                "lastLoginTime INTEGER DEFAULT 0" +
                ")";
        db.execSQL(SQL_TABLE);
        final String SQL_INDEX_UID =
                String.format("CREATE INDEX IF NOT EXISTS user_info_uid_index ON %s (%s)", TABLE_NAME_USER_INFO, "uid");
        db.execSQL(SQL_INDEX_UID);
        final String SQL_INDEX_SORT =
                String.format("CREATE INDEX IF NOT EXISTS user_info_sort_index ON %s (%s)", TABLE_NAME_USER_INFO, "sort_key");
        db.execSQL(SQL_INDEX_SORT);
    }

    private void createFriendShip(SQLiteDatabase db) {
        final String SQL_TABLE = "CREATE TABLE IF NOT EXISTS " +
                TABLE_NAME_FRIEND_SHIP +
                "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "uid INTEGER NOT NULL CHECK (uid > 0)," +
                "account INTEGER NOT NULL CHECK (uid > 0)," +
                "friendShip INTEGER DEFAULT 0" +
                ")";
        db.execSQL(SQL_TABLE);
        // Unique on (uid, account), which keeps one relation row per pair.
        final String SQL_INDEX_UID =
                String.format("CREATE UNIQUE INDEX IF NOT EXISTS friend_ship_uid ON %s (%s,%s)",
                        TABLE_NAME_FRIEND_SHIP,
                        "uid",
                        "account");
        db.execSQL(SQL_INDEX_UID);
        // Serves lookups of one account's rows filtered by friendShip value.
        final String SQL_INDEX_FRIEND_SHIP =
                String.format("CREATE INDEX IF NOT EXISTS friend_ship_ship ON %s (%s,%s)",
                        TABLE_NAME_FRIEND_SHIP,
                        "account",
                        "friendShip");
        db.execSQL(SQL_INDEX_FRIEND_SHIP);
    }

    /**
     * Same uid and account layout as friend_ship without the friendShip column; the unique (uid,
     * account) index stops duplicate entries for a pair.
     */
    private void createNewFriend(SQLiteDatabase db) {
        final String SQL_TABLE = "CREATE TABLE IF NOT EXISTS " +
                TABLE_NAME_NEW_FRIEND +
                "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "uid INTEGER NOT NULL CHECK (uid > 0)," +
                "account INTEGER NOT NULL CHECK (uid > 0)" +
                ")";
        db.execSQL(SQL_TABLE);
        final String SQL_INDEX_UID =
                String.format("CREATE UNIQUE INDEX IF NOT EXISTS new_friend_uid ON %s (%s,%s)", TABLE_NAME_NEW_FRIEND, "uid", "account");
        db.execSQL(SQL_INDEX_UID);
    }

    /**
     * gid must be positive and name is required.
     */
    private void createDiscussMember(SQLiteDatabase db) {
        final String SQL_TABLE = "CREATE TABLE IF NOT EXISTS " +
                TABLE_NAME_DISCUSS_MEMBER +
                "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "uid INTEGER NOT NULL CHECK (uid > 0)," +
                "account INTEGER NOT NULL CHECK (uid > 0)," +
                "gid INTEGER NOT NULL CHECK (gid > 0)," +
                "name TEXT NOT NULL" +
                ")";
        db.execSQL(SQL_TABLE);

        // Allows one row per uid, account and gid combination.
        final String SQL_INDEX_UID =
                String.format("CREATE UNIQUE INDEX IF NOT EXISTS discuss_member_uid_index ON %s (%s,%s,%s)",
                        TABLE_NAME_DISCUSS_MEMBER,
                        "uid",
                        "account",
                        "gid");
        db.execSQL(SQL_INDEX_UID);

        // Covers queries that list the rows of one group for one account.
        final String SQL_INDEX_GID =
                String.format("CREATE INDEX IF NOT EXISTS discuss_member_gid_index ON %s (%s,%s)", TABLE_NAME_DISCUSS_MEMBER, "account", "gid");
        db.execSQL(SQL_INDEX_GID);
    }

    /**
     * Unlike new_friend, no unique index is built, so the same (uid, account) pair can be stored
     * more than once. No upgrade branch adds this table directly, but every branch that calls
     * onCreate creates it if it is absent.
     */
    private void createRecommendFriend(SQLiteDatabase db) {
        final String SQL_TABLE = "CREATE TABLE IF NOT EXISTS " +
                TABLE_NAME_RECOMMEND_FRIEND +
                "(" +
                "_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL," +
                "uid INTEGER NOT NULL CHECK (uid > 0)," +
                "account INTEGER NOT NULL CHECK (uid > 0)" +
                ")";
        db.execSQL(SQL_TABLE);
    }
}
