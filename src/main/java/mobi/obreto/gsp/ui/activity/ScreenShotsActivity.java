/*
 * Full-screen viewer for one image whose address comes in the "url" extra, loaded with Universal
 * Image Loader. While loading, a thumbnail or an already cached copy is shown at once. imageType
 * chooses the view: 0 shows a still bitmap in a zoomable PhotoView, and 1 decodes the cached file
 * as an animated GIF in a GifImageView. The progress wheel follows the download and hides when
 * loading ends. Tapping the photo closes the screen, and tapping the GIF pauses or resumes it.
 */
package mobi.obreto.gsp.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

import java.io.File;
import java.io.IOException;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.ui.widget.ProgressWheel;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class ScreenShotsActivity extends BaseAppCompatActivity
        implements ImageLoadingListener, ImageLoadingProgressListener, PhotoViewAttacher.OnPhotoTapListener, View.OnClickListener {

    private PhotoView screenshot;
    private ProgressWheel progressWheel;
    private String url;
    private String thumbUrl;
    /**
     * Read from the "imageType" extra, -1 when absent; only 0 and 1 lead to anything being shown.
     */
    private int imageType;
    private GifImageView gif_iv;
    private ImageView playGif;

    private ImageLoader imageLoader;
    private DisplayImageOptions options = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screenshots);

        initView();
        initData();
    }

    private void initView () {
        screenshot = (PhotoView) findViewById(R.id.screenshot);
        progressWheel = (ProgressWheel) findViewById(R.id.progressWheel);
        playGif = (ImageView) findViewById(R.id.playGif);
        gif_iv = (GifImageView) findViewById(R.id.gifView);
    }

    private void initData() {
        Intent intent = getIntent();
        url = intent.getStringExtra("url");
        thumbUrl = intent.getStringExtra("thumbUrl");
        // Defaults to -1, which matches neither display branch.
        imageType = intent.getIntExtra("imageType", -1);

        options = ImageLoaderUtil.getDefaultDisplayImageOptions();
        imageLoader = ImageLoader.getInstance();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(url)) {
            if (!url.startsWith("file://") && (url.contains("/storage") || url.contains("/sdcard"))) {
                url  = "file://" + url;
            }

            // No target view is given, so results arrive only through this activity's loading and
            // progress callbacks. Because this runs in onResume, the load starts again on every
            // resume.
            imageLoader.loadImage(url, null, options, this, this);
        } else {
            // Without a url, a default drawable is shown and nothing is loaded.
            screenshot.setImageResource(R.drawable.default_avatar);
        }
    }

    @Override
    public void onLoadingStarted(String imageUri, View view) {
        File file;

        // Preview source: a local thumbUrl path is read directly, and a remote thumbUrl is looked
        // up in the disk cache. Without a thumbUrl, the disk-cache entry for the full image is
        // used.
        if (!TextUtils.isEmpty(thumbUrl)) {
            if (thumbUrl.contains("/storage") || thumbUrl.contains("/sdcard")) {
                file = new File(thumbUrl);
            } else {
                file = imageLoader.getDiskCache().get(thumbUrl);
            }
        } else {
            file = imageLoader.getDiskCache().get(imageUri);
        }

        // The preview is shown only if that file already exists; nothing is downloaded for it
        // here.
        if (imageType == 0) {
            if (file != null && file.exists()) {
                screenshot.setVisibility(View.VISIBLE);
                gif_iv.setVisibility(View.GONE);

                Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
                screenshot.setImageBitmap(bitmap);
            }
        } else if (imageType == 1) {
            if (file != null && file.exists()) {
                screenshot.setVisibility(View.GONE);
                gif_iv.setVisibility(View.VISIBLE);
                gif_iv.setOnClickListener(this);
                try {
                    GifDrawable gifFromFile = new GifDrawable(file);
                    gif_iv.setImageDrawable(gifFromFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // The wheel is hidden if the full image is already in the disk cache, and shown otherwise.
        File f = imageLoader.getDiskCache().get(imageUri);
        if (f != null && f.exists()) {
            progressWheel.setVisibility(View.GONE);
        } else {
            progressWheel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        Logger.w(failReason.toString());
        progressWheel.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        progressWheel.setVisibility(View.GONE);

        if (imageType == 0) {
            // The tap-to-close listener is attached only here, for still images once loading
            // completes.
            screenshot.setOnPhotoTapListener(this);
            screenshot.setVisibility(View.VISIBLE);
            gif_iv.setVisibility(View.GONE);
            screenshot.setImageBitmap(loadedImage);
        } else if (imageType == 1) {
            // The GIF is decoded from the cached file rather than from loadedImage, which is a
            // single Bitmap frame.
            File file = imageLoader.getDiskCache().get(imageUri);
            if (file.exists()) {
                screenshot.setVisibility(View.GONE);
                gif_iv.setVisibility(View.VISIBLE);
                gif_iv.setOnClickListener(this);
                try {
                    GifDrawable gifFromFile = new GifDrawable(file);
                    gif_iv.setImageDrawable(gifFromFile);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onLoadingCancelled(String imageUri, View view) {

    }

    @Override
    public void onProgressUpdate(String imageUri, View view, int current, int total) {
        // Scales progress to the wheel's 0–360 range: 512 of 2048 bytes gives 90.
        progressWheel.setProgress(current * 360 / total);
    }

    /**
     * A callback to be invoked when the Photo is tapped with a single
     * tap.
     */
    @Override
    public void onPhotoTap(View view, float x, float y) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // Only gifView registers this listener; each tap toggles playback, and the play icon is
        // visible while the animation is stopped.
        int id = v.getId();
        if (id == R.id.gifView) {
            GifImageView imageView = (GifImageView) v;
            Drawable drawable = imageView.getDrawable();
            if (drawable instanceof GifDrawable) {
                GifDrawable gDrawable = (GifDrawable) drawable;
                if (gDrawable.isRunning()) {
                    gDrawable.stop();
                    playGif.setVisibility(View.VISIBLE);
                } else {
                    gDrawable.start();
                    playGif.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        imageLoader.cancelDisplayTask(screenshot);
        super.onDestroy();
    }
}
