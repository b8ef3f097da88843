/*
 * Sits between the decoding thread and a ScreenDevice: frames and fill colors are passed on only
 * while started and while a screen device is attached. stop clears both, so a caller must call
 * start and setScreenDevice again before anything is drawn.
 */
package com.welmelin.video.decoder.h264;

import android.graphics.Bitmap;

public class VideoDevice {

    private boolean mIsStarted;
    private ScreenDevice mScrDevice;

    public VideoDevice() {

    }

    public void setScreenDevice(ScreenDevice sd) {

        mScrDevice = sd;
    }

    public void start() {

        mIsStarted = true;
    }

    public void drawFrame(Bitmap bitmap) {
        if (mIsStarted && mScrDevice != null) {
            mScrDevice.draw(bitmap);
        }
    }

    public void drawColor(int color) {
        if (mIsStarted && mScrDevice != null)
            mScrDevice.draw(color);
    }

    public void stop() {
        mIsStarted = false;
        mScrDevice = null;
    }

    public interface ScreenDevice {

        void draw(Bitmap frame);

        void draw(int color);
    }
}
