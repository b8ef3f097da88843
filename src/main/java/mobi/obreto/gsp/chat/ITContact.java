/*
 * Holds one contact's profile as public mutable fields, with no validation, that callers set and
 * read directly. Sex and friendship status are int codes defined here, and -1 marks an unset
 * value. Implements Serializable so a whole instance can be serialized. toString dumps every field
 * for logging.
 */
package mobi.obreto.gsp.chat;

import java.io.Serializable;

public class ITContact implements Serializable {

    /**
     * Codes for the sex field, which starts at SEX_UNKNOWN (-1) until it is assigned.
     */
    public static final int SEX_MALE = 0;
    public static final int SEX_FEMALE = 1;
    public static final int SEX_UNKNOWN = -1;

    /**
     * Codes for friendshipStatus, which starts at STATUS_UNKNOWN (-1).
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_WAIT_ACCEPTED = 1;
    public static final int STATUS_WAIT_ACCEPT = 2;
    public static final int STATUS_FRIENDSHIP = 3;
    public static final int STATUS_UNKNOWN = -1;

    public String uid;
    public String area;
    public String phone;
    public String displayName;
    public String userName;
    public String nick;
    public String sig;
    public String thumbIconUrl;
    public String originIconUrl;

    public String phoneBookLabel;
    public String sortKey;
    public String location;
    /**
     * Zero means no login time has been recorded.
     */
    public long lastLoginTime = 0;
    public int sex = -1;
    public String birthday;
    /**
     * -1 means unset, and this class defines no other constellation values.
     */
    public int constellation = -1;

    /**
     * Starts at -1 like the other int status fields, but this class declares no named codes for
     * it.
     */
    public int accountStatus = -1;
    public int friendshipStatus = -1;

    public boolean isFriend = false;
    public boolean isNewFriend = false;
    public boolean hasGallery = false;

    /**
     * Joins every field as "name = value" pieces separated by commas, with no trailing comma. Null
     * strings appear as "null", and the output includes phone and birthday.
     */
    @Override
    public String toString() {
        return "uid = " + uid + ","
                + "area = " + area + ","
                + "phone = " + phone + ","
                + "displayName = " + displayName + ","
                + "userName = " + userName + ","
                + "nick = " + nick + ","
                + "sig = " + sig + ","
                + "thumbIconUrl = " + thumbIconUrl + ","
                + "originIconUrl  = " + originIconUrl + ","
                + "phoneBookLabel  = " + phoneBookLabel + ","
                + "sortKey  = " + sortKey + ","
                + "location  = " + location + ","
                + "lastLoginTime  = " + lastLoginTime + ","
                + "sex  = " + sex + ","
                + "birthday  = " + birthday + ","
                + "constellation  = " + constellation + ","
                + "accountStatus  = " + accountStatus + ","
                + "friendshipStatus  = " + friendshipStatus + ","
                + "isFriend  = " + isFriend + ","
                + "isNewFriend  = " + isNewFriend + ","
                + "hasGallery  = " + hasGallery;
    }
}
