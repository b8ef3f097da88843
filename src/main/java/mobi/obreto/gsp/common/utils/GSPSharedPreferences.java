/*
 * Keeps the app's small persistent settings and cached values in one private SharedPreferences
 * file named "GSP", reached through a single shared instance. Most methods are paired setters and
 * getters over one constant key. Some values are stored as JSON through Gson: the search-tip
 * history and the ad-status map. The bound-user fields are written together from a BindInfo and
 * read back into a fresh BindInfo. Several keys are built from the current bound uid or bind id,
 * so what they read depends on which user was bound when the getter runs.
 */
package mobi.obreto.gsp.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.amap.api.services.help.Tip;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallenor.app.ui.DallenorApplication;
import com.lanvinor.tihochat.entity.BindInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mobi.obreto.base.common.base.Base64;
import mobi.obreto.base.common.logger.Logger;

/**
 * Has a private constructor and exactly one instance, built in the static initializer, so callers
 * always go through getInstance().
 */
public class GSPSharedPreferences {

    /**
     * Assigned once when the class is loaded, so getInstance() returns the same object for the
     * life of the process.
     */
    private static GSPSharedPreferences instance;

    public static GSPSharedPreferences getInstance() {
        return instance;
    }

    /**
     * File name passed to getSharedPreferences; every key below lives in this one file.
     */
    private static final String name = "GSP";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PHONE = "phone";
    private static final String KEY_AREA = "area";
    private static final String KEY_UID = "uid";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_ACCOUNT_STAT = "account_stat";
    private static final String KEY_FREE_SMS_LEFT_COUNT = "free_sms_left_count";
    private static final String KEY_FREE_SMS_USED_COUNT = "free_sms_used_count";
    private static final String NICK_NAME = "nick_name";
    private static final String BIND_TOKEN = "bind_token";
    private static final String BIND_PHONE = "bind_phone";
    private static final String BIND_UIDS = "bind_uids";
    private static final String BIND_NICKNAMES = "bind_uids";
    private static final String KEY_PUSH_NOTIFY = "push_notify";
    private static final String KEY_PUSH_SOUND = "push_sound";
    private static final String KEY_PUSH_VIBRATE = "push_vibrate";
    private static final String KEY_COMMUNITY_NOTIFY = "community_notify";
    private static final String KEY_PHOTO_COVER = "photo_cover";
    private static final String KEY_LIVE_ROOM = "live_room";
    private static final String KEY_AGREEMENT = "key_agreement";
    private static final String BIND_UID = "bind_uid";
    private static final String BIND_ID = "bind_id";
    private static final String BIND_ISADMIN = "bind_isadmin";
    private static final String BIND_PK_BASE64 = "bind_pk";
    private static final String BIND_USER = "bind_user";
    private static final String BIND_LOC = "bind_loc_";
    private static final String CITY_CODE = "city_code";
    private static final String KEY_PHOTO_BLOCK_TIME = "photo_block_time";
    private static final String KEY_SELECT_MEMBERS_TIP = "key_select_members_tip";
    private static final String KEY_IS_NEED_UPDATE = "key_is_need_update";
    private static final String KEY_IS_NEED_RED = "key_is_need_red";
    private static final String KEY_IS_BIND_FACEBOOK = "key_is_bind_facebook";
    private static final String IS_RECORDED_DEVICE_INFO = "is_recorded_device_info";
    private static final String KEY_GUIDE_NAVIGATION = "key_guide_navigation";
    private static final String KEY_LOCATION = "key_location";
    private static final String KEY_NOTIFI_TIME = "key_notifi_time";
    private static final String KEY_RECOMMEND_FRIEND = "key_recommend_friend";
    private static final String KEY_RECOMMEND_SETTING = "key_recommend_setting";
    private static final String KEY_VOLUME = "volume";
    private static final String KEY_CALL_FORWARD_STATE = "call_forward_state";
    private static final String KEY_CALL_FORWARD_NUMBER = "call_forward_number";
    private static final String KEY_ADD_FRIEND_RED = "ADD_FRIEND_RED";
    public static final String KEY_VERSIONCODE = "key_versioncode";
    private static final String KEY_TIP_TIME = "key_tip_time";
    private static final String KEY_LOCATION_TIME = "key_location_time";
    private static final String KEY_LOCATION_TIME1 = "key_location_time1";
    private static final String KEY_UPGRADE_NOTIFICATION_COUNT = "key_upgrade_notification_count";
    private static final String KEY_GENFENCE_SEARCH = "key_genfence_search";
    private static final String KEY_FIRST_SETUP = "key_first_setup";
    private static final String KEY_PUSH_GETUI = "key_push_gettui";
    private static final String KEY_PUSH_HUAWEI = "key_push_huawei";
    private static final String KEY_PUSH_NOTICE = "key_push_notice";
    public static final String KEY_AD_STATUS = "key_ad_status";
    private static final String KEY_AD_INFO= "ad_info";
    /**
     * Static, yet assigned in the constructor; since the constructor runs only from the static
     * initializer, it is set before any instance method can run.
     */
    private static SharedPreferences sharedPreferences;
    /**
     * Shared by the search-history methods; the ad-status methods create their own Gson each call
     * instead.
     */
    private Gson gson;
    /**
     * MODE_PRIVATE limits the file to this app's user id.
     */
    private GSPSharedPreferences(Context context) {
        sharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        gson = new Gson();
    }

    static {
        // Runs on first use of the class and reads the application object, so that object must
        // exist before anything touches this class.
        instance = new GSPSharedPreferences(DallenorApplication.getInstance()
                .getApplicationContext());
    }

    //设置搜索记录的key
    public void setGenfenceSearchHistory(List<Tip> list){
        // Serializes the whole list and replaces the previous history; apply() updates memory at
        // once and writes to disk in the background.
        sharedPreferences.edit().putString(KEY_GENFENCE_SEARCH,gson.toJson(list)).apply();
    }
    //获取搜索记录key
    public List<Tip> getGenfenceSearchHistory(){
        // An empty default means nothing was saved; Gson turns empty input into null, so callers
        // get null rather than an empty list in that case.
        String json=sharedPreferences.getString(KEY_GENFENCE_SEARCH,"");
        List<Tip>list;
        try {
        // The anonymous TypeToken keeps the generic element type, so the elements come back as Tip
        // objects rather than generic maps.
        list= gson.fromJson(json,new TypeToken<List<Tip>>(){}.getType());
        }catch (Exception e){
            e.printStackTrace();
            // Malformed stored JSON is logged and reported as null, the same result as an empty
            // history.
            return null;
        }
        return list;
    }
    /**
     * Uses commit(), which writes synchronously before returning, so the flag is on disk when this
     * call ends.
     */
    public void setAgreement(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_AGREEMENT, b);
        editor.commit();
    }

    public boolean getAgreement() {
        return sharedPreferences.getBoolean(KEY_AGREEMENT, false);
    }

    /**
     * Returns the last version code passed to setFirstStart, or 0 if none was ever stored.
     */
    public long isFirstStart() {
        return sharedPreferences.getLong(KEY_VERSIONCODE, 0);
    }

    /**
     * Stores a version code under the public KEY_VERSIONCODE key, which other code can also read
     * by name.
     */
    public void setFirstStart(long versionCode) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(KEY_VERSIONCODE, versionCode);
        editor.apply();
    }

    public void clean(){
        sharedPreferences.edit().clear();
    }
    public void setCitycode(String cityCode){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(CITY_CODE, cityCode);
        editor.commit();
    }
    public String getCityCode(){
        return sharedPreferences.getString(CITY_CODE,"");
    }
    public void setBindLocation(String locationJson){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // The key carries the bound uid, so each bound user has a separate entry; uid "42" gives
        // "bind_loc_42", and with no bound user the key is just "bind_loc_".
        editor.putString(BIND_LOC+getBindUser().uid,locationJson);
        editor.commit();
    }
    public String getBindLocation(){
        // Reads under the same uid-suffixed key as setBindLocation, so it returns "" after the
        // bound user changes until a location is saved for the new uid.
        return sharedPreferences.getString(BIND_LOC+getBindUser().uid,"");
    }
    /**
     * Writes all bound-user fields in one editor and one commit, so a reader never sees a mix of
     * old and new fields from this call.
     */
    public void setBindUser(BindInfo info) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BIND_TOKEN, info.bindToken);
        editor.putString(NICK_NAME, info.nickname);
        editor.putString(BIND_PHONE, info.phone);
        editor.putString(BIND_UID, info.uid);
        editor.putString(BIND_PK_BASE64, info.pk);
        editor.putString(BIND_ID, info.bindId);
        editor.putBoolean(BIND_ISADMIN,info.admin);
        editor.commit();
    }

    public void clearBindUser() {
        sharedPreferences.edit()
                .remove(BIND_TOKEN)
                .remove(NICK_NAME)
                .remove(BIND_PHONE)
                .remove(BIND_UID)
                .remove(BIND_PK_BASE64)
                .remove(BIND_ID)
                .apply();
    }

    /**
     * Builds a new BindInfo on each call, filling every absent string with "" and admin with
     * false, so the result is never null.
     */
    public BindInfo getBindUser() {
        BindInfo bind = new BindInfo();
        bind.pk = sharedPreferences.getString(BIND_PK_BASE64, "");
        bind.uid = sharedPreferences.getString(BIND_UID, "");
        bind.phone = sharedPreferences.getString(BIND_PHONE, "");
        bind.bindToken = sharedPreferences.getString(BIND_TOKEN, "");
        bind.nickname = sharedPreferences.getString(NICK_NAME, "");
        bind.bindId = sharedPreferences.getString(BIND_ID, "");
        bind.admin = sharedPreferences.getBoolean(BIND_ISADMIN,false);
        return bind;
    }

    /**
     * Logs the value each time it is read; the location-time methods below call it to build their
     * keys.
     */
    public String getBindId(){
        String bindId = sharedPreferences.getString(BIND_ID, "");
        Logger.d("bindId = " + bindId);
        return bindId;
    }

    public void setBindPkBase64(String base64) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BIND_PK_BASE64, base64);
        editor.commit();
    }
    /**
     * A null map stores "", which the ad-status readers treat as every ad hidden.
     */
    public void setAdStatus(HashMap<String,Integer>ad){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if(ad!=null){
            Gson gson=new Gson();
            String json = gson.toJson(ad);
            editor.putString(KEY_AD_STATUS,json);
        }else{
            editor.putString(KEY_AD_STATUS,"");
        }
        editor.apply() ;
    }

    /**
     * Only an exact value of 1 counts as shown: with {"splash":1,"about":0} stored, this returns
     * true, isaboutshow returns false, and isLocationAdshow returns false because its key is
     * missing and get() yields null.
     */
    public boolean isSplashAdshow(){
        String json=sharedPreferences.getString(KEY_AD_STATUS,"");
        if(TextUtils.isEmpty(json))return false;
        Gson gson = new Gson();
        HashMap<String,Integer> map = gson.fromJson(json,new TypeToken<HashMap<String,Integer>>(){}.getType());
        // Calling equals on Integer.valueOf(1) instead of on the map value avoids unboxing a null
        // when the key is absent.
        return Integer.valueOf(1).equals(map.get("splash"));
    }

    /**
     * Same parse-and-compare as isSplashAdshow, checking the "location" entry.
     */
    public boolean isLocationAdshow(){
        String json=sharedPreferences.getString(KEY_AD_STATUS,"");
        if(TextUtils.isEmpty(json))return false;
        Gson gson = new Gson();
        HashMap<String,Integer> map = gson.fromJson(json,new TypeToken<HashMap<String,Integer>>(){}.getType());
        return Integer.valueOf(1).equals(map.get("location"));
    }
    /**
     * Same check against the "bindlist" entry; any value other than 1, or no entry, gives false.
     */
    public boolean isbindlistshow(){
        String json=sharedPreferences.getString(KEY_AD_STATUS,"");
        if(TextUtils.isEmpty(json))return false;
        Gson gson = new Gson();
        HashMap<String,Integer> map = gson.fromJson(json,new TypeToken<HashMap<String,Integer>>(){}.getType());
        return Integer.valueOf(1).equals(map.get("bindlist"));
    }
    /**
     * Same check against the "about" entry.
     */
    public boolean isaboutshow(){
        String json=sharedPreferences.getString(KEY_AD_STATUS,"");
        if(TextUtils.isEmpty(json))return false;
        Gson gson = new Gson();
        HashMap<String,Integer> map = gson.fromJson(json,new TypeToken<HashMap<String,Integer>>(){}.getType());
        return Integer.valueOf(1).equals(map.get("about"));
    }
    /**
     * Same check against the "session" entry.
     */
    public boolean issessionshow(){
        String json=sharedPreferences.getString(KEY_AD_STATUS,"");
        if(TextUtils.isEmpty(json))return false;
        Gson gson = new Gson();
        HashMap<String,Integer> map = gson.fromJson(json,new TypeToken<HashMap<String,Integer>>(){}.getType());
        return Integer.valueOf(1).equals(map.get("session"));
    }

    /**
     * Returns the key decoded from the stored Base64 text, or null when nothing is stored, so
     * callers must handle null.
     */
    public byte[] getBindPkBase64() {
        String base64 = sharedPreferences.getString(BIND_PK_BASE64, "");
        if (TextUtils.isEmpty(base64))
            return null;
        // Decoding uses the project's own Base64 class, so the stored text must be in the form
        // that class accepts.
        return Base64.decode(base64);
    }

    public void setArea(String area) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_AREA, area);
        editor.commit();
    }

    /**
     * Stored with commit(), so the token is on disk before the caller continues.
     */
    public void setToken(String token) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_TOKEN, token);
        editor.commit();
    }

    public void setPhone(String phone) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_PHONE, phone);
        editor.commit();
    }

    public String getPhone() {
        return sharedPreferences.getString(KEY_PHONE, "");
    }

    public void setTipTime(long time) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(KEY_TIP_TIME, time);
        editor.commit();
    }

    public long getTipTime() {
        return sharedPreferences.getLong(KEY_TIP_TIME, 0l);
    }

    public String getArea() {
        return sharedPreferences.getString(KEY_AREA, "");
    }

    public String getToken() {
        return sharedPreferences.getString(KEY_TOKEN, "");
    }

    /**
     * Reads the same BIND_TOKEN key that setBindUser and setBindToken write.
     */
    public String getBindToken() {
        return sharedPreferences.getString(BIND_TOKEN, "");
    }

    public String getBindPhone() {
        return sharedPreferences.getString(BIND_PHONE, "");
    }


    public void setBindToken(String bindToken) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(BIND_TOKEN, bindToken);
        editor.commit();
    }

    public String getNickName() {
        return sharedPreferences.getString(NICK_NAME, "");
    }

    public void setNickName(String nickName) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(NICK_NAME, nickName);
        editor.commit();
    }

    /**
     * Stores the list as a size entry plus one string entry per index, since SharedPreferences has
     * no list type; returns whether commit() wrote it.
     */
    public boolean setBindUids(List bindUids) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Writing the size first lets getBindUids know how many indexed entries to read; an empty
        // list stores size 0.
        editor.putInt(BIND_UIDS + "_size", bindUids.size());

        for (int i = 0; i < bindUids.size(); i++) {
            // Concatenating with "" turns each element into a String, so a null element is saved
            // as the text "null".
            editor.putString(BIND_UIDS + "_" + i, "" + bindUids.get(i));
        }

        // When the list shrinks, for example from 3 to 2 entries, the entry at index 2 stays in
        // the file, but the size of 2 keeps getBindUids from reading it.
        return editor.commit();
    }

    /**
     * Rebuilds the list from the stored size; with no size stored the loop runs zero times and an
     * empty list comes back.
     */
    public List<String> getBindUids() {
        List<String> list = new ArrayList<>();
        int size = sharedPreferences.getInt(BIND_UIDS + "_size", 0);
        for (int i = 0; i < size; i++) {
            // A missing indexed entry reads back as "", so the result always has exactly the
            // stored size.
            String bindUid = sharedPreferences.getString(BIND_UIDS + "_" + i, "");
            list.add(bindUid);
        }
        return list;
    }

    public void setUid(String uid) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_UID, uid);
        editor.commit();
    }

    public String getUid() {
        return sharedPreferences.getString(KEY_UID, "");
    }

    public void setUserName(String name) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_USER_NAME, name);
        editor.commit();
    }

    public String getUserName() {
        return sharedPreferences.getString(KEY_USER_NAME, "");
    }

    /**
     * Defaults to -1, so a caller can tell "never set" apart from any stored state of 0 or above.
     */
    public int getAccountState() {
        return sharedPreferences.getInt(KEY_ACCOUNT_STAT, -1);
    }

    public void setAccountState(int state) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_ACCOUNT_STAT, state);
        editor.commit();
    }

    public int getFreeSmsLeftCount() {
        return sharedPreferences.getInt(KEY_FREE_SMS_LEFT_COUNT, 0);
    }

    public void setFreeSmsLeftCount(int count) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_FREE_SMS_LEFT_COUNT, count);
        editor.commit();
    }

    public int getFreeSmsUsedCount() {
        return sharedPreferences.getInt(KEY_FREE_SMS_USED_COUNT, 0);
    }

    public void setFreeSmsUsedCount(int count) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_FREE_SMS_USED_COUNT, count);
        editor.commit();
    }

    public boolean getLiveRoom() {
        return sharedPreferences.getBoolean(KEY_LIVE_ROOM, false);
    }

    public void setLiveRoom(Boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_LIVE_ROOM, b);
        editor.commit();
    }

    public String getPhotoCover() {
        return sharedPreferences.getString(KEY_PHOTO_COVER, "");
    }

    public void setPhotoCover(String photoUrl) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_PHOTO_COVER, photoUrl);
        editor.commit();
    }

    public void setCommunityNotify(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_COMMUNITY_NOTIFY, b);
        editor.commit();
    }

    public boolean getCommunityNotify() {
        return sharedPreferences.getBoolean(KEY_COMMUNITY_NOTIFY, false);
    }

    public void setPushNotify(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_PUSH_NOTIFY, b);
        editor.commit();
    }

    /**
     * Push notification, sound and vibration default to true, so they are on until the user turns
     * them off.
     */
    public boolean getPushNotify() {
        return sharedPreferences.getBoolean(KEY_PUSH_NOTIFY, true);
    }

    public void setPushSound(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_PUSH_SOUND, b);
        editor.commit();
    }

    public boolean getPushSound() {
        return sharedPreferences.getBoolean(KEY_PUSH_SOUND, true);
    }

    public void setPushVibrate(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_PUSH_VIBRATE, b);
        editor.commit();
    }

    public boolean getPushVibrate() {
        return sharedPreferences.getBoolean(KEY_PUSH_VIBRATE, true);
    }


    public void setPhotoBlockTime(long timems) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(KEY_PHOTO_BLOCK_TIME, timems);
        editor.commit();
    }

    public long getPhotoBlockTime() {
        return sharedPreferences.getLong(KEY_PHOTO_BLOCK_TIME, 0);
    }

    public void setSelectMembersTeach(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_SELECT_MEMBERS_TIP, b);
        editor.commit();
    }

    /**
     * Defaults to true, so the tip counts as pending until setSelectMembersTeach(false) is stored.
     */
    public boolean isSelectMembersTeach() {
        return sharedPreferences.getBoolean(KEY_SELECT_MEMBERS_TIP, true);
    }

    public void setNeedUpdate(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_IS_NEED_UPDATE, b);
        editor.commit();
    }

    public boolean isNeedUpdate() {
        return sharedPreferences.getBoolean(KEY_IS_NEED_UPDATE, false);
    }

    public void setNeedRed(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_IS_NEED_RED, b);
        editor.commit();
    }

    public boolean isNeedRed() {
        return sharedPreferences.getBoolean(KEY_IS_NEED_RED, false);
    }

    public void setIsBindFacebook(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_IS_BIND_FACEBOOK, b);
        editor.commit();
    }

    public boolean isBindFacebook() {
        return sharedPreferences.getBoolean(KEY_IS_BIND_FACEBOOK, false);
    }

    public void setIsRecordedDeviceInfo(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(IS_RECORDED_DEVICE_INFO, b);
        editor.commit();
    }

    public boolean isRecordedDeviceInfo() {
        return sharedPreferences.getBoolean(IS_RECORDED_DEVICE_INFO, false);
    }

    /**
     * Defaults to true until setGuideNavigation stores a value.
     */
    public boolean getGuideNavigation() {
        return sharedPreferences.getBoolean(KEY_GUIDE_NAVIGATION, true);
    }

    public void setGuideNavigation(boolean isNavi) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_GUIDE_NAVIGATION, isNavi);
        editor.commit();
    }

    //get local loction
    public String getLocation(){
        // Unlike most getters here, the default is null rather than "", so callers must check for
        // null when no location was saved.
        return sharedPreferences.getString(KEY_LOCATION,null);
    }
    //set local location
    public void setLocation(String location){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(KEY_LOCATION, location);
        editor.commit();
    }

    public void setRecommendFriend(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_RECOMMEND_FRIEND, b);
        editor.commit();
    }

    public boolean getRecommendFriend() {
        return sharedPreferences.getBoolean(KEY_RECOMMEND_FRIEND, false);
    }

    /**
     * Reads the current count and writes it back one higher, so a stored 2 becomes 3; with nothing
     * stored it becomes 1.
     */
    public void addUpgradeNotificationCount() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_UPGRADE_NOTIFICATION_COUNT, getUpgradeNotificationCount() + 1);
        editor.commit();
    }

    public void setUpgradeNotificationCount(int count) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_UPGRADE_NOTIFICATION_COUNT, count);
        editor.commit();
    }

    /**
     * Same effect as setUpgradeNotificationCount(0).
     */
    public void resetUpgradeNotificationCount() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_UPGRADE_NOTIFICATION_COUNT, 0);
        editor.commit();
    }

    public int getUpgradeNotificationCount() {
        return sharedPreferences.getInt(KEY_UPGRADE_NOTIFICATION_COUNT, 0);
    }

    public boolean getRecommendSetting() {
        return sharedPreferences.getBoolean(KEY_RECOMMEND_SETTING, true);
    }

    public void setRecommendSetting(boolean b) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_RECOMMEND_SETTING, b);
        editor.commit();
    }

    /**
     * Set the last time the notification was shown.
     *
     * @param lastShowTime last time the notification was shown.
     */

    public void setShowNoticationTime(long lastShowTime) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(KEY_NOTIFI_TIME, lastShowTime);
        editor.commit();
    }

    public long getShowNoticationTime() {
        return sharedPreferences.getLong(KEY_NOTIFI_TIME, 0);
    }


    /**
     * Writes the state and the number in one editor so they are applied together.
     */
    public void setCallForward(boolean enable, String number) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_CALL_FORWARD_STATE, enable);
        editor.putString(KEY_CALL_FORWARD_NUMBER, number);
        editor.apply();
    }

    public boolean getCallForwardState() {
        return sharedPreferences.getBoolean(KEY_CALL_FORWARD_STATE, false);
    }

    public String getCallForwardNumber() {
        return sharedPreferences.getString(KEY_CALL_FORWARD_NUMBER, "");
    }

    /**
     * Defaults to 5 when no volume has been saved.
     */
    public int getVolume() {
        return sharedPreferences.getInt(KEY_VOLUME, 5);
    }

    public void setVolume(int volume) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(KEY_VOLUME, volume);
        editor.apply();
    }

    public void setAddFriendRed(boolean red) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_ADD_FRIEND_RED, red);
        editor.apply();
    }

    public boolean getAddFriendRed() {
        return sharedPreferences.getBoolean(KEY_ADD_FRIEND_RED, false);
    }

    /**
     * The key carries the current bind id, so each bound device keeps its own time; bind id "7"
     * gives "key_location_time7", and 0 means none recorded for that id.
     */
    public long getLocationTime(){
        return sharedPreferences.getLong(KEY_LOCATION_TIME+getBindId(),0);
    }

    public void putLocationTime(long time){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Must use the same suffix as getLocationTime, so the time is read back only while the
        // same bind id is current.
        editor.putLong(KEY_LOCATION_TIME+getBindId(), time);
        editor.apply();
    }

    /**
     * Per-bind-id flag under a separate key prefix, defaulting to false for an id that has never
     * been marked.
     */
    public boolean getInitLocationTime(){
        return sharedPreferences.getBoolean(KEY_LOCATION_TIME1+getBindId(),false);
    }

    public void putInitLocationTime(boolean b){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_LOCATION_TIME1+getBindId(), b);
        editor.apply();
    }
    /**
     * Stores a push client id as given, using apply() rather than commit().
     */
    public void setGeTuiPush(String toString) {
        sharedPreferences.edit().putString(KEY_PUSH_GETUI,toString).apply();
    }

    public String getGeTuiPush() {
        return sharedPreferences.getString(KEY_PUSH_GETUI,"");
    }

    /**
     * Stores a second push client id under its own key, also with apply().
     */
    public void setHWPush(String HwCId) {
        sharedPreferences.edit().putString(KEY_PUSH_HUAWEI,HwCId).apply();

    }

    public String getHWPush() {
        return sharedPreferences.getString(KEY_PUSH_HUAWEI,"");

    }
    /**
     * Defaults to false through getSetup until this is called with true.
     */
    public void setSetup(boolean setup) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(KEY_FIRST_SETUP, setup);
        editor.commit();
    }

    public boolean getSetup() {
        return sharedPreferences.getBoolean(KEY_FIRST_SETUP, false);
    }

    /**
     * Stores a notice id with apply(); getNoticeId returns "" when none has been saved.
     */
    public void setNoticeId(String noticeId) {
        sharedPreferences.edit().putString(KEY_PUSH_NOTICE,noticeId).apply();
    }
    public  String getNoticeId(){
       return sharedPreferences.getString(KEY_PUSH_NOTICE,"");
    }
}
