/*
 * Holds only key names for family message parameters; no fields or behaviour.
 */
package mobi.obreto.gsp.chat.msgBody;

public class FamilyMessageBody extends MessageBody{
    public static final String ACTION = "action";

    public static final String TYPE = "type";

    public static final String IDS = "ids";

}
