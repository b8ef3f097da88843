/*
 * Builds user and friend entities from several sources: protobuf UserInfo, a UserInfo model
 * object, a database cursor, a system contacts cursor, a string map and ITContact objects. The
 * proto, model, map and ITContact converters derive the display name through getDisplayName, which
 * prefers the nickname, then the user name, then the uid, and pass the result to getSortKey. The
 * database converter instead reads the stored display name and sort key back. Numeric text fields
 * are parsed inside try blocks that log NumberFormatException and carry on, and integer codes are
 * mapped through the valueOf methods of AccountState, Sex, Constellation and FriendShip.
 */
package com.dallenor.core.convert;

import android.database.Cursor;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.dallenor.core.entity.type.AccountState;
import com.dallenor.core.entity.type.Constellation;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.type.Sex;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.util.SortKeyUtils;

import java.util.Map;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.ITContact;
import mobi.obreto.gsp.chat.model.UserInfo;
import mobi.obreto.gsp.chat.proto.UserProtos;
import mobi.obreto.gsp.common.utils.SystemUtils;

public class ContactConvert {


    /**
     * 从Proto的UserInfo转换为{@link UserInfoEntity}
     *
     * @param contactInfo
     * @return
     */
    public static UserInfoEntity proto2UserInfoEntity(UserProtos.UserInfo contactInfo) {
        UserInfoEntity userInfo = new UserInfoEntity(contactInfo.getUid());
        userInfo.setAccountState(AccountState.valueOf(contactInfo.getStat()));

        // Area and phone share one try block, so a non-numeric area such as "8a" skips phone
        // parsing too, and this method leaves both unset.
        try {
            if (!TextUtils.isEmpty(contactInfo.getArea())) {
                userInfo.setArea(Integer.parseInt(contactInfo.getArea()));
            }
            if (!TextUtils.isEmpty(contactInfo.getPhone())) {
                userInfo.setPhone(Long.parseLong(contactInfo.getPhone()));
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Text fields are copied even when empty, unlike msg2UserInfoEntity and
        // iTContact2FriendEntity, which skip empty values.
        userInfo.setAvatar(contactInfo.getIcon());
        userInfo.setBirth(contactInfo.getBirthday());
        userInfo.setConstellation(Constellation.valueOf(contactInfo.getConstellation()));
        userInfo.setUserName(contactInfo.getUserName());
        userInfo.setSig(contactInfo.getSig());
        userInfo.setSex(Sex.valueOf(contactInfo.getSex()));
        userInfo.setLocation(contactInfo.getLoc());
        userInfo.setNickName(contactInfo.getNick());
        userInfo.setLastLoginTime(contactInfo.getLastLoginTime());
        // The display name and sort key are derived rather than read from the message; for
        // example, nick "" with userName "amy" gives "amy".
        String getDisplayName = getDisplayName(contactInfo.getUid(), contactInfo.getNick(), contactInfo.getUserName());
        userInfo.setDisplayName(getDisplayName);
        userInfo.setSortKey(getSortKey(getDisplayName));

        return userInfo;
    }

    /**
     * The same mapping as proto2UserInfoEntity, reading the public fields of the UserInfo model
     * instead of proto getters.
     */
    public static UserInfoEntity json2UserInfoEntity(UserInfo contactInfo) {
        UserInfoEntity userInfo = new UserInfoEntity(contactInfo.uid);
        userInfo.setAccountState(AccountState.valueOf(contactInfo.stat));

        try {
            if (!TextUtils.isEmpty(contactInfo.area)) {
                userInfo.setArea(Integer.parseInt(contactInfo.area));
            }
            if (!TextUtils.isEmpty(contactInfo.phone)) {
                userInfo.setPhone(Long.parseLong(contactInfo.phone));
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        userInfo.setAvatar(contactInfo.icon);
        userInfo.setBirth(contactInfo.birthday);
        userInfo.setConstellation(Constellation.valueOf(contactInfo.constellation));
        userInfo.setUserName(contactInfo.userName);
        userInfo.setSig(contactInfo.sig);
        userInfo.setSex(Sex.valueOf(contactInfo.sex));
        userInfo.setLocation(contactInfo.loc);
        userInfo.setNickName(contactInfo.nick);
        userInfo.setLastLoginTime(contactInfo.lastLoginTime);
        String getDisplayName = getDisplayName(contactInfo.uid, contactInfo.nick, contactInfo.userName);
        userInfo.setDisplayName(getDisplayName);
        userInfo.setSortKey(getSortKey(getDisplayName));

        return userInfo;
    }

    /**
     * 从数据库的Cursor查询{@link FriendEntity}
     *
     * @param cursor
     * @return
     * @throws Exception
     */
    public static FriendEntity cursor2FriendEntity(Cursor cursor) throws Exception {
        // Reads every column by name, so the cursor's projection has to include all of them; a
        // missing name makes getColumnIndex return -1.
        long uid = cursor.getLong(cursor.getColumnIndex("uid"));
        int accountState = cursor.getInt(cursor.getColumnIndex("accountState"));
        int area = cursor.getInt(cursor.getColumnIndex("area"));
        long phone = cursor.getLong(cursor.getColumnIndex("phone"));
        String userName = cursor.getString(cursor.getColumnIndex("userName"));
        String password = cursor.getString(cursor.getColumnIndex("password"));
        int friendShip = cursor.getInt(cursor.getColumnIndex("friendShip"));
        String nickName = cursor.getString(cursor.getColumnIndex("nickName"));
        String displayName = cursor.getString(cursor.getColumnIndex("displayName"));
        // This column is named sort_key, unlike the camel-case names around it.
        String sortKey = cursor.getString(cursor.getColumnIndex("sort_key"));
        String avatar = cursor.getString(cursor.getColumnIndex("avatar"));
        int sex = cursor.getInt(cursor.getColumnIndex("sex"));
        String birth = cursor.getString(cursor.getColumnIndex("birth"));
        int constellation = cursor.getInt(cursor.getColumnIndex("constellation"));
        String location = cursor.getString(cursor.getColumnIndex("location"));
        String sig = cursor.getString(cursor.getColumnIndex("sig"));

        long lastLoginTime = cursor.getLong(cursor.getColumnIndex("lastLoginTime"));

        // The uid is read as a long column and turned back into the String id that UserInfoEntity
        // takes.
        UserInfoEntity userInfo = new UserInfoEntity(String.valueOf(uid));

        userInfo.setAccountState(AccountState.valueOf(accountState));
        userInfo.setArea(area);
        userInfo.setPhone(phone);
        userInfo.setUserName(userName);
        userInfo.setPassword(password);
        userInfo.setNickName(nickName);
        userInfo.setDisplayName(displayName);
        userInfo.setSortKey(sortKey);
        userInfo.setAvatar(avatar);
        userInfo.setSex(Sex.valueOf(sex));
        userInfo.setBirth(birth);
        userInfo.setConstellation(Constellation.valueOf(constellation));
        userInfo.setLocation(location);
        userInfo.setSig(sig);
        userInfo.setLastLoginTime(lastLoginTime);

        FriendEntity friendBean = new FriendEntity(userInfo);

        // Friendship is the only value set on FriendEntity itself; everything else goes on the
        // wrapped UserInfoEntity.
        friendBean.setFriendShip(FriendShip.valueOf(friendShip));
        return friendBean;
    }


    /**
     * 从手机的Phone，查询{@link PhoneContactEntity}
     *
     * @param cursor
     * @return
     * @throws Exception
     */
    public static PhoneContactEntity cursor2PhoneContactEntity(String areaCode, Cursor cursor) throws Exception {
        cursor.getInt(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.CONTACT_ID));
        String displayName = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
        String number = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));

        // Rows without a name or a number yield null, so callers must skip null results.
        if (TextUtils.isEmpty(displayName) || TextUtils.isEmpty(number)) {
            return null;
        }

        // The phone contact is keyed by its display name, and its sort key is built from that
        // name.
        PhoneContactEntity phoneContact = new PhoneContactEntity(displayName);

        phoneContact.setSortKey(getSortKey(displayName));

        PhoneContactEntity.PhoneNumber phone = new PhoneContactEntity.PhoneNumber();

        // For an international number, the caller's areaCode is replaced by the code SystemUtils
        // finds in the digits, and the substring drops the '+' and that code. For example, if it
        // returns "44", "+44 20123" becomes " 20123". If no code is found, the contact is dropped
        // with a warning.
        if (number.charAt(0) == '+') {
            areaCode = SystemUtils.getAreaCode(number.replace("+", ""));
            if (TextUtils.isEmpty(areaCode)) {
                Logger.w("PhoneContact number is Illegal,number= " + number);
                return null;
            }

            number = number.substring(areaCode.length() + 1);

        }

        // Strips separators; for example, " 20-123" becomes "20123".
        number = number.replaceAll("\\D", "");// 排除所有非数字字符

        // For example, "07946" becomes "7946", and a number made only of zeros becomes empty.
        number = number.replaceAll("^[0]*", "");// 排除所有开头的0

        // areaCode is parsed whether it came from the caller or from the number; a null or
        // non-numeric value throws NumberFormatException out of the method.
        phone.setArea(Integer.parseInt(areaCode));
        // An empty number after stripping leaves the phone unset, but the contact is still
        // returned.
        if (!TextUtils.isEmpty(number)) {
            phone.setPhone(Long.parseLong(number));
        }

        phoneContact.setPhoneNumber(phone);
        return phoneContact;
    }


    /**
     * Every field except uid is optional; missing or empty map values leave the field unset.
     */
    public static UserInfoEntity msg2UserInfoEntity(Map<String, String> info) {
        UserInfoEntity contactInfo = new UserInfoEntity(info.get("uid"));

        String userName = info.get("userName");
        String accountState = info.get("stat");
        String area = info.get("area");
        String phone = info.get("phone");
        String nickName = info.get("nick");
        String avatar = info.get("icon");
        String birth = info.get("birthday");
        String sig = info.get("sig");
        String location = info.get("loc");
        String lastLoginTime = info.get("lastLoginTime");
        String constellation = info.get("constellation");
        String sex = info.get("sex");

        // The display name is computed from the raw map strings before any setter runs, so it does
        // not depend on whether the numeric fields parse.
        String getDisplayName = getDisplayName(contactInfo.getUid(), nickName, userName);
        contactInfo.setDisplayName(getDisplayName);
        contactInfo.setSortKey(getSortKey(getDisplayName));
        contactInfo.setUserName(userName);
        contactInfo.setNickName(nickName);


        // One try covers all the numeric fields in order, so the first bad value stops the rest: a
        // non-numeric area leaves phone, account state, sex, constellation and last login time
        // unset.
        try {
            if (!TextUtils.isEmpty(area)) {
                contactInfo.setArea(Integer.parseInt(area));
            }
            if (!TextUtils.isEmpty(phone)) {
                contactInfo.setPhone(Long.parseLong(phone));
            }

            if (!TextUtils.isEmpty(accountState)) {
                contactInfo.setAccountState(AccountState.valueOf(Integer.parseInt(accountState)));
            }

            if (!TextUtils.isEmpty(sex)) {
                contactInfo.setSex(Sex.valueOf(Integer.parseInt(sex)));
            }

            if (!TextUtils.isEmpty(constellation)) {
                contactInfo.setConstellation(Constellation.valueOf(Integer.parseInt(constellation)));
            }

            if (!TextUtils.isEmpty(lastLoginTime)) {
                contactInfo.setLastLoginTime(Long.parseLong(lastLoginTime));
            }

        } catch (NumberFormatException e) {
            e.printStackTrace();
        }


        if (!TextUtils.isEmpty(avatar)) {
            contactInfo.setAvatar(avatar);
        }

        if (!TextUtils.isEmpty(birth)) {
            contactInfo.setBirth(birth);
        }

        if (!TextUtils.isEmpty(sig)) {
            contactInfo.setSig(sig);
        }

        if (!TextUtils.isEmpty(location)) {
            contactInfo.setLocation(location);
        }

        return contactInfo;
    }

    /**
     * Unlike msg2UserInfoEntity, account state, sex, constellation, last login time and friendship
     * are always set, because ITContact holds them as numbers; only area and phone are parsed from
     * text.
     */
    public static FriendEntity iTContact2FriendEntity(ITContact contact) {
        UserInfoEntity contactInfo = new UserInfoEntity(contact.uid);

        String userName = contact.userName;
        int accountState = contact.accountStatus;
        String area = contact.area;
        String phone = contact.phone;
        String nickName = contact.nick;
        String avatar = contact.originIconUrl;
        String birth = contact.birthday;
        String sig = contact.sig;
        String location = contact.location;
        long lastLoginTime = contact.lastLoginTime;
        int constellation = contact.constellation;
        int sex = contact.sex;

        String getDisplayName = getDisplayName(contactInfo.getUid(), nickName, userName);
        contactInfo.setDisplayName(getDisplayName);
        contactInfo.setSortKey(getSortKey(getDisplayName));
        contactInfo.setUserName(userName);
        contactInfo.setNickName(nickName);

        contactInfo.setAccountState(AccountState.valueOf(accountState));
        // As in the other converters, a bad area also skips phone parsing.
        try {
            if (!TextUtils.isEmpty(area)) {
                contactInfo.setArea(Integer.parseInt(area));
            }
            if (!TextUtils.isEmpty(phone)) {
                contactInfo.setPhone(Long.parseLong(phone));
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        contactInfo.setSex(Sex.valueOf(sex));

        contactInfo.setConstellation(Constellation.valueOf(constellation));

        contactInfo.setLastLoginTime(lastLoginTime);

        if (!TextUtils.isEmpty(avatar)) {
            contactInfo.setAvatar(avatar);
        }

        if (!TextUtils.isEmpty(birth)) {
            contactInfo.setBirth(birth);
        }

        if (!TextUtils.isEmpty(sig)) {
            contactInfo.setSig(sig);
        }

        if (!TextUtils.isEmpty(location)) {
            contactInfo.setLocation(location);
        }

        FriendEntity friendEntity = new FriendEntity(contactInfo);
        friendEntity.setFriendShip(FriendShip.valueOf(contact.friendshipStatus));

        return friendEntity;
    }

    /**
     * 获取空的{@link FriendEntity}
     *
     * @param uid
     * @return
     */
    public static FriendEntity getEmptyFriendEntity(String uid) {
        // Only the id, display name and sort key are set, and the uid is used as the display name.
        UserInfoEntity userInfo = new UserInfoEntity(uid);

        userInfo.setDisplayName(uid);
        userInfo.setSortKey(getSortKey(uid));

        FriendEntity friendEntity = new FriendEntity(userInfo);

        return friendEntity;
    }

    /**
     * 获取空的{@link UserInfoEntity}
     *
     * @param uid
     * @return
     */
    public static UserInfoEntity getEmptyUserInfoEntity(String uid) {
        // The same as getEmptyFriendEntity, without the FriendEntity wrapper.
        UserInfoEntity userInfo = new UserInfoEntity(uid);

        userInfo.setDisplayName(uid);
        userInfo.setSortKey(getSortKey(uid));

        return userInfo;
    }


    /**
     * 获取显示的名称DisplayName
     *
     * @param uid
     * @param nickName
     * @param userName
     * @return
     */
    public static String getDisplayName(String uid, String nickName, String userName) {
        // Empty counts as absent: nick "" with userName "amy" returns "amy", and when both are
        // empty the uid is returned even if it is null.
        if (!TextUtils.isEmpty(nickName)) {
            return nickName;
        } else if (!TextUtils.isEmpty(userName)) {
            return userName;
        }

        return uid;
    }

    /**
     * 获取排序的SortKey
     *
     * @param displayName
     * @return
     */
    public static String getSortKey(String displayName) {

        // Appends SortKeyUtils.getLabel for the suffix starting at each index, so a name of n
        // characters yields n labels. If the very first label is "#", the loop stops and the key
        // is just "#". An empty name gives "", and a null name throws NullPointerException.
        StringBuilder builder = new StringBuilder();

        for (int i = 0; i < displayName.length(); i++) {
            String sortKey = SortKeyUtils.getLabel(displayName.substring(i));

            builder.append(sortKey);

            if (i == 0 && sortKey.equals("#")) {

                break;
            }
        }


        return builder.toString();
    }

}
