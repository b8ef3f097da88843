/*
 * Carries a command message as a string action plus a string-keyed parameter table that is created
 * on first use. The nested classes hold the action names and parameter keys for each command kind,
 * such as news, game, video, RTC and personal card. Senders and readers use them so they agree on
 * keys, for example CmdMessageBody.News.TITLE.
 */
package mobi.obreto.gsp.chat.msgBody;

import java.util.Hashtable;

public class CmdMessageBody extends MessageBody {

    public static final String ACTION = "action";

    /**
     * Stays null with the one-argument constructor until getParams is called; a table passed to
     * the two-argument constructor is stored by reference.
     */
    private Hashtable<String, String> params;
    private final String action;

    public String getAction() {
        return action;
    }


    public CmdMessageBody(String action) {
        this.action = action;
    }




    public CmdMessageBody(String action,Hashtable<String, String> params) {
        this.action = action;
        this.params = params;
    }


    /**
     * Creates an empty Hashtable on first call, so entries a caller puts into the returned table
     * stay on this body; Hashtable rejects null keys and values.
     */
    public Hashtable<String, String> getParams() {
        if(params == null){
            params = new Hashtable<String, String>();
        }

        return params;
    }


    public class News {
        public static final String ACTION = "news";

        public static final String EXCERPT = "excerpt";
        public static final String IMAGE = "image";
        public static final String TITLE = "title";
        public static final String URL = "url";
    }

    public class Game {
        public static final String ACTION = "game";

        public static final String EXCERPT = "excerpt";
        public static final String IMAGE = "image";
        public static final String TITLE = "title";
    }

    public class Video {
        public static final String ACTION = "VIDEO";

        public static final String DURATION = "duration";
        public static final String STATUS = "status";
        public static final String TIMESTAMP = "timestamp";
        public static final String TYPE = "type";
    }

    public class RTC{
        public static final String  ACTION = "RTC";
        public static final String TYPE = "type";
        public static final String NICKNAME = "nickname";
        public static final String TIME  = "time"; //在线时间
    }

    public class PersonalCard{
        public static final String  ACTION = "presonal_card";
        public static final String  NICK_NAME = "nick";
        public static final String  ICON = "icon";
        public static final String  USER_NAME = "user_name";
        public static final String  UID = "uid";
    }


}
