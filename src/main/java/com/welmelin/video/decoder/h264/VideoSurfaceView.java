/*
 * A SurfaceView that acts as a ScreenDevice: it draws each decoded Bitmap scaled into a
 * destination rectangle, which updateDispRect computes from the surface size, the frame size and
 * one of three display modes. Surface callbacks turn drawing on and off and report the surface
 * size; a click cycles the mode, which is also written to shared preferences. dispMode, the
 * display size and the rectangle are accessed under the SurfaceHolder's lock, and the enabled flag
 * under the view's own monitor.
 */
package com.welmelin.video.decoder.h264;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

public class VideoSurfaceView extends SurfaceView
        implements SurfaceHolder.Callback,
        View.OnClickListener, VideoDevice.ScreenDevice {

    private static final String TAG = "VideoSurfaceView";
    private static final boolean DEBUG = false;

    /**
     * Standard draws at the frame's own size, centred; best-fit enlarges 2.5× and clamps to the
     * surface; full-screen stretches over the whole surface.
     */
    public static final int DISP_MODE_STANDARD = 1;
    public static final int DISP_MODE_BESTFIT = 2;
    public static final int DISP_MODE_FULLSCREEN = 3;

    private static final String PREF_FILENAME = "video_surface_view";
    private static final String PREF_DISP_MODE = "video_disp_mode";

    private SurfaceHolder mSurfaceHolder;

    private int dispMode;
    private int dispWidth;
    private int dispHeight;

    private int decWidth;
    private int decHeight;
    private Rect mRect = new Rect();
    private boolean mEnabled;


    public VideoSurfaceView(Context context) {
        this(context, null);
    }

    public VideoSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // 保持屏幕常亮
        setKeepScreenOn(true);

        mEnabled = false;
        // Before layout a view reports 0 for width and height, so these stay zero until
        // surfaceChanged supplies the real size.
        dispWidth = getWidth();
        dispHeight = getHeight();

        mSurfaceHolder = getHolder();

        // The display mode starts as full-screen.
        readDispModeFromPrefrences(DISP_MODE_FULLSCREEN);

        // Registering receives the create, change and destroy events that enable drawing and set
        // dispWidth and dispHeight.
        mSurfaceHolder.addCallback(this);

    }

    /**
     * Called from the decoding thread. It returns without drawing when the surface is disabled,
     * the frame is null or lockCanvas gives no canvas; otherwise it clears to black and scales the
     * bitmap into the current rectangle.
     */
    private void drawFrame(Bitmap frame) {
        if (!isDisplayEnabled() || frame == null) {
            return;
        }

        Canvas canvas = mSurfaceHolder.lockCanvas();
        if (canvas == null) {
            return;
        }

        // The frame size can change between frames; setDecSize recomputes the rectangle only when
        // it does.
        setDecSize(frame.getWidth(), frame.getHeight());

        // Clearing first blackens the area outside the rectangle in standard and best-fit modes.
        canvas.drawColor(Color.BLACK);
        canvas.drawBitmap(frame, null, getDispRect(), null);

        mSurfaceHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void onClick(View v) {

        // Cycles standard to best-fit to full-screen and back to standard; any other value goes to
        // standard.
        if (dispMode == DISP_MODE_STANDARD) {

            setDispMode(DISP_MODE_BESTFIT);

        } else if (dispMode == DISP_MODE_BESTFIT) {

            setDispMode(DISP_MODE_FULLSCREEN);

        } else {

            setDispMode(DISP_MODE_STANDARD);

        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // Drawing calls made before this point return early in drawFrame and clearSurfaceRect.
        setDisplayEnabled(true);

        // 背景设为透明
        setBackgroundResource(android.R.color.transparent);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

        setSurfaceSize(width, height);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

        // Later drawing calls return before locking the canvas.
        setDisplayEnabled(false);
    }

    /**
     * 设置显示模式
     *
     * @param mode
     */
    public void setDispMode(int mode) {

        // An equal mode returns early and skips both the rectangle update and the preference
        // write.
        if (mode == dispMode) {
            return;
        }
        synchronized (mSurfaceHolder) {
            dispMode = mode;
        }

        updateDispRect();
        writeDispModeToPrefrences();
    }

    public int getDispMode() {
        synchronized (mSurfaceHolder) {
            return dispMode;
        }
    }

    private void readDispModeFromPrefrences(int dip_mode) {

        dispMode = DISP_MODE_FULLSCREEN;
    }

    private void writeDispModeToPrefrences() {

        SharedPreferences.Editor editor = getContext().getSharedPreferences(PREF_FILENAME,
                Context.MODE_PRIVATE).edit();

        editor.putInt(PREF_DISP_MODE, dispMode);
        // commit writes synchronously on the caller's thread.
        editor.commit();
    }

    private void setSurfaceSize(int width, int height) {

        // Unchanged sizes skip recomputing the rectangle.
        if ((width == dispWidth) && (height == dispHeight))
            return;

        synchronized (mSurfaceHolder) {
            dispWidth = width;
            dispHeight = height;
        }

        updateDispRect();
    }

    private void setDecSize(int width, int height) {

        if ((decWidth == width) && (decHeight == height))
            return;

        decWidth = width;
        decHeight = height;

        updateDispRect();
    }

    /**
     * Synchronized on the view itself, a lock separate from mSurfaceHolder.
     */
    private synchronized boolean isDisplayEnabled() {
        return mEnabled;
    }

    private synchronized void setDisplayEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * Fills the whole canvas with the given color, not just the display rectangle.
     */
    public void clearSurfaceRect(int color) {

        if (!isDisplayEnabled()) {
            return;
        }

        Canvas canvas = mSurfaceHolder.lockCanvas();
        if (canvas == null) {

            return;
        }
        synchronized (mSurfaceHolder) {

            canvas.drawColor(color);
        }

        mSurfaceHolder.unlockCanvasAndPost(canvas);
    }

    @Override
    public void draw(Bitmap frame) {
        drawFrame(frame);
    }

    @Override
    public void draw(int color) {
        clearSurfaceRect(color);
    }

    private void updateDispRect() {

        int x;
        int y;

        int w;
        int h;

        // Any mode other than best-fit or full-screen is drawn as standard
        if (dispMode != DISP_MODE_BESTFIT && dispMode != DISP_MODE_FULLSCREEN) {

            // Centred at its own size when the surface is larger: a 1080×1920 surface and a
            // 640×480 frame give x 220 and y 720; any dimension no larger than the frame starts at
            // 0.
            x = (dispWidth > decWidth) ? ((dispWidth - decWidth) >> 1) : 0;
            y = (dispHeight > decHeight) ? ((dispHeight - decHeight) >> 1) : 0;
            w = decWidth;
            h = decHeight;

        } else if (dispMode == DISP_MODE_BESTFIT) {

            // Scales 2.5× first: 640×480 becomes 1600×1200, which is too wide for 1080×1920, so h
            // = 1080×480/640 = 810; that fits, so w is 1080, giving x 0 and y 555.
            w = decWidth * 5 / 2;
            h = decHeight * 5 / 2;

            // While either surface dimension is still 0, the 2.5× size is kept unclamped and x and
            // y become negative.
            if ((dispWidth != 0) && (dispHeight != 0)
                    && (w > dispWidth || h > dispHeight)) {

                h = dispWidth * decHeight / decWidth;

                // When matching the width would be too tall, the height is matched instead and the
                // width scaled to keep the frame's aspect.
                if (h > dispHeight) {
                    w = decWidth * dispHeight / decHeight;
                    h = dispHeight;
                } else {
                    w = dispWidth;
                }
            }

            x = (dispWidth - w) >> 1;
            y = (dispHeight - h) >> 1;

        } else {

            // Stretches to the whole surface whatever the frame's aspect ratio.
            x = 0;
            y = 0;
            w = dispWidth;
            h = dispHeight;
        }


        synchronized (mSurfaceHolder) {
            // A new Rect replaces the old one, so a reference returned by getDispRect never
            // changes under the drawing thread.
            mRect = new Rect(x, y, x + w - 1, y + h - 1);
        }

    }

    private Rect getDispRect() {
        synchronized (mSurfaceHolder) {
            return mRect;
        }
    }

}
