/*
 * Abstract base for system message bodies identified by an integer action code fixed at
 * construction.
 */
package mobi.obreto.gsp.chat.msgBody;

public abstract class SysMessageBody extends MessageBody{

    /**
     * Codes are plain ints; the constructor accepts any value without a range check.
     */
    public final static int ACTION_NORMAL = 1;

    public final static int  ACTION_GAME = 2;


    public final static int ACTION_PHOTO_BLOCK = 52;
    public final static int ACTION_PHOTO_REMOVE = 53;

    public final static int ACTION_PHOTO_SELECT = 54;


    public static final String ACTION = "action";

    /**
     * Codes from 100 upward name ORDER actions such as contact, SMS, call record, alarm and
     * volume; compare getAction against these constants to pick one.
     */
    public static final int ACTION_ORDER_CONTACT = 100;
    public static final int ACTION_ORDER_SMS = 101;

    public static final int ACTION_ORDER_CALLRECORD = 102;

    public static final int ACTION_ORDER_ALARM = 103;

    public static final int ACTION_ORDER_VOLUME = 104;

    public static final int ACTION_ORDER_SCENARIO = 105;

    public static final int ACTION_ORDER_CALLTRANSFER = 106;

    public static final int ACTION_ORDER_REDMINE = 107;

    public static final int ACTION_ORDER_TIME = 108;

    public static final int ACTION_ORDER_PWOEROFF = 109;

    public static final int ACTION_ORDER_FENCE = 110;

    private final int action;

    public SysMessageBody(int action) {
        this.action = action;
    }

    public int getAction() {
        return action;
    }



}
