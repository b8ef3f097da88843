/*
 * Runs a background thread that pulls video frames from the SyncReadAVData singleton, decodes each
 * into an ARGB pixel array with an H264Decoder, turns it into a Bitmap and hands it to a
 * VideoDevice for drawing. start creates that thread and stop joins it. reSet raises flags that
 * the thread checks at the top of each loop to close and reopen the decoder and, if asked, reset
 * the shared stream. Frame pacing comes from sleepTime, which waits out the rest of a 100 ms slot
 * after each drawn frame.
 */
package com.welmelin.video.decoder.h264;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;

import com.welmelin.video.PhoneManager;
import com.welmelin.video.avdata.SyncReadAVData;
import com.welmelin.video.tlv.message.VideoData;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

/**
 * 视频解码播放管理
 */
public class AVPlayBack {


    private Logger logger = LoggerFactory.getLogger(getClass());
    private static final String TAG = "AVPlayBack";
    private static final boolean DEBUG = false;
    private VideoDevice mVideoD;
    private VideoThread mVideoThread;
    /**
     * True whenever no VideoThread is running; start and stop do nothing when it already holds the
     * state they would set.
     */
    private boolean mStoped = false;
    /**
     * Reset requests raised by reSet and consumed by the worker loop; mIsResetStream also makes
     * the loop reset SyncReadAVData before the decoder reopens.
     */
    private boolean mIsResetVideo = false;
    private boolean mIsResetStream = false;

    /**
     * Milliseconds from decode start to drawn frame, for the last frame that produced a bitmap;
     * sleepTime is derived from it.
     */
    private long decodeTime;

    /**
     * Starts in the stopped state, so the first start creates the thread.
     */
    public AVPlayBack(VideoDevice vd) {

        mVideoD = vd;
        mStoped = true;
    }

    /**
     * Remaining time in a 100 ms slot: with decodeTime 40 it returns 60, or 36 when speedup is set
     * ((100-40)*3/5); above 100 it returns 0, so no sleep happens.
     */
    public long sleepTime() {
        return decodeTime > 100 ? 0 : (SyncReadAVData.getInstance().speedup ? (100 - decodeTime) * 3 / 5 : (100 - decodeTime));
    }

    /**
     * Ignored while stopped; otherwise the worker applies the reset at its next loop iteration,
     * not at once.
     */
    public void reSet() {

        if (mStoped)
            return;

        mIsResetStream = true;
        mIsResetVideo = true;
    }

    /**
     * Each start after a stop builds a new VideoThread with a new decoder, since a finished Thread
     * cannot be started again.
     */
    public void start() {

        if (mStoped) {

            mStoped = false;
            mVideoThread = new VideoThread();
            mVideoThread.start();
        }
    }

    /**
     * VideoDevice.stop also drops the screen device, so drawing resumes only after setSurfaceView
     * supplies one again; startScreen alone is not enough.
     */
    public void stopScreen(){
        mVideoD.stop();
    }

    public void startScreen(){
        mVideoD.start();
    }

    /**
     * Blocks until the worker has left its loop and closed its decoder, then discards queued video
     * data and clears pending reset flags.
     */
    public void stop() {

        if (mStoped)
            return;

        try {

            // setStoping only sets a flag; the worker sees it at its next loop check, after any
            // current decode and sleep finish.
            mVideoThread.setStoping();
            mVideoThread.join();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        SyncReadAVData.getInstance().clearVideoData();
        mStoped = true;

        mIsResetVideo = false;
        mIsResetStream = false;
    }

    public void setEventListener(SyncReadAVData.SyncEventListener listener) {

    }

    public boolean isStoped() {
        return mStoped;
    }

    public void clearSurfaceRect() {
        mVideoD.drawColor(Color.BLACK);
    }

    public void setSurfaceView(VideoDevice.ScreenDevice device) {
        mVideoD.setScreenDevice(device);
    }

    public class VideoThread extends Thread {
        /**
         * volatile so that the flag set by stop() on another thread is seen by the loop.
         */
        private volatile boolean isStop = false;
        private final VideoDecoder mVideoDecoder;
        private long lasttime;

        public VideoThread() {

            mVideoDecoder = new H264Decoder();
        }

        public void setStoping() {
            this.isStop = true;
        }

        @Override
        public void run() {

            // The size must be set before open because the native handle is created with the
            // current decode size.
            mVideoDecoder.setDecodeSize(PhoneManager.remotewidth, PhoneManager.remoteheight);
            mVideoDecoder.open();
            lasttime = System.currentTimeMillis();
            mVideoD.start();
            while (!isStop) {

                if (mIsResetVideo) {

                    // The device stays stopped while the decoder is rebuilt, so nothing is drawn
                    // in between.
                    mVideoD.stop();
                    mVideoDecoder.close();
                    if (mIsResetStream) {
                        SyncReadAVData.getInstance().reset();
                        mIsResetStream = false;
                    }
                    mVideoDecoder.open();
                    mVideoD.start();
                    mIsResetVideo = false;
                }

                // Null means nothing is queued; the loop then yields and polls again instead of
                // blocking.
                VideoData vd = SyncReadAVData.getInstance().readVideoData();
                if (vd != null) {

                    long decodeStart = System.currentTimeMillis();
                    try {

                        // Decodes into the decoder's own pixel buffer, which createBitmap reads
                        // below.
                        int rc = mVideoDecoder.decodeFrame(vd.videoData, mVideoDecoder.getPixels());

                        logger.info(TAG,"run: decode bitmap ===========  consumed = " + rc + "  data.seq =" + vd.seq);
                        // A result of 1 skips drawing, timing and the sleep, and the loop goes
                        // straight to the next read.
                        if (rc == 1) {
                            continue;
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An exception from decoding also lands here, and a bitmap is still built from
                    // the buffer's current contents.
                    Bitmap nowbitmap = null;
                    try {
                        Matrix matrix = new Matrix();
                        matrix.reset();
                        matrix.postRotate(PhoneManager.RTATION);
                        // createBitmap reads remotewidth × remoteheight pixels; the buffer was
                        // sized from the same fields at thread start.
                        nowbitmap = Bitmap.createBitmap(mVideoDecoder.getPixels(), PhoneManager.remotewidth, PhoneManager.remoteheight, Bitmap.Config.ARGB_8888);
                        // A rotated copy, turned by the RTATION angle with filtering, is made only
                        // when remoteisFucPhone() is true.
                        if (PhoneManager.getInstance().remoteisFucPhone()) {
                            nowbitmap = Bitmap.createBitmap(nowbitmap, 0, 0, nowbitmap.getWidth(), nowbitmap.getHeight(), matrix, true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // decodeTime changes only for frames that were drawn, so a failed frame keeps
                    // the previous pacing.
                    if (nowbitmap != null) {

                        mVideoD.drawFrame(nowbitmap);
                        lasttime = System.currentTimeMillis();
                        decodeTime = lasttime - decodeStart;
                    }

                    logger.info(TAG, "run: H264 decoder time = " + decodeTime);

                    try {

                        Thread.sleep(sleepTime());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                } else {

                    Thread.yield();
                }
            }
            // Runs after the loop exits, so the device and native decoder are released on the
            // worker thread before join returns.
            mVideoD.stop();
            mVideoDecoder.close();
        }
    }


}
