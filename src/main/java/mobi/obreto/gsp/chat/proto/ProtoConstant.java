/*
 * Builds, once when the class is initialized, every server endpoint the chat client uses, along
 * with the numeric status, error and request codes it compares against. Host parts come from
 * CfgIni lookups in the "Url" section. Each endpoint string is one of those hosts joined to a
 * fixed path, so a field must stay below any base it reads, because static initializers run top to
 * bottom. Smart-device and location endpoints go through getBaseURL, which picks the smart base or
 * the regular one for each path and logs every call.
 */
package mobi.obreto.gsp.chat.proto;

import android.util.Log;

import mobi.obreto.base.common.logger.CfgIni;

/**
 * Every member is static. int and String fields with literal initializers are compile-time
 * constants that Java copies into the classes using them, so changing one means recompiling those
 * classes. The CfgIni-built fields are computed at run time instead.
 */
public class ProtoConstant {

    public static final Boolean isDevLocal = true;

    /**
     * Not final, so any code can change it at run time and every later reader sees the new value.
     * Unlike the literal constants, it is not inlined into other classes.
     */
    public static int ProtocolVersion = 12;

    /**
     * Read when the class is first initialized, so CfgIni must be able to answer by then. Reading
     * a compile-time constant such as SUCCESS_CODE from another class does not start that
     * initialization, but reading any of these lookup fields does.
     */
    public final static String CHAT_SERVER_IP = CfgIni.getInstance().getValue("Url", "chatServer", "chat.example");

    public final static int CHAT_SERVER_PORT = CfgIni.getInstance().getValue("Url", "port", 40010);

    public final static String BASE_URL = CfgIni.getInstance().getValue("Url", "baseUrl", "http://api.chat.example:80");

    /**
     * Used only through getBaseURL, which falls back to BASE_URL whenever this value is empty.
     */
    public final static String BASE_URL_SMART = CfgIni.getInstance().getValue("Url", "baseUrlsmart", "");

    public final static String BASE_URL_4_FILE = CfgIni.getInstance().getValue("Url", "baseUrl4file", "http://res2.chat.example:80");
    public final static String BASE_URL_4_USER_INFO = CfgIni.getInstance().getValue("Url", "baseUrluserinfo", "http://res.chat.example:80");

    public final static String BASE_URL_4_DEFAULT_AVATAR = CfgIni.getInstance().getValue("Url", "baseUrl4defaultavatar", "http://api.chat.example:80");

    /**
     * Plain concatenation with no separator added, so the argument must begin with "/": passing
     * "/ximu/smartDevice/getData" gives BASE_URL followed by that path. A null argument yields
     * BASE_URL followed by "null" rather than an exception, as Java string concatenation does.
     */
    public static String getUrlFromBaseUrl(String urlFromBase) {
        return BASE_URL + urlFromBase;
    }

    /**
     * Reads the same "baseUrl" key as BASE_URL, with only a different third argument. So the _IP
     * endpoints and their _URL twins differ only when getValue's result depends on that argument.
     */
    public final static String BASE_IP = CfgIni.getInstance().getValue("Url", "baseUrl", "http://203.0.113.10:80");

    /**
     * Same rule as getUrlFromBaseUrl: concatenation only, so pass a path with a leading slash.
     */
    public static String getUrlFromBaseIp(String urlFromIP) {
        return BASE_IP + urlFromIP;
    }

    /**
     * ANDROID CLIENT InFirmation
     */
    public static final String updateUrl = CfgIni.getInstance().getValue("Url", "updateServer", "http://apk.example") + "/tiho/apk/api/update";
    /**
     * Uses the same "updateServer" lookup as updateUrl. Because it ends in a slash, whatever is
     * appended must not start with one.
     */
    public static final String downloadUrl = CfgIni.getInstance().getValue("Url", "updateServer", "http://apk.example") + "/tiho/apk/api/download/";
    public static final String adurl = "http://ad.example/app/ad";

    /**
     * Built directly on BASE_URL, so it never uses the smart base even though it shares the ximu
     * prefix.
     */
    public static final String MESSAGESURL = BASE_URL + "/ximu/notify/list";
    public static final String BindInfoURL = BASE_URL + "/ximu/bindInfo";

    /**
     * Resolved through getBaseURL during static initialization, which depends on BASE_URL and
     * BASE_URL_SMART being initialized first. Java rejects these simple-name references as illegal
     * forward references if the bases are moved below this line.
     */
    public static final String DELETEBINDURL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/smartDevice/v2/unbindRelation");
    public static final String SETADMINURL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/smartDevice/v2/rebind/admin");

    public static final String BINDURL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/smartDevice/v2/bind");
    public static final String MODIFYBINDURL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/smartDevice/v2/bingInfo");
    public static final String UNBINDURL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/smartDevice/v2/unbind");
    public static final String BINDLISTURL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/smartDevice/v2/getBindList");
    public static final String LOGINTOASTURL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/smartDevice/v2/bind/msg");
    /**
     * This path matches neither "ximu/smartDevice" nor "ximu/api", so getBaseURL always returns
     * BASE_URL plus the path. The same holds for the two ack endpoints that follow.
     */
    public static final String NEWMESSAGEURL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/notify/newCount");
    public static final String MSGACK = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/notify/ack");
    public static final String MSGACKALL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/notify/ack/all");
    /**
     * "/ximu/api/location/fence" contains "ximu/api", so it goes to a non-empty smart base.
     * LocationURL follows the same rule.
     */
    public static final String FENCEURL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/api/location/fence");
    /**
     * A bare path with no host, unlike its neighbours. It and the other two bare paths here need a
     * base prepended, for example through getUrlFromBaseUrl, and then getBaseURL's smart-base
     * choice does not apply.
     */
    public static final String POST_FP_DATA = "/ximu/smartDevice/postData";
    public static final String LocationURL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/api/location/track");
    public static final String GET_DEVICE_DATA = "/ximu/smartDevice/getData";
    public static final String GET_APPMETHOD = "/ximu/smartDevice/getAppMethod";
    public static final String PostLocationURL = getBaseURL(BASE_URL, BASE_URL_SMART, "/ximu/smartDevice/postLocation");

    /**
     * Each _IP endpoint mirrors a _URL endpoint with the same path on BASE_IP. Not every pair
     * matches: ACCOUNT_IP ends at "/dallenor/account", while ACCOUNT_URL adds "/updatePwd".
     */
    public final static String CHECK_PHONE_IP = BASE_IP + "/dallenor/phone";
    public final static String LOGIN_IP = BASE_IP + "/dallenor/login";
    public final static String GET_CODE_IP = BASE_IP + "/code";
    public final static String SIGNUP_IP = BASE_IP + "/dallenor/signup";
    public final static String ACCOUNT_IP = BASE_IP + "/dallenor/account";
    public final static String BIND_IP = BASE_IP + "/dallenor/account/bindphone";
    public final static String GET_USER_INFO_IP = BASE_IP + "/dallenor/user";
    public final static String UPDATE_USER_INFO_IP = BASE_IP + "/update_user";
    public final static String SEARCH_FRIENDS_IP = BASE_IP + "/dallenor/search";
    public final static String UPLOAD_PHONE_BOOK_IP = BASE_IP + "/dallenor/contact";
    /**
     * Ends in a slash while its upload twin does not, so any appended segment must not start with
     * one.
     */
    public final static String DOWNLOAD_PHONE_BOOK_IP = BASE_IP + "/dallenor/contact/";
    public final static String LOAD_FRIENDS_IP = BASE_IP + "/dallenor/friends";
    public final static String FACEBOOK_FRIENDS_IP = BASE_IP + "/dallenor/fbfriends";
    public final static String PHONE_CHECK_STAT_IP = BASE_IP + "/dallenor/phones/check";
    public final static String LIVE_ROOM_LIST_IP = BASE_IP + "/dallenor/liveroom";
    public final static String GET_USER_PHOTO_IP = BASE_IP + "/dallenor/gallery";
    public final static String GET_PHOTO_SETTING_IP = BASE_IP + "/dallenor/gallery/setting";
    public final static String PHOTO_IP = BASE_IP + "/dallenor/gallery/photo/";
    public final static String FRIEND_IP = BASE_IP + "/dallenor/friend";
    public final static String GET_USER_INFO_LIST_IP = BASE_IP + "/dallenor/userList";
    public final static String RECOMMEND_SETTING_IP = BASE_IP + "/dallenor/recommend/filter";
    public final static String PHOTO_WALL_IP = BASE_IP + "/dallenor/wall";
    public final static String USER_COMPLAINT_IP = BASE_IP + "/complaint/api/complaint";




    public final static String CHECK_PHONE_URL = BASE_URL + "/dallenor/phone";
    public final static String LOGIN_URL = BASE_URL + "/dallenor/login";
    public final static String GET_CODE_URL = BASE_URL + "/code";
    public final static String SIGNUP_URL = BASE_URL + "/dallenor/signup";
    public final static String ACCOUNT_URL = BASE_URL + "/dallenor/account/updatePwd";
    public final static String BIND_URL = BASE_URL + "/dallenor/account/bindphone";
    public final static String GET_USER_INFO_URL = BASE_URL + "/dallenor/user";
    public final static String UPDATE_USER_INFO = BASE_URL + "/update_user";

    /**
     * The three upload endpoints use the file base rather than BASE_URL. The user-info and
     * default-avatar endpoints use their own bases, so each group can point to a different host.
     */
    public final static String UPLOAD_FILE_URL = BASE_URL_4_FILE + "/file/upload";
    public final static String UPLOAD_IMAGEFILE_URL = BASE_URL_4_FILE + "/file/image/upload";
    public final static String UPLOAD_AUDIOFILE_URL = BASE_URL_4_FILE + "/file/audio/upload";

    public final static String UPLOAD_USER_INFO = BASE_URL_4_USER_INFO + "/file/upload";
    public final static String UPLOAD_USER_IMAGEINFO = BASE_URL_4_USER_INFO + "/file/image/upload";
    public final static String BASE_DEFAULT_AVATAR_URL = BASE_URL_4_DEFAULT_AVATAR + "/avatar/default";
    public final static String BASE_DEFAULT1_AVATAR_URL = BASE_URL_4_DEFAULT_AVATAR + "/avatar/default1";

    public final static String SEARCH_FRIENDS_URL = BASE_URL + "/dallenor/search";
    public final static String UPLOAD_PHONE_BOOK_URL = BASE_URL + "/dallenor/contact";
    public final static String DOWNLOAD_PHONE_BOOK_URL = BASE_URL + "/dallenor/contact/";
    public final static String LOAD_FRIENDS_URL = BASE_URL + "/dallenor/friends";
    public final static String GET_AREA_URL = BASE_URL + "/dallenor/area";
    public final static String LIVE_ROOM_LIST_URL = BASE_URL + "/dallenor/liveroom";
    public final static String ATTENTION_LIVE_ROOM_URL = BASE_URL + "/dallenor/liveroom/attention";
    public final static String SHAKE_URL = BASE_URL + "/dallenor/shake";
    public final static String GET_LOCATION_URL = BASE_URL + "/dallenor/location";
    public final static String GET_PHOTO_SETTING_URL = BASE_URL + "/dallenor/gallery/setting";
    public final static String PHOTO_URL = BASE_URL + "/dallenor/gallery/photo/";
    public final static String INVITEURL = BASE_URL + "/dallenor/url/smsUrl";
    public final static String FRIEND_URL = BASE_URL + "/dallenor/friend";
    public final static String THIRD_PART_BIND_STAT_URL = BASE_URL + "/dallenor/bindStat";
    public final static String BIND_FACEBOOK_ACCOUNT_URL = BASE_URL + "/dallenor/bind/facebook";
    public final static String GET_USER_INFO_LIST_URL = BASE_URL + "/dallenor/userList";
    public final static String RECOMMEND_SETTING_URL = BASE_URL + "/dallenor/recommend/filter";
    public final static String UPLOAD_PUSH_TOKEN = BASE_URL + "/dallenor/api/third3/push/reg";
    public final static String LOG_OFF_URL = BASE_URL + "/dallenor/account/logoff";


    public final static String PHOTO_WALL_URL = BASE_URL + "/dallenor/wall";
    /**
     * Derived from PHOTO_WALL_URL, so the wall paths always share its prefix: PHOTO_WALL_URL +
     * "/tags" gives BASE_URL + "/dallenor/wall/tags".
     */
    public final static String PHOTO_WALL_TAGS_URL = PHOTO_WALL_URL + "/tags";
    public final static String PHOTO_WALL_UPLOAD_URL=PHOTO_WALL_URL+"/photo";
    public final static String PHOTO_WALL_REPORT_URL=PHOTO_WALL_URL+"/report";
    public final static String PHOTO_WALL_PLACES_URL=PHOTO_WALL_URL+"/places";


    public final static String USER_URL = BASE_URL + "/dallenor/me";
    /**
     * Derived from USER_URL, giving BASE_URL + "/dallenor/me/wallThumb". USER_TRENDS_URL likewise
     * gives BASE_URL + "/dallenor/me/wall".
     */
    public  final static String USER_TREND_SUMMERY_URL=USER_URL+"/wallThumb";
    public final static String USER_TRENDS_URL=USER_URL+"/wall";
    public final static String USER_COMPLAINT_URL=BASE_URL+"/complaint/api/complaint";

    public  final static String DISCUSS_ROOM_URL=BASE_URL+"/dallenor/discuzRoom";
    public  final static String DISCUSS_BIND_ROOM_URL=BASE_URL+"/dallenor/bindGroup";
    public  final static String GET_OFFLINE_MESSAGE_URL=BASE_URL+"/message/sync";
    public  final static String DISCUSS_ROOM_MEMBERS_URL=BASE_URL+"/dallenor/discuzRoomMembers";//获取讨论组的成员列表


    /**
     * WebView
     */
    public final static String ONLINE_GAMES_URL = "http://www.baidu.com/online/index.html";


    /**
     * USER DEVICE
     */
    public static final int SYSTEM_ERROR = 999999999;
    public static final int DEFAULT_METHOD_ID = 0;
    public static final String POWER_OFF = "poweroff";

    /**
     * UPLOAD
     */
    public static final String UPLOAD_CALL_NUMBER = "call";
    /**
     * These are string literals, so equals comparisons against them are case-sensitive: "updatePk"
     * and "updatepk" differ.
     */
    public static final String UPLOAD_SET_LOCATION_TIME = "location";
    public static final String UPLOAD_FIND_PHONE = "find";
    public static final String UPLOAD_UPDATE_KEY = "updatePk";

    public static final String UPLOAD_ADD_CONTACT = "addContact";
    public static final String UPLOAD_EDIT_CONTACT = "editContact";
    public static final String UPLOAD_PROFILE = "profile";
    public static final String UPLOAD_REMOTE_TIME = "remoteTiming";
    public static final String UPLOAD_DEL_CONTACT = "deleteContact";
    public static final String UPLOAD_DEL_MSG = "deleteSms";
    public static final String UPLOAD_DEL_CALL_LOG = "deleteCalllog";
    public static final String UPLOAD_VOL = "volume";
    public static final String UPLOAD_REMIND = "remind";
    public static final String UPLOAD_FORWARD = "forward";
    public static final String UPLOAD_ALARM = "alm";

    /**
     * OPERATION
     */
    public static final int OPERATION_IMMEDIATE = 2001;
    public static final int OPERATION_DELAY = 2002;

    /**
     * ERROR CODE
     */
    public static final int NO_NEED_UPDATE = 1;

    public static final int CODE_ERROR = 10004;
    public static final int PWD_LENGTH_ERROR = 10005;
    //绑定失败，输入的第三方账号已经被绑定
    public static final int THIRD_PATR_ACCOUNT_ALREADY_BIND = 30006;




    public static final int NOTFOUNDFRIEND = 30000;

    public static final  int PHONE_ALREADY_REGISTED = 20003;
    public static final  int USERNAME_ONLY_ONCE = 30004;
    public static final int NOT_BIND_THIRD_PART_ACCOUNT = 80002;

    /**
     * Codes here share one int space, and some values repeat: FRIENDDELETED and
     * USERNAME_FORMAT_ERROR are both 30001, and SING_ERROR and SMS_ALREADY_SIGNED are both 40002.
     * A switch cannot list both names of a pair as case labels, and the value alone cannot tell
     * them apart.
     */
    public static final int FRIENDDELETED = 30001;
    public static final int SYSTEMDELETED = 10006;

    /**
     * The DATA_TYPE values are not contiguous: 2 through 10, then 14, with -1 for none, the same
     * number as ERROR_CODE_UNKNOWN. Treat them as labels, not array indices.
     */
    public static final int DATA_TYPE_NONE = -1;
    public static final int DATA_TYPE_CONTACT = 2;
    public static final int DATA_TYPE_MESSAGE = 3;
    public static final int DATA_TYPE_CALL_RECORDS = 4;
    public static final int DATA_TYPE_UPDATE_KEY = 5;
    public static final int DATA_TYPE_ALARM = 6;
    public static final int DATA_TYPE_PROFILE = 7;
    public static final int DATA_TYPE_CALL_FORWARDING = 8;
    public static final int DATA_TYPE_VOL = 9;
    public static final int DATA_TYPE_REMIND = 10;
    public static final int DATA_TYPE_LOCATION_TIME = 14;

    public static final int ADDFRIEND_ERROR_CODE=400;
    public static final int USERNAME_EXISTED = 20002;
    public static final int PWD_FORMAT_ERROR = 30002;
    public static final int PWD_NOT_MATCH = 30003;

    public static final int SUCCESS_CODE = 200;

    public static final int ERROR_CODE_UNKNOWN = -1;
    public static final int TOKEN_NOT_CORRECT = 10003;
    public static final int DIFFERENT_DEVICE = 10002;
    public static final int ACCOUNT_NOT_EXISTED = 10001;
    public static final int ACCOUNT_ERROR = 10007;

    public static final int VERIFICATION_CODE_ERROR = 20001;

    public static final int EXISTBIND_CODE = 300;
    public static final int USERNAME_FORMAT_ERROR = 30001;
    public static final int USERS_NOT_FOUND = 30005;

    /**
     * At -2 it stays apart from ERROR_CODE_UNKNOWN (-1) and from every positive code in this
     * class.
     */
    public final static int DUPLI_REPOST = -2;

    /**
     * RESPONSE ERROR
     */
    public static final int NOPERMISSION_CODE = 452;
    public static final int OFFLINE_CODE = 453;
    public static final int OPERATING_CODE = 454;

    /**
     * SMS
     */
    public static final int SMS_AWARD_GOT = 40001;
    public static final int SMS_ALREADY_SIGNED = 40002;
    public static final int SMS_OUT_OF_BALANCE = 40003;


    /**
     * The three values are distinct, so comparing a returned code tells camera (1000),
     * external-write (1005) and phone-state (1006) apart.
     */
    public static final int CAMERA_PERMISSION_CODE=1000;
    public static final int WRITE_EXTERNAL_PERMISSION_CODE=1005;
    public static final int READ_PHONE_STATE_PERMISSION_CODE=1006;

    public static final int SING_ERROR = 40002;

    public static final int VOTE_REPEAT = 70002;

    /**
     * These late-declared _URL twins of PHONE_CHECK_STAT_IP and FACEBOOK_FRIENDS_IP read only
     * BASE_URL, so initializing them after every other field changes nothing.
     */
    public static final String PHONE_CHECK_STAT_URL=BASE_URL+"/dallenor/phones/check";

    public static final String FACEBOOK_FRIENDS_URL=BASE_URL+"/dallenor/fbfriends";


    /**
     * Smart-device and api paths go to the smart base URL when one is configured,
     * everything else to the regular base URL.
     */
    public static String getBaseURL(String baseURL, String basesmartURL, String url) {
        // Runs during static initialization for each field built with getBaseURL, so the log gets
        // one line per such endpoint when the class loads. The three parts are joined with no
        // separator, and a null smart base prints as "null" here rather than failing.
        Log.d("getBaseURLTest",baseURL+basesmartURL+url);
        // The path test runs first, so a null basesmartURL throws only for matching paths, while a
        // null url throws on contains. Example: "/ximu/smartDevice/v2/bind" matches, so with smart
        // base "S" the result is "S/ximu/smartDevice/v2/bind"; with an empty smart base it falls
        // through to baseURL. The match is by substring, so "ximu/api" anywhere in the path
        // counts.
        if ((url.contains("ximu/smartDevice") || url.contains("ximu/api")) && !basesmartURL.isEmpty()) {
            return basesmartURL + url;
        }
        // Reached for non-matching paths such as "/ximu/notify/ack", and for every path when the
        // smart base is empty.
        return baseURL + url;
    }


}
