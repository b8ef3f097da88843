package mobi.obreto.gsp.common.utils;

import com.dallenor.core.component.application.BaseApplication;

import java.io.File;

/**
 * The app's file directories (under its external files directory), each ending in a separator.
 */
public class PathUtils {
    public static final String rootPath = dir(BaseApplication.getInstance().getExternalFilesDir(null), "");
    public static final String imagePath = dir(new File(rootPath), "image");
    public static final String thumbImagePath = dir(new File(rootPath), "thumb");
    public static final String cameraImagePath = dir(new File(rootPath), "camera");
    public static final String voicePath = dir(new File(rootPath), "voice");
    public static final String savePicture = dir(new File(rootPath), "picture");

    public static String getThumbImagePath() {
        return thumbImagePath;
    }

    private static String dir(File parent, String name) {
        File dir = name.isEmpty() ? parent : new File(parent, name);
        dir.mkdirs();
        return dir.getPath() + File.separator;
    }
}
