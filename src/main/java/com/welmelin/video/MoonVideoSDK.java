/*
 * Public entry point for video calls. One process-wide instance wraps SingletonManager, which
 * holds the networking, media and camera parts, and, once init has run, PhoneManager, which
 * handles call control, status and listeners. Call getInstance first, then init with the server
 * address. Until init, most call methods do nothing or return false, 0 or null. answer,
 * startCalling, changetoVoicePickUp and setChatSDKListener wrap the caller's callback so it runs
 * on the Android main thread through bolts Task.UI_THREAD_EXECUTOR. destroy tears down both
 * managers and clears the static instance, so the next getInstance builds a new one.
 */
package com.welmelin.video;

import android.content.Context;

import bolts.Task;

import com.welmelin.video.callback.ITCallBack;
import com.welmelin.video.callback.InCallBusyListener;
import com.welmelin.video.callback.PhoneStatusListener;
import com.welmelin.video.callback.SimpleITCallBack;

import java.util.concurrent.Callable;

public class MoonVideoSDK {
	/**
	 * Process-wide flag written by setDebug; being static, it survives destroy.
	 */
	public static boolean isDebug = false;
	private SingletonManager manager;
	private Context mContext;
	/**
	 * Held until destroy sets it back to null.
	 */
	private static MoonVideoSDK moonVideoSDK;
	/**
	 * Stays null until init; most methods below test it and quietly skip their work while it is
	 * null.
	 */
	private PhoneManager phoneManager;

	/**
	 * Private, so instances come only from getInstance. SingletonManager is set up here, so the
	 * camera controls work even before init.
	 */
	private MoonVideoSDK(Context context) {
		mContext = context;
		manager = SingletonManager.getInstance();
		manager.init(mContext);
	}

	public static void setDebug(boolean isDebug) {
		MoonVideoSDK.isDebug = isDebug;
	}

	/**
	 * Requires init to have run, because phoneManager is used without a null check. After this,
	 * every field is null and getInstance creates a fresh SDK.
	 */
	public void destroy() {
		manager.destroy();
		manager = null;
		phoneManager.destroy();
		phoneManager = null;
		mContext = null;
		moonVideoSDK = null;
	}

	/**
	 * Builds PhoneManager only on the first call; a later call with another serverip or domain has
	 * no effect until destroy.
	 */
	public void init(String serverip, String domain) {
		if (phoneManager == null) {
			phoneManager = PhoneManager.getInstance();
			phoneManager.init(mContext, serverip, domain);
		}
	}

	/**
	 * setAudioInput runs on every call, unlike the PhoneManager setup. For example, init(a, d, 1)
	 * then init(b, d, 2) keeps server a but switches the record type to 2.
	 */
	public void init(String serverip, String domain, int recordtype) {
		if (phoneManager == null) {
			phoneManager = PhoneManager.getInstance();
			phoneManager.init(mContext, serverip, domain);
		}
		manager.setAudioInput(recordtype);
	}

	public boolean isinit() {
		return phoneManager != null;
	}

	public Context getContext() {
		return mContext;
	}

	/**
	 * Synchronized so that concurrent first calls build a single instance. Only the call that
	 * creates it uses its context; later context arguments are ignored.
	 */
	public synchronized static MoonVideoSDK getInstance(Context context) {
		if (moonVideoSDK == null) {
			moonVideoSDK = new MoonVideoSDK(context);
		}
		return moonVideoSDK;
	}

	private void testPlay() {
		manager.testPlay();
	}

	public void loginChatSDK(String mobile) {
		if (phoneManager != null) {
			phoneManager.loginChatSDK(mobile);
		}
	}

	/**
	 * Disconnects through the SingletonManager singleton and ignores PushException, so the logout
	 * still reaches PhoneManager.
	 */
	public void logoutChatSDK() {
		try {
			SingletonManager.getInstance().getVideoServiceClient().disconnect();
		} catch (PushException e) {
		}
		phoneManager.loginOut();
	}

	/**
	 * Passes mobile as the uid and mobile_pos as the screenWidth, with otherParam set to null.
	 */
	public void startCalling(String mobile, int mobile_pos, ITCallBack callBack) {
		startCalling(mobile, mobile_pos, null, callBack);
	}

	/**
	 * PhoneManager.startCalling takes screenWidth before uid. Before init, no call is placed and
	 * callBack is never invoked.
	 */
	public void startCalling(String uid, int screenWidth, String otherParam, final ITCallBack callBack) {
		if (phoneManager != null) {
			phoneManager.startCalling(screenWidth, uid, otherParam, new ITCallBack() {

				@Override
				public void onSuccess() {
					// Posts the result to the main thread, whatever thread PhoneManager reported
					// it on.
					Task.call(new Callable<Void>() {

						@Override
						public Void call() throws Exception {
							callBack.onSuccess();
							return null;
						}
					}, Task.UI_THREAD_EXECUTOR);
				}

				@Override
				public void onError(final int errorCode, final String errorMsg) {
					Task.call(new Callable<Void>() {

						@Override
						public Void call() throws Exception {
							callBack.onError(errorCode, errorMsg);
							return null;
						}
					}, Task.UI_THREAD_EXECUTOR);
				}
			});
		}
	}

	/**
	 * Any result is dropped into a SimpleITCallBack; cancel, refuse and changetoVoice follow the
	 * same pattern.
	 */
	public void hanup() {
		if (phoneManager != null) {
			phoneManager.hangUp(new SimpleITCallBack());
		}
	}

	public void setSystemPhoneCalling(boolean calling) {
		if (phoneManager != null) {
			phoneManager.setSystemPhoneCalling(calling);
		}
	}

	/**
	 * Reads PhoneManager's touid field directly; returns null before init.
	 */
	public String toUid() {
		if (phoneManager != null) {
			return phoneManager.touid;
		}
		return null;
	}

	public void cancel() {
		if (phoneManager != null) {
			phoneManager.cancel(new SimpleITCallBack());
		}
	}

	/**
	 * Answers the incoming call; results reach callBack on the main thread, as in startCalling.
	 */
	public void answer(final ITCallBack callBack) {
		if (phoneManager != null) {
			phoneManager.answer(new ITCallBack() {

				@Override
				public void onSuccess() {
					Task.call(() -> {
                        callBack.onSuccess();
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
				}

				@Override
				public void onError(final int errorCode, final String errorMsg) {
					Task.call(() -> {
                        callBack.onError(errorCode, errorMsg);
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
				}
			});
		}
	}

	public void refuse() {
		if (phoneManager != null) {
			phoneManager.refuse(new SimpleITCallBack());
		}
	}

	/**
	 * Passes false to changeVoice with no result, whereas changetoVoicePickUp passes true and
	 * reports back.
	 */
	public void changetoVoice() {
		if (phoneManager != null) {
			phoneManager.changeVoice(new SimpleITCallBack(), false);
		}
	}

	public void changetoVoicePickUp(final ITCallBack callBack) {
		if (phoneManager != null) {
			phoneManager.changeVoice(new ITCallBack() {

				@Override
				public void onSuccess() {
					Task.call(() -> {
                        callBack.onSuccess();
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
				}

				@Override
				public void onError(final int errorCode, final String errorMsg) {
					Task.call(() -> {
                        callBack.onError(errorCode, errorMsg);
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
				}
			}, true);
		}
	}

	/**
	 * The 0 returned before init matches neither PHONE_VIDEO (1) nor PHONE_AUDIO (2).
	 */
	public int getPhoneType() {
		if (phoneManager != null) {
			return phoneManager.getPhoneType();
		}
		return 0;
	}

	/**
	 * The 0 returned before init equals PhoneStatus.PHONE_IDLE.
	 */
	public int getCurrentStatus() {
		if (phoneManager != null) {
			return phoneManager.getCurrentStatus();
		}
		return 0;
	}

	/**
	 * A listener added before init is dropped, not queued.
	 */
	public void addPhoneStatusListener(PhoneStatusListener listener) {
		if (phoneManager != null) {
			phoneManager.addPhoneStatusListener(listener);
		}
	}

	public void removePhoneStatusListener(PhoneStatusListener listener) {
		if (phoneManager != null) {
			phoneManager.removePhoneStatusListener(listener);
		}
	}

	public void addInCallBusyListener(InCallBusyListener listener) {
		if (phoneManager != null) {
			phoneManager.addInCallBusyListener(listener);
		}
	}

	/**
	 * This overload takes an InCallBusyListener and removes it from the busy listeners.
	 */
	public void removePhoneStatusListener(InCallBusyListener listener) {
		if (phoneManager != null) {
			phoneManager.removeInCallBusyListener(listener);
		}
	}

	public boolean isCallOut() {
		if (phoneManager != null) {
			return phoneManager.isCallOut();
		}
		return false;
	}

	public boolean isCalling() {
		if (phoneManager != null) {
			return phoneManager.isCalling();
		}
		return false;
	}

	public boolean isCallIn() {
		if (phoneManager != null) {
			return phoneManager.isCallIn();
		}
		return false;
	}

	public void setSoundType(boolean isVoice) {
		if (phoneManager != null) {
			phoneManager.setSoundType(isVoice);
		}
	}

	public void changeSoundType() {
		if (phoneManager != null) {
			phoneManager.changeSoundType();
		}
	}

	public void toHeadSet() {
		if (phoneManager != null) {
			phoneManager.toHeadSet();
		}
	}

	public void toLastSound() {
		if (phoneManager != null) {
			phoneManager.toLastSound();
		}
	}

	public void setMute() {
		if (phoneManager != null) {
			phoneManager.setMute();
		}
	}

	/**
	 * These checks test manager, not phoneManager, so the camera controls work before init but not
	 * after destroy.
	 */
	public void changeCamera() {
		if (manager != null) {
			manager.getVideoManager().changeCamera();
		}
	}

	public void chageView() {
		if (manager != null) {
			manager.getVideoManager().chageView();
		}
	}

	public void openCamera() {
		if (manager != null) {
			manager.getVideoManager().openCamera();
		}
	}

	public void stopCamera() {
		if (manager != null) {
			manager.getVideoManager().stopCamera();
		}
	}

	/**
	 * Both events reach the listener on the main thread. A call before init registers nothing.
	 */
	public void setChatSDKListener(final ChatSDKListener listener) {
		if (null != phoneManager) {
			phoneManager.setChatSDKListener(new ChatSDKListener() {

				@Override
				public void disConnect() {
					Task.call(() -> {
                        listener.disConnect();
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
				}

				@Override
				public void connect() {
					Task.call(() -> {
                        listener.connect();
                        return null;
                    }, Task.UI_THREAD_EXECUTOR);
				}
			});
		}
	}

	/**
	 * VideoSDK是否登录
	 *
	 * @return
	 */
	public boolean isLogin() {
		if (phoneManager != null) {
			return phoneManager.checkLogin();
		}
		return false;
	}

	/**
	 * 视频通话是否连接
	 *
	 * @return
	 */
	public boolean isConnect() {
		if (phoneManager != null) {
			return phoneManager.checkVideoConnect();
		}
		return false;
	}

	public interface ChatSDKListener {
		public void disConnect();

		public void connect();
	}

	/**
	 * listener receives the online answer; before init it is never called.
	 */
	public void checkUserOnline(String mobile, UserOnlineListener listener) {
		if (phoneManager != null) {
			phoneManager.userLogin(mobile, listener);
		}
	}

	public interface UserOnlineListener {
		public void userOnline(boolean isOnline);
	}

	/**
	 * These sound methods play and stop through PhoneManager with the given context; each does
	 * nothing before init.
	 */
	public void playdefaultRing(Context context){
		if(phoneManager!=null){
			phoneManager.startRingMp3(context);
		}
	}
	public void playdefaultcall(Context context){
		if(phoneManager!=null){
			phoneManager.startcallMp3(context);
		}
	}
	public void stopplay(){
		if(phoneManager!=null){
			phoneManager.stopRingmp3();
		}
	}
	public void callRing(Context context){
		if(phoneManager!=null){
			phoneManager.callRing(context);
		}
	}
}
