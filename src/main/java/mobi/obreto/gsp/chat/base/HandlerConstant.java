/*
 * Declares compile-time int codes, one per outcome of an operation, mostly in pairs where the
 * success code is even and the matching error code is the next odd number (for example
 * LOGIN_SUCCESS 2 and LOGIN_ERROR 3). The class has no state and no methods; callers compare these
 * values directly. Each field is a public static final int set from a literal, so the compiler
 * copies the value into every class that reads it, and a changed number only takes effect in
 * classes that are recompiled. Several numbers are used by more than one name, as noted below.
 */
package mobi.obreto.gsp.chat.base;

public class HandlerConstant {

	public final static int APPLY_UID_SUCCESS = 0;
	public final static int APPLY_UID_ERROR = 1;
	public final static int LOGIN_SUCCESS = 2;
	public final static int LOGIN_ERROR = 3;
	public final static int GET_VERIFICATION_CODE_SUCCESS = 4;
	public final static int GET_VERIFICATION_CODE_ERROR = 5;
	public final static int REGISTER_SUCCESS = 6;
	public final static int REGISTER_ERROR = 7;
	public final static int SET_UNAME_PWD_SUCCESS = 8;
	public final static int SET_UNAME_PWD_ERROR = 9;

	/**
	 * Numbers 14 to 19 are not given to any name in this class.
	 */
	public final static int GET_AREA_SUCCESS = 10;
	public final static int GET_AREA_ERROR = 11;
	public final static int SET_PWD_SUCCESS = 12;
	public final static int SET_PWD_ERROR = 13;


	/**
	 * 20 and 21 are not a success/error pair of one request, and 22 to 29 are left unassigned.
	 */
	public final static int CHAT_SERVE_CONNECTED = 20;
	public final static int CHAT_SERVE_DISCONNECTED = 21;



	/**
	 * 31 has no matching error code, and 30 is taken by REFRESH_CONTACTS further down.
	 */
	public final static int GET_FREEMSG_INFO = 31;
	public final static int CHECK_CODE_SUCCESS = 32;
	public final static int CHECK_CODE_ERROR = 33;
	public final static int UPLOAD_USER_INFO_SUCCESS = 34;
	public final static int UPLOAD_USER_INFO_ERROR = 35;
	public final static int UPLOAD_USER_ICON_SUCCESS = 36;
	public final static int UPLOAD_USER_ICON_ERROR = 37;
	public final static int UPLOAD_USER_NICK_SUCCESS = 38;
	public final static int UPLOAD_USER_NICK_ERROR = 39;
	public final static int UPLOAD_PHONE_BOOK = 40;
	public final static int CHECK_PHONE_EXIST = 41;
	public final static int CHECK_PHONE_NOT_EXIST = 42;
	public final static int AWARD_SMS = 43;

	public final static int GET_SEARCH_SUCCESS = 44;
	public final static int GET_SEARCH_ERROR = 45;
	public final static int ADD_FRIEND_SUCCESS = 46;
	public final static int ADD_FRIEND_ERROR = 47;
	public final static int GET_CONTACT_INFO_SUCCESS = 48;
	public final static int GET_CONTACT_INFO_ERROR = 49;

	public final static int SIGN_SUCCESS = 50;
	public final static int SIGN_ERROR = 51;
	public final static int ACCEPT_FRIEND_SUCCESS = 52;
	public final static int ACCEPT_FRIEND_ERROR = 53;
	public final static int LOAD_MEMBERS_SUCCESS = 54;
	public final static int LOAD_MEMBERS_ERROR = 55;
    public final static int ENTER_LIVE_ROOM_SUCCESS=56;
	public final static int ENTER_LIVE_ROOM_ERROR = 57;
    public final static int OUT_LIVE_ROOM_SUCCESS=58;
    public final static int OUT_LIVE_ROOM_ERROR=59;


	/**
	 * 60 and 61 are also the values of UPLOAD_PHONE_BOOK_SUCCESS and UPLOAD_PHONE_BOOK_ERROR. A
	 * comparison against either name matches both, and a switch cannot list two names with the
	 * same value as separate cases.
	 */
	public final static int RECEIVE_MAX_VOLUME = 60;

	public final static int RECORD_AUDIO_TOO_LONG = 61;

	/**
	 * 62 is also the value of RESTORE_PHONE_BOOK_SUCCESS just below.
	 */
	public final static int  AUDIO_STOP_PLAY = 62;

    public final static int RESTORE_PHONE_BOOK_SUCCESS = 62;
    public final static int RESTORE_PHONE_BOOK_ERROR = 63;

	public final static int REFRESH_CONTACTS = 30;

	public final static int UPLOAD_PHONE_BOOK_SUCCESS = 60;
	public final static int UPLOAD_PHONE_BOOK_ERROR = 61;

    /**
     * Only these two codes are above 99, and 64 to 69 and 71 are not taken by any name.
     */
    public final static int GET_CHAT_INFO_SUCCESS = 100;
    public final static int GET_CHAT_INFO_ERROR = 101;

    public final static int SHOW_DIALOG = 70;

	public final static int PUT_VOTE_SUCCESS = 72;
	public final static int PUT_VOTE_ERROR = 73;
    /**
     * 74 to 77 are used again by the DELETE_PHOTO and EDIT_PHOTO codes further down.
     */
    public final static int UPLOAD_USER_SEX_SUCCESS = 74;
    public final static int UPLOAD_USER_SEX_ERROR =75;
    public final static int UPLOAD_USER_BIRTH_SUCCESS = 76;
	public final static int UPLOAD_USER_BIRTH_ERROR =77;

	public final static int GET_LOCATION_SUCCESS =78;
	public final static int GET_LOCATION_ERROR =79;

    public final static int GET_PHOTO_LIST_SUCCESS = 80;
	public final static int GET_PHOTO_LIST_ERROR = 81;
    public final static int GET_PHOTO_SETTING_SUCCESS = 82;
	public final static int GET_PHOTO_SETTING_ERROR = 83;
    public final static int UPLOAD_COMMENT_SUCCESS = 84;
	public final static int UPLOAD_COMMENT_ERROR = 85;

	public final static int GET_VOTE_SUCCESS = 86;
	public final static int GET_VOTE_ERROR = 87;

	public final static int PUT_GALLERY_SETTING_SUCCESS =  88;
	public final static int PUT_GALLERY_SETTING_ERROR = 89;

	public final static int QUERY_PHOTO_SUCCESS = 90;
	public final static int QUERY_PHOTO_ERROR = 91;

	public final static int UPLOAD_PHOTO_SUCCESS =  92;
	public final static int UPLOAD_PHOTO_ERROR = 93;

	public final static int GET_COMMENT_LIST_SUCCESS = 94;
    public final static int GET_COMMENT_LIST_ERROR = 95;
    /**
     * These have the same values as UPLOAD_USER_SEX_SUCCESS and UPLOAD_USER_SEX_ERROR, so code
     * that reads 74 or 75 cannot tell the two pairs apart by value.
     */
    public final static int DELETE_PHOTO_SUCCESS = 74;
	public final static int DELETE_PHOTO_ERROR = 75;

	/**
	 * These have the same values as UPLOAD_USER_BIRTH_SUCCESS and UPLOAD_USER_BIRTH_ERROR.
	 */
	public final static int EDIT_PHOTO_SUCCESS = 76;
	public final static int EDIT_PHOTO_ERROR = 77;

    public final static int UPLOAD_USER_LOCATION_SUCCESS = 96;
    public final static int UPLOAD_USER_LOCATION_ERROR = 97;

    public final static int UPLOAD_USER_SIG_SUCCESS = 98;
    public final static int UPLOAD_USER_SIG_ERROR = 99;

}
