/*
 * Message body wrapping a UriPush that is set after construction; the constants name the title,
 * icon and message keys.
 */
package mobi.obreto.gsp.chat.msgBody;

import mobi.obreto.gsp.chat.model.UriPush;

public class UriMessageBody extends MessageBody {// pushUri
    public static final String TITLE = "title";
    public static final String ICON  = "icon";
    public static final String MSG   = "msg";

    private UriPush uri;

    public UriPush getUri() {
        return uri;
    }

    public void setUri(UriPush uri) {
        this.uri = uri;
    }
}
