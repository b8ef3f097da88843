/*
 * Encodes raw YUV420 frames to H.264. putData places frames in a one-slot queue that keeps only
 * the newest frame. A single-thread executor loop passes each frame to VideoEncoder and hands the
 * encoded bytes to the EncoderListener. It encodes only while PhoneManager.allowEncoder is true
 * and clears that flag for each frame, so code elsewhere must set it again before the next frame.
 * resetSize must come first to set the dimensions and open the native encoder. Stopping or pausing
 * ends the loop, which then closes the encoder.
 */
package com.welmelin.video.encoder.h264;

import com.welmelin.video.PhoneManager;
import com.welmelin.video.encoder.EncoderListener;
import com.welmelin.video.encoder.IVideoEncoder;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class H264Encoder implements IVideoEncoder {

    private Logger logger = LoggerFactory.getLogger(getClass());
    public volatile boolean isRuning = false;
    public ArrayBlockingQueue<byte[]> yuv420Queue = new ArrayBlockingQueue<byte[]>(1);
    private VideoEncoder mVideoEncoder = new VideoEncoder();
    private ExecutorService executorService = Executors.newSingleThreadExecutor();

    @Override
    public void putData(byte[] data) {
        // Frames that arrive while the encoder is not running are dropped.
        if (isRuning) {
            if (yuv420Queue.size() >= 1) {
                yuv420Queue.poll();
            }
            yuv420Queue.add(data);
        }
    }

    private int width;
    private int height;
    private int framerate;
    boolean flag = true;

    @Override
    public void resetSize(int width, int height, int bitrate) {
        this.width = width;
        this.height = height;
        mVideoEncoder.setDecodeSize(width, height, bitrate);
        // Sets the width and height used by the frame-length check and gives the native encoder
        // its dimensions before startEncoder.
        mVideoEncoder.open();
    }


    @Override
    public void startEncoder(EncoderListener encoderListener) {
        if (isRuning) {
            return;
        }
        isRuning = true;
        executorService.execute(new Runnable() {
            @Override
            public void run() {
                if (!mVideoEncoder.ismOpened()) {
                    // Reopens after an earlier stop or pause closed the encoder at the end of its
                    // loop.
                    mVideoEncoder.reopen();
                }
                while (isRuning) {
                    if (yuv420Queue.size() > 0 && PhoneManager.allowEncoder) {
                        // Clears the shared permit before taking a frame, so one frame is handled
                        // per permit; a frame of the wrong length still uses up the permit.
                        PhoneManager.allowEncoder = false;
                        byte[] data = yuv420Queue.poll();
                        long time = System.currentTimeMillis();
                        // Only full YUV420 frames of 1.5 bytes per pixel are encoded, so 640x480
                        // needs 460800 bytes; other lengths are skipped.
                        if (data != null && data.length == width * height * 1.5) {
                            int encodeFrame = 0;
                            try {
                                encodeFrame = mVideoEncoder.encodeFrame(data);
                            } catch (Throwable e) {

                                e.printStackTrace();
                            }
                            if (encodeFrame > 0) {
                                byte[] realData = new byte[encodeFrame];
                                // The encoder reuses its output buffer for every frame, so the
                                // first encodeFrame bytes are copied out before the listener gets
                                // them.
                                System.arraycopy(mVideoEncoder.getPixels(), 0, realData, 0, encodeFrame);
                                time = System.currentTimeMillis() - time;
                                logger.info("wlf", "run: H264 encoder time = " + time);
                                encoderListener.encodeData(realData);
                            } else {
                                logger.info("wlf", "run: H264 encoder error");
                            }
                        }
                    } else {
                        // Busy-waits by yielding when there is no frame or no permit.
                        Thread.yield();
                    }
                }
                // Because the close happens here, both stop and pause free the native encoder once
                // the loop sees the flag cleared.
                mVideoEncoder.close();
            }
        });
    }

    @Override
    public void stopEncoder() {
        if (isRuning) {
            isRuning = false;
            // Unlike pauseEncoder, this also discards any pending frame.
            yuv420Queue.clear();
        }
    }

    @Override
    public void pauseEncoder() {
        isRuning = false;
    }

    /**
     * H264编码配置头部分信息
     */
    public byte[] configbyte;
}
