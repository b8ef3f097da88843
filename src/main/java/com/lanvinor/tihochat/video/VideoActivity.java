/*
 * Runs the full-screen screen for a one-to-one video or voice call, driven by the shared call SDK
 * instance. onCreate resolves the peer uid, registers this activity as the SDK's phone-status
 * listener and a headset/Bluetooth receiver, and init then walks the microphone and camera
 * permission chain before wiring the call controls. When the launching intent carries a positive
 * phonetype, onResume checks whether the peer is online: it either starts the call at once, or
 * pushes a notify message and waits up to 30 seconds for a reply that leads to at most two more
 * online checks. SDK callbacks (PhoneStatusChanged, phoneTypeChage, settime) keep the data-binding
 * phoneType and phoneStatus, the tip text and the timer in step. End paths send a command message
 * to the peer and close the screen after a 1.5 second delay.
 */
package com.lanvinor.tihochat.video;

import android.Manifest;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.airbnb.lottie.LottieAnimationView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.common.push.component.PushApplication;
import com.dallenor.core.common.push.message.impl.BaseMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.logic.push.PushLogicListener;
import com.dallenor.core.util.AlertDialogUtils;
import com.dallenor.core.util.StartActivityUtil;
import com.lanvinor.tihochat.base.BaseActivity;
import com.lanvinor.tihochat.entity.BindInfo;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.vallavan.support.component.handler.TmLifecycleHandler;
import com.welmelin.video.MoonVideoSDK;
import com.welmelin.video.avdata.SyncReadAVData;
import com.welmelin.video.callback.PhoneStatusListener;
import com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView;

import java.util.Hashtable;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.chat.msgBody.CmdMessageBody;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.chat.proto.MessageResponseProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityVideoBinding;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * Implements three callback sets: call-state events from the SDK, permission results from
 * EasyPermissions, and the surface views' decode events that place the Lottie volume animation.
 */
public class VideoActivity extends BaseActivity<ActivityVideoBinding> implements PhoneStatusListener, EasyPermissions.PermissionCallbacks, TouchMoveVideoSurfaceView.DecodeViewListener {
    public static final String TAG = "VideoActivity";
    private MoonVideoSDK moonVideoSDK;
    private String nickName;
    private IAccountLogic mAccountLogic;
    private IContactLogic mContactLogic;
    private IPushLogic mPushLogic;
    /**
     * Uid of the other party, taken from the intent or else from the SDK. It is the target of
     * online checks, push messages and end-of-call commands.
     */
    String remoteUid;
    /**
     * Positive only when the intent asks this screen to place a call. onResume acts on it once and
     * then resets it to 0, so later resumes just mirror the SDK state.
     */
    int phonetype;
    /**
     * Set only once both microphone and camera permissions are held and the listeners are wired.
     * onResume does nothing call-related until then.
     */
    private boolean isInit = false;
    /**
     * Set when the user goes to the app settings page from the permission dialog, so that the next
     * onResume retries init once.
     */
    private boolean resumebySetting = false;
    /**
     * False until the first headset-plug intent arrives. That first intent is the sticky broadcast
     * replayed on registration, and it is skipped.
     */
    private boolean headsetRegister = false;
    /**
     * The 30 second wait for the peer's reply to the notify push. It is cancelled when a 401 or
     * 402 reply arrives or in onDestroy, and it finishes the screen if it expires.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Elapsed call seconds last reported through settime, sent as the duration parameter of
     * end-of-call commands.
     */
    private int time = 0;
    private DisplayImageOptions mOptions;
    /**
     * Main-looper handler, so that callbacks can create the countdown timer and schedule online
     * re-checks on the main thread whatever thread they run on.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature and flags are applied before super.onCreate, because
        // requestWindowFeature has to be called before any content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        moonVideoSDK = MoonVideoSDK.getInstance(this);
        mAccountLogic = PushApplication.getAppComponent().getAccountLogic();
        mContactLogic = PushApplication.getAppComponent().getContactLogic();
        mPushLogic = PushApplication.getAppComponent().getPushLogic();
        // These flags let the screen appear over the keyguard, wake the display and keep it on for
        // the whole call.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
                WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON |
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        Log.i(TAG, "onCreate: ......");

        // The peer uid comes from the intent first, else from the SDK's current call. When both
        // are null, the screen toasts and finishes.
        remoteUid = getIntent().getStringExtra("remoteUid");
        if (null == remoteUid) {
            remoteUid = moonVideoSDK.toUid();
        }
        if (null == remoteUid) {
            ToastUtils.showLong(getString(R.string.tip_hanup_send));
            finish();
        }
        // Defaults to 0, which means onResume requests no call.
        phonetype = getIntent().getIntExtra("phonetype", 0);


        // finish() only schedules closing, so the setup below still runs in this call, and
        // onDestroy later undoes it.
        if (!moonVideoSDK.isinit()) {
            ToastUtils.showLong(getString(R.string.tip_phone_error));
            finish();
        }
        // The SDK listener added here and the receiver registered below are both removed in
        // onDestroy.
        moonVideoSDK.addPhoneStatusListener(this);
        initUserInfo();
        init();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);
        // Registering for ACTION_HEADSET_PLUG immediately delivers its sticky last value, which
        // the receiver skips once through headsetRegister.
        registerReceiver(receiver, filter);
        binding.hangupTip.setVisibility(View.VISIBLE);
        // Any status other than 1 shows the animated connecting text. For status 1, init sets the
        // invite text once permissions are held.
        if (moonVideoSDK.getCurrentStatus() != 1) {
            binding.hangupTip.setTextWithAnim(getString(R.string.connecting));
        }
    }


    /**
     * Requests the microphone first (code 1000) and returns. onPermissionsGranted calls init
     * again, which then requests the camera (code 1001). Only when both are held does it wire the
     * controls and set isInit. Example with no permissions yet: the first init asks for audio, a
     * grant re-enters init, which asks for the camera, and a second grant re-enters init and
     * completes setup.
     */
    private void init() {
        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.audio_permission), 1000, Manifest.permission.RECORD_AUDIO);
            return;
        }
        perms = new String[]{Manifest.permission.CAMERA};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, getString(R.string.camera_permission), 1001, Manifest.permission.CAMERA);
        } else {
            binding.setCameraPermission(true);
            initListener();
            isInit = true;
            // For status 1, the invite text follows the SDK's phone type: type 1 gets the video
            // invite string and any other type gets the audio one.
            if (moonVideoSDK.getCurrentStatus() == 1) {
                binding.hangupTip.setVisibility(View.VISIBLE);
                if (moonVideoSDK.getPhoneType() == 1) {
                    binding.hangupTip.setText(getString(R.string.invite_video));
                } else {
                    binding.hangupTip.setText(getString(R.string.invite_audio));
                }
            }
            Log.i(TAG, "init: getCurrentStatus=" + moonVideoSDK.getCurrentStatus());
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A return from the settings page retries the permission chain. A plain resume before init
        // has completed does nothing here.
        if (!isInit) {
            if (resumebySetting) {
                Log.d(TAG, "onResume: isinit= false");
                resumebySetting = false;
                init();
            }
        }
        if (isInit) {
            // A call requested by the intent. The binding shows status 3 with the requested type.
            // The caller name is the signed-in user's own nickname, prefixed by the bound
            // relationship when the peer has an entry in the bind map: relationship R and nickname
            // N give R(N).
            if (phonetype > 0) {
                binding.setPhoneType(phonetype);
                binding.setPhoneStatus(3);
                nickName = mAccountLogic.getCurrentUser().getUserInfo().getNickName();
                BindInfo info = TihoChatMainActivity.bindInfoHashMap.get(remoteUid);
                if (null != info) {
                    nickName = info.relationship + "(" + nickName + ")";
                }
                // If the peer is online, the call starts at once. Otherwise a VIDEO_CONNECT text
                // message with body notify=400 is pushed, the push listener is added to catch the
                // reply, and a 30 s countdown closes the screen with a busy toast if no reply
                // arrives. A send error toasts the error and finishes.
                moonVideoSDK.checkUserOnline(remoteUid, new MoonVideoSDK.UserOnlineListener() {
                    @Override
                    public void userOnline(boolean isOnline) {
                        Log.d(TAG, "userOnline: " + isOnline);
                        if (isOnline) {
                            realCallVideo(nickName);
                        } else {
                            ITMessage message = ITMessage.createSendMessage(ITMessage.MessageType.VIDEO_CONNECT);
                            message.from = GSPSharedPreferences.getInstance().getUid();
                            message.to = remoteUid;
                            message.chatType = ITMessage.ChatType.SINGLE_CHAT;
                            message.addBody(new TextMessageBody("notify=400"));

                            mPushLogic.addListener(listener);
                            // CountDownTimer creates its own handler when it is constructed, so it
                            // is built inside a post to the main looper rather than on the
                            // callback's thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    mCountDownTimer = new CountDownTimer(30_000, 1000) {

                                        @Override
                                        public void onTick(long millisUntilFinished) {

                                        }

                                        @Override
                                        public void onFinish() {
                                            ToastUtils.showShort(getString(R.string.tip_busy_send));
                                            finish();
                                        }
                                    };

                                    mCountDownTimer.start();
                                }
                            });

                            mPushLogic.sendMessage(message, new ITCallBack() {
                                @Override
                                public void onSuccess() {
                                }

                                @Override
                                public void onError(int code, String error) {
                                    ToastUtils.showShort(error);
                                    finish();
                                }
                            });
                        }
                    }
                });
                // Reset straight after the online check is issued, so a later resume does not
                // request the call again.
                phonetype = 0;


            } else {
                // Without a call request, the bindings mirror the SDK, and a current status of 0
                // closes the screen.
                binding.setPhoneType(moonVideoSDK.getPhoneType());
                binding.setPhoneStatus(moonVideoSDK.getCurrentStatus());
                if (moonVideoSDK.getCurrentStatus() == 0) {
                    finish();
                }
            }
            Log.d(TAG, "onResume: isinit= truemoonVideoSDK.getPhoneType() = " + moonVideoSDK.getPhoneType() + "  moonVideoSDK.getCurrentStatus()=" + moonVideoSDK.getCurrentStatus());

        }


    }

    /**
     * Added to the push logic only when the peer was offline at call time. It acts solely on
     * received messages; connection events are ignored.
     */
    private PushLogicListener listener = new PushLogicListener() {
        @Override
        public void onConnected() {

        }

        @Override
        public void onConnecting() {

        }

        @Override
        public void onDisconnect() {

        }

        @Override
        public void onReceive(Object message) {
            Log.d(TAG, "onReceive: " + message);
            try {
                MessageResponseProtos.MessageResponse response = (MessageResponseProtos.MessageResponse) message;
                MessageProtos.Message msg = response.getMsg();
                String content = msg.getContent();

                // Only message type 40 is handled. Both notify=401 and notify=402 stop the 30 s
                // timer: 401 then starts online polling through check, and 402 toasts the error
                // and finishes. Any other content leaves the timer running.
                if (msg.getMsgType() == 40) {
                    if ("notify=401".equals(content) || "notify=402".equals(content)) {
                        if (mCountDownTimer != null) {
                            mCountDownTimer.cancel();
                        }
                        mCountDownTimer = null;
                    }
                    if ("notify=401".equals(content)) {
                        check();
                    } else if ("notify=402".equals(content)) {
                        ToastUtils.showShort(getString(R.string.tip_phone_error));
                        finish();
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
    };

    /**
     * Counts check passes. It starts at 1 and is never reset in this class, so one screen performs
     * at most two polled online checks.
     */
    private int count = 1;

    /**
     * Polls the peer's online state after a notify=401 reply. Trace: with count 1 it checks and
     * count becomes 2. If the peer is offline, 2 s later it checks again and count becomes 3. If
     * still offline, 2 s later count 3 skips the check, starts the call anyway and leaves count at
     * 4. An online answer on any pass starts the call at once.
     */
    private void check() {
        if (count < 3) {
            moonVideoSDK.checkUserOnline(remoteUid, new MoonVideoSDK.UserOnlineListener() {
                @Override
                public void userOnline(boolean isOnline) {
                    if (isOnline) {
                        realCallVideo(nickName);
                    } else {
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                check();
                            }
                        }, 2000);

                    }
                }
            });
        } else {
            realCallVideo(nickName);
        }
        // Incremented right after the asynchronous check is issued, not when its answer comes
        // back.
        count++;
    }


    /**
     * Starts the call with the type currently held by the binding. On success the SDK plays its
     * default call sound. On error, code 7 sends end status 4, code 8 sends end status 1 and other
     * codes send nothing; the message is then toasted and the screen closes 1.5 s later.
     */
    private void realCallVideo(String nickName) {
        MoonVideoSDK.getInstance(this).startCalling(remoteUid, binding.getPhoneType(), nickName, new com.welmelin.video.callback.ITCallBack() {
            @Override
            public void onSuccess() {
                moonVideoSDK.playdefaultcall(VideoActivity.this);
            }

            @Override
            public void onError(int error, String msg) {
                if (error > 0) {
                    if (error == 7) {
                        sendEndCall(4);
                    } else if (error == 8) {
                        sendEndCall(1);
                    }
                }
                Toast.makeText(VideoActivity.this, msg, Toast.LENGTH_SHORT).show();
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }
        });
    }

    /**
     * Loads the peer's friend record asynchronously through a callback tied to the activity's
     * lifecycle observable. The display name D gets the bound nickname N appended as D(N) and
     * fills both name views. The avatar thumbnail goes to both icons, with the default avatar as
     * placeholder.
     */
    private void initUserInfo() {
        mContactLogic.asyncGetFriend(remoteUid, new ProxyLogicCallBack<FriendEntity>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(FriendEntity friendEntity) {
                super.onProxySuccess(friendEntity);
                String nickName = friendEntity.getUserInfo().getDisplayName();

                BindInfo info = TihoChatMainActivity.bindInfoHashMap.get(remoteUid);
                if (null != info) {
                    nickName = nickName + "(" + info.nickname + ")";
                }
                binding.nameTv.setText(nickName);
                binding.nameTv2.setText(nickName);
                mOptions = ImageLoaderUtil.getDisplayImageOptions(new TmLifecycleHandler(getLifecycleObservable()), R.drawable.default_avatar);
                Log.d(TAG, "initUserInfo: " + friendEntity.toString());
                ImageLoaderUtil.displayImage(friendEntity.getUserInfo().getAvatarThumb(), binding.fromIcon, mOptions, R.drawable.default_avatar);
                ImageLoaderUtil.displayImage(friendEntity.getUserInfo().getAvatarThumb(), binding.fromIcon2, mOptions, R.drawable.default_avatar);

            }
        });

    }

    @Override
    protected void onDestroy() {
        // Undoes each registration made in onCreate and onResume, and cancels any pending
        // countdown so its onFinish no longer fires.
        super.onDestroy();
        moonVideoSDK.removePhoneStatusListener(this);
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mPushLogic.removeListener(listener);
        unregisterReceiver(receiver);
    }

    /**
     * Gives surfaceView code status 1 and draws it on top as a media overlay, and gives
     * decodeSurfaceView code status 0. A tap on surfaceView swaps the views through the SDK. Both
     * surfaces report decode events to this activity. Runs once from init, after both permissions
     * are held.
     */
    private void initListener() {
        binding.surfaceView.setCodeStatus(1);
        binding.surfaceView.setTopshow(true);
        binding.surfaceView.setZOrderOnTop(true);
        binding.surfaceView.setZOrderMediaOverlay(true);
        binding.decodeSurfaceView.setCodeStatus(0);
        binding.surfaceView.setOnClickListener(v -> {
            changeSurface();
        });
        binding.surfaceView.setDecodeViewListener(this);
        binding.decodeSurfaceView.setDecodeViewListener(this);

        initCallListener();
        initCallVideoListener();
        initRingVideoListener();
        initVoiceListener();
        initRingVoiceListener();
    }

    private void changeSurface() {
        moonVideoSDK.chageView();
    }

    public void initCallVideoListener() {
        // Cancel and switch-to-voice buttons of the callVideo layout.
        binding.callVideo.cancel.setOnClickListener(v -> moonVideoSDK.cancel());
        binding.callVideo.toVoice.setOnClickListener(v -> moonVideoSDK.changetoVoice());
    }

    public void initRingVideoListener() {
        // Answer button of the ringing video layout. Error 10 sends the OVERTIME_FAILE end status
        // and error 9 sends CREATE_FAILE. Any error toasts and closes the screen after 1.5 s.
        binding.ringVideo.pickup.setOnClickListener(v -> moonVideoSDK.answer(new com.welmelin.video.callback.ITCallBack() {
            @Override
            public void onSuccess() {
                moonVideoSDK.playdefaultcall(VideoActivity.this);
            }

            @Override
            public void onError(int i, String s) {
                Toast.makeText(VideoActivity.this, s, Toast.LENGTH_SHORT).show();
                if (i == 10) {
                    sendEndCall(Constant.OVERTIME_FAILE);
                } else if (i == 9) {
                    sendEndCall(Constant.CREATE_FAILE);
                }
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }
        }));
        binding.ringVideo.refuse.setOnClickListener(v -> moonVideoSDK.refuse());
        // Answers the ringing video call as voice through changetoVoicePickUp, with the same error
        // codes and delayed close as the answer button.
        binding.ringVideo.toVoice.setOnClickListener(v -> moonVideoSDK.changetoVoicePickUp(new com.welmelin.video.callback.ITCallBack() {
            @Override
            public void onSuccess() {
                moonVideoSDK.playdefaultcall(VideoActivity.this);
            }

            @Override
            public void onError(int error, String s) {
                Toast.makeText(VideoActivity.this, s, Toast.LENGTH_SHORT).show();
                if (error > 0) {
                    if (error == 9) {
                        sendEndCall(Constant.CREATE_FAILE);
                    } else if (error == 10) {
                        sendEndCall(Constant.OVERTIME_FAILE);
                    }
                }


                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }
        }));
    }

    public void initRingVoiceListener() {

        // Answer button of the ringing voice layout, with the same error mapping: 9 sends
        // CREATE_FAILE and 10 sends OVERTIME_FAILE, followed by a delayed close.
        binding.ringVoice.pickup.setOnClickListener(v -> {
            moonVideoSDK.answer(new com.welmelin.video.callback.ITCallBack() {
                @Override
                public void onSuccess() {
                    moonVideoSDK.playdefaultcall(VideoActivity.this);
                }

                @Override
                public void onError(int error, String msg) {
                    Toast.makeText(VideoActivity.this, msg, Toast.LENGTH_SHORT).show();
                    if (error == 9) {
                        sendEndCall(Constant.CREATE_FAILE);
                    } else if (error == 10) {
                        sendEndCall(Constant.OVERTIME_FAILE);
                    }
                    getHandler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);
                }
            });
        });
        binding.ringVoice.refuse.setOnClickListener(v -> moonVideoSDK.refuse());
    }


    public void initCallListener() {
        // Buttons of the pickupVideo layout: switch camera, hang up and switch to voice.
        binding.pickupVideo.selectCamera.setOnClickListener(v -> moonVideoSDK.changeCamera());
        binding.pickupVideo.shudown.setOnClickListener(v -> {
            moonVideoSDK.hanup();
        });
        binding.pickupVideo.toVoice.setOnClickListener(v -> {
            moonVideoSDK.changetoVoice();
        });
    }

    public void initVoiceListener() {
        binding.voiceContainer.silence.setOnClickListener(v -> {
            // The SDK mute call and the button toggle flip together on each tap, which keeps the
            // button's state matching the SDK.
            moonVideoSDK.setMute();
            binding.voiceContainer.silence.toggle();
        });
        binding.voiceContainer.cancel.setOnClickListener(v -> {
            // One cancel button serves every phase: it hangs up when the status is 2, cancels when
            // this side placed the call, and refuses otherwise.
            if (moonVideoSDK.getCurrentStatus() == 2) {
                moonVideoSDK.hanup();
            } else if (moonVideoSDK.isCallOut()) {
                moonVideoSDK.cancel();
            } else {
                moonVideoSDK.refuse();
            }
        });
        binding.voiceContainer.handFree.setOnClickListener(v -> {
            // Switches the SDK sound type and flips the hand-free button's state on the same tap.
            moonVideoSDK.changeSoundType();
            binding.voiceContainer.handFree.toggle();
        });
    }

    /**
     * Sets whether the hand-free button is enabled, on the UI thread. The receiver disables it
     * while a wired or Bluetooth headset is connected.
     */
    private void setHandFree(boolean isSelect) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.voiceContainer.handFree.setEnabled(isSelect);
            }
        });

    }

    /**
     * Sets every call control's enabled state at once. The end branch of PhoneStatusChanged
     * disables them, and each settime tick enables them again.
     */
    private void disableButton(boolean click) {
        binding.voiceContainer.silence.setEnabled(click);
        binding.voiceContainer.cancel.setEnabled(click);
        binding.voiceContainer.handFree.setEnabled(click);
        binding.pickupVideo.shudown.setEnabled(click);
        binding.pickupVideo.toVoice.setEnabled(click);
        binding.pickupVideo.selectCamera.setEnabled(click);
        binding.ringVoice.pickup.setEnabled(click);
        binding.ringVoice.refuse.setEnabled(click);
        binding.ringVideo.toVoice.setEnabled(click);
        binding.ringVideo.refuse.setEnabled(click);
        binding.ringVideo.pickup.setEnabled(click);
    }


    /**
     * Reacts to SDK call-state changes. Status 1 shows the invite text and plays the ring. Status
     * 2 hides the tip, sets the sound type and toasts pickup. Status 20 shows the connect text,
     * and 3 and 30 show connecting. Any other status ends the screen, with remove choosing the
     * reason text.
     */
    @Override
    public void PhoneStatusChanged(int status, int remove, String uid) {
        Log.i(TAG, "PhoneStatusChanged: ......phoneStatus = " + status + " actionFrom " + remove);
        switch (status) {
            case 1: {
                binding.hangupTip.setVisibility(View.VISIBLE);
                binding.setPhoneType(moonVideoSDK.getPhoneType());
                binding.setPhoneStatus(moonVideoSDK.getCurrentStatus());
                if (moonVideoSDK.getPhoneType() == 1) {
                    binding.hangupTip.setText(getString(R.string.invite_video));
                } else {
                    binding.hangupTip.setText(getString(R.string.invite_audio));
                }
                moonVideoSDK.playdefaultRing(this);
                break;
            }
            case 2: {
                binding.setPhoneStatus(2);
                // Voice calls (type 2) set the sound type from the hand-free button. Other types
                // pass type == 1 to setSoundType and hide the top info bar.
                if (moonVideoSDK.getPhoneType() == 2) {
                    moonVideoSDK.setSoundType(binding.voiceContainer.handFree.isSelect());

                } else {
                    moonVideoSDK.setSoundType(moonVideoSDK.getPhoneType() == 1);
                    binding.topinfo.setVisibility(View.GONE);
                }
                binding.hangupTip.setText("");
                binding.hangupTip.setVisibility(View.GONE);
                ToastUtils.showShort(R.string.pickup);
                break;
            }
            case 20: {
                binding.hangupTip.setText(getString(R.string.connect_pickup));
                break;
            }
            case 3:
            case 30:
                binding.setPhoneType(moonVideoSDK.getPhoneType());
                binding.setPhoneStatus(moonVideoSDK.getCurrentStatus());
                binding.hangupTip.setVisibility(View.VISIBLE);
                binding.hangupTip.setTextWithAnim(getString(R.string.connecting));
                break;
            default: {

                // End branch for every status not listed above. Remove values outside 0 to 6 leave
                // the tip text empty.
                disableButton(false);
                String text = "";
                switch (remove) {
                    case 0:
                        text = getString(R.string.tip_hanup_rec);
                        break;
                    case 1:
                        text = getString(R.string.tip_hanup_send);
                        break;
                    case 2:
                        text = getString(R.string.tip_canncle_send);
                        break;
                    case 3:
                        text = getString(R.string.tip_canncle_rec);
                        break;
                    case 4:
                        text = getString(R.string.tip_busy_rec);
                        String nickName = mAccountLogic.getCurrentUser().getUserInfo().getNickName();
                        BindInfo info = TihoChatMainActivity.bindInfoHashMap.get(uid);
                        if (null != info) {
                            String relationship = info.relationship;
                        }
                        break;
                    case 5:
                        text = getString(R.string.tip_refuse_rec);
                        break;
                    case 6:
                        text = getString(R.string.tip_canncle_send);
                        break;
                }
                // Remove 21 gets the timeout toast. Otherwise the toast shows the call time from
                // timeTv, or the plain hang-up text when no tick was ever shown. For example,
                // timeTv 01:05 gives the call_time string filled with 01:05.
                if (remove == 21) {
                    ToastUtils.showShort(R.string.tip_hanup_timeout);
                } else {
                    String time = binding.timeTv.getText().toString();
                    if (TextUtils.isEmpty(time)) {
                        ToastUtils.showShort(R.string.tip_hanup_send);
                    } else {
                        ToastUtils.showShort(getString(R.string.call_time, time));
                    }

                }
                binding.hangupTip.setVisibility(View.VISIBLE);
                binding.hangupTip.setText(text);
                // Only the side that placed the call reports the end to the peer.
                if (moonVideoSDK.isCallOut()) {
                    sendEnd(remove);
                }
                // Detaches the AV data listener before the delayed finish.
                SyncReadAVData.getInstance().setListener(null);
                getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);

                break;
            }
        }

    }

    // Maps the release reason of an outgoing call to the end status sent to the peer
    public void sendEnd(int remove) {

        // Remove values 3 and 6, and any other unlisted value, send no message. Example: remove 5
        // sends status 3, and remove 21 sends status 2.
        Log.d(TAG, "sendEnd: " + remove);
        switch (remove) {
            case 0:
            case 1:
                sendEndCall(0);
                break;
            case 2:
                sendEndCall(1);
                break;
            case 4:
                sendEndCall(4);
                break;
            case 5:
                sendEndCall(3);
                break;
            case 21:
                sendEndCall(2);
                break;
        }
    }

    /**
     * Builds a CMD message with action VIDEO whose params hold the phone type, the duration in
     * seconds from settime, the given status and the current time in ms, all as strings. The
     * message is added to the local conversation before it is sent. On success, an ordered
     * new-message broadcast carries its id; send errors are ignored.
     */
    public void sendEndCall(int status) {
        ITMessage message = ITMessage.createSendMessage(ITMessage.MessageType.CMD);
        message.chatType = ITMessage.ChatType.SINGLE_CHAT;
        message.from = GSPSharedPreferences.getInstance().getUid();
        CmdMessageBody body = new CmdMessageBody("VIDEO");
        Hashtable map = body.getParams();
        map.put("type", moonVideoSDK.getPhoneType() + "");
        map.put("duration", time + "");
        map.put("status", status + "");
        map.put("timestamp", System.currentTimeMillis() + "");
        message.addBody(body);
        message.to = remoteUid;
        ITConversationManager.instance().addMessage(message);
        DaggerApplication.getAppComponent().getPushLogic().sendMessage(message, new ITCallBack() {
            @Override
            public void onSuccess() {
                Intent intent = new Intent(BaseMessageProcessor.ACTION_NEW_MSG_BROADCAST);
                intent.putExtra("id", message.id);
                sendOrderedBroadcast(intent, null);
            }

            @Override
            public void onError(int code, String error) {

            }
        });
    }


    @Override
    public void phoneTypeChage() {
        // Called when the SDK switches between video and voice. While the status is 1, the invite
        // text follows the new type on the UI thread.
        if (moonVideoSDK.getCurrentStatus() == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (moonVideoSDK.getPhoneType() == 1) {
                        binding.hangupTip.setText(getString(R.string.invite_video));
                    } else {
                        binding.hangupTip.setText(getString(R.string.invite_audio));
                    }
                }
            });
        }
        binding.setPhoneType(moonVideoSDK.getPhoneType());
        // Switching to voice (type 2) applies the hand-free choice, hides the top info bar and
        // removes the Lottie volume view. Any other type passes type == 1 to setSoundType.
        if (moonVideoSDK.getPhoneType() == 2) {
            moonVideoSDK.setSoundType(binding.voiceContainer.handFree.isSelect());
            binding.topinfo.setVisibility(View.GONE);
            runOnUiThread(() -> {
                View anim = binding.content.getViewById(R.id.lott_anim);
                if (anim != null) {
                    binding.content.removeView(anim);
                }
            });
        } else {
            moonVideoSDK.setSoundType(moonVideoSDK.getPhoneType() == 1);
            binding.topinfo.setVisibility(View.GONE);
        }


    }

    @Override
    public void settime(int time) {
        // The SDK reports elapsed seconds here. Each tick stores them for end messages, re-enables
        // the controls and rewrites the timer text.
        this.time = time;
        disableButton(true);
        binding.timeTv.setText(getConverTime(time));
    }


    /**
     * 将秒转为时分秒
     *
     * @param time 秒时间数额
     * @return 时分秒
     */
    public static String getConverTime(long time) {
        // Uses hh:mm:ss from one hour upward and mm:ss below it. For example, 3725 s gives
        // 01:02:05 and 125 s gives 02:05.
        if (time >= 3600) {
            return formatTime(getHour(time)) + ":"
                    + formatTime(getMin(time)) + ":"
                    + formatTime(getsec(time));
        } else {
            return formatTime(getMin(time)) + ":"
                    + formatTime(getsec(time));
        }
    }

    public static String formatTime(long time) {
        StringBuilder sb = new StringBuilder(2);
        // Pads 0 to 9 with a leading zero. Negative values and values of 10 or more are written
        // unchanged, so 100 hours prints as 100.
        if (0 <= time && time <= 9) {
            sb.append("0");
        }
        sb.append(time);
        return sb.toString();
    }

    /**
     * @param time 秒时间数额
     */
    public static long getHour(long time) {
        return time / 3600;
    }

    /**
     * @param time 秒时间数额
     */
    public static long getMin(long time) {
        // Minutes left after removing whole hours, 0 to 59 for non-negative input. For 3725 this
        // is 125 / 60 = 2.
        return (time % 3600) / 60;
    }

    /**
     * @param time 秒时间数额
     */
    public static long getsec(long time) {
        // Seconds within the minute; 3725 gives 5.
        return time % 60;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Either grant re-enters init, which moves on to the next missing permission or completes
        // setup.
        if (requestCode == 1000) {
            init();
        } else if (requestCode == 1001) {
            init();
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // A denial of either permission shows the settings dialog with that permission's
        // explanation.
        if (requestCode == 1000) {
            showAlwayDeniedDialog(getString(R.string.audio_permission));
        } else if (requestCode == 1001) {
            showAlwayDeniedDialog(getString(R.string.camera_permission));
        }

    }

    @Override
    public void showAlwayDeniedDialog(String tips) {
        // The positive button sets resumebySetting and opens this app's detail settings page, so
        // the next onResume retries init. The negative button cancels an outgoing call or refuses
        // an incoming one, then finishes.
        AlertDialogUtils.showNormalAlert(this
                , getString(R.string.permission_tip)
                , tips
                , new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        resumebySetting = true;
                        startActivity(StartActivityUtil.getAppDetailSettingIntent(VideoActivity.this));
                    }
                }, (dialog, which) -> {
                    if (moonVideoSDK.isCallOut()) {
                        moonVideoSDK.cancel();
                    } else if (moonVideoSDK.isCallIn()) {
                        moonVideoSDK.refuse();
                    }
                    finish();
                }, false);
    }


    /**
     * Switches the audio route when a wired headset is plugged or unplugged, or when a Bluetooth
     * headset connects or disconnects.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_HEADSET_PLUG)) {
                if (headsetRegister) {
                    // State 0 (unplugged) restores the previous sound route and re-enables
                    // hand-free. State 1 (plugged) routes to the headset and disables hand-free. A
                    // missing state (-1) changes nothing.
                    int state = intent.getIntExtra("state", -1); // 获得当前状态
                    if (state == 0) {
                        moonVideoSDK.toLastSound();
                        setHandFree(true);
                    } else if (state == 1) {
                        moonVideoSDK.toHeadSet();
                        setHandFree(false);
                    }
                } else {
                    headsetRegister = true;
                }
            } else {
                // 蓝牙连接状态改变接收
                if (TextUtils.equals(action, BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
                    // This key is the platform's BluetoothProfile.EXTRA_STATE. Only the connected
                    // and disconnected states act; intermediate states are ignored.
                    int state = intent.getIntExtra("android.bluetooth.profile.extra.STATE", -1);
                    switch (state) {
                        //蓝牙连接
                        case BluetoothProfile.STATE_CONNECTED:
                            moonVideoSDK.toHeadSet();
                            setHandFree(false);
                            break;
                        //蓝牙无连接
                        case BluetoothProfile.STATE_DISCONNECTED:
                            moonVideoSDK.toLastSound();
                            setHandFree(true);
                            break;
                    }
                }
            }
        }
    };

    /**
     * Builds a looping volume.json Lottie view, padded 100 px left and right when the decode
     * surface reports that it is decoding.
     */
    private LottieAnimationView getLottieAnim() {
        LottieAnimationView lottieAnimationView = new LottieAnimationView(this);
        lottieAnimationView.setAnimation("volume.json");
        lottieAnimationView.loop(true);
        if (binding.decodeSurfaceView.isDecode()) {
            lottieAnimationView.setPadding(100, 0, 100, 0);
        }
        return lottieAnimationView;
    }

    /**
     * Replaces any view with id lott_anim by a fresh animation laid out with the given params, so
     * at most one exists at a time.
     */
    @Override
    public void refreshDecodeView(ViewGroup.LayoutParams params) {
        Log.d(TAG, "refreshDecodeView: decodeSurfaceView" + binding.decodeSurfaceView.getX() + "height:" + binding.decodeSurfaceView.getY());
        Log.d(TAG, "refreshDecodeView:  surfaceView" + binding.surfaceView.getX() + "height:" + binding.surfaceView.getY());
        View anim = binding.content.getViewById(R.id.lott_anim);
        if (anim != null) {
            binding.content.removeView(anim);
        }
        LottieAnimationView imageView = getLottieAnim();
        imageView.setId(R.id.lott_anim);
        binding.content.addView(imageView, params);
        imageView.playAnimation();
    }

    @Override
    public void moveView(float x, float y) {
        Log.d(TAG, "refreshDecodeView: x = " + x + "y = " + y);
        // Moves the animation to the given coordinates; nothing happens if none is present.
        View anim = binding.content.getViewById(R.id.lott_anim);
        if (anim != null) {
            anim.setX(x);
            anim.setY(y);
        }
    }


    @Override
    public void decodeShow() {

        // Removal runs on the UI thread because this callback comes from the surface view.
        runOnUiThread(() -> {
            View anim = binding.content.getViewById(R.id.lott_anim);

            if (anim != null) {
                binding.content.removeView(anim);
            }
        });
    }


    /**
     * Back press is swallowed, so the screen closes only through the call controls, the permission
     * dialog or the SDK's end states.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public int getContentViewId() {
        return R.layout.activity_video;
    }

    @Override
    public void iniView() {

    }


}
