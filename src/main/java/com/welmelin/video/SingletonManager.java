/*
 * Holds one shared set of video-call parts: the client, the auth, connection, message and
 * heartbeat managers, the send manager and VideoManager. init must run before any getter, or the
 * getters return null. init also registers this object as a PhoneManager status listener. Status
 * changes then drive the media: ringing takes audio focus, pickup starts sending, recording and
 * the call timer, and idle releases focus and stops everything. destroy undoes this and clears the
 * static instance.
 */
package com.welmelin.video;

import android.content.Context;

import com.welmelin.video.avdata.SyncReadAVData;
import com.welmelin.video.avdata.VideoSendManager;
import com.welmelin.video.callback.PhoneStatusListener;
import com.welmelin.video.socket.AbstractVideoClient;
import com.welmelin.video.socket.VideoClient;
import com.welmelin.video.socket.manager.IVideoAuthManager;
import com.welmelin.video.socket.manager.IVideoConnectionManager;
import com.welmelin.video.socket.manager.IVideoHeartBeatManager;
import com.welmelin.video.socket.manager.IVideoMessageManager;
import com.welmelin.video.socket.manager.impl.VideoAuthManager;
import com.welmelin.video.socket.manager.impl.VideoConnectionManager;
import com.welmelin.video.socket.manager.impl.VideoHeartBeatManager;
import com.welmelin.video.socket.manager.impl.VideoMessageManager;
import com.welmelin.video.tlv.message.VideoProcessListener;
import com.welmelin.video.tlv.resp.AVDataResp;
import com.welmelin.video.tlv.resp.AudioDataResp;
import com.welmelin.video.tlv.resp.AuthDataResp;

import java.util.Map;

public class SingletonManager implements PhoneStatusListener {

	/**
	 * Cleared by destroy, so the next getInstance returns a new, uninitialised instance.
	 */
	private static SingletonManager singletonManager = null;
	private AbstractVideoClient videoClient;
	private IVideoAuthManager videoAuthManager;
	private IVideoConnectionManager videoConnectionManager;
	private IVideoMessageManager videoMessageManager;
	private VideoSendManager videoSendManager;
	private IVideoHeartBeatManager videoHeartBeatManager;
	private Context mContext;
	private android.media.AudioManager audioManager;
	private VideoManager videoManager;
	/**
	 * Ignores focus changes. It is kept in a final field because abandonAudioFocus must receive
	 * the same listener that requestAudioFocus was given.
	 */
	private final android.media.AudioManager.OnAudioFocusChangeListener audioFocusChangeListener = new android.media.AudioManager.OnAudioFocusChangeListener() {

		@Override
		public void onAudioFocusChange(int focusChange) {

		}
	};

	private SingletonManager() {
	}

	/**
	 * A PushException from disconnect is swallowed so the rest of the teardown still runs. The
	 * heartbeat is stopped before its reference is dropped. Unregistering from PhoneManager stops
	 * status changes from reaching this discarded instance.
	 */
	public void destroy() {
		try {
			videoClient.disconnect();
		} catch (PushException e) {
		}
		videoClient = null;
		videoAuthManager = null;
		videoConnectionManager = null;
		videoSendManager = null;
		videoHeartBeatManager.stopHeartBeat();
		videoHeartBeatManager = null;
		videoManager = null;
		videoMessageManager = null;
		audioManager = null;
		PhoneManager.getInstance().removePhoneStatusListener(this);
		singletonManager = null;
	}

	/**
	 * The PhoneManager listener is added last, after every field that PhoneStatusChanged uses has
	 * been set.
	 */
	public void init(Context context) {
		mContext = context;
		videoClient = new VideoClient();
		videoAuthManager = new VideoAuthManager();
		videoAuthManager.init();
		videoConnectionManager = new VideoConnectionManager();
		videoConnectionManager.init();
		videoSendManager = new VideoSendManager();
		videoHeartBeatManager = new VideoHeartBeatManager(context);
		videoHeartBeatManager.init();
		videoManager = new VideoManager(context);
		videoMessageManager = new VideoMessageManager();
		audioManager = ((android.media.AudioManager) context.getSystemService(Context.AUDIO_SERVICE));

		IVideoMessageManager.VideoProcessorRegistry registry = new IVideoMessageManager.VideoProcessorRegistry() {

			@Override
			public void register(Map<Integer, Class<? extends VideoProcessListener>> videoProcessorMap) {
				// Maps integer keys 1, 2 and 4 to AudioDataResp, AVDataResp and AuthDataResp; the
				// map is filled when videoMessageManager.init calls register.
				videoProcessorMap.put(1, AudioDataResp.class);
				videoProcessorMap.put(2, AVDataResp.class);
				videoProcessorMap.put(4, AuthDataResp.class);
			}
		};
		videoMessageManager.init(registry);
		PhoneManager.getInstance().addPhoneStatusListener(this);
	}

	public static SingletonManager getInstance() {
		if (singletonManager == null) {
			singletonManager = new SingletonManager();
		}
		return singletonManager;
	}

	public Context getContext() {
		return mContext;
	}

	public AbstractVideoClient getVideoServiceClient() {
		return videoClient;
	}

	public IVideoAuthManager getVideoAuthManager() {
		return videoAuthManager;
	}

	public IVideoConnectionManager getVideoConnectionManager() {
		return videoConnectionManager;
	}

	public IVideoMessageManager getVideoMessageManager() {
		return videoMessageManager;
	}

	public VideoManager getVideoManager() {
		return videoManager;
	}

	public PhoneManager getPhoneManager() {
		return PhoneManager.getInstance();
	}

	public VideoSendManager getVideoSendManager() {
		return videoSendManager;
	}

	public IVideoHeartBeatManager getVideoHeartBeatManager() {
		return videoHeartBeatManager;
	}

	/**
	 * Ends a call's media. It stops the encoder and decoder, the sender and the shared AV data
	 * buffer, then the camera, the remote screen and audio recording, and closes the video
	 * connection last.
	 */
	public void stop() {
		videoManager.stopVideo();
		videoSendManager.stop();
		SyncReadAVData.getInstance().reset();
		videoManager.stopCamera();
		videoManager.stopScreen();

		AudioManager.getInstance().stopAudioRecord();
		videoConnectionManager.close();
	}

	public void testPlay() {
		AudioManager.getInstance().testPlay();
	}

	public void setAudioInput(int recordtype) {
		AudioManager.getInstance().setAudioInput(recordtype);
		
	}

	@Override
	public void PhoneStatusChanged(int status, int oldStatus, final String touid) {
		if (status == PhoneStatus.PHONE_RING) {
			audioManager.requestAudioFocus(audioFocusChangeListener, android.media.AudioManager.STREAM_VOICE_CALL, android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
		} else if (status == PhoneStatus.PHONE_PICKUP) {
			videoSendManager.start();
			AudioManager.getInstance().startAudioRecord(PhoneManager.getInstance());
			PhoneManager.getInstance().startTimer();
		} else if(status==PhoneStatus.PHONE_IDLE){
			audioManager.abandonAudioFocus(audioFocusChangeListener);
			stop();
		}
	}

	@Override
	public void phoneTypeChage() {
		if(getPhoneManager().getPhoneType()==PhoneStatus.PHONE_AUDIO){
			videoManager.stopScreen();
		}
	}

	@Override
	public void settime(int time) {
		
	}
}
