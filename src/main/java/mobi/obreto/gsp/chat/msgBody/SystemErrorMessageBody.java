/*
 * Message body carrying only an integer error code, kept in a public field and returned by
 * getCode.
 */
package mobi.obreto.gsp.chat.msgBody;

public class SystemErrorMessageBody extends MessageBody {

    public int code;

    public SystemErrorMessageBody(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
