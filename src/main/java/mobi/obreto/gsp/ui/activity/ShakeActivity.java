/*
 * Runs a shake-to-find screen: a ShakeListener reports a shake, the two halves of the picture
 * split apart while the phone vibrates and a start sound plays, and 1400 ms later ITShakeManager
 * is asked for a match and given the activity's handler. Results come back as messages to
 * handleMessage, which shows the found user's name and avatar in mRlShakeUser or a failure toast,
 * and keeps that user in mContact for the click handlers. The listener is stopped during each
 * shake and between onPause and onResume, and mIsResumed keeps the delayed restart from running
 * while paused.
 */
package mobi.obreto.gsp.ui.activity;

import android.content.Intent;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.app.ui.activity.ContactDetailsActivity;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.ContactConvert;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.callback.SimpleLogicCallBack;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.util.StartActivityUtil;

import javax.inject.Inject;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITShakeManager;
import mobi.obreto.gsp.chat.model.UserInfo;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.JsonUtil;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;
import mobi.obreto.gsp.ui.adapter.ShakeListener;

import org.json.JSONObject;

public class ShakeActivity extends BaseAppCompatActivity implements
        View.OnClickListener {

    /**
     * Created in init; stopped as soon as a shake is reported so one motion starts one request,
     * and started again by the delayed runnable in onShake or by onResume.
     */
    private ShakeListener mShakeListener = null;
    private Vibrator mVibrator;
    /**
     * Upper and lower halves of the picture, which startAnim moves apart and back.
     */
    private RelativeLayout mImgUp;
    private RelativeLayout mImgDn;
    private ImageView mIvShake;
    /**
     * Gap images made visible by startAnim while the halves are apart and hidden again by the
     * delayed runnable in onShake.
     */
    private ImageView mIvGapUp;
    private ImageView mIvGapDown;
    /**
     * Created on the first playRing call and reused for every later sound.
     */
    private SoundPool mSoundPool; // 声音池
    private Toolbar mToolbar;
    /**
     * Full-screen layer whose clicks only update the repeat tracking at the end of onClick, since
     * the switch there has no case for it.
     */
    private RelativeLayout mRlAll;
    private ProgressBar mPbWait;
    private RelativeLayout mRlShakeUser;// 显示摇一摇结果的
    private PorterShapeImageView mAvatar;// 用户头像
    private TextView mTvUserName;// 用户名
    private Button mBtAdd;// 添加用户
    /**
     * Backdrop hidden by both SHAKE_HIDE_DIALOG and SHAKE_ERROR.
     */
    private RelativeLayout mRlTrans;
    /**
     * Message.what codes that handleMessage dispatches on: SHAKE_SUCCESS carries the result type
     * in arg1 and a JSONObject in obj, and SHAKE_ERROR carries an error code in arg1 and a String
     * in obj.
     */
    public static final int SHAKE_SUCCESS = 1;
    public static final int SHAKE_ERROR = 2;
    public static final int SHAKE_HIDE_DIALOG = 3;
    /**
     * User from the latest successful shake, set by saveUser; null until a shake finds someone
     * other than the current user, and read by the three click cases in onClick.
     */
    private FriendEntity mContact;
    private ImageLoader mImageLoader;
    private DisplayImageOptions mOptions;// 默认头像，未下载好前显示这个

    /**
     * Both logic fields are filled by the inject call in onCreate and are null before it.
     */
    @Inject
    IPushLogic mPushLogic;
    /**
     * Gives saveUser the locally stored friend and shakeAddUser the friendship request.
     */
    @Inject
    IContactLogic mContactLogic;



    /**
     * 上次操作，用于判断重复操作
     */
    private int mLastOperation;
    /**
     * 当前操作，用于判断重复操作
     */
    private int mCurrentOperation;
    /**
     * 上次发起摇一摇的记录，用于判断重复
     */
    private long mLastShake;
    /**
     * 当前发起摇一摇的记录，用于判断重复
     */
    private long mCurrentShake;
    /**
     * True between onResume and onPause; the delayed runnable in onShake restarts the listener
     * only when this is set, so a shake that completes after onPause does not turn detection back
     * on.
     */
    private boolean mIsResumed;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shake);
        // Injection has to come before init and any click, since saveUser and shakeAddUser call
        // mContactLogic.
        DaggerApplication.getAppComponent().inject(this);
        init();

    }

    private void init() {
        mVibrator = (Vibrator) getApplication().getSystemService(VIBRATOR_SERVICE);
        mToolbar = (Toolbar)findViewById(R.id.toolbar);
        mImgUp = (RelativeLayout) findViewById(R.id.shakeImgUp);
        mImgDn = (RelativeLayout) findViewById(R.id.shakeImgDown);
        mIvGapUp = (ImageView) findViewById(R.id.iv_gap_up);
        mIvGapDown = (ImageView) findViewById(R.id.iv_gap_down);
        mIvShake = (ImageView) findViewById(R.id.iv_shake); // 发生摇一摇时，震动的Img
        mPbWait = (ProgressBar) findViewById(R.id.loading_pb);

        mRlShakeUser = (RelativeLayout) findViewById(R.id.rl_shake_user);// 摇一摇结果
        mRlShakeUser.setOnClickListener(this);
        mRlTrans = (RelativeLayout) findViewById(R.id.rl_trans);// 背景透明度的

        mRlAll = (RelativeLayout) findViewById(R.id.rl_all);// 全部透明度的
        mRlAll.setOnClickListener(this);

        mBtAdd = (Button) mRlShakeUser.findViewById(R.id.bt_add);// 添加好友的按钮
        mBtAdd.setOnClickListener(this);
        mTvUserName = (TextView) mRlShakeUser.findViewById(R.id.tv_username);// 用户名

        mAvatar = (PorterShapeImageView) mRlShakeUser
                .findViewById(R.id.avatar_iv);// 用户头像
        mAvatar.setOnClickListener(this);
        mImageLoader = ImageLoader.getInstance();
        mOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);

        // The result panel starts hidden and is shown only by showShakeUserDialog after a
        // successful shake.
        mRlShakeUser.setVisibility(View.GONE);

        mShakeListener = new ShakeListener(getApplicationContext());
        mShakeListener
                .setOnShakeListener(new ShakeListener.OnShakeListener() {
                    public void onShake() {
                        // Clears any earlier result panel, spinner and backdrop before the new
                        // shake begins.
                        getHandler().sendEmptyMessage(
                                ShakeActivity.SHAKE_HIDE_DIALOG);
                        startAnim();
                        // Stopping the listener here keeps further motion during the animation
                        // from starting a second request.
                        mShakeListener.stop();
                        startVibrato();
                        playRing(R.raw.shake_start);
                        // The 1400 ms delay equals the two chained 700 ms translations in
                        // startAnim and the 500+200+500+200 ms vibration pattern, so the request
                        // starts once both have run their course.
                        getHandler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger.d("mPbWait VISIBLE");
                                // The spinner stays visible until a SHAKE_SUCCESS or SHAKE_ERROR
                                // message hides it.
                                mPbWait.setVisibility(View.VISIBLE);
                                ShakeActivity.this.startShake();
                                // Cancels the vibration in case it is still running when the
                                // request starts.
                                mVibrator.cancel();
                                if (mIsResumed) {
                                    mShakeListener.start();
                                }
                                mIvGapUp.setVisibility(View.GONE);
                                mIvGapDown.setVisibility(View.GONE);
                            }
                        }, 1400);

                    }
                });
        // The wobble of mIvShake starts half a second after setup and, with its infinite repeat
        // count, keeps going for the life of the screen.
        getHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                ShakeActivity.this.startShakeAnim();
            }
        }, 500);

        setSupportActionBar(mToolbar);
    }

    private void startShake() {
        // The handler is passed on so that the result can come back as a message to handleMessage.
        ITShakeManager.instance().getShakeInfo(getHandler());
    }

    /**
     * Each half gets an AnimationSet of two vertical translations measured in its own height: the
     * upper half goes from 0 to -0.3 (up 30%) in the first 700 ms, then a second 700 ms
     * translation, offset to start at 700 ms, goes 0.3 the other way; the lower half mirrors this
     * with +0.3 and then -0.3.
     */
    private void startAnim() { // 开始动画

        AnimationSet animup = new AnimationSet(true);
        TranslateAnimation mytranslateanimup0 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -0.3f);
        mytranslateanimup0.setDuration(700);
        TranslateAnimation mytranslateanimup1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.3f);
        mytranslateanimup1.setDuration(700);
        mytranslateanimup1.setStartOffset(700);

        animup.addAnimation(mytranslateanimup0);
        animup.addAnimation(mytranslateanimup1);
        mImgUp.startAnimation(animup);

        AnimationSet animdn = new AnimationSet(true);
        TranslateAnimation mytranslateanimdn0 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.3f);
        mytranslateanimdn0.setDuration(700);
        TranslateAnimation mytranslateanimdn1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
                0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, -0.3f);
        mytranslateanimdn1.setDuration(700);
        mytranslateanimdn1.setStartOffset(700);

        animdn.addAnimation(mytranslateanimdn0);
        animdn.addAnimation(mytranslateanimdn1);
        mImgDn.startAnimation(animdn);

        mIvGapUp.setVisibility(View.VISIBLE);
        mIvGapDown.setVisibility(View.VISIBLE);
    }

    private void startShakeAnim() {
        AnimationSet shakeAnim = new AnimationSet(true);
        // Rotates from 0 to 20 degrees about the view's centre (0.5, 0.5 of its own size) over 400
        // ms; REVERSE with a repeat count of -1 (infinite) makes it swing back and forth.
        RotateAnimation mytranslateanimup0 = new RotateAnimation(0, 20,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
                0.5f);
        mytranslateanimup0.setDuration(400);
        mytranslateanimup0.setRepeatMode(Animation.REVERSE);
        mytranslateanimup0.setRepeatCount(-1);
        shakeAnim.addAnimation(mytranslateanimup0);
        mIvShake.startAnimation(shakeAnim);
    }

    private void startVibrato() { // 开始震动
        // With the platform vibrator, entries alternate off and on starting with off: wait 500,
        // buzz 200, wait 500, buzz 200, 1400 ms in all; a repeat index of -1 plays the pattern
        // once.
        long[] pattern = {500, 200, 500, 200}; // OFF/ON/OFF/ON...
        mVibrator.vibrate(pattern, -1);
    }

    private void playRing(int musicIndex) {
        if (mSoundPool == null) {
            // Allows at most 2 sounds at once, on the system stream.
            mSoundPool = new SoundPool(2, AudioManager.STREAM_SYSTEM, 5);
        }
        // Loading is asynchronous, so playback waits for the load-complete callback instead of
        // running right after load.
        final int sourceid = mSoundPool.load(this, musicIndex, 0);
        // The listener is replaced on each call and plays the id captured from this call rather
        // than the sampleId it receives.
        mSoundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                // Loop 0 plays the sound once, and rate 1 keeps normal speed.
                soundPool.play(sourceid, 2, 2, 0, 0, 1);
            }
        });
    }

    @Override
    public void onDestroy() {
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsResumed = true;
        if (mShakeListener != null) {
            mShakeListener.start();
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        mIsResumed = false;
        if (mShakeListener != null) {
            mShakeListener.stop();
        }
    }


    /**
     * Sent at the start of each shake to clear the previous result.
     */
    @Override
    protected void handleMessage(Message msg) {
        Logger.d("handleMessage msg.what = " + msg.what);
        switch (msg.what) {
            case SHAKE_HIDE_DIALOG:
                mRlShakeUser.setVisibility(View.GONE);
                mPbWait.setVisibility(View.GONE);
                mRlTrans.setVisibility(View.GONE);
                break;
            case SHAKE_SUCCESS:
                // Recording the success time marks a new shake for the repeat check at the end of
                // onClick.
                mCurrentShake = System.currentTimeMillis();
                playRing(R.raw.shake_result);
                mPbWait.setVisibility(View.GONE);
                int type = msg.arg1;
                Object object = msg.obj;

                Logger.d("handleMessage onSuccess type = " + type + ", object = " + object.toString());
                try {
                    JSONObject response = (JSONObject) object;
                    // A null or empty response shows nothing; only type 1 is treated as a found
                    // user, and other types are only logged.
                    if (response != null && response.length() != 0) {
                        if (1 == type) {// 摇到的人
                            UserInfo userInfo = JsonUtil.fromJson(response,
                                    UserInfo.class);
                            if (userInfo != null) {

                                String myUserid = GSPSharedPreferences.getInstance().getUid();
                                Logger.d("handleMessage onSuccess myid = " + myUserid + ", userid = " + userInfo.uid);
                                // Finding oneself shows no panel and leaves mContact unchanged.
                                if (userInfo.uid.equals(myUserid)) {// 摇到自己的情况
                                    Logger.d("handleMessage onSuccess self.");
                                } else {
                                    saveUser(userInfo);
                                    // The display name falls back from nick to userName to uid:
                                    // with nick empty and userName "guest" the panel shows
                                    // "guest", and with both empty it shows the uid.
                                    String display = userInfo.uid + "";
                                    if (!TextUtils.isEmpty(userInfo.nick)) {
                                        display = userInfo.nick;
                                    } else if (!TextUtils.isEmpty(userInfo.userName)) {
                                        display = userInfo.userName;
                                    }

                                    showShakeUserDialog(display, userInfo.icon);
                                }
                            }
                        } else {
                            Logger.d("handleMessage onSuccess 其他类型 = " + type);
                        }
                    }
                } catch (Exception e) {
                    // Any cast or parsing failure is only logged; the spinner was already hidden
                    // above.
                    Logger.e(e);
                }
                break;
            case SHAKE_ERROR:
                // On failure the spinner and backdrop are hidden and a short connection-failure
                // toast is shown.
                mPbWait.setVisibility(View.GONE);
                mRlTrans.setVisibility(View.GONE);
                int errorCode = msg.arg1;
                String errorMsg = (String) msg.obj;

                ToastUtils.showShort(R.string.connect_failure_toast);
                Logger.d("handleMessage onError errorCode = " + errorCode + ", errorMsg = " + errorMsg);
                break;
            default:
                break;
        }
    }

    /**
     * Shows the result panel with the chosen name; the image loader shows the default avatar from
     * mOptions until the icon has loaded.
     */
    private void showShakeUserDialog(String display, String icon) {

        mRlShakeUser.setVisibility(View.VISIBLE);
        mTvUserName.setText(display);

        mImageLoader.displayImage(
                icon,
                mAvatar, mOptions);
    }

    /**
     * 保存联系人
     */
    private void saveUser(UserInfo userInfo) {
        Logger.d("saveUser userInfo = " + userInfo);

        if(userInfo == null){
            Logger.d("saveUser userInfo is null, return.");
            return;
        }

        // An existing local friend entry is kept as it is, so its friendship state is not reset;
        // only an unknown uid gets a new entry with FriendShip.IDLE.
        mContact = mContactLogic.syncGetFriendFromLocal(userInfo.uid);
        if (mContact == null) {// 若无已有数据
            FriendEntity contactEntity = new FriendEntity(ContactConvert
                    .json2UserInfoEntity(userInfo));
            contactEntity.setFriendShip(FriendShip.IDLE);
            mContact = contactEntity;

        } else
            Logger.d("saveUser find user");
    }

    /**
     * Asks mContactLogic to handle the friendship for the shaken user, and only when that succeeds
     * opens ContactDetailsActivity with the uid under "userId"; onError does nothing, so the
     * screen stays as it is.
     */
    private void shakeAddUser() {
        mContactLogic.asyncDealFriendShip(mContact.getUserInfo().getUid(), new SimpleLogicCallBack<FriendShip>(){
            @Override
            public void onSuccess(FriendShip result) {
                Intent intent = new Intent(ShakeActivity.this, ContactDetailsActivity.class);
                intent.putExtra("userId", mContact.getUserInfo().getUid());
                startActivity(intent);
            }

            @Override
            public void onError(Object o) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The clicked view id is recorded before the switch so the repeat check below sees every
        // click, including ones with no case.
        mCurrentOperation = v.getId();
        switch (v.getId()) {
            case R.id.bt_add:
                shakeAddUser();
                break;
            case R.id.rl_shake_user:
                StartActivityUtil.startContactDetailsActivity(this, "userId", mContact.getUserInfo().getUid());

                break;
            case R.id.avatar_iv:
                // The avatar viewer opens only when a contact exists and its avatar URL is not
                // empty.
                if (mContact != null
                        && !TextUtils.isEmpty(mContact.getUserInfo().getAvatar())) {
                    Intent shotsIntent = new Intent(ShakeActivity.this,
                            ScreenShotsActivity.class);
                    shotsIntent.putExtra(
                            "url",
                            mContact.getUserInfo().getAvatar());
                    shotsIntent.putExtra("thumbUrl", mContact.getUserInfo().getAvatarThumb());
                    shotsIntent.putExtra("imageType",
                            0);
                    startActivity(shotsIntent);
                }
                break;
            default:
                break;
        }

        // Logs only when this click follows a newer shake or hits a different view than the last
        // click: tapping bt_add twice after one shake logs once, since both values match the
        // second time.
        if (mLastShake != mCurrentShake
                || mLastOperation != mCurrentOperation) {
            Logger.d("onClick uploadShakeLog");
        }
        // Both are updated after every click, whatever branch ran.
        mLastOperation = mCurrentOperation;
        mLastShake = mCurrentShake;
    }

}
