/*
 * File message body that adds a file size, read through getFileSize.
 */
package mobi.obreto.gsp.chat.msgBody;

import java.io.File;

public class NormalFileMessageBody extends FileMessageBody{
    long fileSize;

    public NormalFileMessageBody(File file){

    }

    public long getFileSize() {
        return fileSize;
    }


}
