/*
 * Wraps the Universal Image Loader singleton in three parts: init configures it once, a set of
 * factory methods builds DisplayImageOptions on a shared RGB_565 base cached in memory and on
 * disk, and the displayImage overloads load a URI into an ImageView. The overloads that take a
 * fallback resource or drawable show it directly when the URI is null or empty. Every non-empty
 * URI ends in the six-argument displayImage, which passes known schemes through and wraps anything
 * else as a file URI. The loader must be initialized through init before any display call.
 */
package com.dallenor.core.common.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.display.FadeInBitmapDisplayer;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.dallenor.core.common.imageloader.configuration.ImageLoaderConfig;
import com.vallavan.support.component.handler.TmLifecycleHandler;

/**
 * ClassName:ImageLoaderUtil 图片加载工具类 图片加载到ImageView URL 支持多种格式
 * 
 */
public final class ImageLoaderUtil {
    /**
     * Non-null once init has run, and init checks it so repeat calls skip reconfiguring the
     * singleton.
     */
    private static ImageLoaderConfiguration mImageLoaderConfiguration;

    /**
     * Shared with getImageLoader, which exposes the same singleton for calls this class does not
     * wrap.
     */
    private static final ImageLoader mImageLoader = ImageLoader.getInstance();

    public static ImageLoader getImageLoader(){
        return mImageLoader;
    }

    private ImageLoaderUtil() {

    }

    /**
     * Only the first call configures the loader, and later calls return without effect even if
     * they pass another Context.
     */
    public static void init(Context context) {
        if (mImageLoaderConfiguration != null) {
            return;
        }

        mImageLoaderConfiguration = ImageLoaderConfig.getImageLoaderConfiguration(context, false);

        ImageLoader.getInstance().init(mImageLoaderConfiguration);
    }

    /**
     * RGB_565 stores two bytes per pixel, against four for ARGB_8888, and drops alpha, so a
     * 100x100 image takes 20,000 bytes. Callers can keep adding settings to the returned builder.
     */
    public static DisplayImageOptions.Builder getDefaultDisplayImageOptionsBuilder() {
        return new DisplayImageOptions.Builder().bitmapConfig(Bitmap.Config.RGB_565)
                .cacheInMemory(true).cacheOnDisk(true);
    }

    public static DisplayImageOptions getDefaultDisplayImageOptions() {
        return getDefaultDisplayImageOptionsBuilder().build();
    }

    /**
     * 默认的显示图片选项
     *
     * @param drawableId
     */
    @Deprecated
    public static DisplayImageOptions getDisplayImageOptions(int drawableId)
    {
        // Copies the defaults and uses one drawable for the empty-URI, failed and loading states.
        return new DisplayImageOptions.Builder().cloneFrom(getDefaultDisplayImageOptions())
                .showImageForEmptyUri(drawableId)
                .showImageOnFail(drawableId)
                .showImageOnLoading(drawableId)
                .showImageForEmptyUri(drawableId).build();
    }

    @Deprecated
    public static DisplayImageOptions getDisplayImageOptions(int drawableId, int duration) {
        // Layers a fade-in lasting duration milliseconds over the placeholder options above.
        return new DisplayImageOptions.Builder().cloneFrom(getDisplayImageOptions(drawableId))
                .displayer(new FadeInBitmapDisplayer(duration))
                .build();
    }

    /**
     * 默认的显示图片选项
     */
    public static DisplayImageOptions getDefaultDisplayImageOptions(TmLifecycleHandler lifecycleHandler)
    {
        // Same defaults with the given handler, which the loader uses to deliver display work and
        // events.
        return getDefaultDisplayImageOptionsBuilder()
                .handler(lifecycleHandler)
                .build();
    }

    /**
     * 默认的显示图片选项
     */
    public static DisplayImageOptions getDisplayImageOptions(TmLifecycleHandler lifecycleHandler,int drawableId)
    {
        return new DisplayImageOptions.Builder().cloneFrom(getDefaultDisplayImageOptions())
                .handler(lifecycleHandler)
                .showImageForEmptyUri(drawableId)
                .showImageOnFail(drawableId)
                .showImageOnLoading(drawableId)
                .build();
    }

    /**
     * Unlike the method above, this sets no loading image, only the empty-URI and failure ones.
     */
    public static DisplayImageOptions getDefaultImageOptions(TmLifecycleHandler lifecycleHandler,int drawableId)
    {
        return new DisplayImageOptions.Builder().cloneFrom(getDefaultDisplayImageOptions())
                .handler(lifecycleHandler)
                .showImageForEmptyUri(drawableId)
                .showImageOnFail(drawableId)
                .build();
    }

    /**
     * Starts from the single-drawable placeholder options, then adds the handler and a fade-in of
     * duration milliseconds.
     */
    public static DisplayImageOptions getDisplayImageOptions(TmLifecycleHandler lifecycleHandler,int drawableId, int duration)
    {
        return new DisplayImageOptions.Builder().cloneFrom(getDisplayImageOptions(drawableId))
                .handler(lifecycleHandler)
                .displayer(new FadeInBitmapDisplayer(duration))
                .build();
    }

    public static DisplayImageOptions getROUNDDisplayImageOptions(TmLifecycleHandler lifecycleHandler, int drawableId) {
        // Corners are rounded with a fixed radius of 5 pixels on top of the placeholder options.
        return new DisplayImageOptions.Builder().cloneFrom(getDisplayImageOptions(drawableId))
                .handler(lifecycleHandler)
                .displayer(new RoundedBitmapDisplayer(5))
                .build();
    }

    /**
     * The two nulls resolve to the ColorDrawable overload, so an empty or null uri sets a null
     * drawable on the view instead of reaching the loader.
     */
    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options) {
        displayImage(uri, imageView, options, null, null);
    }

    /**
     * Skips the empty check and goes straight to the scheme-routing overload with no listeners.
     */
    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options, ImageSize targetSize) {
        displayImage(uri, imageView, options, targetSize, null, null);
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options,
            int resId) {
        // TextUtils.isEmpty covers both null and "", so either one shows resId without starting a
        // load.
        if (!TextUtils.isEmpty(uri)) {
            displayImage(uri, imageView, options, null, null);
        } else {
            imageView.setImageResource(resId);
        }
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options,
            ImageSize targetSize, int resId) {
        if (!TextUtils.isEmpty(uri)) {
            displayImage(uri, imageView, options, targetSize, null, null);
        } else {
            imageView.setImageResource(resId);
        }
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options,
            ImageSize targetSize, ColorDrawable colorDrawable) {
        if (!TextUtils.isEmpty(uri)) {
            displayImage(uri, imageView, options, targetSize, null, null);
        } else {
            imageView.setImageDrawable(colorDrawable);
        }
    }

    /**
     * Same fallback rule as above, but forwards both listeners to the loader when uri is
     * non-empty.
     */
    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options,
            ImageSize targetSize, ColorDrawable colorDrawable, ImageLoadingListener listener,
            final ImageLoadingProgressListener progressListener) {
        if (!TextUtils.isEmpty(uri)) {
            displayImage(uri, imageView, options, targetSize, listener, progressListener);
        } else {
            imageView.setImageDrawable(colorDrawable);
        }
    }

    public static void displayImage(String uri, ImageView imageView, DisplayImageOptions options,
            ImageSize targetSize, final ImageLoadingListener listener,
            final ImageLoadingProgressListener progressListener) {
        ImageDownloader.Scheme scheme = ImageDownloader.Scheme.ofUri(uri);
        if (ImageDownloader.Scheme.HTTP.equals(scheme) || ImageDownloader.Scheme.HTTPS.equals(scheme) ||
                ImageDownloader.Scheme.FILE.equals(scheme) || ImageDownloader.Scheme.DRAWABLE.equals(scheme) ||
                ImageDownloader.Scheme.ASSETS.equals(scheme) || ImageDownloader.Scheme.CONTENT.equals(scheme)) {
            mImageLoader.displayImage(uri, new ImageViewAware(imageView), options, targetSize,
                    listener, progressListener);
        } else {
            // A bare path without a known scheme is treated as a local file
            mImageLoader.displayImage(ImageDownloader.Scheme.FILE.wrap(uri),
                    new ImageViewAware(imageView), options,
                    targetSize, listener, progressListener);
        }

    }

}
