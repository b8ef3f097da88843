/*
 * Shows a chat with one user, a live-room group or a discussion group, and sends text, image,
 * voice and command messages to it. handleIntent reads the chat type and target id from the
 * intent. initConversation then fetches or creates the conversation on a background thread and
 * starts firstLoadData, which fills messageList with the newest page. Handler message 100
 * refreshes the title bar on the UI thread once the target's data is loaded. Each send method
 * builds an ITMessage, passes it to ITConversationManager and appends it to messageList.
 * ChatReceiver applies incoming broadcasts to the same list, and scrolling to the top pages older
 * history in.
 */
package com.dallenor.app.ui.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.PowerManager;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.View.OnTouchListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import bolts.Continuation;
import bolts.Task;

import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.dallenor.app.ui.adapter.MessageAdapter;
import com.dallenor.app.ui.adapter.VoicePlayClickListener;
import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.common.push.message.impl.BaseMessageProcessor;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.BaseApplication;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.component.view.FaceView;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.entity.MessageEntity;
import com.dallenor.core.entity.group.LiveRoomEntity;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.util.AlertDialogUtils;
import com.dallenor.core.util.StartActivityUtil;
import com.dallenor.core.util.TypeFaceDataBindingUtil;
import com.lanvinor.tihochat.entity.BindInfo;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.lanvinor.tihochat.utils.ExplainRequestReasonDialog;
import com.lanvinor.tihochat.video.VideoActivity;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITGroupManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.chat.msgBody.CmdMessageBody;
import mobi.obreto.gsp.chat.msgBody.ImageMessageBody;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import mobi.obreto.gsp.chat.msgBody.VoiceMessageBody;
import mobi.obreto.gsp.common.utils.FileUtils;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.PathUtils;
import mobi.obreto.gsp.common.utils.SmileUtils;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.common.utils.photo.CompressPicture;
import mobi.obreto.gsp.databinding.ActivityChatsBinding;
import mobi.obreto.gsp.ui.activity.ForwardingActivity;
import mobi.obreto.gsp.ui.audio.ITMediaRecord;
import mobi.obreto.gsp.ui.dialog.AlertDialog;
import mobi.obreto.gsp.ui.dialog.ListDialog;
import mobi.obreto.gsp.ui.dialog.ProgressDialog;
import mobi.obreto.gsp.ui.widget.PasteEditText;

import pub.devrel.easypermissions.EasyPermissions;

import static mobi.obreto.gsp.chat.ITMessage.ChatType.DISCUSS_CHAT;
import static mobi.obreto.gsp.chat.ITMessage.ChatType.EMPTY;
import static mobi.obreto.gsp.chat.ITMessage.ChatType.GROUP_CHAT;
import static mobi.obreto.gsp.chat.ITMessage.ChatType.SINGLE_CHAT;
import static mobi.obreto.gsp.chat.ITMessage.MessageType.AUDIO;
import static mobi.obreto.gsp.chat.ITMessage.MessageType.CMD;
import static mobi.obreto.gsp.chat.ITMessage.MessageType.IMAGE;
import static mobi.obreto.gsp.chat.ITMessage.MessageType.TEXT;
import static mobi.obreto.gsp.chat.ITMessage.Status.CREATE;
import static mobi.obreto.gsp.chat.ITMessage.Status.SUCCESS;

/**
 * Serves as the click listener for every button wired in initView, and as the scroll listener that
 * drives history paging and decides whether new messages auto-scroll.
 */
public class ChatActivity extends BaseAppCompatActivity implements OnClickListener, OnScrollListener {
    /**
     * Request code for the camera capture; onActivityResult then sends cameraFile as a picture.
     */
    public static final int REQUEST_CODE_CAMERA = 1;
    public static final int REQUEST_CODE_LOCAL = 2;
    /**
     * Request code used when opening the group detail screen; a RESULT_OK reply for it closes this
     * chat and returns the gid.
     */
    public static final int REQUEST_CODE_GROUP_DETAIL = 3;
    /**
     * Compared against the result code, not the request code, so any child screen that returns it
     * makes this activity finish with RESULT_OK.
     */
    public static final int RESULT_CODE_EXIT_GROUP = 4;
    /**
     * Rows read per database load. A history page shorter than this marks the history as exhausted
     * in onScrollStateChanged.
     */
    private final int PAGE_SIZE = 10;
    /**
     * Set just before the camera is launched and read back in onActivityResult, so it must survive
     * until the capture result arrives.
     */
    private File cameraFile;
    private ListView listView;
    private PasteEditText editText;
    private MessageAdapter adapter;

    private InputMethodManager manager;
    private TextView statusText;
    private Button sendMsgBtn;

    private View recordContainer;
    private TextView recordHintText;
    private ImageView micImage;
    private TextView speakText;
    private TextView statusBtn;
    private View statusContainer;
    /**
     * Loaded on a background thread by initConversation and by FriendListObserver, and read on the
     * UI thread. It stays null for group and discussion chats and until the load finishes, so each
     * reader checks for null.
     */
    private FriendEntity toFriendEntity;

    /**
     * Acquired when a voice press starts and released on release, on the recording time limit, on
     * a start failure and in onPause.
     */
    private PowerManager.WakeLock wakeLock;
    private ClipboardManager clipboard;
    private AlertDialog alertDialog;
    private ProgressDialog progressDialog;
    private ITMediaRecord audioRecorder;

    /**
     * Animation frames for the microphone image, indexed by recording volume in handleMessage case
     * 60.
     */
    private int[] micResIds;
    private FaceView faceView;
    private ImageView faceImage;
    private ImageView moreImage;
    private View voiceContainer;
    private View keyboardContainer;
    private View setModeKeyboard;
    private View setModeVoice;
    private View videoLl;
    private View audioLl;
    private View moreContainer;
    private View faceContainer;
    private ImageView takePicImage;
    private ImageView selectPicImage;
    private ImageView Video_btnImg;
    private ImageView audio_btnImg;
    private ChatReceiver receiver;
    private FriendListObserver observer;

    /**
     * Assigned on a background thread inside initConversation and null until then, so the text
     * watcher, onActivityResult paths and history paging test it or rely on it being set.
     */
    private ITConversation conversation;
    private LiveRoomEntity toGroup;
    private DiscussGroupEntity discussGroupEntity;
    /**
     * Chosen by handleIntent and read by nearly every method here. initReceiver, initConversation
     * and the send methods all depend on it being set first.
     */
    private ITMessage.ChatType chatType;
    private String toChatUid;
    private LayoutInflater mLayoutInflater;
    private ProgressBar mProgressBar;

    private ListDialog listDialog;
    private ActivityChatsBinding mBinding;

    /**
     * Backing list shared with MessageAdapter. Sends, receiver updates and page loads change it
     * and then call adapter.refresh so the adapter sees the change.
     */
    private final List<MessageEntity> messageList = new ArrayList<>();
    private ExplainRequestReasonDialog explainRequestDialog;
    /**
     * Keeps a second history load from starting while one is still running. It is set before the
     * load and cleared in the UI-thread continuation.
     */
    private boolean isLoading;
    /**
     * Becomes false once a history page comes back short or empty. No further loads are attempted
     * after that.
     */
    private boolean haveMoreData = true;
    /**
     * Kept current by onScroll. It is true only while the last row is visible, so an incoming
     * message scrolls the list only for a user already at the bottom.
     */
    private boolean mEnabledSetSelection = true;
    /**
     * The four injected fields are filled by the inject call in onCreate and are null before it.
     */
    @Inject
    IAccountLogic mAccountLogic;
    @Inject
    IPushLogic mPushLogic;
    @Inject
    IContactLogic mContactLogic;
    @Inject
    IDiscussDao mDiscussDao;

    /**
     * Returns null until handleIntent has run.
     */
    public String getToChatUid() {
        return toChatUid;
    }

    /**
     * Binds the layout, injects dependencies, builds the views and then starts data loading. The
     * contact observer is registered last and removed in onDestroy.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TypeFaceDataBindingUtil.setContentView(this, R.layout.activity_chats);
        setSupportActionBar(mBinding.toolbar);
        // Injection has to happen before initData, because initConversation's background task
        // reads mContactLogic and mDiscussDao.
        DaggerApplication.getAppComponent().inject(this);
        explainRequestDialog = new ExplainRequestReasonDialog();
        initView();
        initData();
        observer = new FriendListObserver();
        mContactLogic.addObserver(observer);
    }

    /**
     * Reuses this instance for a new target. setIntent makes handleForward read the new forward
     * bundle. The receiver is not re-registered, so its filter keeps the actions chosen for the
     * first chat type.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
        initConversation();
        showStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Removes input focus from the text box whenever the screen comes back to the foreground.
        editText.clearFocus();
    }

    /**
     * Releases the wake lock, hides the keyboard and stops voice playback. An in-progress
     * recording is discarded, so leaving mid-press never sends a voice message.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        hideKeyboard();

        if (VoicePlayClickListener.isPlaying && VoicePlayClickListener.currentPlayListener != null) {
            // 停止语音播放
            VoicePlayClickListener.currentPlayListener.stopPlayVoice();
        }

        // Recorder calls are wrapped so that an exception from the recorder cannot abort onPause.
        try {
            if (audioRecorder.isRecording()) {
                audioRecorder.discardRecording();
                recordContainer.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // The observer and receiver registered during creation are removed before the base class
        // tears down.
        mContactLogic.removeObserver(observer);
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tested before RESULT_OK, so an exit-group result closes the chat whatever request it
        // answers.
        if (resultCode == RESULT_CODE_EXIT_GROUP) {
            setResult(RESULT_OK);
            finish();
            return;
        }
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_CAMERA) { // 发送照片
                if (cameraFile != null && cameraFile.exists()) {
                    // 发送广播，通知图库更新
                    sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + cameraFile.getPath())));
                    sendPicture(cameraFile.getAbsolutePath());
                }
            } else if (requestCode == REQUEST_CODE_LOCAL) { // 发送本地图片
                if (data != null) {
                    Uri selectedImage = data.getData();
                    if (selectedImage != null) {
                        // The chosen gallery item arrives as a content Uri and is decoded through
                        // a file descriptor in sendPicByUri.
                        sendPicByUri(selectedImage);
                    }
                }
            } else if (requestCode == REQUEST_CODE_GROUP_DETAIL) {// 退出交谈
                // Returns the group id to the caller so it can react to leaving the group.
                Intent intent = new Intent();
                intent.putExtra("gid", toChatUid);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Any other request that succeeds reloads the adapter when the conversation has
                // messages. This assumes conversation has already been set.
                if (conversation.getMsgCount() > 0) {
                    adapter.refresh();
                    setResult(RESULT_OK);
                }
            }
        }
    }

    @Override
    protected void handleMessage(Message msg) {
        // Handler messages posted to this activity. 100 means the chat target finished loading;
        // 60, 61 and 62 concern recording and playback.
        switch (msg.what) {
            case 100:
                showTitleBar();
                // Video and audio call buttons are offered only in one-to-one chats.
                showStatusBar();
                if (chatType == SINGLE_CHAT) {
                    videoLl.setVisibility(View.VISIBLE);
                    audioLl.setVisibility(View.VISIBLE);
                } else {
                    videoLl.setVisibility(View.GONE);
                    audioLl.setVisibility(View.GONE);
                }
                break;
            case 60: // 录音音量变化
                // msg.obj is treated as a percentage. Worked example: with six frames, 50 gives
                // 50*6/100 = 3, which selects the fourth frame. 100 gives 6, which fails the
                // bounds check and shows the last frame.
                int num = (Integer) (msg.obj);
                int volume = num * micResIds.length / 100;
                Logger.d("micImageHandler RECEIVE_MAX_VOLUME ==" + volume);
                if (volume >= micResIds.length) {
                    micImage.setImageResource(micResIds[micResIds.length - 1]);
                    return;
                }
                micImage.setImageResource(micResIds[volume]);
                break;
            case 61: // 录音时间达到上限
                // Resets the record UI as a release would, then sends whatever was recorded up to
                // the limit. Hiding recordContainer makes the later ACTION_UP return early instead
                // of sending a second time.
                recordContainer.setVisibility(View.INVISIBLE);
                ToastUtils.showShort(R.string.The_recording_time_is_too_long);
                speakText.setText(getString(R.string.button_pushtotalk));
                speakText.setPressed(false);
                if (wakeLock.isHeld()) {
                    wakeLock.release();
                }
                sendVoice(audioRecorder.getFileName(), audioRecorder.getRecordTime());
                break;
            // 停止语音播放
            case 62:
                // Stops any voice message that is currently playing.
                if (VoicePlayClickListener.isPlaying) {
                    VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Looks up views and routes their clicks to onClick. Each dialog is created only if it is
     * still null.
     */
    private void initView() {
        mLayoutInflater = TypeFaceLayoutInflater.from(this);
        statusContainer = findViewById(R.id.status_container);
        statusText = (TextView) findViewById(R.id.status_tv);
        statusBtn = (TextView) findViewById(R.id.status_btn);
        listView = (ListView) findViewById(R.id.list);
        keyboardContainer = findViewById(R.id.keyboard_container);
        voiceContainer = findViewById(R.id.voice_container);
        setModeKeyboard = findViewById(R.id.set_mode_keyboard_btn);
        setModeVoice = findViewById(R.id.set_mode_voice_btn);
        moreContainer = findViewById(R.id.more_container);
        faceContainer = findViewById(R.id.face_container);
        speakText = (TextView) findViewById(R.id.press_to_speak_tv);
        faceImage = (ImageView) findViewById(R.id.emoticons_iv);
        moreImage = (ImageView) findViewById(R.id.more_iv);
        editText = (PasteEditText) findViewById(R.id.sendMessage);
        sendMsgBtn = (Button) findViewById(R.id.send_btn);
        faceView = (FaceView) findViewById(R.id.face_view);
        recordContainer = findViewById(R.id.record_container);
        recordHintText = (TextView) findViewById(R.id.record_hint);
        micImage = (ImageView) findViewById(R.id.mic_iv);
        takePicImage = (ImageView) findViewById(R.id.take_picture_btn);
        selectPicImage = (ImageView) findViewById(R.id.picture_btn);
        Video_btnImg = (ImageView) findViewById(R.id.Video_btn);
        audio_btnImg = (ImageView) findViewById(R.id.audio_btn);
        videoLl = findViewById(R.id.video_ll);
        audioLl = findViewById(R.id.audio_ll);
        View progressView = inflateProgressBar();
        // The progress header takes list position 0. Because of it, getPosition adds the header
        // count, and a first visible position of 0 means the top of the history is showing.
        listView.addHeaderView(progressView);
        statusBtn.setOnClickListener(this);
        setModeKeyboard.setOnClickListener(this);
        setModeVoice.setOnClickListener(this);
        editText.setOnClickListener(this);
        faceImage.setOnClickListener(this);
        moreImage.setOnClickListener(this);
        sendMsgBtn.setOnClickListener(this);
        takePicImage.setOnClickListener(this);
        selectPicImage.setOnClickListener(this);
        Video_btnImg.setOnClickListener(this);
        audio_btnImg.setOnClickListener(this);
        mBinding.option.setOnClickListener(this);
        if (alertDialog == null) {
            alertDialog = new AlertDialog(this);
        }
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getResources().getString(R.string.loading));
        }
        if (listDialog == null) {
            listDialog = new ListDialog(this);
        }
    }

    private View inflateProgressBar() {
        // The view is inflated without a parent. It stays hidden until a history page load begins.
        View view = mLayoutInflater.inflate(R.layout.loading_progressbar, null);
        mProgressBar = (ProgressBar) view.findViewById(R.id.load_more);
        mProgressBar.setVisibility(View.GONE);
        return view;
    }

    /**
     * Fetches system services, builds the adapter and the input listeners, and then starts the
     * target-dependent setup. handleIntent has to precede initReceiver and initConversation,
     * because both read chatType.
     */
    private void initData() {
        clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // A screen-dim wake lock that keeps the screen on while a voice message is being recorded.
        wakeLock = ((PowerManager) getSystemService(POWER_SERVICE)).newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK, "demo");
        adapter = new MessageAdapter(this, messageList, getHandler());
        // The tapped status view carries its ITMessage as a tag. Tapping it opens the resend
        // confirmation for that message.
        adapter.setStatusListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ITMessage message = (ITMessage) v.getTag();
                setResendAlertDialog(alertDialog, message);
            }
        });
        adapter.setMessageLongClickListener(messageLongClickListener);
        listView.setAdapter(adapter);
        listView.setOnScrollListener(this);
        // A finger going down on the list closes the keyboard and both bottom panels. Returning
        // false lets the list still scroll and handle clicks.
        listView.setOnTouchListener(new OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    hideKeyboard();
                    faceImage.setSelected(false);
                    faceContainer.setVisibility(View.GONE);
                    moreImage.setSelected(false);
                    moreContainer.setVisibility(View.GONE);
                }
                return false;
            }
        });
        micResIds = new int[]{R.drawable.record_animate_01, R.drawable.record_animate_02, R.drawable.record_animate_03,
                R.drawable.record_animate_04, R.drawable.record_animate_05, R.drawable.record_animate_06};
        audioRecorder = new ITMediaRecord(getHandler());
        speakText.setOnTouchListener(new PressToSpeakListen());
        // 监听文字框
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    moreImage.setVisibility(View.GONE);
                    sendMsgBtn.setVisibility(View.VISIBLE);
                    if (conversation != null) {
                        conversation.setDraftContent(s.toString());
                    }
                } else {
                    moreImage.setVisibility(View.VISIBLE);
                    sendMsgBtn.setVisibility(View.GONE);
                    if (conversation != null) {
                        conversation.setDraftContent("");
                    }
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        initFace();
        handleIntent(getIntent());
        initReceiver();
        initConversation();
        showStatusBar();
        initDuData();
    }

    private void initDuData() {
    }

    /**
     * Every chat listens for new-message, read-ack, delivery-ack and file-received broadcasts.
     * Room counts, discussion rename, quit and clear broadcasts are added only for the matching
     * chat type.
     */
    private void initReceiver() {
        receiver = new ChatReceiver();
        IntentFilter intentFilter = new IntentFilter(
                BaseMessageProcessor.ACTION_NEW_MSG_BROADCAST);
        intentFilter
                .addAction(BaseMessageProcessor.ACTION_READ_ACK_MSG_BROADCAST);
        intentFilter
                .addAction(BaseMessageProcessor.ACTION_DELIVERY_ACK_MSG_BROADCAST);
        intentFilter
                .addAction(BaseMessageProcessor.ACTION_RECEIVE_FILE_BROADCAST);
        if (chatType == SINGLE_CHAT) {
            intentFilter.addAction(BaseMessageProcessor.ACTION_SMS_STAT_BROADCAST);
        }
        if (chatType == GROUP_CHAT) {
            intentFilter.addAction(BaseMessageProcessor.ACTION_LIVE_ROOM_BROADCAST);
        }
        if (chatType == DISCUSS_CHAT) {
            intentFilter.addAction(BaseMessageProcessor.ACTION_MODIFY_DISCUSS_NAME_BROADCAST);
            intentFilter.addAction(BaseMessageProcessor.ACTION_QUIT_DISCUSS_BROADCAST);
            intentFilter.addAction(BaseMessageProcessor.ACTION_CLEAR_DISCUSS_BROADCAST);
        }
        // The receiver is registered with a priority because the broadcasts are handled as
        // ordered. abortBroadcast in ChatReceiver then keeps lower-priority receivers from seeing
        // a handled broadcast.
        intentFilter.setPriority(5);
        registerReceiver(receiver, intentFilter);
    }

    /**
     * Runs on the main thread and applies each broadcast to messageList, the adapter or the title.
     */
    private class ChatReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (TextUtils.equals(action, BaseMessageProcessor.ACTION_NEW_MSG_BROADCAST)) {
                // The broadcast is consumed before the checks, so lower-priority receivers never
                // get it even when the message belongs to another chat.
                abortBroadcast();
                int id = intent.getIntExtra("id", 0);
                // The broadcast carries only the stored message's int id. The full entity is read
                // back for the current chat type.
                MessageEntity messageEntity = ITConversation.queryMessageByMsgId(chatType, id);
                ITMessage message = messageEntity.getMessage();
                if (message == null) {
                    return;
                }
                // A one-to-one message is keyed by its sender, while group and discussion messages
                // are keyed by their target group id.
                String convId;
                if (message.chatType == SINGLE_CHAT) {
                    convId = message.from;
                } else {
                    convId = message.to;
                }
                // Read as (not this chat and not the own uid) or another chat type or no
                // conversation yet. Example: in a one-to-one chat with A, a message from B fails
                // the first pair and only the unread count is updated.
                if (!convId.equals(toChatUid)
                        && !convId.equals(GSPSharedPreferences.getInstance().getUid())
                        || chatType != message.chatType
                        || conversation == null) {
                    setUnreadMessagesCount();
                    return;
                }
                // The message belongs to the open chat, so it counts as read at once before being
                // shown.
                conversation.resetUnreadMsgCount();
                setUnreadMessagesCount();
                messageEntity.setMessage(message);
                messageList.add(messageEntity);
                adapter.refresh();
                // Scrolls to the new row only when the user was already at the bottom; see
                // onScroll.
                if (mEnabledSetSelection) {
                    listView.setSelection(listView.getCount() - 1);
                }
            } else if (TextUtils.equals(action, BaseMessageProcessor.ACTION_READ_ACK_MSG_BROADCAST)) {
                abortBroadcast();
                int id = intent.getIntExtra("id", 0);
                String from = intent.getStringExtra("from");
                // Read receipts only trigger a redraw here; the id and sender read from the extras
                // are not used.
                adapter.refresh();
            } else if (TextUtils.equals(action, BaseMessageProcessor.ACTION_DELIVERY_ACK_MSG_BROADCAST)) {
                abortBroadcast();
                String id = intent.getStringExtra("id");
                int status = intent.getIntExtra("status", 0);
                // Matches on the string msgId, searching from the newest row backwards and
                // stopping at the first hit. The int status extra is mapped back to an enum value.
                for (int i = messageList.size() - 1; i >= 0; i--) {
                    MessageEntity message = messageList.get(i);
                    if (message.getMessage().msgId.equals(id)) {
                        message.getMessage().status = ITMessage.Status.valueOf(status);
                        break;
                    }
                }
                adapter.refresh();
            } else if (TextUtils.equals(action, BaseMessageProcessor.ACTION_RECEIVE_FILE_BROADCAST)) {
                abortBroadcast();
                // Matches on the int message.id through getMsg. Unknown ids are ignored, and a
                // match is marked SUCCESS.
                int id = intent.getIntExtra("id", 0);
                ITMessage message = getMsg(id);
                if (message == null) {
                    return;
                }
                message.status = SUCCESS;
                adapter.refresh();
            } else if (TextUtils.equals(action, BaseMessageProcessor.ACTION_LIVE_ROOM_BROADCAST)) {
                // The broadcast is consumed only when the gid matches the open room, so broadcasts
                // about other rooms still reach other receivers. Missing extras keep the current
                // totals.
                if (chatType != GROUP_CHAT) {
                    return;
                }
                if (toGroup == null) {
                    return;
                }
                if (!TextUtils.equals(intent.getStringExtra("gid"),
                        toGroup.gid)) {
                    return;
                }
                abortBroadcast();
                toGroup.total = intent.getIntExtra("total", toGroup.total);
                toGroup.online = intent.getIntExtra("online", toGroup.online);
                setTitleContent();
            } else if (TextUtils.equals(action, BaseMessageProcessor.ACTION_MODIFY_DISCUSS_NAME_BROADCAST)) {
                // Renames the open discussion only when the gid matches, then updates the toolbar
                // title.
                if (chatType != DISCUSS_CHAT) {
                    return;
                }
                if (discussGroupEntity == null) {
                    return;
                }
                if (!TextUtils.equals(intent.getStringExtra("gid"),
                        toChatUid)) {
                    return;
                }
                abortBroadcast();
                discussGroupEntity.setName(intent.getStringExtra("discuss_name"));
                setTitleContent();
            } else if (TextUtils.equals(action, BaseMessageProcessor.ACTION_QUIT_DISCUSS_BROADCAST)) {
                String gid = intent.getStringExtra("gid");
                // Consumed before the gid check, so every quit broadcast stops here. Only a quit
                // of the open discussion closes the screen.
                abortBroadcast();
                if (!TextUtils.equals(gid, toChatUid)) {
                    return;
                }
                finish();
            } else if (TextUtils.equals(action, BaseMessageProcessor.ACTION_CLEAR_DISCUSS_BROADCAST)) {
                // 清空聊天记录
                initConversation();
            }
        }
    }


    /**
     * 加载会话及聊天对象信息
     */
    private void initConversation() {
        // Clears rows left from a previous target or conversation, so onNewIntent and the clear
        // broadcast start from an empty list.
        if (messageList.size() > 0) {
            messageList.clear();
            adapter.refresh();
        }
        // The conversation is fetched, or created if it does not exist yet, on a background
        // thread. firstLoadData is started from here and schedules its own UI-thread steps.
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                conversation = ITConversationManager.instance()
                        .getConversation(toChatUid, chatType.ordinal());
                if (conversation == null) {
                    conversation = ITConversationManager.instance()
                            .createConversation(toChatUid, chatType.ordinal(),
                                    0);
                }
                firstLoadData();
                if (chatType == SINGLE_CHAT) {
                    // Reads the contact from local storage first. If it is missing, the contact is
                    // fetched from the network and saved. The 100 message then updates the title
                    // on the UI thread.
                    toFriendEntity = mContactLogic.syncGetFriendFromLocal(toChatUid);
                    if (toFriendEntity == null) {
                        toFriendEntity = mContactLogic.syncGetFriendFromNet(toChatUid);
                        mContactLogic.syncSaveFriend(toFriendEntity);
                    }
                    getHandler().sendEmptyMessage(100);
                } else if (chatType == GROUP_CHAT) {
                    toGroup = ITGroupManager.instance().getGroupByGid(toChatUid);
                    if (toGroup == null) {
                        // If loading the room detail throws, a placeholder room holding only the
                        // gid is saved. The next open then finds it locally, and the title falls
                        // back to the generic label.
                        try {
                            ITGroupManager.instance().loadLiveRoomDetail(
                                    toChatUid,
                                    GSPSharedPreferences.getInstance().getToken(),
                                    GSPSharedPreferences.getInstance().getArea());
                            toGroup = ITGroupManager.instance()
                                    .getGroupByGid(toChatUid);
                        } catch (Exception e) {
                            e.printStackTrace();
                            toGroup = new LiveRoomEntity();
                            toGroup.gid = toChatUid;
                            ITGroupManager.instance().saveGroup(toGroup);
                        }
                    }
                    getHandler().sendEmptyMessage(100);
                } else if (chatType == DISCUSS_CHAT) {
                    // Read from the local DAO only. A null result leaves the title at its
                    // fallback.
                    discussGroupEntity = mDiscussDao.queryDiscussGroupById(toChatUid);
                    getHandler().sendEmptyMessage(100);
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Reuses the single shared alertDialog and replaces both button handlers on each call, so the
     * confirm button acts on the message last tapped.
     */
    private void setResendAlertDialog(AlertDialog alertDialog, ITMessage message) {
        alertDialog.setContent(getString(R.string.confirm_resend));
        alertDialog.setPositiveButton(getString(R.string.ok), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
                resendMessage(message);
            }
        });
        alertDialog.setNegativeButton(getString(R.string.cancel), new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (alertDialog.isShowing()) {
                    alertDialog.dismiss();
                }
            }
        });
        alertDialog.show();
    }

    private void resendMessage(ITMessage message) {
        // Puts the message back into the CREATE status. The loop has no break, so the last row
        // with an equal msgId decides where the list scrolls.
        message.status = CREATE;
        int index = -1;
        for (int i = 0; i < messageList.size(); i++) {
            if (TextUtils.equals(message.msgId, messageList.get(i).getMessage().msgId)) {
                index = i;
            }
        }
        if (index != -1) {
            listView.setSelection(index);
            adapter.refresh();
        }

    }

    private void showStatusBar() {
    }

    /**
     * Sets the title and configures the option button for the chat type. In a one-to-one chat with
     * one fixed uid the option button is not set up and keeps its current state.
     */
    private void showTitleBar() {
        setTitleContent();
        switch (chatType) {
            case SINGLE_CHAT:
                if (!toChatUid.equals("3748634"))
                {
                    mBinding.option.setImageResource(R.drawable.add_friend_btn);
                    mBinding.option.setVisibility(View.VISIBLE);
                }
                break;
            case GROUP_CHAT:
            case DISCUSS_CHAT:
                mBinding.option.setImageResource(R.drawable.group_icon_selector);
                mBinding.option.setVisibility(View.VISIBLE);
                break;
            default:
                mBinding.option.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Face grid items are drawable ids, and -1 acts as the delete key. Both actions apply only
     * while keyboardContainer is hidden, which is how the emoticon button leaves the layout.
     */
    private void initFace() {
        faceView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is unboxed directly into the drawable id, or -1 for the delete
                // key.
                int drawable = (Integer) parent.getAdapter().getItem(position);

                try {
                    if (keyboardContainer.getVisibility() != View.VISIBLE) {
                        if (drawable != -1) {
                            editText.append(SmileUtils.getSmiledText(ChatActivity.this, drawable));
                        } else {
                            String msgText = editText.getText().toString();
                            if (TextUtils.isEmpty(msgText)) {
                                return;
                            }
                            int selectionStart = editText.getSelectionStart();
                            if (selectionStart > 0) {
                                Editable editable = editText.getText();
                                // Looks back up to two characters for a smiley span. Example: with
                                // the cursor at 5 it searches 3 to 5. If exactly one span is there
                                // it is deleted whole; otherwise the single character at 4 is
                                // removed.
                                int index = selectionStart - 2;
                                if (index <= 0) {
                                    index = 0;
                                }
                                ImageSpan[] spans = editable.getSpans(index, selectionStart, ImageSpan.class);
                                if (spans.length == 1) {
                                    ImageSpan span = spans[0];
                                    int start = editable.getSpanStart(span);
                                    editable.delete(start, selectionStart);
                                } else {
                                    selectionStart -= 1;
                                    editable.delete(selectionStart, selectionStart + 1);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.w(e.toString());
                }
            }
        });
    }

    /**
     * 首次加载数据
     */
    private void firstLoadData() {
        Task.call(new Callable<List<MessageEntity>>() {
            @Override
            public List<MessageEntity> call() throws Exception {
                List<MessageEntity> list = null;
                // 初始化数据
                if (conversation.getMsgCount() > 0) {
                    // Looks up the last message so its id can bound the page. History paging
                    // passes the oldest shown id itself, while this call passes the last id plus
                    // one.
                    ITMessage message = ITConversationManager.instance().queryMessageById(conversation.getLastMsgId());

                    list = conversation.loadMoreMsgFromDB(chatType,
                            message.id + 1, PAGE_SIZE);
                }
                return list;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<MessageEntity>, Task<Object>>() {
            @Override
            public Task<Object> then(Task<List<MessageEntity>> task) throws Exception {
                // A faulted load gives a null result, so only the refresh and the scroll happen.
                if (task.isCompleted()) {
                    List<MessageEntity> list = task.getResult();
                    if (list != null) {
                        messageList.addAll(list);
                    }
                    adapter.refresh();
                    int position = listView.getCount();
                    if (position > 0) {
                        listView.setSelection(position - 1);
                    }
                    // Forwarded content is sent only after the history is in the list, so the
                    // forwarded message lands below it.
                    handleForward();
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWithTask(new Continuation<Task<Object>, Task<Object>>() {
            @Override
            public Task<Object> then(Task<Task<Object>> task) throws Exception {
                conversation.resetUnreadMsgCount();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).onSuccess(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                setUnreadMessagesCount();
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void handleIntent(Intent intent) {
        // The chat type travels as an ordinal and is mapped back with valueOf. A missing extra
        // yields EMPTY, which is logged and treated as a one-to-one chat keyed by userId.
        chatType = ITMessage.ChatType.valueOf(intent.getIntExtra("chat_type", EMPTY.ordinal()));
        if (chatType == EMPTY) {
            Logger.w("Chat type=" + EMPTY.name());
            chatType = ITMessage.ChatType.SINGLE_CHAT;
            toChatUid = intent.getStringExtra("userId");
        } else if (chatType == ITMessage.ChatType.GROUP_CHAT
                || chatType == DISCUSS_CHAT) {
            // Group and discussion chats are keyed by the gid extra rather than by userId.
            toChatUid = intent.getStringExtra("gid");
        } else {
            toChatUid = intent.getStringExtra("userId");
        }
    }

    /**
     * 处理分享或转发意图
     */
    private void handleForward() {
        // The bundle's forwardType picks the message kind: 0 text, 1 image, 2 link, 3 news, 4
        // personal card, 5 game. Any other value sends nothing.
        Bundle bundle = getIntent().getBundleExtra("forwardBundle");
        if (bundle != null) {
            switch (bundle.getInt("forwardType", -1)) {
                case 0: // 文本
                    String message = bundle.getString("text");
                    if (!TextUtils.isEmpty(message)) sendText(message);
                    break;
                case 1: // 图片
                    String savePath = bundle.getString("savePath");
                    String imageUrl = bundle.getString("image");
                    if (!TextUtils.isEmpty(imageUrl)) {
                        // A remote or stored image url is preferred over savePath. sendPicture
                        // decides whether the value is a url or a local file.
                        sendPicture(imageUrl);
                    } else if (!TextUtils.isEmpty(savePath)) {
                        sendPicture(savePath);
                    }
                    break;
                case 2: // 链接
                    String title2 = bundle.getString("title");
                    String icon = bundle.getString("image");
                    String link = bundle.getString("url");
                    // A link is sent as plain text made of the title, a space and the url.
                    // Example: title T and url U give "T U".
                    message = title2 + " " + link;
                    sendText(message);
                    break;
                case 3: // 图文
                    String title = bundle.getString("title");
                    String image = bundle.getString("image");
                    String url = bundle.getString("url");
                    sendNews(title, bundle.getString("excerpt"), image, url);
                    break;
                case 4: // 个人名片
                    String u_id = bundle.getString("uid");
                    String icon_2 = bundle.getString("icon");
                    String nick_name = bundle.getString("nick");
                    String u_name = bundle.getString("user_name");
                    sendPersonalCard(u_id, icon_2, nick_name, u_name);
                    break;
                case 5: // 游戏
                    sendGame(bundle.getString("title"), bundle.getString("excerpt"), bundle.getString("image"));
                    break;
            }
        }
    }

    private void setUnreadMessagesCount() {
        String unreadMessagesCount = getString(R.string.session);
        if (chatType == GROUP_CHAT
                || chatType == DISCUSS_CHAT) {
            int count = ITConversationManager.instance().getUnreadMessagesCount();
            if (count > 0 && count <= 99) {
                unreadMessagesCount += String.format("(%d)", count);
            }
        }
    }

    /**
     * 设置Title的内容
     */
    private void setTitleContent() {
        // Picks a title from whichever target is loaded for the chat type. An empty result falls
        // back to the generic session label.
        String title = null;
        switch (chatType) {
            case SINGLE_CHAT:
                if (toFriendEntity != null) {
                    title = toFriendEntity.getUserInfo().getDisplayName();
                    // One fixed display name is shown under the official-account string instead.
                    if ("3748634".equals(title)) {
                        title = getString(R.string.official_account);
                    }
                    // When the static binding map in the main activity has an entry for this uid,
                    // its nickname is appended in parentheses.
                    BindInfo bindInfo = TihoChatMainActivity.bindInfoHashMap.get(toChatUid);
                    if (bindInfo != null) {
                        title += "(" + bindInfo.nickname + ")";
                    }
                }
                break;
            case GROUP_CHAT:
                if (toGroup != null && !TextUtils.isEmpty(toGroup.name)) {
                    title = toGroup.name;
                }
                break;
            case DISCUSS_CHAT:
                if (discussGroupEntity != null && !TextUtils.isEmpty(discussGroupEntity.getName())) {
                    title = discussGroupEntity.getName();
                }
                break;
            default:
                break;
        }
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.session);
        }
        mBinding.toolbar.setTitle(title);
    }

    /**
     * 隐藏软键盘
     */
    private void hideKeyboard() {
        // Hides the soft keyboard only if an input method is active and some view holds focus,
        // using the focused view's window token.
        if (manager.isActive() && getCurrentFocus() != null) {
            manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 根据图库图片uri发送图片
     */
    private void sendPicByUri(Uri selectedImage) {
        // Decodes the picked image through a read-only file descriptor and closes it right away.
        // On an IOException nothing is sent.
        Bitmap bitmap = null;
        try {
            ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(selectedImage, "r");
            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            bitmap = BitmapFactory.decodeFileDescriptor(fileDescriptor);
            parcelFileDescriptor.close();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }

        // The file name is an MD5 of the Uri path, so picking the same item again writes to the
        // same compressed file.
        String name = new Md5FileNameGenerator().generate(selectedImage.getPath());
        String compressPath = PathUtils.imagePath + name;
        // Compresses into the 768 by 1280 bound unless the source already is that target file. A
        // 240 by 320 thumbnail is always written from the same bitmap, and the bitmap is recycled
        // only after both are written.
        if (!selectedImage.getPath().equals(compressPath)) {
            CompressPicture.instance().compressWithBounds(compressPath, bitmap, 768, 1280);
        }
        ImageMessageBody imageBody = new ImageMessageBody(new File(compressPath));
        String compressThumb = PathUtils.thumbImagePath + name;
        CompressPicture.instance().compressWithBounds(compressThumb, bitmap, 240, 320);
        imageBody.thumbnailUrl = compressThumb;
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        MessageEntity messageEntity = new MessageEntity();
        // From here on the steps match sendPicture: the message is built, handed to the manager,
        // appended, shown and flagged with RESULT_OK.
        ITMessage message = ITMessage.createSendMessage(IMAGE);
        message.chatType = chatType;
        message.from = GSPSharedPreferences.getInstance().getUid();
        message.to = toChatUid;
        message.addBody(imageBody);
        ITConversationManager.instance().addMessage(message);
        messageEntity.setMessage(message);
        messageList.add(messageEntity);
        adapter.refresh();
        listView.setSelection(listView.getCount() - 1);
        setResult(RESULT_OK);
    }

    /**
     * 发送文本消息
     *
     * @param content message content 消息的内容
     */
    private void sendText(String content) {
        // Empty text is ignored. After sending, the input box is cleared even when the text came
        // from a forward rather than from typing.
        if (!TextUtils.isEmpty(content)) {
            MessageEntity messageEntity = new MessageEntity();
            ITMessage chatMessage = ITMessage.createSendMessage(TEXT);
            chatMessage.chatType = chatType;
            chatMessage.from = GSPSharedPreferences.getInstance().getUid();
            chatMessage.addBody(new TextMessageBody(content));
            chatMessage.to = toChatUid;
            // The manager receives the message before it is shown. setResult(RESULT_OK) then tells
            // the opening screen that the conversation changed; the other send methods end the
            // same way.
            ITConversationManager.instance().addMessage(chatMessage);
            messageEntity.setMessage(chatMessage);
            messageList.add(messageEntity);
            adapter.refresh();
            listView.setSelection(listView.getCount() - 1);
            editText.getText().clear();
            setResult(RESULT_OK);
        }
    }

    /**
     * 发送图片
     *
     * @param picPath the absolute path for picture 图片的绝对路径
     */
    private void sendPicture(String picPath) {
        ImageMessageBody imageBody = null;
        if (picPath.startsWith("http://")) {
            imageBody = new ImageMessageBody(picPath);
            if (picPath.endsWith(".gif")) {
                imageBody.type = 1;
                imageBody.thumbnailUrl = picPath;
            } else {
                imageBody.type = 0;
                imageBody.thumbnailUrl = picPath + "_240_320";
            }

        } else {

            // Local files are sorted by detected image type. Type 0 is compressed like a gallery
            // pick, type 1 (GIF) is sent unchanged, and any other type is logged and dropped
            // without sending.
            int imageType = FileUtils.getImageType(picPath);
            String name = new Md5FileNameGenerator().generate(picPath);

            if (imageType == 0) { // 普通图片
                String compressPath = PathUtils.imagePath + name;
                if (!picPath.equals(compressPath)) {
                    CompressPicture.instance().compressWithBounds(compressPath, picPath, 768, 1280);
                }
                imageBody = new ImageMessageBody(new File(compressPath));
                String compressThumb = PathUtils.thumbImagePath + name;
                CompressPicture.instance().compressWithBounds(compressThumb, picPath, 240, 320);
                imageBody.thumbnailUrl = compressThumb;
                imageBody.type = imageType;
            } else if (imageType == 1) { // gif
                imageBody = new ImageMessageBody(new File(picPath));
                imageBody.type = imageType;
                imageBody.thumbnailUrl = picPath;
            } else {
                Logger.w("picPath=" + picPath + " 不是正确的图片");
                return;
            }
        }
        MessageEntity messageEntity = new MessageEntity();
        ITMessage message = ITMessage.createSendMessage(IMAGE);
        message.chatType = chatType;
        message.from = GSPSharedPreferences.getInstance().getUid();
        message.to = toChatUid;
        message.addBody(imageBody);
        ITConversationManager.instance().addMessage(message);
        messageEntity.setMessage(message);
        messageList.add(messageEntity);
        adapter.refresh();
        listView.setSelection(listView.getCount() - 1);
        setResult(RESULT_OK);
    }

    /**
     * 发送语音
     */
    private void sendVoice(String filePath, int length) {
        // A recording whose file is missing sends nothing. length is the recorder's reported
        // record time.
        if (!new File(filePath).exists()) {
            return;
        }
        MessageEntity messageEntity = new MessageEntity();
        ITMessage message = ITMessage.createSendMessage(AUDIO);
        message.chatType = chatType;
        message.from = GSPSharedPreferences.getInstance().getUid();
        message.to = toChatUid;
        message.addBody(new VoiceMessageBody(new File(filePath), length));
        ITConversationManager.instance().addMessage(message);
        messageEntity.setMessage(message);
        messageList.add(messageEntity);
        adapter.refresh();
        listView.setSelection(listView.getCount() - 1);
        setResult(RESULT_OK);
    }

    /**
     * 发送图文分享
     *
     * @param url 分享的链接地址
     */
    private void sendNews(String title, String excerpt, String image, String url) {
        // Sends a CMD message with the news command and four params. Hashtable rejects null
        // values, so all four values must be non-null.
        MessageEntity messageEntity = new MessageEntity();
        ITMessage message = ITMessage.createSendMessage(CMD);
        message.chatType = chatType;
        message.from = GSPSharedPreferences.getInstance().getUid();
        CmdMessageBody cmdMessageBody = new CmdMessageBody("news");
        Hashtable<String, String> params = cmdMessageBody.getParams();
        params.put("title", title);
        params.put("excerpt", excerpt);
        params.put("image", image);
        params.put("url", url);
        message.addBody(cmdMessageBody);
        message.to = toChatUid;
        ITConversationManager.instance().addMessage(message);
        messageEntity.setMessage(message);
        messageList.add(messageEntity);
        adapter.refresh();
        listView.setSelection(listView.getCount() - 1);
        setResult(RESULT_OK);
    }

    /**
     * 发送个人名片
     *
     * @param uid      个人用户uid
     * @param icon     个人用户头像
     * @param nickName 个人用户呢称
     * @param userName 个人用户userName
     */
    private void sendPersonalCard(String uid, String icon, String nickName, String userName) {
        MessageEntity messageEntity = new MessageEntity();
        ITMessage message = ITMessage.createSendMessage(CMD);
        message.chatType = chatType;
        message.from = GSPSharedPreferences.getInstance().getUid();
        // The command name is used exactly as written. uid is always put and must be non-null;
        // icon, nick and user_name are added only when they are non-empty.
        CmdMessageBody cmdMessageBody = new CmdMessageBody("presonal_card");
        Hashtable<String, String> params = cmdMessageBody.getParams();
        params.put("uid", uid);
        if (!TextUtils.isEmpty(icon)) {
            params.put("icon", icon);
        }
        if (!TextUtils.isEmpty(nickName)) {
            params.put("nick", nickName);
        }
        if (!TextUtils.isEmpty(userName)) {
            params.put("user_name", userName);
        }
        message.addBody(cmdMessageBody);
        message.to = toChatUid;
        ITConversationManager.instance().addMessage(message);
        messageEntity.setMessage(message);
        messageList.add(messageEntity);
        adapter.refresh();
        listView.setSelection(listView.getCount() - 1);
        setResult(RESULT_OK);
    }

    /**
     * 发送游戏分享
     *
     * @param title   标题
     * @param excerpt 简介
     * @param image   图片
     */
    private void sendGame(String title, String excerpt, String image) {
        MessageEntity messageEntity = new MessageEntity();
        ITMessage message = ITMessage.createSendMessage(CMD);
        message.chatType = chatType;
        message.from = GSPSharedPreferences.getInstance().getUid();
        // Each game field is added only when non-empty, so a missing field leaves its key out
        // rather than failing.
        CmdMessageBody cmdMessageBody = new CmdMessageBody("game");
        Hashtable<String, String> params = cmdMessageBody.getParams();
        if (!TextUtils.isEmpty(title)) {
            params.put("title", title);
        }
        if (!TextUtils.isEmpty(excerpt)) {
            params.put("excerpt", excerpt);
        }
        if (!TextUtils.isEmpty(image)) {
            params.put("image", image);
        }
        message.addBody(cmdMessageBody);
        message.to = toChatUid;
        ITConversationManager.instance().addMessage(message);
        messageEntity.setMessage(message);
        messageList.add(messageEntity);
        adapter.refresh();
        listView.setSelection(listView.getCount() - 1);
        setResult(RESULT_OK);
    }

    /**
     * Linear scan on the local int id that returns the first match, or null when no row matches.
     */
    private ITMessage getMsg(int id) {
        if (messageList == null) {
            return null;
        }
        for (MessageEntity messageEntity : messageList) {
            if (id == messageEntity.getMessage().id) {
                return messageEntity.getMessage();
            }
        }
        return null;
    }

    /**
     * 长按消息 popupMenu
     */
    private final OnLongClickListener messageLongClickListener = new OnLongClickListener() {

        @Override
        public boolean onLongClick(View v) {
            listDialog.setCanceledOnTouchOutside(true);
            final ITMessage message = (ITMessage) v.getTag();
            if (message == null) {
                return false;
            }
            if ((message.type == TEXT)) {
                String[] datas = {getString(R.string.copy), getString(R.string.forward)};
                listDialog.setListItem(datas,
                        new AdapterView.OnItemClickListener() {

                            @Override
                            public void onItemClick(AdapterView<?> parent,
                                                    View view, int position, long id) {
                                final TextMessageBody msgBody = (TextMessageBody) message.getBody();
                                if (position == 0) {
                                    ClipData clip = ClipData.newPlainText("TextMessage", msgBody.getMessage());
                                    clipboard.setPrimaryClip(clip);
                                    listDialog.dismiss();
                                } else if (position == 1) {
                                    // The forwarding screen receives the same bundle shape that
                                    // handleForward reads: forwardType 0 with a text value.
                                    Intent intent = new Intent(ChatActivity.this, ForwardingActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("text", msgBody.getMessage());
                                    bundle.putInt("forwardType", 0);
                                    intent.putExtra("action", 0);
                                    intent.putExtra("forwardBundle", bundle);
                                    startActivity(intent);
                                    listDialog.dismiss();
                                }
                            }
                        });
                listDialog.show();
            }
            return false;
        }
    };

    /**
     * Without camera permission this shows an explanation and requests it under code 1000, then
     * returns. onPermissionsGranted calls this method again once access is granted.
     */
    public void selectPicFromCamera() {
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.CAMERA)) {
            if (!explainRequestDialog.isVisible()) {
                explainRequestDialog.setExplain(getResources().getString(R.string.permission_camera_title), getResources().getString(R.string.permission_camera));
                explainRequestDialog.show(getSupportFragmentManager(), "1");
            }
            EasyPermissions.requestPermissions(this, getString(R.string.app_camera_Permission), 1000, Manifest.permission.CAMERA);
            return;
        }

        if (!SystemUtils.isExitsSdcard()) {
            Toast.makeText(ChatActivity.this, getResources().getString(R.string.sd_card_does_not_exist), Toast.LENGTH_SHORT).show();
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // The photo name is the own uid followed by the current time in milliseconds and .jpg.
            cameraFile = new File(PathUtils.cameraImagePath, GSPSharedPreferences.getInstance().getUid()
                    + System.currentTimeMillis() + ".jpg");
            startActivityForResult(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                            MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile)),
                    REQUEST_CODE_CAMERA);
        } else {
            Uri imageUri = null;

            cameraFile = new File(PathUtils.cameraImagePath, GSPSharedPreferences.getInstance().getUid()
                    + System.currentTimeMillis() + ".jpg");
            imageUri = FileProvider
                    .getUriForFile(this, "com.hongxiang.child.protect.provider", cameraFile);

            startActivityForResult(
                    new Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(
                            MediaStore.EXTRA_OUTPUT, imageUri), REQUEST_CODE_CAMERA);
        }
        if (explainRequestDialog.isVisible()) {
            explainRequestDialog.dismiss();
        }
    }

    /**
     * 从图库选择图片
     */
    public void selectPicFromLocal() {
        Intent intent;
        // Below API 19 the generic content picker is used; from 19 on an image picker is launched.
        // Both report back under REQUEST_CODE_LOCAL.
        if (Build.VERSION.SDK_INT < 19) {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");

        } else {
            intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
        }
        startActivityForResult(intent, REQUEST_CODE_LOCAL);
    }


    /**
     * Acts only in a one-to-one chat whose friendship is ACCEPT. It sends an accept message, and
     * on success marks the contact as FRIENDSHIP, caches it and hides the status bar.
     */
    private void onClickStatus() {
        if (chatType == ITMessage.ChatType.SINGLE_CHAT && toFriendEntity != null && toFriendEntity.getFriendShip() == FriendShip.ACCEPT) {
            if (!progressDialog.isShowing()) {
                progressDialog.show();
            }
            ITMessage chatMessage = ITMessage.createAcceptMessage(GSPSharedPreferences.getInstance().getUid(), toFriendEntity.getUserInfo().getUid());
            mPushLogic.sendMessage(chatMessage, new ITCallBack() {
                @Override
                public void onSuccess() {
                    mContactLogic.syncUpdateFriendShip(toFriendEntity.getUserInfo().getUid(), FriendShip.FRIENDSHIP);
                    mContactLogic.addFriendCache(toFriendEntity);
                    // Dialog and view changes are posted to the activity handler rather than done
                    // directly in the callback.
                    getHandler().post(new Runnable() {

                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            statusContainer.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onError(int code, String message) {
                    getHandler().post(new Runnable() {

                        @Override
                        public void run() {
                            progressDialog.dismiss();
                        }
                    });
                }
            });
        }
    }

    /**
     * In a one-to-one chat this opens discussion creation with the current contact preselected.
     * That contact is named by nickname, then user name, then uid, or by the raw id if no contact
     * is loaded.
     */
    private void onClickIcon() {
        switch (chatType) {
            case SINGLE_CHAT:
                Intent intent = new Intent(ChatActivity.this, SelectDiscussionGroupMemberActivity.class);
                intent.putExtra("select_more_member_action", "invite_and_create_discussion_member");

                String id = toChatUid;
                String name = id;
                String avatar = "";
                if (toFriendEntity != null) {
                    if (!TextUtils.isEmpty(toFriendEntity.getUserInfo().getNickName())) {
                        name = toFriendEntity.getUserInfo().getNickName();
                    } else if (!TextUtils.isEmpty(toFriendEntity.getUserInfo().getUserName())) {
                        name = toFriendEntity.getUserInfo().getUserName();
                    } else {
                        name = toFriendEntity.getUserInfo().getUid();
                    }
                    avatar = toFriendEntity.getUserInfo().getAvatarThumb();
                }
                DiscussGroupEntity.DiscussMember discussMember = new DiscussGroupEntity.DiscussMember();
                discussMember.setUid(id);
                discussMember.setNickInDiscuss(name);
                discussMember.setIconUrl(avatar);
                intent.putExtra("member", (Parcelable) discussMember);
                startActivity(intent);
                break;
            case GROUP_CHAT:
                intent = new Intent(this, LiveCommunityDetailActivity.class);
                intent.putExtra("gid", toChatUid);
                // Opened for a result so that a REQUEST_CODE_GROUP_DETAIL or exit result can close
                // this chat.
                startActivityForResult(intent, REQUEST_CODE_GROUP_DETAIL);
                break;
            case DISCUSS_CHAT:
                intent = new Intent(this, DiscussionGroupDetailActivity.class);
                intent.putExtra("discussion_group_id", toChatUid);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.option:
                onClickIcon();
                break;

            case R.id.status_btn:
                onClickStatus();
                break;
            case R.id.set_mode_keyboard_btn:
                // This button swaps to the container holding the press-to-speak view, and the next
                // button swaps back to the keyboard.
                keyboardContainer.setVisibility(View.GONE);
                voiceContainer.setVisibility(View.VISIBLE);
                break;
            case R.id.set_mode_voice_btn:
                hideKeyboard();
                keyboardContainer.setVisibility(View.VISIBLE);
                voiceContainer.setVisibility(View.GONE);
                faceImage.setSelected(false);
                faceContainer.setVisibility(View.GONE);
                break;
            // Switches to the same container the keyboard-mode button shows, closes the more
            // panel, and toggles the face panel with the button's selected state.
            case R.id.emoticons_iv: // 表情按钮（笑脸按钮）
                hideKeyboard();
                keyboardContainer.setVisibility(View.GONE);
                voiceContainer.setVisibility(View.VISIBLE);
                moreImage.setSelected(false);
                moreContainer.setVisibility(View.GONE);
                if (v.isSelected()) {
                    v.setSelected(false);
                    faceContainer.setVisibility(View.GONE);
                } else {
                    v.setSelected(true);
                    faceContainer.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.more_iv: // (小加号按钮)
                hideKeyboard();
                faceContainer.setVisibility(View.GONE);
                if (v.isSelected()) {
                    v.setSelected(false);
                    moreContainer.setVisibility(View.GONE);
                } else {
                    v.setSelected(true);
                    moreContainer.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.sendMessage: // (文字输入框)
                // A tap in the text box scrolls to the newest message and closes any open panel.
                listView.setSelection(listView.getCount() - 1);
                if (moreImage.isSelected()) {
                    moreImage.setSelected(false);
                    moreContainer.setVisibility(View.GONE);
                }

                if (faceImage.isSelected()) {
                    faceImage.setSelected(false);
                    faceContainer.setVisibility(View.GONE);
                }
                break;
            case R.id.send_btn:// (发送按钮)
                sendText(editText.getText().toString());
                break;
            case R.id.take_picture_btn: // 照片
                selectPicFromCamera();
                break;
            case R.id.picture_btn: // 图片
                selectPicFromLocal();
                break;
            case R.id.Video_btn:
                // Calls are offered only to a contact whose friendship is FRIENDSHIP. phonetype is
                // 1 for the video button and 2 for the audio button.
                if (toFriendEntity != null && toFriendEntity.getFriendShip().equals(FriendShip.FRIENDSHIP)) {
                    Intent intent = new Intent();
                    // The call screen is started from the application context, and starting an
                    // activity from a non-activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(this, VideoActivity.class);
                    intent.putExtra("remoteUid", toChatUid);
                    intent.putExtra("phonetype", 1);
                    BaseApplication.getInstance().startActivity(intent);
                } else {
                    ToastUtils.showShort(R.string.notfriends);
                }
                break;
            case R.id.audio_btn:
                if (toFriendEntity != null && toFriendEntity.getFriendShip().equals(FriendShip.FRIENDSHIP)) {
                    Intent intent = new Intent();
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setClass(this, VideoActivity.class);
                    intent.putExtra("remoteUid", toChatUid);
                    intent.putExtra("phonetype", 2);
                    BaseApplication.getInstance().startActivity(intent);
                } else {
                    ToastUtils.showShort(R.string.notfriends);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        if (scrollState == OnScrollListener.SCROLL_STATE_IDLE) {
            // A load starts only when scrolling stops with the header row visible, no load is
            // running, more data may exist and the conversation is ready.
            if (view.getFirstVisiblePosition() == 0 && !isLoading && haveMoreData && conversation != null) {
                isLoading = true;
                mProgressBar.setVisibility(View.VISIBLE);
                // After a 100 ms delay the oldest shown message's id bounds the next page. No
                // executor is given, so the read does not run on the UI thread. An empty adapter
                // makes getItem throw, and the fault is only logged.
                Task.delay(100).continueWith(new Continuation<Void, List<MessageEntity>>() {
                    @Override
                    public List<MessageEntity> then(Task<Void> task) throws Exception {
                        List<MessageEntity> list;
                        ITMessage message = adapter.getItem(0).getMessage();
                        list = conversation.loadMoreMsgFromDB(chatType, message.id, PAGE_SIZE);
                        return list;
                    }
                }).continueWith(new Continuation<List<MessageEntity>, Void>() {
                    @Override
                    public Void then(Task<List<MessageEntity>> task) throws Exception {
                        isLoading = false;
                        if (!task.isFaulted()) {
                            List<MessageEntity> result = task.getResult();
                            // Example with a page size of 10: seven rows are prepended and stop
                            // further paging, and the bar is hidden. Ten rows leave paging on and
                            // the bar visible.
                            if (result.size() != 0) {
                                addHistoryMessageList(result);
                                if (result.size() != PAGE_SIZE) {
                                    haveMoreData = false;
                                }
                            } else {
                                haveMoreData = false;
                            }
                        } else {
                            Logger.e(task.getError());
                        }
                        if (!haveMoreData) {
                            mProgressBar.setVisibility(View.GONE);
                        }
                        return null;
                    }
                }, Task.UI_THREAD_EXECUTOR);

            }
        }
    }

    /**
     * Prepends the older page, then restores the scroll position in a posted runnable so it runs
     * after the refresh has laid out the list.
     */
    private void addHistoryMessageList(final List<MessageEntity> messages) {
        messageList.addAll(0, messages);
        adapter.refresh();
        getHandler().post(new Runnable() {
            @Override
            public void run() {
                int position = getPosition(messages.size());
                listView.setSelection(position);
            }
        });
    }

    private int getPosition(int listviewPosition) {
        // Example: ten rows prepended, one header and a first visible position of 0 give 11. That
        // is where the previously top message now sits.
        return listviewPosition + listView.getHeaderViewsCount() + listView.getFirstVisiblePosition();
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // True only when the last row is visible. Example: 30 rows, first visible 25 and 5 visible
        // give true; first visible 20 gives 10, which is not 5, so false.
        mEnabledSetSelection = totalItemCount - firstVisibleItem == visibleItemCount;
    }

    /**
     * Press-and-hold recorder. Pressing starts recording, dragging above the view switches to a
     * cancel hint, releasing above cancels, and releasing inside sends.
     */
    private class PressToSpeakListen implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Without microphone permission this shows an explanation and requests it under code
            // 1000. The press is not handled, so the user must press again after granting.
            if (EasyPermissions.hasPermissions(ChatActivity.this, Manifest.permission.RECORD_AUDIO)) {
                if (explainRequestDialog.isVisible()) {
                    explainRequestDialog.dismiss();
                }
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        if (!SystemUtils.isExitsSdcard()) {
                            ToastUtils.showShort(getResources().getString(R.string.send_voice_need_sdcard_support));
                            return false;
                        }

                        try {
                            v.setPressed(true);
                            // The wake lock keeps the screen on during recording, and playback is
                            // stopped so it does not overlap the recording.
                            wakeLock.acquire();
                            if (VoicePlayClickListener.isPlaying) {
                                VoicePlayClickListener.currentPlayListener.stopPlayVoice();
                            }
                            recordContainer.setVisibility(View.VISIBLE);
                            recordHintText.setText(getString(R.string.move_up_to_cancel));
                            recordHintText.setBackgroundColor(Color.TRANSPARENT);
                            speakText.setText(getString(R.string.release_to_send));
                            audioRecorder.startRecording(toChatUid);
                        } catch (Exception e) {
                            e.printStackTrace();
                            v.setPressed(false);
                            if (wakeLock.isHeld()) {
                                wakeLock.release();
                            }
                            if (audioRecorder != null) {
                                audioRecorder.discardRecording();
                            }
                            recordContainer.setVisibility(View.INVISIBLE);
                            ToastUtils.showShort(R.string.recoding_fail);
                            // Returning false on ACTION_DOWN means this listener receives no
                            // further events for the gesture. Returning true on success keeps MOVE
                            // and UP arriving.
                            return false;
                        }
                        return true;
                    case MotionEvent.ACTION_MOVE: {
                        // A negative y means the finger is above the top edge of the
                        // press-to-speak view, which is the cancel zone.
                        if (event.getY() < 0) {
                            recordHintText.setText(getString(R.string.release_to_cancel));
                            recordHintText.setBackgroundResource(R.drawable.recording_text_hint_bg);
                        } else {
                            recordHintText.setText(getString(R.string.move_up_to_cancel));
                            recordHintText.setBackgroundColor(Color.TRANSPARENT);
                        }
                        return true;
                    }
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        v.setPressed(false);
                        // An already hidden container means the time-limit handler has already
                        // sent the recording, or starting failed. In either case the release is
                        // ignored.
                        if (recordContainer.getVisibility() == View.INVISIBLE) {
                            return true;
                        }
                        recordContainer.setVisibility(View.INVISIBLE);
                        speakText.setText(getString(R.string.button_pushtotalk));
                        if (wakeLock.isHeld()) {
                            wakeLock.release();
                        }
                        if (event.getY() < 0) { // discard the recorded audio.
                            audioRecorder.discardRecording();
                        } else { // stop recording and send voice file
                            String tooShortText = getResources().getString(R.string.The_recording_time_is_too_short);
                            String failText = getResources().getString(R.string.send_failure_please);
                            try {
                                audioRecorder.stopRecoding();
                                int length = audioRecorder.getRecordTime();
                                Logger.d("Recorder length:" + length);
                                // A zero record time shows the too-short toast and sends nothing.
                                // A failure while stopping shows the failure toast instead.
                                if (length > 0) {
                                    sendVoice(audioRecorder.getFileName(), length);
                                } else {
                                    ToastUtils.showShort(tooShortText);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                ToastUtils.showShort(failText);
                            }
                        }
                        return true;
                    default:
                        // Any other touch action hides the record view and throws away the
                        // recording.
                        recordContainer.setVisibility(View.INVISIBLE);
                        if (audioRecorder != null) {
                            audioRecorder.discardRecording();
                        }
                        return false;
                }
            } else {
                if (!explainRequestDialog.isVisible()) {
                    explainRequestDialog.setExplain(getResources().getString(R.string.permission_record_title), getResources().getString(R.string.permission_record));
                    explainRequestDialog.show(getSupportFragmentManager(), "1");
                }
                EasyPermissions.requestPermissions(ChatActivity.this, getString(R.string.app_microphone_Permission), 1000, Manifest.permission.RECORD_AUDIO);
                return false;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which reports back through the granted and denied
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // A granted camera permission retries the capture immediately. A granted microphone
        // permission takes no action here.
        if (requestCode == 1000) {
            for (String permission : perms) {
                if (permission.equals(Manifest.permission.CAMERA)) {
                    selectPicFromCamera();
                }
            }
        }
        super.onPermissionsGranted(requestCode, perms);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Each denied permission under code 1000 opens the settings prompt with that permission's
        // message.
        if (requestCode == 1000) {
            for (String permission : perms) {
                if (permission.equals(Manifest.permission.RECORD_AUDIO)) {
                    showAlwayDeniedDialog(getString(R.string.app_microphone_Permission));
                } else if (permission.equals(Manifest.permission.CAMERA)) {
                    showAlwayDeniedDialog(getString(R.string.app_camera_Permission));
                }
            }
        }
        super.onPermissionsDenied(requestCode, perms);
    }


    @Override
    public void showAlwayDeniedDialog(String tip) {
        // A non-cancelable alert whose positive button opens this app's system settings page.
        AlertDialogUtils.showNormalAlert(
                ChatActivity.this,
                getString(R.string.permission_tip),
                tip,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        startActivity(StartActivityUtil.getAppDetailSettingIntent(ChatActivity.this));
                    }
                },
                null,
                false);
    }

    /**
     * 监听 好友/群 列表刷新
     */
    private class FriendListObserver implements Observer {

        @Override
        public void update(Observable observable, Object data) {
            if (chatType == SINGLE_CHAT) {
                toFriendEntity = mContactLogic.syncGetFriendFromLocal(toChatUid);
                if (toFriendEntity == null) {
                    toFriendEntity = mContactLogic.syncGetFriendFromNet(toChatUid);
                    mContactLogic.syncSaveFriend(toFriendEntity);
                }
                getHandler().sendEmptyMessage(100);
            }
        }
    }
}
