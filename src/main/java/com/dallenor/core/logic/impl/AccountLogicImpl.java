package com.dallenor.core.logic.impl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import bolts.Capture;
import bolts.Continuation;
import bolts.Task;

import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.access.net.IAccountNet;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.ContactConvert;
import com.dallenor.core.entity.login.BaseLoginEntity;
import com.dallenor.core.entity.login.CacheLoginEntity;
import com.dallenor.core.entity.login.PhoneAreaLoginEntity;
import com.dallenor.core.entity.login.PhonePasswordLoginEntity;
import com.dallenor.core.entity.login.PhoneVerifyCodeLoginEntity;
import com.dallenor.core.entity.login.ThirdPartyLoginEntity;
import com.dallenor.core.entity.login.UsernamePasswordLoginEntity;
import com.dallenor.core.entity.type.AccountState;
import com.dallenor.core.entity.type.Constellation;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.type.Sex;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.base.BaseLogic;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.dallenor.core.logic.callback.SimpleLogicCallBack;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.util.Md5Util;
import com.welmelin.video.MoonVideoSDK;

import java.util.Hashtable;
import java.util.Map;
import java.util.concurrent.Callable;

import javax.inject.Inject;

import mobi.obreto.gsp.chat.ITNotifier;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.LoginProtos;
import mobi.obreto.gsp.chat.proto.UploadProtos;
import mobi.obreto.gsp.chat.proto.UserProtos;
import mobi.obreto.gsp.chat.proto.VerifyCodeProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SystemUtils;

/**
 * Callbacks from the networked operations are delivered on the UI thread through
 * Task.UI_THREAD_EXECUTOR. The network calls and the local persistence in the sign-in path run on
 * Bolts background threads.
 */
public class AccountLogicImpl extends BaseLogic implements IAccountLogic {

    private static final int SIGN_UP_MANUALLY=0;
    private static final int SIGN_UP_AUTO=1;

    /**
     * These two values are the only ones each Capture in captureHashMap holds. TASK_NOT_COMPLETE
     * means that operation's chain is running; TASK_COMPLETE means it is idle.
     */
    private static final int TASK_COMPLETE=0;
    private static final int TASK_NOT_COMPLETE=1;

    /**
     * getLocation uses this to replace the underscore in the server's location string.
     */
    private static final  String  AREA_PHONE_SEPARATOR="-";

    /**
     * Every remote call in this class goes through this field. It is only filled by the inject
     * call in the constructor.
     */
    @Inject
    IAccountNet accountNet;

    /**
     * Local store for the signed-in user's record, keyed by uid. Each successful server-side
     * change is written here as well, so the local copy follows the server.
     */
    @Inject
    IContactDao contactDao;

    @Inject
    IHttpRequestClient mHttpRequestClient;

    /**
     * Only the sign-out and log-off paths use this, to disconnect the chat server.
     */
    @Inject
    IPushLogic mPushLogic;

    /**
     * Busy flags keyed by operation name. A gated method reads its Capture and returns at once if
     * it holds TASK_NOT_COMPLETE; otherwise it sets that value before starting its chain, and the
     * final continuation sets it back. A second call made while one is running is therefore
     * dropped silently, and its callback is never invoked. Hashtable synchronizes each individual
     * get and put.
     */
    private final Map<String, Capture<Integer>> captureHashMap = new Hashtable<>();

    /**
     * Never null in the shown code: the constructor, loadCurrentUser and every reset assign a
     * blank self user when no real one exists. It is reassigned on background threads in signOut
     * and loadCurrentUser and read by UI-thread continuations.
     */
    private FriendEntity currentUser;

    public AccountLogicImpl(Context context) {
        super(context);
        // Injection must finish before any method touches accountNet, contactDao,
        // mHttpRequestClient or mPushLogic.
        DaggerApplication.getAppComponent().inject(this);
        // The user starts with an empty uid. Until a sign-in, sign-up or load fills in the real
        // user, updateUserInfo therefore rejects any entity with a non-empty uid.
        currentUser = new FriendEntity(new UserInfoEntity(""));
        currentUser.setFriendShip(FriendShip.SELF);

        // Each gated method must find its own key here, because it calls get() on the map without
        // a default. All flags start idle.
        captureHashMap.put("signUp", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("logoff", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("signIn", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("signOut", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("bindCellPhone", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("updatePassword", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("checkPhoneIsRegistered", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("checkVerificationCodeIsCorrect", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("setUserNameAndPassword", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("getCountryCode", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("getLocation", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("getVerificationCode", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("checkIsBindThirdPartAccount", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("bindFacebookAccount", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("getRecommendSetting", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("setRecommendSetting", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("setNickNameAndPassword", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("uploadPushToken", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("uploadPushToken2", new Capture<Integer>(TASK_COMPLETE));
        captureHashMap.put("uploadPushToken3", new Capture<Integer>(TASK_COMPLETE));

    }

    @Override
    public FriendEntity getCurrentUser() {
        return currentUser;
    }

    @Override
    public void signUp(final String area,final String phone,final String verifyCode, final LogicCallBack<String> callBack) {
        final Capture capture = captureHashMap.get("signUp");
        // If an earlier sign-up is still running, this call returns without any callback. The same
        // gate appears in every guarded method below.
        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {

                // The phone is sent exactly as the caller gave it. The locally stored model below
                // uses the form with leading zeros stripped.
                return accountNet.signUp("-1", area, phone, verifyCode, 1);
            }
        }).continueWith(new Continuation<CommonProtos.OperationResult, CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult then(Task<CommonProtos.OperationResult> task) throws Exception {
                if (!task.isFaulted()) {
                    CommonProtos.OperationResult result = task.getResult();
                    if (result.getCode() == 200) {
                        // On a 200 response the server's message carries the new uid. It becomes
                        // the stored uid, the uid of the new model and the key of the saved
                        // record.
                        final String uid=result.getMsg();
                        GSPSharedPreferences.getInstance().setUid(uid);
                        UserInfoEntity model = ContactConvert.getEmptyUserInfoEntity(uid);
                        // parseInt and parseLong throw on non-numeric input, which faults this
                        // step before either callback is called; the busy flag is still released
                        // by the last step. For example, area "44" and phone "0712" are stored as
                        // 44 and 712.
                        model.setArea(Integer.parseInt(area));
                        model.setPhone(Long.parseLong(formatPhoneNumber(phone)));
                        model.setAccountState(AccountState.OFFICIAL);
                        currentUser.setUserInfo(model);
                        contactDao.saveFriend(uid,currentUser);
                        callBack.onSuccess(uid);
                    } else {
                        callBack.onError(result.getCode());
                    }
                    // The result is returned so the next step can check the code. A null return
                    // marks a faulted network call.
                    return result;
                } else {
                    callBack.onError(task.getError().getMessage());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWithTask(new Continuation<CommonProtos.OperationResult, Task<Void>>() {
            @Override
            public Task<Void> then(Task<CommonProtos.OperationResult> task) throws Exception {
                // Puts the stored uid into SystemUtils' shared map under "userId", but only after
                // a successful sign-up. A null result from the previous step means the call had
                // faulted.
                if (!task.isFaulted() && task.getResult()!=null &&task.getResult().getCode()==200) {
                    SystemUtils.getCountlyMap(SystemUtils.getIAgent())
                            .put("userId", GSPSharedPreferences.getInstance().getUid());
                }
                return null;
            }
        }).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                // continueWith runs whether the earlier steps succeeded, failed or threw, so the
                // gate is always reopened once the chain ends.
                capture.set(TASK_COMPLETE);
                return null;
            }
        });

    }

    @Override
    public void signIn(BaseLoginEntity entity, LogicCallBack<Void> back){
        // Chooses the sign-in form by the entity's type number. Each case casts the entity to its
        // matching class, so an entity whose type does not fit its class throws ClassCastException
        // on the caller's thread.
        int type = entity.getType();
        switch (type){
            case 1:
                CacheLoginEntity cacheLoginEntity = (CacheLoginEntity) entity;
                signIn(type, cacheLoginEntity.getUid(), cacheLoginEntity.getToken(), back);
                break;
            case 2:
                PhoneVerifyCodeLoginEntity pvce = (PhoneVerifyCodeLoginEntity) entity;
                // Phone identifiers join the area, a dash and the number without its leading
                // zeros; for example, area 44 and phone "0712" give "44-712".
                signIn(type, pvce.getArea() + "-" + formatPhoneNumber(pvce.getPhone()), pvce.getVerifyCode(), back);
                break;
            case 3:
                PhonePasswordLoginEntity phonePasswordLoginEntity = (PhonePasswordLoginEntity) entity;
                // The password is sent as its Md5Util hash, and the private signIn later stores
                // that hashed keypass as the user's password.
                signIn(type, phonePasswordLoginEntity.getArea() + "-" +
                        formatPhoneNumber(phonePasswordLoginEntity.getPhone()),
                        Md5Util.generateStr(phonePasswordLoginEntity.getPassword()), back);
                break;
            case 4:
                UsernamePasswordLoginEntity usernamePasswordLoginEntity = (UsernamePasswordLoginEntity) entity;
                // Unlike the phone-password form above, username login sends the password without
                // hashing.
                signIn(type, usernamePasswordLoginEntity.getUserName(), usernamePasswordLoginEntity.getPassword(), back);
                break;
            case 5:
                //用于安装激活app时的统计
                PhoneAreaLoginEntity phoneAreaLoginEntity = (PhoneAreaLoginEntity) entity;
                // This login is sent with an empty keypass.
                signIn(type, phoneAreaLoginEntity.getArea() + "-" + formatPhoneNumber(phoneAreaLoginEntity.getPhone()), "", back);
                break;
            // Types 6 and 7 share the third-party entity. Only type 6 sets the bind flag in the
            // private signIn.
            case 6:
            case 7:
                ThirdPartyLoginEntity thirdPartyLoginEntity = (ThirdPartyLoginEntity) entity;
                signIn(type, thirdPartyLoginEntity.getIdentifier(), thirdPartyLoginEntity.getKeypass(), back);
                break;
            default:
                // An unknown type fails at once and never touches the signIn gate.
                back.onError("Unknown login type");
        }
    }

    /**
     * Signs out locally, with no server call apart from the push-token upload. It clears the
     * stored session, resets currentUser and stops the video SDK and the chat connection.
     */
    @Override
    public void signOut(final LogicCallBack<Void> back){
        final Capture capture = captureHashMap.get("signOut");
        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        // The reset runs off the UI thread. If the SDK logout or the chat disconnect throws, the
        // task faults and onError is called, but by then the preferences and currentUser have
        // already been cleared.
        Task.callInBackground(() -> {
            // uid and token are read before they are cleared, so the push-token upload below can
            // still name the old session.
            String uid = GSPSharedPreferences.getInstance().getUid();
            String token = GSPSharedPreferences.getInstance().getToken();
            GSPSharedPreferences.getInstance().setUid("");
            GSPSharedPreferences.getInstance().setToken("");
            GSPSharedPreferences.getInstance().setArea("");
            GSPSharedPreferences.getInstance().setNoticeId("");
            GSPSharedPreferences.getInstance().setIsBindFacebook(false);
            GSPSharedPreferences.getInstance().setRecommendFriend(false);
            currentUser= new FriendEntity(new UserInfoEntity(""));
            currentUser.setFriendShip(FriendShip.SELF);

            //停止音视频服务
            MoonVideoSDK.getInstance(getContext()).logoutChatSDK();
            //停止文字消息服务
            mPushLogic.disConnectChatServer();

            // Sends an empty push token with type 5 for the old session. uploadPushToken starts
            // its own task and returns at once, so sign-out success does not wait for it, and its
            // outcome goes only to a SimpleLogicCallBack.
            uploadPushToken(uid, token, "", 5, new SimpleLogicCallBack<Void>());
            return null;
        }).continueWith(task -> {
            if (!task.isFaulted()){
                // Notifications are cancelled only when the whole reset finished without an
                // exception.
                ITNotifier.instance().cancelAllNotify();
                back.onSuccess(null);
            } else{
                back.onError(task.getError().getMessage());
            }
            return null;
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });

    }

    /**
     * Logs off the given token on the server. Local state is cleared only after a 200 response,
     * through clear().
     */
    @Override
    public void logoff(final String token,final LogicCallBack<Void> callBack){
        final Capture capture = captureHashMap.get("logoff");
        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                return accountNet.logoff(token);
            }
        }).continueWithTask(new Continuation<CommonProtos.OperationResult, Task<Integer>>() {
            @Override
            public Task<Integer> then(Task<CommonProtos.OperationResult> task) throws Exception {
                // A faulted call keeps -1, so the next step can treat network failure like any
                // other non-200 code.
                int code = -1;
                if (!task.isFaulted()) {
                    code = task.getResult().getCode();
                    Log.d("acct", "then: "+code);
                }
                return Task.forResult(code);
            }
        }).continueWith(new Continuation<Integer, Object>() {
            @Override
            public Object then(Task<Integer> task) throws Exception {
                if (!task.isFaulted()){
                    int code = task.getResult().intValue();
                    // onSuccess fires before clear(), so the listener runs while the old uid and
                    // token are still stored.
                    if (200==code) {
                        callBack.onSuccess(null);
                        // Here clear() runs on the UI thread, and that includes the SDK logout and
                        // the chat disconnect.
                        clear();
                    } else
                        callBack.onError(code);
                } else {
                    callBack.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });
    }

    /**
     * Performs the same reset as signOut's background block, but synchronously on the caller's
     * thread, and it is package-private. An exception from the SDK or push logic propagates to the
     * caller after the preferences have already been cleared.
     */
    void clear(){
        String uid = GSPSharedPreferences.getInstance().getUid();
        String token = GSPSharedPreferences.getInstance().getToken();
        GSPSharedPreferences.getInstance().setUid("");
        GSPSharedPreferences.getInstance().setToken("");
        GSPSharedPreferences.getInstance().setArea("");
        GSPSharedPreferences.getInstance().setNoticeId("");
        GSPSharedPreferences.getInstance().setIsBindFacebook(false);
        GSPSharedPreferences.getInstance().setRecommendFriend(false);
        currentUser= new FriendEntity(new UserInfoEntity(""));
        currentUser.setFriendShip(FriendShip.SELF);

        //停止音视频服务
        MoonVideoSDK.getInstance(getContext()).logoutChatSDK();
        //停止文字消息服务
        mPushLogic.disConnectChatServer();

        uploadPushToken(uid, token, "", 5, new SimpleLogicCallBack<Void>());
    }

    @Override
    public void updatePassword(final String area,final String phone,final String verifyCode,final String password,final LogicCallBack<Void> callBack){
        final Capture capture = captureHashMap.get("updatePassword");
        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                // Only the phone has its leading zeros stripped; the area and verify code go out
                // as given.
                return accountNet.changePassword("-1", area, formatPhoneNumber(phone), verifyCode, password);
            }
        }).continueWith(new Continuation<CommonProtos.OperationResult, CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult then(Task<CommonProtos.OperationResult> task) throws Exception {
                if (!task.isFaulted()){
                    CommonProtos.OperationResult result = task.getResult();
                    if (result.getCode() == 200) {
                        // The local password is updated only when a uid is stored. A password
                        // reset from a signed-out state changes nothing locally and still reports
                        // success.
                        if (!TextUtils.isEmpty(GSPSharedPreferences.getInstance().getUid())) {
                            currentUser.getUserInfo().setPassword(password);
                            contactDao.updateAccountPassword(GSPSharedPreferences.getInstance().getUid(),password);
                        }
                        updatePasswordSuccess();
                        callBack.onSuccess(null);
                    } else {
                        updatePasswordError();
                        callBack.onError(result.getCode());
                    }
                    return result;
                } else{
                    updatePasswordError();
                    // Failures in this method and most others pass the throwable's toString.
                    // signUp, signIn and signOut pass getMessage instead.
                    callBack.onError(task.getError().toString());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });
    }

    @Override
    public void checkPhoneIsRegistered(final String area,final String phone,final LogicCallBack<Boolean> callBack){
        final Capture capture = captureHashMap.get("checkPhoneIsRegistered");
        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                return accountNet.checkPhoneIsRegistered(area, formatPhoneNumber(phone));
            }
        }).continueWith(new Continuation<CommonProtos.OperationResult, Object>() {
            @Override
            public Object then(Task<CommonProtos.OperationResult> task) throws Exception {
                if (!task.isFaulted()) {
                    CommonProtos.OperationResult result = task.getResult();
                    // Every non-200 code is read as "not registered" and still reported through
                    // onSuccess(false). Only a faulted call reaches onError.
                    callBack.onSuccess(result.getCode() == 200); //true=已注册,false=未注册
                } else {
                    callBack.onError(task.getError().toString());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });

    }

    @Override
    public void checkVerificationCodeIsCorrect(final String area,final String phone,final String code,final LogicCallBack<Void> callBack){
        final Capture capture = captureHashMap.get("checkVerificationCodeIsCorrect");
        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                // This method only validates the code; success changes no local state.
                return accountNet.checkVerificationCodeIsCorrect("-1", area, formatPhoneNumber(phone), code);
            }
        }).continueWith(new Continuation<CommonProtos.OperationResult, Object>() {
            @Override
            public Object then(Task<CommonProtos.OperationResult> task) throws Exception {
                if (!task.isFaulted()) {
                    CommonProtos.OperationResult result = task.getResult();
                    if (result.getCode() == 200) {
                        callBack.onSuccess(null);
                    } else {
                        callBack.onError(result.getCode());
                    }
                } else {
                    callBack.onError(task.getError().toString());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });

    }

    @Override
    public void setUserNameAndPassword(final String uid,final String userName,final String password,final LogicCallBack<Void> callBack){
        final Capture capture = captureHashMap.get("setUserNameAndPassword");
        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                return accountNet.setUserNamePassword(uid, userName, password);
            }
        }).continueWith(new Continuation<CommonProtos.OperationResult, CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult then(Task<CommonProtos.OperationResult> task) throws Exception {
                if (!task.isFaulted()){
                    CommonProtos.OperationResult result = task.getResult();
                    if (result.getCode() == 200) {
                        // The display name follows the new user name, and the DAO record gets the
                        // same user name and password.
                        UserInfoEntity model = currentUser.getUserInfo();
                        model.setUserName(userName);
                        model.setPassword(password);
                        model.setDisplayName(userName);
                        contactDao.updateAccountUserNameAndPassword(uid,userName,password);
                        callBack.onSuccess(null);
                    } else {
                        callBack.onError(result.getCode());
                    }
                    return result;

                } else {
                    callBack.onError(task.getError().toString());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });


    }

    @Override
    public void setNickNameAndPassword(final String uid, final String nickName, final String password, final LogicCallBack<Void> callBack) {

        final Capture capture = captureHashMap.get("setNickNameAndPassword");
        if ((int) capture.get()== TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);

        // The stored user name is not the nickname. It is a 16-character slice, indices 8 to 23,
        // of an Md5Util hash of nickname, password and the current time in milliseconds, so
        // repeated calls with the same inputs normally yield different names.
        final String userName= Md5Util.generateStr(nickName + password+ System.currentTimeMillis()).substring(8,24);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                return accountNet.setUserNamePassword(uid, userName, password);
            }
        }).continueWith(new Continuation<CommonProtos.OperationResult, CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult then(Task<CommonProtos.OperationResult> task) throws Exception {
                if (!task.isFaulted()) {
                    CommonProtos.OperationResult result = task.getResult();
                    // onSuccess is not called at this point. On a 200 response the next step
                    // reports the outcome through updateUserInfo.
                    if (result.getCode() == 200) {
                        UserInfoEntity model = currentUser.getUserInfo();
                        model.setUserName(userName);
                        model.setPassword(password);
                        //注册时随机生成的userName，显示用户注册时填写nickName，上传到用户属性中
                        model.setDisplayName(nickName);
                        contactDao.updateAccountUserNameAndPassword(uid,userName,password);
                    } else {
                        // On a server refusal the chain's work ends here. The next step sees the
                        // non-200 result and does nothing more.
                        callBack.onError(result.getCode());
                    }
                    return result;
                } else {
                    callBack.onError(task.getError().toString());
                    return null;
                }

            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation<CommonProtos.OperationResult, CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult then(Task<CommonProtos.OperationResult> task) throws Exception {
                // This step runs on the background executor after the UI step; a null result means
                // the network call faulted and was already reported. The nickname upload goes
                // through updateUserInfo, which answers callBack on the UI thread and rejects the
                // call if uid is not currentUser's uid.
                if (task.getResult()!=null && task.getResult().getCode() == 200) {
                    UserInfoEntity model=new UserInfoEntity(uid);
                    model.setNickName(nickName);
                    updateUserInfo(model, callBack);
                }
                return null;
           }

        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                // The gate reopens as soon as updateUserInfo has been started, not when its upload
                // completes.
                capture.set(TASK_COMPLETE);
                return null;
            }
        });


    }

    @Override
    public void bindCellPhone(final String uid,final String area,final String phone,final String verifyCode,final LogicCallBack callBack){
        final Capture capture = captureHashMap.get("bindCellPhone");
        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                // The phone goes to the server unformatted. The model and the DAO below receive it
                // with leading zeros stripped.
                return accountNet.bindCellPhone(uid, area, phone, verifyCode);
            }
        }).continueWith(new Continuation<Object, Object>() {
            @Override
            public Object then(Task<Object> task) throws Exception {
                if (!task.isFaulted()){
                    // The cast is needed because the background callable is typed Object.
                    CommonProtos.OperationResult result = (CommonProtos.OperationResult) task.getResult();
                    if (result.getCode() == 200){
                        UserInfoEntity model = currentUser.getUserInfo();
                        model.setArea(Integer.parseInt(area));
                        model.setPhone(Long.parseLong(formatPhoneNumber(phone)));
                        contactDao.updateAccountAreaAndPhone(uid,area,formatPhoneNumber(phone));
                        callBack.onSuccess(null);
                    } else {
                        callBack.onError(result.getCode());
                    }
                    return result;
                } else {
                    callBack.onError(task.getError().toString());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });

    }

    @Override
    public void updateUserInfo(final UserInfoEntity userInfo,final LogicCallBack<Void> callBack){
        // Only the current user may be updated: the uid must match currentUser's uid exactly.
        // TextUtils.equals treats two nulls as equal. This method is not gated, so several updates
        // can be in flight at once.
        if (!TextUtils.equals(currentUser.getUserInfo().getUid(), userInfo.getUid())) {
            callBack.onError("Can't modify the other user information");
            return;
        }
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                // The entity may be partial. Fields left empty or EMPTY are skipped by the local
                // merge below.
                return accountNet.uploadUserInfo(userInfo);
            }
        }).continueWithTask(new Continuation<CommonProtos.OperationResult, Task<Object>>() {
            @Override
            public Task<Object> then(Task<CommonProtos.OperationResult> task) throws Exception {
                if (!task.isFaulted()){
                    CommonProtos.OperationResult result = task.getResult();
                    if (result.getCode() == 200) {
                        // Merges into the in-memory user first and then writes the entity to the
                        // DAO, so both reflect the same update.
                        updateCurrentUserInfo(currentUser, userInfo);
                        contactDao.updateUserInfo(userInfo);
                        callBack.onSuccess(null);
                    } else {
                        // Unlike the other methods, this passes the whole OperationResult to
                        // onError, not just its code.
                        callBack.onError(result);
                    }
                } else {
                    callBack.onError(task.getError().toString());
                }
                return null;
            }

        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Loads the saved record on a background thread and makes it the current user. No network call
     * is made.
     */
    @Override
    public void loadCurrentUser(final String uid,final LogicCallBack<FriendEntity> callBack) {
        Task.callInBackground(new Callable<FriendEntity>() {
            @Override
            public FriendEntity call() throws Exception {
                // Looks up the record with uid as both owner and friend key. If nothing is found,
                // a blank self user is used instead of null.
                currentUser= contactDao.loadFriend(uid, uid);
                if (currentUser==null){
                    currentUser = new FriendEntity(new UserInfoEntity(""));
                    currentUser.setFriendShip(FriendShip.SELF);
                }
                return currentUser;
            }
        }).continueWith(new Continuation<FriendEntity, Object>() {
            @Override
            public Object then(Task<FriendEntity> task) throws Exception {
                if (!task.isFaulted()) {
                    callBack.onSuccess(task.getResult());
                } else {
                    callBack.onError(task.getError().toString());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    @Override
    public void getCountryCode(LogicCallBack<String> back) {
        // Always answers the same fixed string, synchronously, without network access and without
        // the capture key registered for this name.
        back.onSuccess("86");
    }

    @Override
    public void getLocation(final LogicCallBack<String> callBack){
        final Capture capture = captureHashMap.get("getLocation");

        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                return accountNet.getLocation();
            }
        }).continueWith(new Continuation<CommonProtos.OperationResult, Void>() {
            @Override
            public Void then(Task<CommonProtos.OperationResult> task) throws Exception {
                if (!task.isFaulted()){
                    CommonProtos.OperationResult result = task.getResult();
                    if (result.getCode() == 200) {
                        String location=result.getMsg();
                        if (!TextUtils.isEmpty(location)){
                            // The message must split on underscores into exactly two parts. "a_b"
                            // becomes "a-b" and "a_b_c" is an error. Because split drops trailing
                            // empty parts, "a_" yields one part and fails, while "_b" yields two
                            // and becomes "-b".
                            if(location.split("_").length==2){
                                location=location.replace("_",AREA_PHONE_SEPARATOR);
                                callBack.onSuccess(location);
                            }else{
                                callBack.onError("location is empty or error");
                            }
                        } else {
                            callBack.onError("location is empty or error");
                        }
                    } else {
                        callBack.onError(result.getCode());
                    }
                } else {
                    callBack.onError(task.getError().toString());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });

    }

    /**
     * Only uploads the file and returns the server's message, the same field uploadUserIcon stores
     * as the avatar. The profile is not changed.
     */
    @Override
    public void uploadUserIconFile(final String fileName,final LogicCallBack<String> callBack) {
        Task.callInBackground(new Callable<UploadProtos.UploadResult>() {
            @Override
            public UploadProtos.UploadResult call() throws Exception {
                return accountNet.uploadIconFile(fileName);
            }
        }).continueWith(new Continuation<UploadProtos.UploadResult, Object>() {
            @Override
            public Object then(Task<UploadProtos.UploadResult> task) throws Exception {
                if (!task.isFaulted()){
                    UploadProtos.UploadResult result = task.getResult();
                    if (result.getCode() == 200) {
                        callBack.onSuccess(result.getMsg());
                    } else {
                        callBack.onError(result.getCode());
                    }
                } else {
                    callBack.onError(task.getError().toString());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    @Override
    public void uploadUserIcon(final String fileName,final LogicCallBack<Void> callBack) {
        Task.callInBackground(new Callable<UploadProtos.UploadResult>() {
            @Override
            public UploadProtos.UploadResult call() throws Exception {
                return accountNet.uploadIconFile(fileName);
            }
        }).continueWith(new Continuation<UploadProtos.UploadResult, Object>() {
            @Override
            public Object then(Task<UploadProtos.UploadResult> task) throws Exception {
                if (!task.isFaulted()){
                    UploadProtos.UploadResult result = task.getResult();
                    if (result.getCode() == 200) {
                        // Builds a partial entity that carries only the avatar, keyed by the
                        // stored uid. updateUserInfo then checks ownership, uploads it and reports
                        // the final outcome to callBack.
                        UserInfoEntity model=new UserInfoEntity(GSPSharedPreferences.getInstance().getUid());
                        model.setAvatar(result.getMsg());
                        updateUserInfo(model, callBack);
                    } else {
                        callBack.onError(result.getCode());
                    }
                } else {
                    callBack.onError(task.getError().toString());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    @Override
    public void getVerificationCode(final String area,final String phone,final LogicCallBack<String> callBack){
        final Capture capture = captureHashMap.get("getVerificationCode");
        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<VerifyCodeProtos.VerifyCodeResponse>() {
            @Override
            public VerifyCodeProtos.VerifyCodeResponse call() throws Exception {
                return accountNet.getVerificationCode(area, formatPhoneNumber(phone));
            }

        }).continueWith(new Continuation<VerifyCodeProtos.VerifyCodeResponse, VerifyCodeProtos.VerifyCodeResponse>() {
            @Override
            public VerifyCodeProtos.VerifyCodeResponse then(Task<VerifyCodeProtos.VerifyCodeResponse> task) throws Exception {
                if (!task.isFaulted()){
                    VerifyCodeProtos.VerifyCodeResponse arg = task.getResult();
                    // Both 200 and 201 count as success. The SMS code from the response is passed
                    // to the caller.
                    if (arg.getCode() == 200 || arg.getCode()==201) {
                        callBack.onSuccess(arg.getSmscode());
                    } else
                        callBack.onError(arg.getCode());
                    return arg;
                } else
                    callBack.onError(task.getError().getMessage());
                return null;

            }

        }, Task.UI_THREAD_EXECUTOR).continueWithTask(new Continuation<VerifyCodeProtos.VerifyCodeResponse, Task<Void>>() {
            @Override
            public Task<Void> then(Task<VerifyCodeProtos.VerifyCodeResponse> task) throws Exception {
                if (!task.isFaulted() && task.getResult()!=null){
                    VerifyCodeProtos.VerifyCodeResponse arg = task.getResult();
                    arg.getCode();
                }
                return null;
            }
        }).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });

    }

    @Override
    public void checkIsBindThirdPartAccount(final int type,final String token,final LogicCallBack<Boolean> callBack){
        // A cached bind flag answers true at once: no network call, no gate, and the type and
        // token arguments are ignored.
        if (GSPSharedPreferences.getInstance().isBindFacebook()){
            callBack.onSuccess(true);
            return;
        }
        final Capture capture = captureHashMap.get("checkIsBindThirdPartAccount");
        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                return accountNet.checkIsBindThirdPartAccount(type,token);
            }
        }).continueWith(new Continuation<CommonProtos.OperationResult, Void>() {
            @Override
            public Void then(Task<CommonProtos.OperationResult> task) throws Exception {
                if (!task.isFaulted()){
                    CommonProtos.OperationResult result=task.getResult();
                    if(result.getCode()==200){
                        GSPSharedPreferences.getInstance().setIsBindFacebook(true);
                        callBack.onSuccess(true);
                    }else if(result.getCode()==80002){
                        // 80002 is the only non-200 code treated as a valid "not bound" answer.
                        // All other codes go to onError.
                        callBack.onSuccess(false);
                    } else {
                        callBack.onError(result.getCode());
                    }
                } else {
                    callBack.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });


    }

    @Override
    public void bindFacebookAccount(final String token,final String accessToken,final LogicCallBack<Void> callBack){
        final Capture capture = captureHashMap.get("bindFacebookAccount");
        if ((int) capture.get() == TASK_NOT_COMPLETE )
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                return accountNet.bindFacebookAccount(token,accessToken);
            }

        }).continueWith(new Continuation<CommonProtos.OperationResult, Void>() {
            @Override
            public Void then(Task<CommonProtos.OperationResult> task) throws Exception {
                if (!task.isFaulted()){
                    CommonProtos.OperationResult result=task.getResult();
                    if(result.getCode()==200){
                        // The flag is cached here, so later checkIsBindThirdPartAccount calls
                        // return true without a network call.
                        GSPSharedPreferences.getInstance().setIsBindFacebook(true);
                        callBack.onSuccess(null);
                    }else{
                        callBack.onError(result.getCode());
                    }
                } else {
                    callBack.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });

    }

    /**
     * Resets the session synchronously on the caller's thread. Unlike clear(), it keeps the notice
     * id and the recommend-friend flag, and it does not log out of the video SDK, disconnect chat
     * or upload a push token.
     */
    @Override
    public void kickedOut() {
        GSPSharedPreferences.getInstance().setUid("");
        GSPSharedPreferences.getInstance().setToken("");
        GSPSharedPreferences.getInstance().setArea("");
        GSPSharedPreferences.getInstance().setIsBindFacebook(false);
        currentUser = new FriendEntity(new UserInfoEntity(""));
        currentUser.setFriendShip(FriendShip.SELF);
        ITNotifier.instance().cancelAllNotify();
    }

    @Override
    public void getRecommendSetting(final String uid, final String token, final LogicCallBack<Boolean> callBack) {
        final Capture capture = captureHashMap.get("getRecommendSetting");
        if (((int)capture.get())==TASK_NOT_COMPLETE){
            return;
        }
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                CommonProtos.OperationResult result = accountNet.getRecommendSetting(uid,token);
                // -1 marks both a null response and a non-200 code.
                if(result==null||200 != result.getCode()){
                    return -1;
                }
                // A non-numeric message throws here, which faults the task; the next step reports
                // that as onError(-1).
                return Integer.parseInt(result.getMsg());
            }
        }).continueWith(new Continuation<Integer, Void>() {
            @Override
            public Void then(Task<Integer> task) throws Exception {
                if (task.isFaulted()){
                    callBack.onError(-1);

                } else {
                    int result=task.getResult();
                    // Only 0 and 1 are stored. A message of "1" saves true and answers
                    // onSuccess(true), while "2" goes to onError(2).
                    if (result==-1){
                        callBack.onError(-1);
                        return null;
                    } else if(result==0){
                        GSPSharedPreferences.getInstance().setRecommendSetting(false);
                        callBack.onSuccess(false);
                    } else if(result==1) {
                        GSPSharedPreferences.getInstance().setRecommendSetting(true);
                        callBack.onSuccess(true);
                    } else {
                        callBack.onError(result);
                    }
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);

                return null;
            }
        });

    }

    @Override
    public void setRecommendSetting(final String uid, final String token, final boolean recommendSetting, final LogicCallBack<Void> callBack) {
        final Capture capture = captureHashMap.get("setRecommendSetting");
        if (((int)capture.get())==TASK_NOT_COMPLETE){
            return;
        }
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                // The boolean is sent as 1 or 0, the same values getRecommendSetting parses back.
                int setting = recommendSetting ? 1 : 0;
                return accountNet.setRecommendSetting(uid, token, setting);
            }
        }).continueWith(new Continuation<CommonProtos.OperationResult, Void>() {
            @Override
            public Void then(Task<CommonProtos.OperationResult> task) throws Exception {
                if (task.isFaulted()){
                    callBack.onError(-1);

                } else {
                    CommonProtos.OperationResult result=task.getResult();
                    // Any failure, including a null result, becomes onError(-1). Unlike
                    // getRecommendSetting, this method does not update the local preference.
                    if (result!=null && 200==result.getCode())
                        callBack.onSuccess(null);
                    else
                        callBack.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);

                return null;
            }
        });

    }


    /**
     * Not gated, so sign-out and log-off can call it at any time. The response body is ignored,
     * and only an exception counts as failure.
     */
    @Override
    public void uploadPushToken(final String uid, final String token, final String pushToken, final int type, final LogicCallBack<Void> callBack){
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() throws Exception {
                accountNet.uploadPushToken(uid,token,pushToken,type);
                return null;
            }
        }).continueWith(new Continuation<Object, Void>() {
            @Override
            public Void then(Task<Object> task) throws Exception {
                if (task.isFaulted())
                    callBack.onError(-1);
                else
                    callBack.onSuccess(null);
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    private void updatePasswordError(){

    }

    private void updatePasswordSuccess(){

    }

    /**
     * Strips every leading zero: "00852" gives "852" and "000" gives an empty string. Null or
     * empty input returns null.
     */
    private String formatPhoneNumber(final String phone) {
        if (TextUtils.isEmpty(phone))
            return null;
        return phone.replaceFirst("^[0]*", "");
    }

    /**
     * One gate covers every login type. A cached-token sign-in that is still running therefore
     * drops a password sign-in started in the meantime, with no callback.
     */
    private void signIn(final int type,final String identifier,final String keypass, final LogicCallBack<Void> callBack){
        final Capture capture = captureHashMap.get("signIn");
        if ((int) capture.get() == TASK_NOT_COMPLETE)
            return;
        capture.set(TASK_NOT_COMPLETE);
        Task.callInBackground(new Callable<LoginProtos.LoginResponse>() {
            @Override
            public LoginProtos.LoginResponse call() throws Exception {
                return accountNet.signIn(type, identifier, keypass);
            }

        }).continueWithTask(new Continuation<LoginProtos.LoginResponse, Task<Integer>>() {
            @Override
            public Task<Integer> then(Task<LoginProtos.LoginResponse> task) throws Exception {
                int code=-1;
                if (!task.isFaulted()){
                    LoginProtos.LoginResponse result = task.getResult();
                    // The code is carried on to the UI step. All state, preferences and the DAO
                    // record, is written here on the background thread before the callback runs.
                    code = result.getCode();
                    if (result.getCode() == 200) {
                        UserProtos.UserInfo userInfo = result.getInfo();
                        String token=result.getToken();
                        GSPSharedPreferences.getInstance().setUid(userInfo.getUid());
                        GSPSharedPreferences.getInstance().setArea(userInfo.getArea());

                        //登录token
                        if (TextUtils.isEmpty(GSPSharedPreferences.getInstance().getToken())){
                            // The token is written when none is stored. The else branch writes it
                            // only when it differs, so an equal token is left as is.
                            GSPSharedPreferences.getInstance().setToken(token);
                        }else if(!GSPSharedPreferences.getInstance().getToken().equals(token)){
                            GSPSharedPreferences.getInstance().setToken(token);
                        }
                        GSPSharedPreferences.getInstance().setAccountState(userInfo.getStat());
                        // Only type 6 sets the third-party bind flag; type 7 does not.
                        if (6==type){ //facebook账号登录
                            GSPSharedPreferences.getInstance().setIsBindFacebook(true);
                        }

                        // If the response has an empty phone, the previously stored phone is kept.
                        if (!TextUtils.isEmpty(userInfo.getPhone())){
                            GSPSharedPreferences.getInstance().setPhone(userInfo.getPhone());
                        }
                        // The server's user record replaces the user info inside the existing
                        // currentUser object, so the object itself stays the same.
                        currentUser.setUserInfo(ContactConvert.proto2UserInfoEntity(userInfo));
                        // Types 3 and 4 keep the keypass as the password. For type 3 that value is
                        // the Md5Util hash built by the public signIn.
                        if (3 == type || 4 == type) { //密码登录时记录密码
                            currentUser.getUserInfo().setPassword(keypass);
                        }
                        contactDao.saveFriend(userInfo.getUid(),currentUser);
                    }
                }
                return Task.forResult(code);
            }
        }).continueWith(new Continuation<Integer, Object>() {
            @Override
            public Object then(Task<Integer> task) throws Exception {
                if (task.isFaulted()){
                    callBack.onError(task.getError().getMessage());
                } else {
                    int result = task.getResult();
                    if (result == 200) {
                        callBack.onSuccess(null);
                    } else
                        callBack.onError(result);

                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWith(new Continuation() {
            @Override
            public Object then(Task task) throws Exception {
                capture.set(TASK_COMPLETE);
                return null;
            }
        });

    }

    /**
     * Merges a partial update into currentUser. String fields change only when the update has them
     * non-empty, and constellation and sex only when they are not EMPTY, so an update never blanks
     * a field. The display name is taken from the update, not from the merged user: nickname, then
     * user name, then uid. An avatar-only update has neither of the first two, so the display name
     * becomes the uid.
     */
    private void updateCurrentUserInfo(FriendEntity currentUser, UserInfoEntity model){
        if (currentUser == null || model == null) {
            return;
        }
        // With no user info yet, the update entity itself is adopted whole, and the display-name
        // rule is skipped.
        if (currentUser.getUserInfo() == null) {
            currentUser.setUserInfo(model);
        } else {
            UserInfoEntity user = currentUser.getUserInfo();
            if (!TextUtils.isEmpty(model.getNickName())) {
                user.setNickName(model.getNickName());
            }
            if (!TextUtils.isEmpty(model.getAvatar())) {
                user.setAvatar(model.getAvatar());
            }
            if (!TextUtils.isEmpty(model.getBirth())) {
                user.setBirth(model.getBirth());
            }
            if (!TextUtils.isEmpty(model.getSig())) {
                user.setSig(model.getSig());
            }
            if (!TextUtils.isEmpty(model.getLocation())) {
                user.setLocation(model.getLocation());
            }
            if (Constellation.EMPTY != model.getConstellation()) {
                user.setConstellation(model.getConstellation());
            }
            if (Sex.EMPTY != model.getSex()) {
                user.setSex(model.getSex());
            }

            //显示名称优先级
            if (!TextUtils.isEmpty(model.getNickName())) { //1.昵称
                user.setDisplayName(model.getNickName());
            } else if (!TextUtils.isEmpty(model.getUserName())) //2.用户名
            {
                user.setDisplayName(model.getUserName());
            } else //3.uid
            {
                user.setDisplayName(model.getUid());
            }
        }

    }

}
