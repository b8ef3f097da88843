package mobi.obreto.gsp.chat.msgBody;

/**
 * <li>Content: every message content must extend this class.</li>
 *
 */
public class MessageBody {

}
