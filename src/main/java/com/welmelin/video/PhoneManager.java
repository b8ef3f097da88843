/*
 * Runs one-to-one audio and video calls as a process-wide singleton. It signs in to the chat SDK
 * client, retries the connection, and turns that client's room events (invite, answer, hang-up,
 * cancel, type change) into a single call state held in currentStatus. It drives the outgoing flow
 * from createRoom to the video service connection and then invite, and the incoming flow from ring
 * to answer and pickup. In a live call it packs recorded audio frames, plus the newest encoded
 * video frame, into requests passed to SyncSendAVData. Audio routing, ring tones, the one-second
 * call clock, the room heartbeat and a main-thread auto-hang-up runnable are all torn down by
 * reset(). Listeners hear about every state change on the UI thread. init must run before any call
 * method, because the audio manager, RTC logic, config and media player are only set there.
 */
package com.welmelin.video;

import android.content.Context;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.valnovia.chat.common.chat.VideoMessageBody;
import com.valnovia.chat.sdk.ChatSdkClient;
import com.valnovia.chat.sdk.SdkConfig;
import com.valnovia.video.proto.VideoProtos;
import com.timoon.videolib.R;
import com.welmelin.video.avdata.FriendLiveCheck;
import com.welmelin.video.avdata.SyncSendAVData;
import com.welmelin.video.callback.ITCallBack;
import com.welmelin.video.callback.InCallBusyListener;
import com.welmelin.video.callback.PhoneStatusListener;
import com.welmelin.video.callback.SimpleITCallBack;
import com.welmelin.video.callback.SimpleLogicCallBack;
import com.welmelin.video.encoder.EncoderListener;
import com.welmelin.video.encoder.RecordStreamListener;
import com.welmelin.video.http.RTCLogic;
import mobi.obreto.base.common.logger.CfgIni;
import com.welmelin.video.socket.AbstractVideoClient;
import com.welmelin.video.socket.manager.IVideoAuthManager;
import com.welmelin.video.tlv.req.AVDataReq;
import com.welmelin.video.tlv.req.AudioDataReq;
import com.welmelin.video.tlv.resp.AuthDataResp;
import com.welmelin.video.utils.AMRUtil;
import com.welmelin.video.utils.ByteUtils;
import com.welmelin.video.utils.Crc32Util;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class PhoneManager implements RecordStreamListener, EncoderListener {

    private Logger logger = LoggerFactory.getLogger(getClass());

    //外部程序通话时为true
    private boolean SystemPhoneCalling = false;
    //当前通话人uid
    public String touid;
    //状态 0空闲 1响铃 2通话中 3等待对方接听 20接听连接中 30呼叫中
    private int currentStatus = 0;
    //1视频2音频
    private int phoneType = 1;


    private static PhoneManager phoneManager;

    /**
     * Period in milliseconds of the room heartbeat that startroomHeart schedules with
     * java.util.Timer, used as both the first delay and the repeat interval.
     */
    private static final long heartTime = 20000L;

    private SdkConfig config;
    private Context mContext;

    /**
     * Room of the current call; it is replaced by each invite, answer, createRoom and invite
     * response, and every room-level client call takes its room id from here.
     */
    private VideoProtos.RoomInfo roomInfo;
    /**
     * Parsed key/value payload of roomInfo; it supplies the media servers and port for
     * connectVideoServices and the remote and local frame sizes, rotation, AMR type, frame count
     * and bitrate.
     */
    private VideoMessageBody videoMessageBody;

    private ArrayList<PhoneStatusListener> listeners = new ArrayList<>();

    private ArrayList<InCallBusyListener> busyListeners = new ArrayList<>();

    android.media.AudioManager audioManager;
    IVideoAuthManager mAuthManager;
    RTCLogic rtcLogic;
    Timer timer;
    public AbstractVideoClient videoClient;

    /**
     * Offset added to System.currentTimeMillis() to stamp each outgoing audio or AV request.
     */
    public long servicetime = 0;
    public int videoCodec = 1;
    public int audioCodec = 1;

    /**
     * Counter that resetVideoData and reset set back to zero; readAudio numbers its packets with
     * audioseq instead.
     */
    private int seq = 0;
    /**
     * Sequence number of outgoing audio or AV packets in the current call; when it is zero the
     * next packet gets the AMR file header, and it only advances when a packet is built during an
     * active call.
     */
    private int audioseq = 0;

    //通话计时器
    private int time = 0;

    /**
     * Capacity-one buffer of encoded video: encodeData evicts the old frame before adding, so at
     * most the newest frame waits for the next audio packet.
     */
    public ArrayBlockingQueue<byte[]> h264Queue = new ArrayBlockingQueue<byte[]>(1);


    /**
     * 呼叫类型 0无 1呼入 2呼出
     */
    public int call_type = 0;
    /**
     * true routes call audio to the loudspeaker and false to the earpiece; reset always restores
     * false.
     */
    public boolean soundType = false;
    /**
     * Main-looper handler, so autohanup and its removal run on the UI thread whatever thread posts
     * them.
     */
    private Handler hHandler = new Handler(Looper.getMainLooper());
    private String msgId = null;

    private ChatSdkClient apiClient;
    OkHttpClient mClient;
    private MoonVideoSDK.ChatSDKListener listener;

    private boolean ismute = false;
    //连接重试
    private AtomicInteger retryTime = new AtomicInteger(0);
    /**
     * Guards listener.connect so the app hears about a connection only once per login or per retry
     * cycle; reconnections inside a cycle stay silent.
     */
    private boolean isFirstConnect = false;

    /**
     * Set by loginOut; reconnect then stops retrying and reports a disconnect at once.
     */
    private boolean isLoginOut = false;

    /**
     * true between the first onConnect of a cycle and a close, a give-up or a logout; checkLogin
     * returns it.
     */
    private boolean loginStatus = false;

    /**
     * Timeout hang-up, posted 65 s after an incoming ring and 60 s after an outgoing invite is
     * accepted; by the time it runs, the call may already have been answered or ended, so it only
     * acts while still ringing (1) or waiting for the callee (3), and it passes true so hangUp
     * picks its own reason code.
     */
    private Runnable autohanup = new Runnable() {
        @Override
        public void run() {
            if (isreadyToPickup()) {
                hangUp(new SimpleITCallBack(), true);
            }
        }
    };

    /**
     * Toggles mute; while muted, readAudio still sends audio-only packets but without the recorded
     * bytes.
     */
    public void setMute() {
        if (ismute == false) {
            ismute = true;
        } else {
            ismute = false;
        }
    }

    /**
     * Hands the newest encoded frame, or null, to readAudio and in both cases sets allowEncoder so
     * the encoder may produce the next frame.
     */
    public byte[] getVideoData() {
        if (h264Queue.size() > 0) {
            byte[] mdata = h264Queue.poll();
            // Clearing after the poll makes sure a frame is paired with at most one audio packet.
            h264Queue.clear();
            allowEncoder = true;
            return mdata;
        }
        allowEncoder = true;
        return null;

    }


    /**
     * Hooks the liveness checker so it ends the call when it reports the peer offline, and builds
     * the HTTP client userLogin uses.
     */
    private PhoneManager() {

        friendLiveCheck = FriendLiveCheck.getInstance();
        friendLiveCheck.setLiveCheckHangUpListner(new FriendLiveCheck.LiveCheckHangUpListner() {
            @Override
            public void frinedoffline() {
                logger.info("wlf", "frinedoffline: 5 min off");
                PhoneManager.this.hangUp(new SimpleITCallBack());
            }
        });
        // 20-second connect and read timeouts, with retry on connection failure, for the user
        // lookup request.
        mClient = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .build();
    }


    /**
     * Lazily creates the shared instance; destroy clears the static reference, so the next call
     * builds a fresh manager that needs init again.
     */
    public static PhoneManager getInstance() {
        if (phoneManager == null) {
            phoneManager = new PhoneManager();
        }
        return phoneManager;
    }

    public SdkConfig getSDKConfig() {
        return config;
    }

    /**
     * Binds the application context and gets the shared video client and auth manager from
     * SingletonManager; it also sets up the SDK config with the app id and key and the ring-tone
     * player bound to the main handler.
     */
    public void init(Context appContext, String appid, String mkey) {
        this.mContext = appContext;
        videoClient = SingletonManager.getInstance().getVideoServiceClient();
        audioManager = (android.media.AudioManager) appContext.getSystemService(mContext.AUDIO_SERVICE);
        mAuthManager = SingletonManager.getInstance().getVideoAuthManager();
        rtcLogic = new RTCLogic(appContext);
        config = SdkConfig.getInstance();
        config.init(appid, mkey);
        mediaPlayer = ITMediaPlayer.getInstance(hHandler);
    }

    public void setChatSDKListener(MoonVideoSDK.ChatSDKListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the logout before disconnecting, so the onClose this triggers goes into reconnect's
     * early exit and no retry starts.
     */
    public void loginOut() {
        if (apiClient != null) {
            isLoginOut = true;
            apiClient.disConnect();
        }
    }

    public boolean checkLogin() {
        return loginStatus;
    }

    /**
     * false before the first loginChatSDK and after destroy, when no client exists.
     */
    public boolean checkVideoConnect() {
        if (apiClient == null) {
            return false;
        }
        return apiClient.isConnected();
    }

    /**
     * Starts a fresh login cycle: the retry counter and first-connect flag are reset before the
     * background task runs, so a new login always gets the full retry budget.
     */
    public void loginChatSDK(String uid) {
        retryTime.set(0);
        isFirstConnect = false;
        // Runs off the calling thread because the client connect may block.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                config.setUid(uid);
                // The client and its event listener are made only once; later logins reuse them
                // with the newly set uid.
                if (apiClient == null) {
                    apiClient = ChatSdkClient.getInstance(config);
                    apiClient.setListener(new ChatSdkClient.EventListener() {
                        @Override
                        public void onInvite(VideoProtos.RoomInfo info) {
                            // Rejects the invite as busy when any call is in progress or a system
                            // phone call is active, except when already ringing (1) for an invite
                            // from the same caller.
                            if ((PhoneManager.this.currentStatus != 0 || PhoneManager.this.SystemPhoneCalling)
                                    && !(PhoneManager.this.currentStatus == 1 && touid.equals(
                                    new VideoMessageBody(info.getRoomId(), info.getRoomHost(), info.getKvList()).getFromUid()))) {
                                hangUp_busy(info);
                            } else {
                                roomInfo = info;
                                videoMessageBody = new VideoMessageBody(info.getRoomId(), info.getRoomHost(), roomInfo.getKvList());
                                // A repeated invite from the caller already ringing only refreshes
                                // roomInfo and the message body; the ring is not restarted, so the
                                // auto-hang-up keeps its first deadline.
                                if (PhoneManager.this.currentStatus == 1 &&
                                        touid.equals(videoMessageBody.getFromUid())) {
                                    logger.info("wlf", " 持续 收到同一个用户通话邀请 " + touid);
                                } else {
                                    startRing();
                                }
                            }
                        }

                        @Override
                        public void onAnswer(VideoProtos.RoomInfo info) {
                            // Stores the callee's answer payload before pickup() copies its media
                            // parameters.
                            roomInfo = info;
                            videoMessageBody = new VideoMessageBody(info.getRoomId(), info.getRoomHost(), roomInfo.getKvList());
                            PhoneManager.this.pickup();
                        }

                        @Override
                        public void onHangUp(VideoProtos.RoomInfo info) {
                            // Empty when the hang-up carries no "reason" entry, which sends
                            // shutDown_rec to its status-based branch.
                            String reason = "";
                            for (VideoProtos.VKv kv : info.getKvList()) {
                                if (kv.getKey().equals("reason")) {
                                    reason = kv.getVal();
                                    break;
                                }
                            }
                            shutDown_rec(reason);
                        }

                        @Override
                        public void onCancel(VideoProtos.RoomInfo info) {
                            // Only a cancel for the room of the current call is acted on; cancels
                            // for other rooms, or any cancel while no room is held, are ignored.
                            if (roomInfo != null && info.getRoomId().equals(roomInfo.getRoomId())) {
                                PhoneManager.this.cancel();
                            }
                        }

                        @Override
                        public void onChangeType(VideoProtos.RoomInfo info) {
                            PhoneManager.this.phoneTypeChage();
                        }

                        @Override
                        public void onClose() {
                            // Every close clears login status and goes into reconnect, which
                            // counts it against the retry budget unless a logout is pending.
                            loginStatus = false;
                            logger.info("wlf", "reconnect:连接关闭 "+ retryTime.get());
                            reconnect();
                        }

                        @Override
                        public void onConnect() {
                            retryTime.set(0);
                            logger.info("wlf", "reconnect:连接成功 "+ retryTime.get());
                            // Only the first successful connect of a cycle sets loginStatus and
                            // notifies the app; the counter is reset on every connect so later
                            // drops get three fresh attempts.
                            if (!isFirstConnect) {
                                isFirstConnect = true;
                                loginStatus = true;
                                listener.connect();
                            }
                        }
                    });
                }
                // A connect that throws is handed to reconnect rather than reported, so the
                // failure counts as the first retry.
                try {
                    apiClient.connect();
                } catch (Exception e) {
                    e.printStackTrace();
                    reconnect();
                }
                return null;
            }
        });
    }

    /**
     * Bounded retry: each call raises retryTime, and while it is below 4 another connect is tried,
     * giving at most three attempts per drop. Example: attempts 1, 2 and 3 connect (after a 3000
     * ms delay when the last one threw); the fourth call resets the counter and the first-connect
     * flag and reports disconnect.
     */
    private void reconnect() {
        // After loginOut no retry is made; the app is told of the disconnect if a listener is set.
        if(isLoginOut){
            if(listener != null){
                loginStatus = false;
                listener.disConnect();
            }
            return;
        }
        try {
            // A successful connect returns without a callback here; only onConnect resets the
            // counter to zero.
            retryTime.incrementAndGet();
            if(retryTime.get() < 4){
                apiClient.connect();
                logger.info("wlf", "reconnect:连接并登陆 "+ retryTime.get());
            }else {
                retryTime.set(0);
                isFirstConnect = false;
                if(listener != null){
                    loginStatus = false;
                    listener.disConnect();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(retryTime.get() < 4){
                // A throwing connect is retried on a bolts delayed task after 3000 ms instead of
                // at once.
                Task.delay(3000).continueWith(new Continuation<Void, Object>() {
                    @Override
                    public Object then(Task<Void> task) throws Exception {
                        reconnect();
                        return null;
                    }
                });
            }else {
                // Giving up clears isFirstConnect, so a later successful connect notifies the app
                // again.
                retryTime.set(0);
                isFirstConnect = false;
                if(listener != null){
                    loginStatus = false;
                    listener.disConnect();
                }
            }
        }
    }

    public int getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(int currentStatus) {
        this.currentStatus = currentStatus;
    }

    /***
     * 是否正在通话
     */
    public boolean isCalling() {
        // Has a side effect: a status with no peer uid counts as idle, and reset() tears down
        // audio mode, timers and media parameters before returning false.
        if (touid == null) {
            reset();
            return false;
        }
        if (currentStatus != 0) {
            return true;
        } else {

            return false;

        }
    }

    /***
     * 是等待接通的电话
     */
    public boolean isPickupWating() {
        // true while answering and connecting (20) or while waiting for the callee to answer (3).
        return (currentStatus == 20) || (currentStatus == 3);
    }

    /***
     * 是否正在与该用户通话
     */
    public boolean isCallingSameUid(String touid_tocompare) {
        if (touid == null) {
            reset();
            return false;
        }
        if (currentStatus != 0 && touid_tocompare.equals(touid)) {
            return true;
        } else {

            return false;

        }
    }

    /**
     * 是否有来电需要接听
     * 呼叫，响铃
     */
    public boolean isreadyToPickup() {
        // An incoming call that is ringing (1) or an outgoing call awaiting an answer (3); the
        // auto-hang-up runnable acts only in these states.
        return (currentStatus == 3)
                || (currentStatus == 1);
    }


    /**
     * 当前是否视频接通状态
     */
    public boolean videoPickup() {
        return phoneType == 1 && currentStatus == 2;
    }

    /**
     * 当前是否语音接通状态
     */
    public boolean voicePickup() {
        return phoneType == 2 && currentStatus == 2;
    }


    public void addPhoneStatusListener(PhoneStatusListener listener) {
        // Duplicates are ignored, so each listener is notified once per event.
        if (listeners.contains(listener))
            return;
        listeners.add(listener);
    }

    public void addInCallBusyListener(InCallBusyListener listener) {
        if (busyListeners.contains(listener))
            return;
        busyListeners.add(listener);
    }

    /**
     * 呼出电话
     */
    public boolean isCallOut() {
        return call_type == 2;
    }

    /**
     * 呼入
     */
    public boolean isCallIn() {
        return call_type == 1;
    }

    /**
     * true only while answering and connecting (20) and when msgid equals the stored message id.
     */
    public boolean pickupwaiteAsk(String msgid) {
        return isPickUpWaite() && isMsgWaite(msgid);
    }

    public boolean isPickUpWaite() {
        return currentStatus == 20;
    }

    public boolean isMsgWaite(String msgid) {
        // msgid must be non-null because equals is called on it.
        return msgid.equals(msgId);
    }


    public void removePhoneStatusListener(PhoneStatusListener l) {
        listeners.remove(l);

    }

    public void removeInCallBusyListener(InCallBusyListener l) {
        busyListeners.remove(l);
    }


    /**
     * Disconnects and drops the chat client, detaches the liveness listener, and nulls the system
     * services, config and status listeners; after this, init and loginChatSDK must run again
     * before any call.
     */
    public void destroy() {

        if (apiClient != null) {
            apiClient.disConnect();
            apiClient = null;
        }
        if(friendLiveCheck != null){
            friendLiveCheck.setLiveCheckHangUpListner(null);
            friendLiveCheck = null;
        }
        if(mClient != null){
            mClient = null;
        }

        audioManager = null;
        mAuthManager = null;
        rtcLogic = null;
        config = null;
        listeners.clear();
        // Clearing the static reference makes getInstance build a new manager next time.
        phoneManager = null;
    }


    public int getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(int phoneType) {
        this.phoneType = phoneType;
    }

    /**
     * Static toggle shared by the AV and audio-only branches of readAudio: when AudioFrame equals
     * MaxAudioFrame, each completed packet flips it, and only packets seen while it is true are
     * written, so one in two is sent.
     */
    public static boolean delatTag = true;

    /**
     * Number of frames already in resultByte for the packet being built.
     */
    public int p = 0;
    /**
     * Audio packet being built; replaced when a new packet starts and sent once AudioFrame frames
     * are in it.
     */
    public byte[] resultByte = new byte[0];

    /**
     * Gathers AudioFrame recorded frames into one packet and sends it during an active call.
     * Example with AudioFrame 5: calls with p = 0 to 3 collect four frames, and the fifth call (p
     * = 4) appends the last frame, sends, and sets p back to 0. When the status is not 2 at that
     * point, the packet is dropped and audioseq does not advance.
     */
    @Override
    public void readAudio(byte[] data, long time) {
        // A new packet replaces the old buffer instead of appending to it.
        if (p == 0) {
            // The first packet of a call starts with the AMR file header "#!AMR\n" ahead of the
            // frame data.
            if (audioseq == 0) {
                byte[] bytes = {'#', '!', 'A', 'M', 'R', '\n'};
                resultByte = ByteUtils.append(bytes, data);
            } else {
                resultByte = data;
            }
            p++;
        } else if (p < AudioFrame - 1) {
            resultByte = ByteUtils.append(resultByte, data);
            p++;
        } else if (p >= AudioFrame - 1) {
            resultByte = ByteUtils.append(resultByte, data);
            // Only a connected call (2) sends anything; in other states the collected audio is
            // thrown away.
            if (currentStatus == 2) {
                //判断音频还是视频
                byte[] width_h = getVideoData();

                // A video call with a frame waiting sends audio and video together; voice calls,
                // or video calls with no new frame, send audio only.
                if (phoneType != 2 && width_h != null) {//视频
                    // The video frame goes with its CRC32, and the timestamp is the local clock
                    // plus servicetime.
                    AVDataReq quest = new AVDataReq(config.getUid(), roomInfo.getRoomId(), audioseq, resultByte, width_h, System.currentTimeMillis() + servicetime, Crc32Util.getcrc32(width_h));
                    // At the largest frame count only alternate packets are written, using the
                    // shared delatTag toggle.
                    if (AudioFrame == MaxAudioFrame) { // 每两包只发送一包
                        if (delatTag) {
                            delatTag = false;
                            SyncSendAVData.getInstance().writeAVData(quest);
                        } else {
                            delatTag = true;
                        }
                    } else {
                        SyncSendAVData.getInstance().writeAVData(quest);
                    }
                    logger.info("PhoneManager", quest.toString());
                } else {//音频
                    AudioDataReq quest;
                    // When muted, the recorded packet is not sent; the request carries the fixed
                    // four-byte array {1, 2, 3, 4} instead, so sequence numbers and timing keep
                    // moving.
                    if (ismute == true) {
                        quest = new AudioDataReq(config.getUid(), roomInfo.getRoomId(), audioseq, new byte[]{1, 2, 3, 4}, System.currentTimeMillis() + servicetime);
                    } else {
                        quest = new AudioDataReq(config.getUid(), roomInfo.getRoomId(), audioseq, resultByte, System.currentTimeMillis() + servicetime);
                    }
                    // 每两包只发送一包
                    if (AudioFrame == MaxAudioFrame) {
                        if (delatTag) {
                            delatTag = false;
                            SyncSendAVData.getInstance().writeAudioData(quest);
                        } else {
                            delatTag = true;
                        }
                    } else {
                        SyncSendAVData.getInstance().writeAudioData(quest);
                    }

                }
                logger.error("PhoneManager", " ==========  writeAVData: " + audioseq + "  serveiceTime: AudioFrame = " + AudioFrame);
                // The sequence number advances once per sent or skipped packet of a connected
                // call, so the alternate-packet skipping leaves gaps in it.
                audioseq++;
                this.updateCurrentTime();
                checkdelay();
            }
            // p goes back to 0 whether or not a packet was built, so the next frame starts a new
            // packet.
            p = 0;
        }
    }


    /**
     * Encoder callback: frames arriving outside a connected call are dropped, so nothing left from
     * ringing leaks into the call.
     */
    @Override
    public void encodeData(byte[] data) {
        if (currentStatus == 2) {

            //队列
            if (h264Queue.size() >= 1) {
                // Drops the unsent older frame so the add below cannot fail on the capacity-one
                // queue.
                h264Queue.poll();
            }
            h264Queue.add(data);
            // Cleared until getVideoData takes the frame, telling the encoder to hold off.
            allowEncoder = false;
        }


    }

    /**
     * Restarts the video counter and empties the queued video in SyncSendAVData.
     */
    public void resetVideoData() {
        seq = 0;
        SyncSendAVData.getInstance().clearVideoData();
    }

    @Override
    public void recordVolume(int value) {
    }

    /**
     * Pushes the call clock to every listener on the UI thread; time is copied first, so listeners
     * get the value as of this call even if the timer has already moved on.
     */
    private void updateCurrentTime() {
        final int time = this.time;
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                for (PhoneStatusListener l : listeners) {
                    if (l != null) {
                        l.settime(time);
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Ignored while ringing (1) or waiting for the callee (3), so a ring or call tone routed by
     * startRingMp3 or startcallMp3 is not switched.
     */
    public void setSoundType(boolean type) {
        if (currentStatus == 1 || currentStatus == 3) {
            return;
        } else {
            soundType = type;
            if (type)
                speaker();
            else {
                earphone();
            }
        }
    }

    /**
     * Flips between loudspeaker and earpiece and keeps soundType matching the new route.
     */
    public void changeSoundType() {

        if (soundType) {
            earphone();
            soundType = false;
        } else {
            speaker();
            soundType = true;
        }
    }

    /**
     * Resets to normal mode with the speaker off, but leaves soundType unchanged.
     */
    public void toHeadSet() {
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Restores routing after an interruption: a connected voice call always goes to the speaker, a
     * connected video call follows soundType, and in any other state nothing changes.
     */
    public void toLastSound() {

        if (voicePickup()) {
            speaker();
        } else if (videoPickup()) {
            if (soundType) {
                speaker();
            } else {
                earphone();
            }

        }

    }

    /**
     * Routes to the earpiece only when no Bluetooth SCO, Bluetooth A2DP or wired headset is
     * active; otherwise it only logs and leaves the route as it is.
     */
    private void earphone() {
        if (audioManager.isBluetoothScoOn()) {
            logger.info("speaker", "isBluetoothScoOn");
        } else if (audioManager.isBluetoothA2dpOn()) {
            logger.info("speaker", "isBluetoothA2dpOn");
        } else if (audioManager.isWiredHeadsetOn()) {
            logger.info("speaker", "isWiredHeadsetOn");
        } else {
            logger.info("speaker", "noting");
            // MODE_IN_COMMUNICATION from API level 11 on, MODE_IN_CALL on older releases.
            if (android.os.Build.VERSION.SDK_INT >= 11)
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            else
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            audioManager.setSpeakerphoneOn(false);
        }
    }

    /**
     * Mirror of earphone that turns the speakerphone on; connected headsets and Bluetooth likewise
     * leave routing untouched.
     */
    private void speaker() {
        if (audioManager.isBluetoothScoOn()) {
            logger.info("speaker", "isBluetoothScoOn");
        } else if (audioManager.isBluetoothA2dpOn()) {
            logger.info("speaker", "isBluetoothA2dpOn");
        } else if (audioManager.isWiredHeadsetOn()) {
            logger.info("speaker", "isWiredHeadsetOn");
        } else {
            logger.info("speaker", "noting");
            if (Build.VERSION.SDK_INT >= 11) {
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
            } else {
                audioManager.setMode(AudioManager.MODE_IN_CALL);
            }
            audioManager.setSpeakerphoneOn(true);
        }
    }

    /**
     * Only turns off the speakerphone; the mode and soundType stay as they are.
     */
    public void changeToHeadset() {
        audioManager.setSpeakerphoneOn(false);
    }

    /**
     * Turns the speaker back on only when soundType asks for it; with soundType false, routing is
     * left unchanged.
     */
    public void changeToDefault() {
        if (soundType) {
            audioManager.setSpeakerphoneOn(true);
        }

    }


    /**
     * Starts the one-second call clock only in a connected call and only once; stoptimer in reset
     * cancels it.
     */
    public void startTimer() {

        if (currentStatus == 2) {

            if (timer == null) {
                timer = new Timer();
                // The first run is immediate and reports before incrementing, so listeners see 0,
                // 1, 2 and so on.
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        PhoneManager.this.updateCurrentTime();
                        time++;
                    }
                }, 0, 1000);
            }
        }

    }

    private void stoptimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void hangUp(ITCallBack callBack) {
        hangUp(callBack, false);
    }

    /**
     * Ends the current call both remotely and locally; callBack is not invoked. A failed or
     * impossible remote hang-up is only logged, so the local state is always reset.
     */
    public void hangUp(ITCallBack callBack, boolean isHelpHangUp) {
        hHandler.removeCallbacks(autohanup);
        try {
            List<VideoProtos.VKv> extra = new ArrayList<>();
            extra.add(VideoProtos.VKv.newBuilder()
                    .setKey("reason")
                    .setVal("endcall").build());
            // Tells the peer the call ended with reason "endcall".
            apiClient.hangUp(roomInfo.getRoomId(), extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Local reason code by state: waiting for the callee gives 21 for the auto-hang-up and 2
        // otherwise, ringing gives 6, and any other state gives 1.
        if (currentStatus == 3) {
            if(isHelpHangUp){
                hangUp(21);
            }else {
                hangUp(2);
            }
        }else if (currentStatus == 1) {
            hangUp(6);
        } else {
            hangUp(1);
        }
    }

    /**
     * Withdraws an outgoing invite; a failed server cancel is only logged, and the local reset
     * always follows with reason code 2.
     */
    public void cancel(ITCallBack callBack) {
        hHandler.removeCallbacks(autohanup);
        try {
            apiClient.cancel(roomInfo.getRoomId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        hangUp(2);
    }

    /**
     * Rejects an extra incoming invite with reason "busy", without touching the current call's
     * state, roomInfo or timers.
     */
    public void hangUp_busy(VideoProtos.RoomInfo info) {
        try {
            List<VideoProtos.VKv> extra = new ArrayList<>();
            extra.add(VideoProtos.VKv.newBuilder()
                    .setKey("reason")
                    .setVal("busy").build());
            // Busy listeners get the first uid of the invite's uid list, when the list has one.
            if (info.getUidsCount() > 0) {
                busyCallBack(info.getUids(0), "busy");
            }
            apiClient.hangUp(info.getRoomId(), extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Busy rejection of the invite stored in roomInfo, used when startRing finds a call already in
     * progress; it also cancels any pending auto-hang-up.
     */
    public void hangUp_busy() {
        hHandler.removeCallbacks(autohanup);
        try {
            List<VideoProtos.VKv> extra = new ArrayList<>();
            extra.add(VideoProtos.VKv.newBuilder()
                    .setKey("reason")
                    .setVal("busy").build());
            if (roomInfo.getUidsCount() > 0) {
                busyCallBack(roomInfo.getUids(0), "busy");

            }
            apiClient.hangUp(roomInfo.getRoomId(), extra);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reports each busy rejection, with the caller uid and reason, to every registered busy
     * listener on the caller's thread.
     */
    private void busyCallBack(String uid, String reason) {
        for (InCallBusyListener listener : busyListeners) {
            listener.busyEndCall(uid, reason);
        }
    }

    /**
     * Common local teardown: status to idle, notify listeners with the given reason code, then
     * reset.
     */
    private void hangUp(int hangUpReason) {
        this.currentStatus = 0;
        phonestatus_cb(0, hangUpReason);
        reset();
    }

    //接收 当前 正在响铃


    public void startRing() {
        // Turns a stored invite into a ringing call: it marks the call as incoming, arms the
        // 65-second auto-hang-up and copies the peer uid and media parameters from the message
        // body into the static fields before notifying listeners.
        if (this.currentStatus != 0) {
            hangUp_busy();
        } else {
            // call_type 1 marks the call as incoming for isCallIn.
            call_type = 1;
            // Armed before validation, so it is posted even if the size check below returns; it
            // then finds status 0 and does nothing.
            hHandler.postDelayed(autohanup, 65000L);
            // The caller's uid, which a repeated invite from the same caller is matched against in
            // onInvite.
            touid = videoMessageBody.getFromUid();
            remotewidth = videoMessageBody.getWidth();
            remoteheight = videoMessageBody.getHeight();
            localwidth = videoMessageBody.getReqWidth();
            localheight = videoMessageBody.getReqHeight();
            RTATION = videoMessageBody.getRtation();
            AMRTYPE = videoMessageBody.getAmrType();
            AudioFrame = videoMessageBody.getAudioFrame();
            bitrate = videoMessageBody.getBitrate();
            // 协议错误
            if (localheight < 1 || localwidth < 1) {
                // A requested local size under 1 returns before the state changes, so no ring is
                // signalled.
                return;
            }
            // Ringing only begins once every parameter has been copied, so listeners read valid
            // media settings.
            currentStatus = 1;
            phoneType = videoMessageBody.getPhoneType();
            phonestatus_cb(currentStatus, 7);
        }
    }


    /*
     * app拒绝接听
     */
    public void refuse(final ITCallBack callBack) {
        // Refuses the ringing call: the server hang-up carries reason "refuse", and the local
        // reset with reason code 6 happens even if that call throws.
        hHandler.removeCallbacks(autohanup);
        try {
            List<VideoProtos.VKv> extra = new ArrayList<>();
            extra.add(VideoProtos.VKv.newBuilder()
                    .setKey("reason")
                    .setVal("refuse").build());
            apiClient.hangUp(roomInfo.getRoomId(), extra);
        } catch (Exception e) {
            e.printStackTrace();
        }
        PhoneManager.this.refuse();

    }

    /**
     * Local-only refusal with reason code 6.
     */
    public void refuse() {
        this.currentStatus = 0;
        phonestatus_cb(0, 6);
        reset();
    }

    /**
     * Local teardown with reason code 5 for a refusal reported by the server.
     */
    public void refuse_rec() {
        this.currentStatus = 0;
        phonestatus_cb(0, 5);
        reset();
    }

    /**
     * Accepts the ringing call in two steps: status 20 is announced at once, then, after
     * connectVideoServices authenticates against the servers named in the invite, pickup sends the
     * answer and moves to status 2.
     */
    public void answer(final ITCallBack callBack) {
        hHandler.removeCallbacks(autohanup);
        // With no room to answer, the call is hung up instead.
        if (roomInfo == null) {
            hangUp(new SimpleITCallBack());
            return;
        }

        // Status 20 makes isPickupWating and isPickUpWaite true while the media connection is
        // being set up.
        currentStatus = 20;
        phonestatus_cb(20, 10, false);

        // On failure the call returns to idle and callBack gets the error code, so a failed
        // connect never leaves status 20 behind.
        rtcLogic.connectVideoServices(videoMessageBody.getServers(), videoMessageBody.getPort(),
                config.getUid(), roomInfo.getRoomId(), new SimpleLogicCallBack<AuthDataResp>() {
                    @Override
                    public void onSuccess(AuthDataResp result) {
                        // Passes typeChanged true, so listeners also get phoneTypeChage along with
                        // the connected state.
                        pickup(callBack, true);
                    }

                    @Override
                    public void onError(Object result) {
                        super.onError(result);
                        PhoneManager.this.currentStatus = 0;
                        reset();
                        callBack.onError((int) result, "接听失败");
                    }
                });
    }

    /**
     * 转语音
     *
     * @param invite true 时重新连接并接听，false 时仅通知切换
     */
    public void changeVoice(final ITCallBack callBack, boolean invite) {
        // Switches the call to voice: the server is told first; with invite true the media
        // connection is set up again and the call answered as voice, otherwise listeners are only
        // notified. Any exception, including a missing room, reports error -1 to callBack.
        if (currentStatus == 0) {
            return;
        }
        // Set before the server call, so readAudio sends audio only even if the switch fails.
        phoneType = 2;
        try {
            // Tells the peer about the type change before any local reconnect.
            apiClient.changeType(roomInfo.getRoomId());
            if (invite) {
                hHandler.removeCallbacks(autohanup);
                currentStatus = 20;
                phonestatus_cb(20, 10, true);
                rtcLogic.connectVideoServices(videoMessageBody.getServers(), videoMessageBody.getPort(),
                        config.getUid(), roomInfo.getRoomId(), new SimpleLogicCallBack<AuthDataResp>() {
                            @Override
                            public void onSuccess(AuthDataResp result) {
                                pickup(callBack, false);
                            }

                            @Override
                            public void onError(Object result) {
                                super.onError(result);
                                PhoneManager.this.currentStatus = 0;
                                reset();
                                callBack.onError((int) result, "接听失败");
                            }
                        });
            } else {
                // Runs listeners on the calling thread, unlike phonestatus_cb, which uses the UI
                // thread.
                changetype_cb();
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onError(-1, "切换失败，挂断");
        }

    }


    /**
     * 通话中切换为语音
     */
    public void phoneTypeChage() {
        // Peer-initiated switch to voice; it does nothing when idle and otherwise only changes
        // phoneType and notifies listeners.
        if (currentStatus == 0) {
            return;
        } else {
            phoneType = 2;
            changetype_cb();
        }
    }


    /**
     * Places a call without a nickname.
     */
    public void startCalling(int type, final String touid_tocall, final ITCallBack callBack) {
        startCalling(type, touid_tocall, null, callBack);
    }

    /**
     * 开始呼叫
     */
    public void startCalling(final int type, final String touid_tocall, final String nickName, final ITCallBack callBack) {
        // Places an outgoing call: it refuses while a system call or any other call is active,
        // enters status 30 at once, then creates a room, connects media and invites the callee on
        // a background thread. Success is reported only when the server returns at least one
        // invited uid.
        if (isSystemPhoneCalling()) {
            callBack.onError(3, "");
            return;
        }
        // Error code 3 covers both a system phone call and an existing app call.
        if (currentStatus != 0) {
            callBack.onError(3, "");
            return;
        }
        // call_type 2 marks the call as outgoing for isCallOut.
        call_type = 2;
        currentStatus = 30;
        phoneType = type;
        phonestatus_cb(30, 8);

        // Runs in the background because createRoom().get() and invite().get() block until the
        // server responds.
        Task.callInBackground(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    // An exception here, for example with no client, resets to idle, reports -1
                    // and triggers reconnect, which counts against the retry budget.
                    roomInfo = apiClient.createRoom().get();
                    videoMessageBody = new VideoMessageBody(roomInfo.getRoomId(), roomInfo.getRoomHost(), roomInfo.getKvList());

                    // The media connection is set up before the invite, so the caller is already
                    // connected when the callee answers.
                    rtcLogic.connectVideoServices(videoMessageBody.getServers(), videoMessageBody.getPort(),
                            config.getUid(), roomInfo.getRoomId(), new SimpleLogicCallBack<AuthDataResp>() {
                                @Override
                                public void onSuccess(AuthDataResp result) {
                                    // The invite goes to this single callee.
                                    List<String> uids = new ArrayList<>();
                                    uids.add(touid_tocall);
                                    touid = touid_tocall;
                                    // Invite payload: room host as "servers", "roomId", platform
                                    // "smart", an optional "nick" and "chattype" voice when type
                                    // is 2, video for any other type.
                                    List<VideoProtos.VKv> extra = new ArrayList<>();
                                    extra.add(VideoProtos.VKv.newBuilder()
                                            .setKey("servers")
                                            .setVal(roomInfo.getRoomHost()).build());
                                    extra.add(VideoProtos.VKv.newBuilder()
                                            .setKey("roomId")
                                            .setVal(roomInfo.getRoomId()).build());

                                    extra.add(VideoProtos.VKv.newBuilder()
                                            .setKey("plat")
                                            .setVal("smart").build());

                                    if (!TextUtils.isEmpty(nickName)) {
                                        extra.add(VideoProtos.VKv.newBuilder()
                                                .setKey("nick")
                                                .setVal(nickName).build());
                                    }

                                    if (type == 2) {
                                        extra.add(VideoProtos.VKv.newBuilder()
                                                .setKey("chattype")
                                                .setVal("voice").build());
                                    } else {
                                        extra.add(VideoProtos.VKv.newBuilder()
                                                .setKey("chattype")
                                                .setVal("video").build());
                                    }

                                    try {
                                        // The user may have hung up while connecting; no invite is
                                        // sent once the status has left 30.
                                        if (currentStatus != 30) {
                                            return;
                                        }
                                        // Replaces roomInfo with the invite response, whose uid
                                        // list holds the users who were reached.
                                        roomInfo = apiClient.invite(roomInfo.getRoomId(), roomInfo.getRoomHost(), uids, extra).get();
                                        // A non-empty uid list means the invite went through.
                                        if (roomInfo.getUidsList().size() != 0) {
                                            // The call was ended during the blocking invite, so
                                            // the room is cancelled instead of starting to wait.
                                            if (currentStatus != 30) {
                                                try {
                                                    apiClient.cancel(roomInfo.getRoomId());
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                                return;
                                            }
                                            // Now waiting for the callee: success is reported,
                                            // then the 60-second auto-hang-up and the room
                                            // heartbeat start.
                                            currentStatus = 3;
                                            callBack.onSuccess();
                                            /**
                                             * 启动60秒倒计时
                                             */
                                            hHandler.postDelayed(autohanup, 60000L);
                                            // The heartbeat runs every 20 s until reset stops it.
                                            startroomHeart();
                                        } else {
                                            // No one was reached; the response key/value list may
                                            // hold a status for the callee's uid.
                                            currentStatus = 0;
                                            // Only the values 7 and 8 for the callee are reported,
                                            // as errors 7 ("busy") and 8 ("not online"); a
                                            // non-numeric value makes parseInt throw, which the
                                            // catch below turns into error -1.
                                            for (VideoProtos.VKv kv : roomInfo.getKvList()) {
                                                if (kv.getKey().equals(touid_tocall)) {
                                                    // The value is parsed again for the second
                                                    // comparison, so a non-numeric value fails on the
                                                    // first.
                                                    if (Integer.parseInt(kv.getVal()) == 7) {
                                                        callBack.onError(7, "对方正忙");
                                                        return;
                                                    } else if (Integer.parseInt(kv.getVal()) == 8) {
                                                        callBack.onError(8, "对方不在线");
                                                        return;
                                                    }
                                                }
                                            }
                                            // For any other failure the room is hung up before
                                            // error -1 is reported.
                                            apiClient.hangUp(roomInfo.getRoomId(), new ArrayList<VideoProtos.VKv>());
                                            callBack.onError(-1, "拨打失败");
                                        }
                                    } catch (Exception e) {
                                        // Unlike the media-connect error path, this catch leaves
                                        // reset undone and only sets status 0.
                                        e.printStackTrace();
                                        currentStatus = 0;
                                        callBack.onError(-1, "拨打失败");
                                    }
                                }

                                @Override
                                public void onError(Object result) {
                                    currentStatus = 0;
                                    callBack.onError(-1, "拨打失败");
                                }
                            });
                } catch (Exception e) {
                    // Failures before the media connect, such as room creation, reach here.
                    e.printStackTrace();
                    currentStatus = 0;
                    callBack.onError(-1, "拨打失败");
                    // Treats a failed room request as a broken connection and starts a reconnect
                    // attempt.
                    reconnect();
                }
                return null;
            }
        });


    }

    /**
     * Peer liveness checker wired in the constructor; reset calls its remove() and destroy
     * detaches and drops it.
     */
    private FriendLiveCheck friendLiveCheck;


    private void pickup(ITCallBack callBack) {
        pickup(callBack, false);
    }

    /**
     * Sends the answer with the local frame size, platform, room and call type, then announces
     * status 2 with reason code 10. If sending fails, the call goes back to idle with error -1.
     */
    private void pickup(ITCallBack callBack, boolean typeChanged) {
        List<VideoProtos.VKv> extra = new ArrayList<>();
        extra.add(VideoProtos.VKv.newBuilder()
                .setKey("yuvh")
                .setVal(String.valueOf(localheight)).build());
        extra.add(VideoProtos.VKv.newBuilder()
                .setKey("yuvw")
                .setVal(String.valueOf(localwidth)).build());
        extra.add(VideoProtos.VKv.newBuilder()
                .setKey("plat")
                .setVal("smart").build());
        extra.add(VideoProtos.VKv.newBuilder()
                .setKey("roomId")
                .setVal(roomInfo.getRoomId()).build());
        if (phoneType == 2) {
            extra.add(VideoProtos.VKv.newBuilder()
                    .setKey("chattype")
                    .setVal("voice").build());
        } else {
            extra.add(VideoProtos.VKv.newBuilder()
                    .setKey("chattype")
                    .setVal("video").build());
        }
        try {
            // The status changes only after the answer call returns, so an exception leaves
            // listeners without any status-2 notice.
            apiClient.answer(roomInfo.getRoomId(), extra);
            currentStatus = 2;
            phonestatus_cb(2, 10, typeChanged);
            callBack.onSuccess();
        } catch (Exception e) {
            e.printStackTrace();
            currentStatus = 0;
            reset();
            callBack.onError(-1, "拨打失败");
        }


    }


    /**
     * 收到对方接听
     */
    public void pickup() {
        // Caller side of an answer: only acts while waiting for the callee, so a late or duplicate
        // answer does nothing.
        if (currentStatus != 3) {
            return;
        }

        // Copies the media parameters that onAnswer just parsed from the callee's answer; the call
        // becomes connected (2) with reason code 9 only afterwards.
        remotewidth = videoMessageBody.getWidth();
        remoteheight = videoMessageBody.getHeight();
        localwidth = videoMessageBody.getReqWidth();
        localheight = videoMessageBody.getReqHeight();
        RTATION = videoMessageBody.getRtation();
        AMRTYPE = videoMessageBody.getAmrType();
        AudioFrame = videoMessageBody.getAudioFrame();
        bitrate = videoMessageBody.getBitrate();
        currentStatus = 2;
        phonestatus_cb(2, 9);

    }


    /**
     * @param reason ： 来自服务器回调
     */
    public void shutDown_rec(String reason) {
        // Remote hang-up, ignored when already idle. Reason "busy" gives code 4 and "refuse" goes
        // through refuse_rec (code 5); otherwise the code depends on state: waiting for the callee
        // gives 5, ringing gives 3, and a connected or connecting call gives 0.
        if (currentStatus == 0) {
            return;
        } else {
            hHandler.removeCallbacks(autohanup);
            // The reason text comes from the "reason" entry of the hang-up; an empty reason falls
            // to the status-based branch.
            if ("busy".equals(reason)) {
                    PhoneManager.this.currentStatus = 0;
                    phonestatus_cb(PhoneManager.this.currentStatus, 4);
            } else if ("refuse".equals(reason)) {
                PhoneManager.this.refuse_rec();
            } else {
                // Status is checked before it is cleared, so the code matches the state the call
                // was in.
                if (currentStatus == 3) {
                    PhoneManager.this.currentStatus = 0;
                    phonestatus_cb(PhoneManager.this.currentStatus, 5);
                } else if (currentStatus == 1) {
                    PhoneManager.this.currentStatus = 0;
                    phonestatus_cb(PhoneManager.this.currentStatus, 3);
                } else {
                    PhoneManager.this.currentStatus = 0;
                    phonestatus_cb(PhoneManager.this.currentStatus, 0);
                }
            }
            reset();
        }


    }

    /**
     * 呼叫后
     * 结束请求
     **/
    public void cancel() {
        // The peer withdrew its invite; ignored when idle, otherwise it ends locally with reason
        // code 3 and cancels the auto-hang-up.
        if (currentStatus == 0) {
            return;
        } else {
            hHandler.removeCallbacks(autohanup);
            PhoneManager.this.currentStatus = 0;
            phonestatus_cb(PhoneManager.this.currentStatus, 3);
            reset();
        }
    }

    /**
     * Heartbeat timer for the room of an outgoing call; null when not running, so startroomHeart
     * makes at most one.
     */
    private Timer timeRoom = null;


    /**
     * Keeps the room alive while waiting and during the call, sending heart for the current
     * roomInfo every heartTime; a failed heart is only logged and the timer keeps running.
     */
    private void startroomHeart() {
        if (timeRoom == null) {
            timeRoom = new Timer();
            // roomInfo is read on every run, so the heart always goes to whatever room is current.
            timeRoom.schedule(new TimerTask() {
                @Override
                public void run() {

                    try {
                        apiClient.heart(roomInfo.getRoomId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }, heartTime, heartTime);
        }
    }

    private void stopRoomHeart() {
        if (timeRoom != null) {
            timeRoom.cancel();
            timeRoom = null;
        }
    }

    /**
     * State notice without the type-change flag.
     */
    private void phonestatus_cb(final int status, final int reason) {
        phonestatus_cb(status, reason, false);
    }

    /**
     * 状态切换
     *
     * @param status 状态
     * @param reason 原因
     */
    private void phonestatus_cb(final int status, final int reason, final boolean changeType) {
        // Listeners are notified on the UI thread, so the state they see may already have moved on
        // by the time they run.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // An exception thrown by one listener stops that round for the remaining
                // listeners; it is logged, not rethrown.
                try{
                    // Iterates over a copy, so a listener that adds or removes listeners in its
                    // callback does not break the loop.
                    ArrayList<PhoneStatusListener> list = new ArrayList<PhoneStatusListener>(listeners);
                    for (PhoneStatusListener l : list) {
                        l.PhoneStatusChanged(status, reason, touid);
                        if(changeType) {
                            l.phoneTypeChage();
                        }
                    }
                    list.clear();
                }catch (Exception e){
                    e.printStackTrace();
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * 通话类型切换
     */
    private void changetype_cb() {
        // Runs synchronously on the caller's thread, over a copy of the listener list.
        try {
            ArrayList<PhoneStatusListener> list = new ArrayList<PhoneStatusListener>(listeners);
            for (PhoneStatusListener l : list) {
                l.phoneTypeChage();
            }
            list.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 判断对方手机是否为特定设备
     */
    public boolean remoteisFucPhone() {
        // false when no invite or room payload has been seen since startup.
        if (videoMessageBody != null) {
            return videoMessageBody.isfucPhone();
        }
        return false;

    }


    /**
     * Returns to the idle baseline: normal audio mode with the speaker off, both timers cancelled,
     * queued video, counters and peer uid cleared, mute off and media parameters back to defaults.
     * It does not change currentStatus; callers set that themselves.
     */
    private void reset() {
        // Audio mode is reset first, so routing set for the call or a ring tone does not outlast
        // it.
        audioManager.setMode(AudioManager.MODE_NORMAL);
        audioManager.setSpeakerphoneOn(false);
        soundType = false;
        stoptimer();
        stopRoomHeart();
        this.h264Queue.clear();
        touid = null;
        p = 0;
        seq = 0;
        audioseq = 0;
        allowEncoder = false;
        time = 0;
        // 192x192 frames, rotation 0, AMR 4.75, five frames per packet and 100000 bitrate are the
        // values used until the next invite or answer supplies its own.
        localwidth = PhoneManager.defwidth;
        localheight = PhoneManager.defheight;
        remotewidth = PhoneManager.defwidth;
        remoteheight = PhoneManager.defheight;
        RTATION = 0;
        AMRTYPE = AMRUtil.AMRType.AMR475;
        AudioFrame = MinAudioFrame;
        bitrate = 100000;
        // Removes the liveness check tied to the finished call.
        friendLiveCheck.remove();
        msgId = null;
        ismute = false;
    }

    /**
     * Asks the HTTP service whether uid is online for this app id; the base URL comes from the
     * "videoHttp" key in section "Url" of CfgIni, with a default. The answer is true only for a
     * response whose JSON "code" is 200, and any network or parse failure reports false.
     */
    public void userLogin(String uid, final MoonVideoSDK.UserOnlineListener listener) {
        // The path is /channel/api/search/ followed by the app id and the uid.
        Request request = new Request.Builder()
                .url(CfgIni.getInstance().getValue("Url", "videoHttp", "http://chat.example:80") + "/channel/api/search/"+ config.getAppid() +"/"+uid)
                .build();
        mClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.userOnline(false);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read as text; if it is not valid JSON the listener gets false.
                String ret = response.body().string();
                try{
                    JSONObject json = new JSONObject(ret);
                    int param = json.getInt("code");
                    // Any other code, including one for a missing user, is reported as offline.
                    if(param == 200){
                        listener.userOnline(true);
                    }else {
                        listener.userOnline(false);
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                    listener.userOnline(false);
                }

            }
        });
    }

    /**
     * Ring-tone player obtained in init with the main handler.
     */
    ITMediaPlayer mediaPlayer;

    /**
     * The incoming ring always goes to the speaker, even if soundType is false.
     */
    public void startRingMp3(Context context) {
        speaker();
        mediaPlayer.startRawPlay(context, R.raw.ring_music, true);
    }


    /**
     * The outgoing call tone goes to the speaker for video calls and to the earpiece for voice
     * calls, clearing soundType in the latter case.
     */
    public void startcallMp3(Context context) {
        if (phoneType == 1) {
            speaker();
        } else {
            earphone();
            soundType = false;
        }

        mediaPlayer.startRawPlay(context, R.raw.call_music, true);
    }

    public void stopRingmp3() {
        mediaPlayer.stopPlayer();
    }


    /**
     * Set from outside; while true, startCalling refuses and any incoming invite is rejected as
     * busy.
     */
    public boolean isSystemPhoneCalling() {
        return SystemPhoneCalling;
    }

    public void setSystemPhoneCalling(boolean systemPhoneCalling) {
        SystemPhoneCalling = systemPhoneCalling;
    }

    /**
     * Message sound: passes false where the ring and call tones pass true.
     */
    public void callRing(Context context) {
        mediaPlayer.startRawPlay(context, R.raw.message, false);
    }

    public Context getmContext() {
        return mContext;
    }

    private void checkdelay() {
    }

    /**
     * Video rotation taken from the call's message body; reset sets it back to 0.
     */
    public static int RTATION = 0;

    /**
     * 视频帧被取走后允许编码下一帧
     */
    public static boolean allowEncoder = false;


/**
 * 宽度
 **/

    private final static int defwidth = 192;
    /**
     * Requested local frame size and the peer's frame size; filled from the message body in
     * startRing and pickup, sent as "yuvw" and "yuvh" in the answer, and restored to 192 by reset.
     */
    public static int localwidth = defwidth;
    public static int remotewidth = defwidth;
    /**
     * 高度
     */
    private static final int defheight = 192;
    public static int localheight = defheight;
    public static int remoteheight = defheight;

    private static int defaultSize = 240;
    /**
     * AMR mode of the current call, filled from the message body and restored to 4.75 kbit/s by
     * reset.
     */
    public static AMRUtil.AMRType AMRTYPE = AMRUtil.AMRType.AMR475;

    /**
     * Bitrate of the current call, filled from the message body; reset restores 100000.
     */
    public static int bitrate = 100000;

    /**
     * Frame counts used as packet sizes; only MinAudioFrame (the reset default) and MaxAudioFrame
     * (which turns on alternate-packet sending) are tested in readAudio.
     */
    public static int MinAudioFrame = 5;
    public static int MinddleAudioFrame = 10;
    public static int MaxAudioFrame = 20;

    /**
     * Frames per outgoing audio packet; readAudio sends once it has this many, and it is reloaded
     * from each call's message body.
     */
    public static int AudioFrame = MinAudioFrame;
    public static int frameTime = 20;
    public static int delayTime = 3000;

}
