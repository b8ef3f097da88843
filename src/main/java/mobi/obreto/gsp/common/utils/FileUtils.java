package mobi.obreto.gsp.common.utils;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {

    /** The file's extension without the dot, or "" when it has none. */
    public static String getFileType(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }

    /** 0 for a still image, 1 for a gif, -1 when the file is not an image (read from its header). */
    public static int getImageType(String path) {
        byte[] head = new byte[8];
        int read;
        try (InputStream in = new FileInputStream(path)) {
            read = in.read(head);
        } catch (IOException e) {
            return -1;
        }
        if (read >= 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F') return 1;
        if (read >= 3 && (head[0] & 0xff) == 0xFF && (head[1] & 0xff) == 0xD8 && (head[2] & 0xff) == 0xFF) return 0;
        if (read >= 4 && (head[0] & 0xff) == 0x89 && head[1] == 'P' && head[2] == 'N' && head[3] == 'G') return 0;
        if (read >= 2 && head[0] == 'B' && head[1] == 'M') return 0;
        if (read >= 4 && head[0] == 'R' && head[1] == 'I' && head[2] == 'F' && head[3] == 'F') return 0;
        return -1;
    }

    /** Writes the bitmap as a PNG; a failure leaves no file (the callers go on with the path). */
    public static void saveBitmap(String path, Bitmap bitmap) {
        File file = new File(path);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists()) dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            file.delete();
        }
    }

    /** Appends one line to the record file `<name>.txt` in the app's files directory. */
    public static void fileCardBean(String line, String name) throws IOException {
        try (FileWriter out = new FileWriter(PathUtils.rootPath + name + ".txt", true)) {
            out.write(line + "\n");
        }
    }
}
