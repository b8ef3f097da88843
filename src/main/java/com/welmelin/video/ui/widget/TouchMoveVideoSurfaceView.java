/*
 * Serves as the drawing target for camera preview, encoder preview or decoded video, chosen by
 * viewType, which setCodeStatus must set before the surface is created. surfaceCreated and
 * surfaceDestroyed start and stop the matching VideoManager work and toggle mEnabled, which gates
 * all drawing. The view also listens for phone status: the status value 2 starts encode preview
 * (optionally animating the view down to its recorded size) or decoding. Decoded frames arrive
 * through draw(Bitmap) and are stretched to fill the view.
 */
package com.welmelin.video.ui.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import com.welmelin.video.PhoneManager;
import com.welmelin.video.SingletonManager;
import com.welmelin.video.VideoManager;
import com.welmelin.video.callback.PhoneStatusListener;
import com.welmelin.video.decoder.h264.VideoDevice;
import com.welmelin.video.utils.SystemUtils;

/**
 * 用于显示预览、编码图像和解码图像
 *
 */

public class TouchMoveVideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback,
        VideoDevice.ScreenDevice, PhoneStatusListener {
    private final String TAG = TouchMoveVideoSurfaceView.class.getSimpleName();

    public static final int SurfaceView_DECODE = 0;
    public static final int SurfaceView_ENCODE = 1;
    public static final int SurfaceView_PREVIEW = 2;

    private SurfaceHolder mSurfaceHolder;
    private Context context;
    private VideoManager videoManager;
    private PhoneManager phoneManager;
    /**
     * Set by change(); once true, surfaceChanged no longer records the size or forces
     * MATCH_PARENT.
     */
    private boolean stopAnim = false;

    //当前surface的 视图类型 编/解
    private int viewType = SurfaceView_PREVIEW;
    private boolean isfloat = false;

    public boolean isTopshow() {
        return topshow;
    }

    public void setTopshow(boolean topshow) {
        this.topshow = topshow;
    }

    private boolean topshow = false;

    public boolean isfloat() {
        return isfloat;
    }

    public void setIsfloat(boolean isfloat) {
        this.isfloat = isfloat;
    }

    /**
     * Size of the encode view at its first surfaceChanged, with 0 meaning not yet recorded. It is
     * the end size of toEncoderAni and the size that setLp restores when preAnimation is false.
     */
    private int preWidth = 0;
    private int preHeight = 0;
    /**
     * Start size of the shrink animation, read once in the constructor.
     */
    private int screenWidth = 0;
    private int screenHeight = 0;


    public TouchMoveVideoSurfaceView(Context context) {
        this(context, null);
    }

    public TouchMoveVideoSurfaceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TouchMoveVideoSurfaceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        videoManager = SingletonManager.getInstance().getVideoManager();
        phoneManager = SingletonManager.getInstance().getPhoneManager();

        mSurfaceHolder = getHolder();
        mSurfaceHolder.addCallback(this);
        setKeepScreenOn(true);

        // Registered for every instance and removed only in onDetachedFromWindow.
        phoneManager.addPhoneStatusListener(this);

        screenWidth = SystemUtils.getScreenWidth(context);
        screenHeight = SystemUtils.getScreenHeight(context);

    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d(TAG, "onDetachedFromWindow: ");
        phoneManager.removePhoneStatusListener(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Drawing is enabled before preview or decoding starts, so the first frames handed to draw
        // are not dropped.
        setDisplayEnabled(true);
        setBackgroundColor(Color.TRANSPARENT);
        if (viewType == SurfaceView_ENCODE) {
            videoManager.startPreView(this);
        } else if (viewType == SurfaceView_DECODE) {
            // When videoPickup() is false, decoding waits for PhoneStatusChanged instead.
            if (phoneManager.videoPickup()) {
                videoManager.setDecoderSurfaceView(this);
                videoManager.startScreen();
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Decode views report their layout params on every size change, even after change() has
        // set stopAnim.
        if(viewType == SurfaceView_DECODE){
            if(decodeViewListener!= null){
                decodeViewListener.refreshDecodeView(this.getLayoutParams());
            }
        }

        if (stopAnim) return;

        this.width = width;
        this.height = height;
        // Only the encode view's first change is recorded. The MATCH_PARENT resize fires another
        // surfaceChanged, but preWidth is then nonzero, so it is not recorded again.
        if (preWidth == 0) {
            if(viewType == SurfaceView_ENCODE){//编码界面
                preWidth = width;
                preHeight = height;
                setLp(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Disabled first so that draw calls racing with shutdown return early instead of locking a
        // dying surface.
        setDisplayEnabled(false);
        bmpwidth = 0;
        bmpheight = 0;

        if (viewType == SurfaceView_DECODE) {
            videoManager.stopScreen();
        } else if (viewType == SurfaceView_ENCODE) {
            videoManager.stopCamera();
        } else if (viewType == SurfaceView_PREVIEW) {
            videoManager.stopCamera();
        }
    }


    int width;
    int height;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(event);
    }

    float beginX;
    float beginY;
    int leftx;
    int rghtx;
    int topy;
    int bottomy;


    private DecodeViewListener decodeViewListener;

    public void setDecodeViewListener(DecodeViewListener decodeViewListener) {
        this.decodeViewListener = decodeViewListener;
    }

    /**
     * decodeShow is called before every decoded frame is drawn; refreshDecodeView is called on
     * each surface size change of a decode view.
     */
    public interface DecodeViewListener {
        void decodeShow();

        void refreshDecodeView(ViewGroup.LayoutParams layoutParams);

        void moveView(float x, float y);
    }

    /**
     * 滑动距离及坐标
     */
    int downX;
    int downY;
    int upX;
    int upY;

    /**
     * 滑动阀值
     */
    int mSlop;

    boolean ismove;


    /**
     * Last size passed to setScreen; reset to 0 on destroy so the next size is applied again.
     */
    int bmpwidth = 0;
    int bmpheight = 0;

    @Override
    public void draw(final Bitmap bmp) {
        drawFrame(bmp);
    }

    @Override
    public void draw(int color) {
        clearSurfaceRect(color);
    }

    /**
     * Fills the whole surface with one color. It does nothing while drawing is disabled or when
     * lockCanvas returns null.
     */
    public void clearSurfaceRect(int color) {

        if (!isDisplayEnabled()) {
            return;
        }

        Canvas c = mSurfaceHolder.lockCanvas();
        if (null == c) {
            return;
        }

        synchronized (mSurfaceHolder) {
            c.drawColor(color);
        }

        mSurfaceHolder.unlockCanvasAndPost(c);

    }

    private void setScreen(final int width, final int height) {
        post(new Runnable() {
            @Override
            public void run() {
                // Both width and height must differ from the stored size. For example, stored
                // 640x480 and new 640x360 leaves the layout unchanged. The height is set to the
                // view's current width.
                if (bmpwidth != width && bmpheight != height) {
                    ViewGroup.LayoutParams params = getLayoutParams();
                    params.height = getWidth();
                    setLayoutParams(params);
                    bmpwidth = width;
                    bmpheight = height;
                }
            }
        });
    }

    //画解码后图像
    private void drawFrame(Bitmap bmp) {
        // Serializes frame draws on this view's monitor; isDisplayEnabled takes the same reentrant
        // lock.
        synchronized (this) {
            if (!isDisplayEnabled() || null == bmp) {
                return;
            }
            if (decodeViewListener != null) {
                decodeViewListener.decodeShow();
            }

            Canvas c = mSurfaceHolder.lockCanvas();

            Surface surface = mSurfaceHolder.getSurface();
            if (null == c) {
                return;
            }

            if (surface != null && surface.isValid()) {
                try {
                    // The canvas is cleared to opaque black before each frame, so nothing from the
                    // previous frame shows through.
                    c.drawColor(0xFF000000);

                    c.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

                    // The null source rect takes the whole bitmap and stretches it to the view
                    // without keeping the aspect ratio, so a 640x480 frame fills a 1080x1920 view.
                    c.drawBitmap(bmp, null, new Rect(0, 0, getWidth(), getHeight()), null);
                } catch (Exception e) {
                }
            }
            // Posting runs even when the surface was invalid, so the canvas lock taken above is
            // always released.
            try {
                mSurfaceHolder.unlockCanvasAndPost(c);
            } catch (Exception e) {
            }

        }
    }


    private boolean mEnabled;

    private synchronized boolean isDisplayEnabled() {
        return mEnabled;
    }

    private synchronized void setDisplayEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    /**
     * Read by the surface callbacks, so it only affects surfaces created after this call.
     */
    public void setCodeStatus(int viewType) {
        this.viewType = viewType;
    }

    private boolean preAnimation = true;

    public void setPreAnimation(boolean preAnimation) {
        this.preAnimation = preAnimation;
    }

    /**
     * Swaps encode and decode roles; preview views are unchanged. It also stops surfaceChanged
     * from resizing.
     */
    public void change() {
        stopAnim = true;
        if (viewType == SurfaceView_ENCODE) {
            viewType = SurfaceView_DECODE;
        } else if (viewType == SurfaceView_DECODE) {
            viewType = SurfaceView_ENCODE;
        }
    }

    public boolean isDecode() {
        return viewType == SurfaceView_DECODE;
    }

    @Override
    public void settime(int settings) {

    }

    @Override
    public void phoneTypeChage() {

    }

    @Override
    public void PhoneStatusChanged(int callStatus, int dircetion, String cellNumber) {

        if (viewType == SurfaceView_ENCODE) {
            if (callStatus == 2) {
                videoManager.startEncode_preView(phoneManager, this);
                if (preAnimation) {
                    toEncoderAni();
                } else {
                    // Without animation, the view jumps straight to the size recorded in
                    // surfaceChanged.
                    setLp(preWidth, preHeight);
                }
            }
        } else if (viewType == SurfaceView_DECODE) {
            // 接通视频
            if (callStatus == 2) {
                videoManager.startDecode(this);
                videoManager.startScreen();
            }
        }
    }

    /**
     * 预览动画
     */
    private void toEncoderAni() {
        // Interpolates from screen size down to the recorded size over 500 ms. Example:
        // screenWidth 1080, preWidth 360, value 50 gives 720*50/100+360 = 720.
        ValueAnimator animator = ValueAnimator.ofFloat(0, 100);
        animator.setTarget(this);
        animator.setDuration(500).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                int viewWidth = (int) ((screenWidth - preWidth) * (100 - value) / 100f + preWidth);
                int viewHeight = (int) ((screenHeight - preHeight) * (100 - value) / 100f + preHeight);
                setLp(viewWidth, viewHeight);
            }
        });

    }

    /**
     * Writes into the existing layout params, so the view must already have params from its parent
     * layout.
     */
    private void setLp(int viewWidth, int preHeight) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        lp.width = viewWidth;
        lp.height = preHeight;
        setLayoutParams(lp);
    }
}
