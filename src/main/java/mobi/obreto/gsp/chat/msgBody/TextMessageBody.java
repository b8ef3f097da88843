/*
 * Plain text message body; message is public and can be changed after construction.
 */
package mobi.obreto.gsp.chat.msgBody;

public class TextMessageBody extends MessageBody {

    public String message;

    public TextMessageBody(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

}
