/*
 * Connects camera capture to an H.264 encoder, and connects an AVPlayBack decoder to the view that
 * shows remote video. CameraManager returns frames through putEncodeData, which passes them to the
 * encoder only while isVideo is true. The startEncode methods and startDecode must store both
 * views before chageView can swap them. stopVideo shuts the encoder, the decoder and the camera
 * down together.
 */
package com.welmelin.video;

import android.content.Context;
import android.view.SurfaceView;
import android.view.View;

import com.welmelin.video.decoder.h264.AVPlayBack;
import com.welmelin.video.decoder.h264.VideoDevice;
import com.welmelin.video.encoder.EncoderListener;
import com.welmelin.video.encoder.IVideoEncoder;
import com.welmelin.video.encoder.h264.H264Encoder;
import com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView;

public class VideoManager implements CameraManager.DataListener {

	private CameraManager cameraManager;
	/**
	 * This preview size is passed to openCamera. The encoder size comes from
	 * PhoneManager.localwidth and localheight, so the two may differ.
	 */
	public static final int WIDTH = 352;
	public static final int HEIGHT = 288;
	public static final int FRAME_RATE = 20;
	public static final String MINE_TYPE = "video/avc";
	private IVideoEncoder mediaEncoder;
	private AVPlayBack videoDecoder;
	/**
	 * While false, camera frames still arrive but are not encoded.
	 */
	public boolean isVideo = true;
	public SurfaceView surfaceView1, surfaceView2;

	public VideoManager(Context context) {
		AVPlayerLoad.load();
		cameraManager = new CameraManager();
		cameraManager.setDataListener(this);
		cameraManager.setContext(context);
		mediaEncoder = new H264Encoder();
		videoDecoder = new AVPlayBack(new VideoDevice());
	}

	public void startEncode(EncoderListener listener, SurfaceView surfaceView1) {
		this.surfaceView1 = surfaceView1;
		mediaEncoder.resetSize(PhoneManager.localwidth, PhoneManager.localheight, PhoneManager.bitrate);
		cameraManager.openCamera(WIDTH, HEIGHT, surfaceView1.getHolder());
		mediaEncoder.startEncoder(listener);
	}
	
	public void startPreView(SurfaceView surfaceView1){
		cameraManager.openCamera(WIDTH, HEIGHT, surfaceView1.getHolder());
	}

	/**
	 * Like startEncode, but it does not open the camera; it expects startPreView to have opened it
	 * already.
	 */
	public void startEncode_preView(EncoderListener listener, SurfaceView surfaceView1) {
		this.surfaceView1 = surfaceView1;
		mediaEncoder.resetSize(PhoneManager.localwidth, PhoneManager.localheight, PhoneManager.bitrate);
		mediaEncoder.startEncoder(listener);
	}

	@Override
	public void putEncodeData(byte[] data) {
		if (isVideo) {
			mediaEncoder.putData(data);
		}
	}

	public void startDecode(TouchMoveVideoSurfaceView surfaceView) {
		this.surfaceView2 = surfaceView;
		videoDecoder.setSurfaceView(surfaceView);
		videoDecoder.start();
	}

	public void setDecoderSurfaceView(TouchMoveVideoSurfaceView surfaceView) {
		videoDecoder.setSurfaceView(surfaceView);
	}

	/**
	 * Acts only when surfaceView1 is a TouchMoveVideoSurfaceView, and needs surfaceView2 set by
	 * startDecode. It stops the camera and rendering and hides both views while each switches
	 * roles. The decoder then moves to whichever view reports isDecode, and the top view is raised
	 * before rendering restarts.
	 */
	public void chageView() {
		if (surfaceView1 instanceof TouchMoveVideoSurfaceView) {
			cameraManager.stopCamera();
			stopScreen();
			TouchMoveVideoSurfaceView surfaceView1 = (TouchMoveVideoSurfaceView) this.surfaceView1;
			TouchMoveVideoSurfaceView surfaceView2 = (TouchMoveVideoSurfaceView) this.surfaceView2;
			surfaceView1.setVisibility(View.GONE);
			surfaceView2.setVisibility(View.GONE);

			surfaceView1.change();
			surfaceView2.change();

			if (surfaceView1.isDecode()) {
				videoDecoder.setSurfaceView(surfaceView1);
			} else if (surfaceView2.isDecode()) {
				videoDecoder.setSurfaceView(surfaceView2);
			}
			surfaceView1.setVisibility(View.VISIBLE);
			surfaceView2.setVisibility(View.VISIBLE);
			if (surfaceView1.isTopshow()) {
				surfaceView1.setZOrderOnTop(true);
				surfaceView1.setZOrderMediaOverlay(true);
			}
			startScreen();
		}

	}

	public void stopCamera() {
		cameraManager.stopCamera();
	}

	public void openCamera() {
		cameraManager.openCamera();
	}

	public void stopScreen() {
		videoDecoder.stopScreen();
	}

	public void changeCamera() {
		cameraManager.changeCamera();
	}

	public void startScreen() {
		videoDecoder.startScreen();
	}

	/**
	 * Called from SingletonManager.stop when a call goes idle.
	 */
	public void stopVideo() {
		mediaEncoder.stopEncoder();
		videoDecoder.stop();
		cameraManager.reset();
	}

	public void pauseEncoder() {
		mediaEncoder.pauseEncoder();
	}
	public void stopDecoder(){
		videoDecoder.stop();
	}
	public void stopEncoder(){
		mediaEncoder.stopEncoder();
	}
}
