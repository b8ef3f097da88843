/*
 * Stores and reads an account's friends through the app's own content provider, and writes phone
 * contacts into the device's system contacts. Saving a friend takes three operations: an account
 * row, a profile row and a relationship row. Each is built as an update or an insert, depending on
 * which rows an earlier existence query found, and all three go into one batch. Reads query a
 * joined friend view with one shared column list, turn each row into an entity through
 * ContactConvert, and skip rows that fail to convert. Enum fields are stored as ordinals, and each
 * cursor is closed once read. Several methods are synchronized on this instance, so those never
 * overlap with each other.
 */
package com.dallenor.core.access.db.impl;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.RemoteException;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.dallenor.core.access.base.BaseAccess;
import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.convert.ContactConvert;
import com.dallenor.core.entity.type.AccountState;
import com.dallenor.core.entity.type.Constellation;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.type.Sex;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.entity.user.UserAccountEntity;
import com.dallenor.core.entity.user.UserInfoEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.ContactProtos;
import mobi.obreto.gsp.chat.provider.ITContentProvider;

/**
 * Keeps no state apart from the constant columns and the Context held by BaseAccess, so the only
 * coordination between calls is the instance lock taken by the synchronized methods.
 */
public class ContactDaoImpl extends BaseAccess implements IContactDao {

    /**
     * Column list shared by every query whose rows go through ContactConvert.cursor2FriendEntity,
     * so the converter depends on this order. The trailing numbers count from 1, while cursor
     * indexes start at 0, so column n here is index n-1. The uid is aliased because the joined
     * view has several uid columns.
     */
    private static final String[] All_PROJECTION = new String[]{
            "user_account.uid AS uid",//1
            "accountState",//2
            "area",//3
            "phone",//4
            "userName",//5
            "password",//6

            "friendShip",//7

            "nickName",//8
            "displayName",//9
            "sort_key",//10
            "avatar",//11
            "sex",//12
            "birth",//13
            "constellation",//14
            "location",//15
            "sig",//16
            "lastLoginTime"//17
    };

    private static final int INSERT_MAX = 500; //一次性最大插入数量

    public ContactDaoImpl(Context context) {
        super(context);
    }

    /**
     * Builds the write for a user_account row. Fields left at their empty marker
     * (AccountState.EMPTY, 0, or an empty string) are not written at all. On an update this keeps
     * the stored value; on an insert the column gets whatever the table supplies.
     */
    private ContentProviderOperation getUserAccountOperation(UserAccountEntity accountEntity, boolean isUpdate) {
        ContentProviderOperation.Builder op;
        if (isUpdate) {
            op = ContentProviderOperation.newUpdate(ITContentProvider.UserAccount.CONTENT_URI);
            // An update touches only the row with this uid; writing uid back in the values leaves
            // it unchanged.
            op.withSelection("uid=?", new String[]{accountEntity.getUid()});
            op.withValue("uid", accountEntity.getUid());
        } else {
            op = ContentProviderOperation.newInsert(ITContentProvider.UserAccount.CONTENT_URI);
            op.withValue("uid", accountEntity.getUid());
        }

        if (accountEntity.getAccountState() != AccountState.EMPTY)
            op.withValue("accountState", accountEntity.getAccountState().ordinal());
        if (accountEntity.getArea() != 0)
            op.withValue("area", accountEntity.getArea());
        if (accountEntity.getPhone() != 0)
            op.withValue("phone", accountEntity.getPhone());
        if (!TextUtils.isEmpty(accountEntity.getUserName()))
            op.withValue("userName", accountEntity.getUserName());
        if (!TextUtils.isEmpty(accountEntity.getPassword()))
            op.withValue("password", accountEntity.getPassword());

        return op.build();
    }

    /**
     * Same pattern as the account operation, for the user_info row: empty strings, a zero
     * lastLoginTime and the EMPTY enum markers are skipped, so a partial entity updates only the
     * fields it carries.
     */
    private ContentProviderOperation getUserInfoOperation(UserInfoEntity infoEntity, boolean isUpdate) {
        ContentProviderOperation.Builder op;
        if (isUpdate) {
            op = ContentProviderOperation.newUpdate(ITContentProvider.UserInfo.CONTENT_URI);
            op.withSelection("uid=?", new String[]{infoEntity.getUid()});
            op.withValue("uid", infoEntity.getUid());
        } else {
            op = ContentProviderOperation.newInsert(ITContentProvider.UserInfo.CONTENT_URI);
            op.withValue("uid", infoEntity.getUid());
        }
        if (!TextUtils.isEmpty(infoEntity.getNickName()))
            op.withValue("nickName", infoEntity.getNickName());
        if (!TextUtils.isEmpty(infoEntity.getDisplayName()))
            op.withValue("displayName", infoEntity.getDisplayName());
        if (!TextUtils.isEmpty(infoEntity.getSortKey()))
            op.withValue("sort_key", infoEntity.getSortKey());
        if (!TextUtils.isEmpty(infoEntity.getAvatar()))
            op.withValue("avatar", infoEntity.getAvatar());
        if (!TextUtils.isEmpty(infoEntity.getBirth()))
            op.withValue("birth", infoEntity.getBirth());
        if (!TextUtils.isEmpty(infoEntity.getSig()))
            op.withValue("sig", infoEntity.getSig());
        if (!TextUtils.isEmpty(infoEntity.getLocation()))
            op.withValue("location", infoEntity.getLocation());
        if (infoEntity.getLastLoginTime() != 0)
            op.withValue("lastLoginTime", infoEntity.getLastLoginTime());

        // Sex and Constellation are stored by ordinal, like the other enums here, so constant
        // order is part of the stored format.
        if (infoEntity.getSex() != Sex.EMPTY)
            op.withValue("sex", infoEntity.getSex().ordinal());
        if (infoEntity.getConstellation() != Constellation.EMPTY)
            op.withValue("constellation", infoEntity.getConstellation().ordinal());

        return op.build();
    }

    /**
     * Writes the relationship row, which is keyed by the pair of owning account and friend uid. An
     * update sets only friendShip. An insert also sets the two key columns, because a new row
     * needs them.
     */
    private ContentProviderOperation getFriendShipOperation(String account, String uid, FriendShip friendShip, boolean isUpdate) {
        ContentProviderOperation.Builder op;
        if (isUpdate) {
            op = ContentProviderOperation.newUpdate(ITContentProvider.FriendShip.CONTENT_URI);
            op.withSelection(String.format("%s=? AND %s=?", "account", "uid"), new String[]{account, uid});
        } else {
            op = ContentProviderOperation.newInsert(ITContentProvider.FriendShip.CONTENT_URI);
            op.withValue("account", account);
            op.withValue("uid", uid);
        }
        op.withValue("friendShip", friendShip.ordinal());
        return op.build();
    }

    /**
     * Tells which of the three tables already hold a row for this friend under this account: index
     * 0 is user_account, 1 is user_info, 2 is friend_ship. A column read as 0 counts as missing.
     * With no matching row at all, all three stay false and every write becomes an insert.
     */
    private synchronized boolean[] isExistUser(String account, String friendUid) {
        boolean[] results = new boolean[]{false, false, false};
        ContentResolver cr = getContext().getContentResolver();
        Cursor cursor = cr.query(ITContentProvider.FriendData.CONTENT_URI,
                new String[]{"user_account.uid", "user_info.uid", "friend_ship.uid"},
                "account=? AND user_account.uid=?",
                new String[]{account, friendUid}, null);
        if (cursor != null && cursor.moveToFirst()) {
            results[0] = cursor.getLong(0) != 0;
            results[1] = cursor.getLong(1) != 0;
            results[2] = cursor.getLong(2) != 0;
        }

        if (cursor != null)
            cursor.close();

        return results;
    }

    /**
     * Replaces the account's friend list. First every row in FRIENDSHIP state is demoted to IDLE,
     * then each listed friend is written back with its own state, so friends missing from the new
     * list end up IDLE. An empty list therefore only does the demotion.
     */
    @Override
    public synchronized void saveFriendList(String account, List<FriendEntity> list) {
        ContentResolver cr = getContext().getContentResolver();
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        //清空原friendShip状态为FRIENDSHIP
        ContentValues cv = new ContentValues();
        cv.put("account", account);
        cv.put("friendShip", FriendShip.IDLE.ordinal());
        cr.update(ITContentProvider.FriendShip.CONTENT_URI,
                cv,
                String.format("%s=? AND %s=?", "account", "friendShip"),
                new String[]{account, FriendShip.FRIENDSHIP.ordinal() + ""});

        if (list.isEmpty())
            return;

        StringBuilder sbUid = new StringBuilder();
        String[] projection = new String[]{
                "user_account.uid",
                "user_info.uid",
                "friend_ship.uid"
        };

        for (int i = 0; i < list.size(); i++) {
            if (i != 0)
                sbUid.append(",");
            // Each uid is added as an escaped SQL literal, so the list can go straight into the
            // IN(...) clause; only the account is passed as a bound argument.
            DatabaseUtils.appendEscapedSQLString(sbUid, list.get(i).getUserInfo().getUid());
        }
        Cursor cursor = cr.query(ITContentProvider.FriendData.CONTENT_URI,
                projection,
                String.format("account=? AND user_account.uid IN(%s)", sbUid.toString()),
                new String[]{account},
                null);

        // Maps each existing friend's user_account uid to its three existence flags. Every uid in
        // the list must parse as a long, since the lookup below calls Long.parseLong.
        Map<Long, boolean[]> flagMap = new Hashtable<>();

        if (cursor != null && cursor.moveToFirst()) {
            do {
                boolean[] isExist = new boolean[]{false, false, false};
                isExist[0] = cursor.getLong(0) != 0;
                isExist[1] = cursor.getLong(1) != 0;
                isExist[2] = cursor.getLong(2) != 0;
                flagMap.put(cursor.getLong(0), isExist);
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();

        int count = 0;
        for (FriendEntity friendEntity : list) {
            count++;
            boolean[] isExist = flagMap.get(Long.parseLong(friendEntity.getUserInfo().getUid()));
            // A friend with no row in the joined view gets all-false flags, so all three
            // operations are inserts.
            if (isExist == null)
                isExist = new boolean[]{false, false, false};

            ops.add(getUserAccountOperation(friendEntity.getUserInfo(), isExist[0]));
            ops.add(getUserInfoOperation(friendEntity.getUserInfo(), isExist[1]));
            ops.add(getFriendShipOperation(account, friendEntity.getUserInfo().getUid(), friendEntity.getFriendShip(), isExist[2]));

            //插入数量用完，提交保存
            if (ops.size() + 3 >= INSERT_MAX || count == list.size()) {    //一个联系人写入3个Operation
                try {
                    cr.applyBatch("com.hongxiang.child.protect", ops);
                    ops.clear();
                } catch (RemoteException | OperationApplicationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Saves one friend as a single batch of three writes, choosing update or insert for each table
     * from isExistUser. The method itself is not synchronized, but the existence check it calls
     * is.
     */
    @Override
    public void saveFriend(String account, FriendEntity friendEntity) {
        ContentResolver cr = getContext().getContentResolver();
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        boolean[] isExist = isExistUser(account, friendEntity.getUserInfo().getUid());
        ops.add(getUserAccountOperation(friendEntity.getUserInfo(), isExist[0]));
        ops.add(getUserInfoOperation(friendEntity.getUserInfo(), isExist[1]));
        ops.add(getFriendShipOperation(account, friendEntity.getUserInfo().getUid(), friendEntity.getFriendShip(), isExist[2]));

        try {
            cr.applyBatch("com.hongxiang.child.protect", ops);
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the account's friends in FRIENDSHIP state, ordered by sort_key and then by display
     * name. The result is an empty list, never null, when there are none.
     */
    @Override
    public synchronized List<FriendEntity> loadFriendList(String account) {
        List<FriendEntity> list = new ArrayList<>();
        ContentResolver cr = getContext().getContentResolver();
        Cursor cursor = cr.query(ITContentProvider.FriendData.CONTENT_URI,
                All_PROJECTION,
                "account=? AND friendShip=?",
                new String[]{account, String.valueOf(FriendShip.FRIENDSHIP.ordinal())},
                "sort_key ASC,displayName ASC");
        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    list.add(ContactConvert.cursor2FriendEntity(cursor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        return list;
    }

    /**
     * Reads the first matching row only. Returns null if the friend is not stored under this
     * account or if conversion throws.
     */
    @Override
    public synchronized FriendEntity loadFriend(String account, String uid) {
        FriendEntity friendEntity = null;
        ContentResolver cr = getContext().getContentResolver();
        Cursor cursor = cr.query(ITContentProvider.FriendData.CONTENT_URI,
                All_PROJECTION,
                "account=? AND user_account.uid=?",
                new String[]{account, uid},
                "sort_key ASC,displayName ASC");
        if (cursor != null && cursor.moveToFirst()) {
            try {
                friendEntity = ContactConvert.cursor2FriendEntity(cursor);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (cursor != null)
            cursor.close();
        return friendEntity;
    }

    /**
     * Loads several friends in one query, with the uids written into the IN clause as escaped
     * literals. The result is keyed by the uid parsed as a long; a HashMap keeps no order, so the
     * query's sort order is lost, and uids with no stored row are simply absent.
     */
    @Override
    public synchronized Map<Long, FriendEntity> loadFriends(String account, List<String> uids) {
        StringBuilder sbUid = new StringBuilder();
        for (int i = 0; i < uids.size(); i++) {
            if (i != 0)
                sbUid.append(",");
            DatabaseUtils.appendEscapedSQLString(sbUid, uids.get(i));
        }

        ContentResolver cr = getContext().getContentResolver();
        Cursor cursor = cr.query(ITContentProvider.FriendData.CONTENT_URI,
                All_PROJECTION,
                String.format("account=? AND user_account.uid IN(%s)", sbUid.toString()),
                new String[]{account},
                "sort_key ASC,displayName ASC");

        Map<Long, FriendEntity> map = new HashMap<>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    FriendEntity friendEntity = ContactConvert.cursor2FriendEntity(cursor);
                    map.put(Long.parseLong(friendEntity.getUserInfo().getUid()), friendEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        return map;
    }

    /**
     * Attaches stored friends to phone contacts that share their number. Each contact is keyed as
     * area, a dash, then phone; for example area 1 and phone 5550100 give "1-5550100". The query
     * builds the same text in SQL with area||'-'||phone, so the two sides compare as equal
     * strings. When two contacts share a number, the map keeps the later one, and only that one
     * receives the friend.
     */
    @Override
    public synchronized void matchFriend(String account, List<PhoneContactEntity> contactList) {
        ContentResolver cr = getContext().getContentResolver();

        StringBuilder sb = new StringBuilder();
        Map<String, PhoneContactEntity> map = new HashMap<>();
        for (int i = 0; i < contactList.size(); i++) {
            if (i != 0)
                sb.append(",");

            // quoted so each entry is compared as the text "area-phone"
            DatabaseUtils.appendEscapedSQLString(sb, contactList.get(i).getPhoneNumber().getArea() + "-" + contactList.get(i).getPhoneNumber().getPhone());
            map.put(contactList.get(i).getPhoneNumber().getArea() + "-" + contactList.get(i).getPhoneNumber().getPhone(), contactList.get(i));
        }

        Cursor cursor = cr.query(ITContentProvider.FriendData.CONTENT_URI,
                All_PROJECTION,
                String.format("%s=? AND area||'-'||phone IN(%s)", "account", sb.toString()),
                new String[]{account},
                null);

        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    FriendEntity friendEntity = ContactConvert.cursor2FriendEntity(cursor);
                    // The match is written into the caller's PhoneContactEntity objects in place,
                    // so results come back through contactList rather than through a return value.
                    PhoneContactEntity pce = map.get(friendEntity.getUserInfo().getArea() + "-" + friendEntity.getUserInfo().getPhone());
                    if (pce != null)
                        pce.getPhoneNumber().setFriendEntity(friendEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
    }

    /**
     * Returns IDLE when no relationship row exists, or when the stored int cannot be turned back
     * into a FriendShip.
     */
    @Override
    public synchronized FriendShip loadFriendShip(String account, String uid) {
        FriendShip friendShip = FriendShip.IDLE;
        ContentResolver cr = getContext().getContentResolver();
        Cursor cursor = cr.query(ITContentProvider.FriendShip.CONTENT_URI,
                new String[]{"friendShip"},
                "account=? AND uid=?",
                new String[]{account, uid},
                null);
        if (cursor != null && cursor.moveToFirst()) {
            try {
                friendShip = FriendShip.valueOf(cursor.getInt(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (cursor != null)
            cursor.close();
        return friendShip;
    }

    /**
     * pageIndex counts from 1 with 10 rows per page, newest first. Page 3 gives OFFSET 20, which
     * returns rows 21 to 30. LIMIT and OFFSET are appended to the sort-order argument, since the
     * query call takes no separate paging parameter.
     */
    @Override
    public synchronized List<FriendEntity> loadNewsFriendList(String account, int pageIndex) {
        List<FriendEntity> list = new ArrayList<>();
        ContentResolver cr = getContext().getContentResolver();
        Cursor cursor = cr.query(ITContentProvider.NewFriend.CONTENT_URI,
                All_PROJECTION,
                "new_friend.account=? AND friend_ship.account=?",
                new String[]{account, account},
                "new_friend._id DESC LIMIT 10 OFFSET " + (pageIndex - 1) * 10);

        // Rows come from the new_friend table joined to the friend data, and both account columns
        // must equal the given account.
        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    list.add(ContactConvert.cursor2FriendEntity(cursor));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        return list;
    }

    /**
     * Counts the same rows that loadNewsFriendList pages through, using the cursor's row count.
     * The result is 0 when nothing matches or when the query returns no cursor.
     */
    @Override
    public int loadNewsFriendCount(String account) {
        List<FriendEntity> list = new ArrayList<>();
        int total = 0;
        ContentResolver cr = getContext().getContentResolver();
        Cursor cursor = cr.query(ITContentProvider.NewFriend.CONTENT_URI,
                All_PROJECTION,
                "new_friend.account=? AND friend_ship.account=?",
                new String[]{account, account},
                "new_friend._id ASC");

        if (cursor != null && cursor.moveToFirst())
            total = cursor.getCount();

        if (cursor != null)
            cursor.close();

        return total;
    }

    /**
     * Writes the friend exactly as saveFriend does, and adds a new_friend insert to the same
     * batch, so the friend's rows and the new-friend entry are applied together.
     */
    @Override
    public void saveNewFriend(String account, FriendEntity friendEntity) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ContentResolver cr = getContext().getContentResolver();

        boolean[] isExist = isExistUser(account, friendEntity.getUserInfo().getUid());

        ops.add(getUserAccountOperation(friendEntity.getUserInfo(), isExist[0]));
        ops.add(getUserInfoOperation(friendEntity.getUserInfo(), isExist[1]));
        ops.add(getFriendShipOperation(account, friendEntity.getUserInfo().getUid(), friendEntity.getFriendShip(), isExist[2]));

        ops.add(ContentProviderOperation.newInsert(ITContentProvider.NewFriend.CONTENT_URI)
                .withValue("account", account)
                .withValue("uid", friendEntity.getUserInfo().getUid())
                .build());

        try {
            cr.applyBatch("com.hongxiang.child.protect", ops);
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * True only when at least one new_friend row for this account and uid was removed.
     */
    @Override
    public boolean deleteNewFriend(String account, String uid) {
        ContentResolver cr = getContext().getContentResolver();
        return cr.delete(ITContentProvider.NewFriend.CONTENT_URI,
                String.format("%s=? AND %s=?", "account", "uid"),
                new String[]{account, uid}) > 0;
    }

    /**
     * Sets the relationship state for an existing pair. If no relationship row exists, nothing is
     * written, because this is an update, not an insert.
     */
    @Override
    public void updateFriendShip(String account, String uid, FriendShip friendShip) {
        ContentResolver cr = getContext().getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put("account", account);
        cv.put("uid", uid);
        cv.put("friendShip", friendShip.ordinal());
        cr.update(ITContentProvider.FriendShip.CONTENT_URI,
                cv,
                String.format("%s=? AND %s=?", "account", "uid"),
                new String[]{account, uid});
    }

    /**
     * Reads every phone-number row from the device's contacts, sorted by display name. The
     * converter may return null for a row it cannot use, and such rows are left out; the account
     * is only passed on to it.
     */
    @Override
    public synchronized List<PhoneContactEntity> loadPhoneContactList(String account) {
        List<PhoneContactEntity> list = new ArrayList<>();
        ContentResolver cr = getContext().getContentResolver();
        Cursor cursor = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.Data.RAW_CONTACT_ID, ContactsContract.Data.CONTACT_ID, ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null,
                null,
                ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " ASC");

        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    PhoneContactEntity phoneContactEntity = ContactConvert.cursor2PhoneContactEntity(account, cursor);
                    if (phoneContactEntity != null)
                        list.add(phoneContactEntity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }
        if (cursor != null)
            cursor.close();
        return list;
    }

    /**
     * Creates one system contact for each entry that has a name, an area and a phone. Entries
     * missing any of these are skipped, but they still count toward the final flush. selfArea must
     * not be null, since equals is called on it.
     */
    @Override
    public void savePhoneContact(List<ContactProtos.Contact> contactList, String selfArea) {
        ContentResolver cr = getContext().getContentResolver();
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        int count = 0;

        for (ContactProtos.Contact contact : contactList) {
            count++;
            if (!TextUtils.isEmpty(contact.getName()) && !TextUtils.isEmpty(contact.getArea()) && !TextUtils.isEmpty(contact.getPhone())) {
                String phone;
                // Numbers in the user's own area are stored bare; others get a plus sign and the
                // area code. For example, area "44" with phone "2079460000" becomes
                // "+442079460000".
                if (selfArea.equals(contact.getArea()))
                    phone = contact.getPhone();
                else
                    phone = String.format("+%s%s", contact.getArea(), contact.getPhone());//格式化手机号码：

                // The raw contact's position in ops is recorded before it is added. The name and
                // phone inserts then refer back to it, so they attach to the raw contact this same
                // batch creates. This is why a contact's three operations must never be split
                // across batches.
                int rawContactInsertIndex = ops.size();
                // A raw contact with null account name and type is not tied to any sync account.
                ops.add(ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_NAME, null)
                        .withValue(ContactsContract.RawContacts.ACCOUNT_TYPE, null)
                        .withValue(ContactsContract.RawContacts.DATA_SET, null)
                        .build());

                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.StructuredName.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.StructuredName.DISPLAY_NAME, contact.getName())
                        .build());

                ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference(ContactsContract.Data.RAW_CONTACT_ID, rawContactInsertIndex)
                        .withValue(ContactsContract.Data.MIMETYPE, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.NUMBER, phone)
                        .withValue(ContactsContract.CommonDataKinds.Phone.TYPE, ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE)
                        .withValue(ContactsContract.CommonDataKinds.Phone.LABEL, "phone")
                        .build());
            }

            //插入数量用完，提交保存
            if (ops.size() + 3 >= INSERT_MAX || count == contactList.size()) {    //一个联系人写入3个Operation
                try {
                    cr.applyBatch(ContactsContract.AUTHORITY, ops);
                    ops.clear();
                } catch (RemoteException | OperationApplicationException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Updates the account row and the profile row from one entity; passing it as the account
     * entity works because UserInfoEntity is a UserAccountEntity. applyBatch returns one result
     * per operation, so this is true whenever the batch does not throw, even if no row matched the
     * uid.
     */
    @Override
    public boolean updateUserInfo(UserInfoEntity userInfoEntity) {
        ContentResolver cr = getContext().getContentResolver();
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        ops.add(getUserAccountOperation(userInfoEntity, true));
        ops.add(getUserInfoOperation(userInfoEntity, true));
        try {
            ContentProviderResult[] results = cr.applyBatch("com.hongxiang.child.protect", ops);
            return results.length > 0;
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only if a user_account row with this uid was changed.
     */
    @Override
    public boolean updateAccountPassword(String uid, String password) {
        ContentResolver cr = getContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("password", password);
        int row = cr.update(ITContentProvider.UserAccount.CONTENT_URI,
                values,
                "uid=?",
                new String[]{uid});
        return row > 0;
    }

    /**
     * Sets both fields in a single update; true only if a row with this uid matched.
     */
    @Override
    public boolean updateAccountUserNameAndPassword(String uid, String userName, String password) {
        ContentResolver cr = getContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("userName", userName);
        values.put("password", password);
        int row = cr.update(ITContentProvider.UserAccount.CONTENT_URI,
                values,
                "uid=?",
                new String[]{uid});
        return row > 0;
    }

    /**
     * Area and phone are written as strings here. True only if a row with this uid matched.
     */
    @Override
    public boolean updateAccountAreaAndPhone(String uid, String area, String phone) {
        ContentResolver cr = getContext().getContentResolver();
        ContentValues values = new ContentValues();
        values.put("area", area);
        values.put("phone", phone);
        int row = cr.update(ITContentProvider.UserAccount.CONTENT_URI,
                values,
                "uid=?",
                new String[]{uid});
        return row > 0;
    }

    /**
     * Inserts one recommendation row per id in a single batch and logs each result. An empty id
     * list applies an empty batch.
     */
    @Override
    public void insertRecommendFriend(String account, List<String> ids) {
        ContentResolver cr = getContext().getContentResolver();
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        for (String id : ids)
            ops.add(ContentProviderOperation.newInsert(ITContentProvider.RecommendFriend.CONTENT_URI)
                    .withValue("account", account)
                    .withValue("uid", id)
                    .build());

        try {
            ContentProviderResult[] results = cr.applyBatch("com.hongxiang.child.protect", ops);
            for (ContentProviderResult result : results)
                Logger.d("insertRecommendFriend:" + result.toString());
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the recommended uids for the account in whatever order the provider gives, since no
     * sort is requested. Rows whose uid cannot be read are skipped.
     */
    @Override
    public List<String> loadRecommendFriend(String account) {
        List<String> recommendFriendList = new ArrayList<>();
        ContentResolver cr = getContext().getContentResolver();
        Cursor cursor = cr.query(ITContentProvider.RecommendFriend.CONTENT_URI,
                new String[]{"uid"},
                "account=?",
                new String[]{account},
                null);
        if (cursor != null && cursor.moveToFirst()) {
            do {
                try {
                    recommendFriendList.add(cursor.getString(0));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } while (cursor.moveToNext());
        }

        if (cursor != null)
            cursor.close();
        return recommendFriendList;
    }

    /**
     * Clears every recommendation for the account; true if at least one row was removed.
     */
    @Override
    public boolean deleteRecommendFriend(String account) {
        ContentResolver cr = getContext().getContentResolver();
        return cr.delete(ITContentProvider.RecommendFriend.CONTENT_URI,
                "account=?",
                new String[]{account}) > 0;
    }
}
