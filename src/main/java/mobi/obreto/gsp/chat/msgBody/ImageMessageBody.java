/*
 * Image message body built either from a local file or from a remote URL. For a remote URL,
 * localUrl is placed in the image directory under an MD5-based name.
 */
package mobi.obreto.gsp.chat.msgBody;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;

import java.io.File;

import mobi.obreto.gsp.common.utils.PathUtils;

public class ImageMessageBody extends FileMessageBody {
    public String originalUrl;
    public String thumbnailUrl;

    public boolean sendOriginalImage = false;

    public int width;
    public int height;

    public int type = 0;

    public ImageMessageBody(File file) {
        super();
        this.localUrl = file.getAbsolutePath();

        this.fileName = file.getName();
    }

    public ImageMessageBody(String remoteUrl) {
        super();
        this.remoteUrl = remoteUrl;
        // The same URL always gives the same name, so the image can be found again at localUrl.
        this.fileName = new Md5FileNameGenerator().generate(remoteUrl);
        this.localUrl = PathUtils.imagePath + fileName;
    }



}
