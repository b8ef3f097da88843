package mobi.obreto.gsp.common.utils.photo;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：按给定的宽高上限缩小后以JPEG保存
 */
public class CompressPicture {

    private static final int QUALITY = 80;
    /** 超过此大小(字节)的图片需要压缩 */
    private static final long MAX_SIZE = 200 * 1024;

    private static CompressPicture sInstance;

    public static synchronized CompressPicture instance() {
        if (sInstance == null) {
            sInstance = new CompressPicture();
        }
        return sInstance;
    }

    private CompressPicture() {
    }

    public boolean needCompress(String path) {
        return new File(path).length() > MAX_SIZE;
    }

    /**
     * 把srcPath的图片缩小到 maxWidth x maxHeight 以内，存到savePath
     */
    public boolean compressWithBounds(String savePath, String srcPath, float maxWidth, float maxHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(srcPath, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth && options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(srcPath, options);
        if (bitmap == null) {
            return false;
        }
        boolean result = compressWithBounds(savePath, bitmap, maxWidth, maxHeight);
        bitmap.recycle();
        return result;
    }

    /**
     * 把bitmap缩小到 maxWidth x maxHeight 以内（保持宽高比），存到savePath；bitmap本身不回收
     */
    public boolean compressWithBounds(String savePath, Bitmap bitmap, float maxWidth, float maxHeight) {
        float scale = Math.min(1f, Math.min(maxWidth / bitmap.getWidth(), maxHeight / bitmap.getHeight()));
        Bitmap scaled = bitmap;
        if (scale < 1f) {
            scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                    Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
        }
        File file = new File(savePath);
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return scaled.compress(Bitmap.CompressFormat.JPEG, QUALITY, out);
        } catch (IOException e) {
            return false;
        } finally {
            if (scaled != bitmap) {
                scaled.recycle();
            }
        }
    }
}
