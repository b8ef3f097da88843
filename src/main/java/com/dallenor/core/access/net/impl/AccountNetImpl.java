/*
 * Wraps the account and profile endpoints of a protobuf-over-HTTP backend behind IAccountNet. Most
 * methods build a protobuf request or a query URL, send it through the shared IHttpRequestClient,
 * and parse the response bytes into the matching protobuf message. Many of them catch
 * UnknownHostException and send the same payload once more to ProtoConstant.BASE_IP plus a fixed
 * path, so DNS failures fall back to a direct address. Any other IOException, or a failure of the
 * fallback call, goes to the caller. Instances keep no per-call state, so the methods can be
 * called in any order; the server decides which sequence (uid, code, signup, login) is valid.
 */
package com.dallenor.core.access.net.impl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dallenor.core.access.base.BaseAccess;
import com.dallenor.core.access.net.IAccountNet;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.type.Constellation;
import com.dallenor.core.entity.type.Sex;
import com.dallenor.core.entity.user.UserInfoEntity;

import java.io.IOException;
import java.net.URLEncoder;
import java.net.UnknownHostException;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.ApplyUidProtos;
import mobi.obreto.gsp.chat.proto.BindProtos;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.LoginProtos;
import mobi.obreto.gsp.chat.proto.PasswordProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.chat.proto.SignupProtos;
import mobi.obreto.gsp.chat.proto.UploadProtos;
import mobi.obreto.gsp.chat.proto.UserProtos;
import mobi.obreto.gsp.chat.proto.VerifyCodeProtos;
import mobi.obreto.gsp.common.utils.SystemUtils;

/**
 * Several password-related operations share one ACCOUNT_URL endpoint and a single PasswordRequest
 * message, told apart only by the type field set from the constants below.
 */
public class AccountNetImpl extends BaseAccess implements IAccountNet {
    /**
     * Request type values for PasswordRequest: set (username plus password), change (by phone
     * code) and verification-code check.
     */
    private static final int PASSWORD_TYPE_SET = 1;
    private static final int PASSWORD_TYPE_CHANGE = 2;
    private static final int PASSWORD_TYPE_CHECK_CODE = 3;
    /**
     * Taken from the application's Dagger component, so that component must be built before any
     * instance is constructed.
     */
    private final IHttpRequestClient mHttpRequestClient;

    /**
     * The context goes to BaseAccess; the HTTP client is resolved once here and reused by every
     * call.
     */
    public AccountNetImpl(Context context) {
        super(context);
        mHttpRequestClient = DaggerApplication.getAppComponent().getHttpRequestClient();
    }

    /**
     * Requests a new uid for this device by sending the device id as the dev query parameter; on
     * DNS failure the same query goes to the fixed address under /dallenor/account/uid.
     */
    @Override
    public ApplyUidProtos.UIDResult applyUid() throws IOException {
        byte[] data;
        try {
            data = mHttpRequestClient.get(ProtoConstant.ACCOUNT_URL + "/uid" + "?dev=" + SystemUtils.getDeviceId());
        } catch (UnknownHostException e) {
            e.printStackTrace();
            Logger.e(e);
            // Host name could not be resolved; retry against the fixed IP address
            data = mHttpRequestClient.get(ProtoConstant.BASE_IP + "/dallenor/account/uid" + "?dev=" + SystemUtils.getDeviceId());
        }
        ApplyUidProtos.UIDResult result = ApplyUidProtos.UIDResult.parseFrom(data);
        Logger.d("applyUid 返回: " + result.toString());
        return result;
    }

    /**
     * Asks the server to send a verification code, sending the phone with leading zeros removed,
     * the area and the protocol version. The returned response is what later signup, bind or
     * password calls check the code against.
     */
    @Override
    public VerifyCodeProtos.VerifyCodeResponse getVerificationCode(String area, String phone) throws IOException {
        byte[] data;
        VerifyCodeProtos.VerifyCodeRequest request = VerifyCodeProtos.VerifyCodeRequest.newBuilder()
                .setPhone(formatPhoneNumber(phone)).setArea(area).setVer(ProtoConstant.ProtocolVersion).build();
        Logger.d("getVerificationCode 请求: " + request.toString());
        try {
            data = mHttpRequestClient.post(ProtoConstant.GET_CODE_URL, request.toByteArray());
        } catch (UnknownHostException e) {
            e.printStackTrace();
            Logger.e(e);
            data = mHttpRequestClient.post(ProtoConstant.BASE_IP + "/code"
                    , request.toByteArray());
        }
        VerifyCodeProtos.VerifyCodeResponse response = VerifyCodeProtos.VerifyCodeResponse.parseFrom(data);
        Logger.d("getVerificationCode 返回: " + response.toString());
        return response;
    }

    /**
     * The uid string is parsed with Long.parseLong, so a null or non-numeric uid throws
     * NumberFormatException before any request is sent. The same rule applies to every method
     * below that parses a uid.
     */
    @Override
    public CommonProtos.OperationResult signUp(String uid, String area, String phone, String code, int type) throws IOException {
        SignupProtos.SignupRequest request = SignupProtos.SignupRequest.newBuilder().setUid(Long.parseLong(uid))
                .setArea(area).setPhone(formatPhoneNumber(phone)).setCode(code).setType(type).build();
        Logger.d("signUp 请求: " + request.toString());
        byte[] data;
        try {
            data = mHttpRequestClient.post(ProtoConstant.SIGNUP_URL, request.toByteArray());
        } catch (UnknownHostException e) {
            e.printStackTrace();
            Logger.e(e);
            data = mHttpRequestClient.post(ProtoConstant.BASE_IP + "/dallenor/signup"
                    , request.toByteArray());
        }
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        Logger.d("signUp 返回: " + result.toString());
        return result;
    }

    /**
     * Logs in with the given identifier and password, tagging the request with the device id.
     */
    @Override
    public LoginProtos.LoginResponse signIn(int type, String identifier, String password) throws IOException {

        LoginProtos.LoginRequest request = LoginProtos.LoginRequest.newBuilder().setType(type)
                .setDeviceid(SystemUtils.getDeviceId()).setIdentifier(identifier).setKeypass(password).setDeviceType(2).build();
        byte[] data;
        try {
            data = mHttpRequestClient.post(ProtoConstant.LOGIN_URL, request.toByteArray());
        } catch (UnknownHostException e) {
            e.printStackTrace();
            Logger.e(e);
            data = mHttpRequestClient.post(ProtoConstant.BASE_IP + "/dallenor/login"
                    , request.toByteArray());
        }
        LoginProtos.LoginResponse response = LoginProtos.LoginResponse.parseFrom(data);
        // The request is logged only after the keypass field is cleared on a copy, so the password
        // never reaches the log while the sent bytes still contain it.
        Logger.d("signIn 请求: " + ProtoConstant.LOGIN_URL + "   " + request.toBuilder().clearKeypass().build().toString());
        Logger.d("signIn 返回: " + response.toString());
        return response;
    }

    /**
     * Has an empty body and sends no request; the server-side logout is logoff.
     */
    @Override
    public void signOut() {
    }

    /**
     * Resets the password using a phone verification code (type PASSWORD_TYPE_CHANGE). The logged
     * copy has newPwd cleared so the new password is not written to the log.
     */
    @Override
    public CommonProtos.OperationResult changePassword(String uid, String area, String phone, String code, String newPwd) throws IOException {
        PasswordProtos.PasswordRequest request = PasswordProtos.PasswordRequest.newBuilder().setUid(Long.parseLong(uid))
                .setType(PASSWORD_TYPE_CHANGE).setArea(area).setPhone(formatPhoneNumber(phone)).setCode(code).setNewPwd(newPwd).build();
        Logger.d("changePassword 请求: " + request.toBuilder().clearNewPwd().build().toString());
        byte[] data;

        try {
            data = mHttpRequestClient.post(ProtoConstant.ACCOUNT_URL, request.toByteArray());
        } catch (UnknownHostException e) {
            e.printStackTrace();
            Logger.e(e);
            data = mHttpRequestClient.post(ProtoConstant.BASE_IP + "/dallenor/account"
                    , request.toByteArray());
        }
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        Logger.d("changePassword 返回: " + result.toString());
        return result;
    }

    /**
     * The parse happens inside the try, so a parse failure on the first response is not caught and
     * no fallback is tried. Only a DNS failure leads to the second GET. Either branch assigns
     * result or throws, so the log call below never sees null.
     */
    @Override
    public CommonProtos.OperationResult checkPhoneIsRegistered(String area, String phone) throws IOException {
        byte[] data;
        CommonProtos.OperationResult result = null;
        try {
            data = mHttpRequestClient.get(ProtoConstant.CHECK_PHONE_URL + "/check" + "?area=" + area + "&phone=" + formatPhoneNumber(phone));
            result = CommonProtos.OperationResult.parseFrom(data);
        } catch (UnknownHostException e) {
            e.printStackTrace();
            Logger.e(e);
            data = mHttpRequestClient.get(ProtoConstant.BASE_IP + "/dallenor/phone/check" + "?area=" + area + "&phone=" + formatPhoneNumber(phone));
            result = CommonProtos.OperationResult.parseFrom(data);
        }

        Logger.d("checkPhoneIsRegistered 返回: " + result.toString());
        // The logged URL is rebuilt from CHECK_PHONE_URL even when the fallback address was used.
        Logger.d("---------" + ProtoConstant.CHECK_PHONE_URL + "/check" + "?area=" + area + "&phone=" + formatPhoneNumber(phone));
        return result;
    }

    /**
     * Checks a code without changing anything, using type PASSWORD_TYPE_CHECK_CODE and no newPwd
     * on the shared account endpoint.
     */
    @Override
    public CommonProtos.OperationResult checkVerificationCodeIsCorrect(String uid, String area, String phone, String code) throws IOException {
        PasswordProtos.PasswordRequest request = PasswordProtos.PasswordRequest.newBuilder().setUid(Long.parseLong(uid))
                .setType(PASSWORD_TYPE_CHECK_CODE).setArea(area).setPhone(formatPhoneNumber(phone))
                .setCode(code).build();
        Logger.d("checkVerificationCodeIsCorrect 请求: " + request.toString());
        byte[] data;

        try {
            data = mHttpRequestClient.post(ProtoConstant.ACCOUNT_URL, request.toByteArray());
        } catch (UnknownHostException e) {
            e.printStackTrace();
            Logger.e(e);
            data = mHttpRequestClient.post(ProtoConstant.BASE_IP + "/dallenor/account"
                    , request.toByteArray());
        }
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        Logger.d("checkVerificationCodeIsCorrect 返回: " + result.toString());
        return result;
    }

    /**
     * First-time credential setup (type PASSWORD_TYPE_SET), carrying username and password but no
     * phone or code; the logged copy has newPwd cleared.
     */
    @Override
    public CommonProtos.OperationResult setUserNamePassword(String uid, String userName, String password) throws IOException {
        PasswordProtos.PasswordRequest request = PasswordProtos.PasswordRequest.newBuilder().setUid(Long.parseLong(uid))
                .setType(PASSWORD_TYPE_SET).setUsername(userName).setNewPwd(password).build();
        Logger.d("setPassword 请求: " + request.toBuilder().clearNewPwd().build().toString());
        byte[] data;

        try {
            data = mHttpRequestClient.post(ProtoConstant.ACCOUNT_URL, request.toByteArray());
        } catch (UnknownHostException e) {
            e.printStackTrace();
            Logger.e(e);
            data = mHttpRequestClient.post(ProtoConstant.BASE_IP + "/dallenor/account"
                    , request.toByteArray());
        }
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        Logger.d("setPassword 返回: " + result.toString());
        return result;
    }

    /**
     * Returns null without any request when the entity or its uid is missing, so callers must
     * handle a null result as well as exceptions.
     */
    @Override
    public CommonProtos.OperationResult uploadUserInfo(UserInfoEntity entity) throws IOException {
        if (entity == null || TextUtils.isEmpty(entity.getUid()))
            return null;
        // Only fields with values are copied, so empty strings and EMPTY enums are left unset in
        // the message rather than sent as blanks.
        UserProtos.UserInfo.Builder builder = UserProtos.UserInfo.newBuilder();
        builder.setUid(entity.getUid());
        if (!TextUtils.isEmpty(entity.getAvatar()))
            builder.setIcon(entity.getAvatar());
        if (!TextUtils.isEmpty(entity.getNickName()))
            builder.setNick(entity.getNickName());
        // Sex and constellation are sent as enum ordinals, so reordering either enum changes the
        // numbers the server receives.
        if (Sex.EMPTY != entity.getSex())
            builder.setSex(entity.getSex().ordinal());
        if (!TextUtils.isEmpty(entity.getBirth()))
            builder.setBirthday(entity.getBirth());
        if (Constellation.EMPTY != entity.getConstellation())
            builder.setConstellation(entity.getConstellation().ordinal());
        if (!TextUtils.isEmpty(entity.getLocation()))
            builder.setLoc(entity.getLocation());
        if (!TextUtils.isEmpty(entity.getSig()))
            builder.setSig(entity.getSig());
        UserProtos.UserInfo user = builder.build();
        byte[] data;
        // Unlike the login-related calls, this upload has no fallback to the fixed address; a DNS
        // failure goes straight to the caller.
        data = mHttpRequestClient.post(ProtoConstant.UPDATE_USER_INFO, user.toByteArray());
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        return result;
    }

    /**
     * Only the search key is URL-encoded (as UTF-8); token and the page number p are appended as
     * given. Example: key "a b" becomes k=a+b.
     */
    @Override
    public UserProtos.UserList searchFriends(String key, String token, int p) throws IOException {
        String url = ProtoConstant.SEARCH_FRIENDS_URL + "?k=" + URLEncoder.encode(key, "UTF-8") + "&token=" + token + "&p=" + p;
        byte[] data = mHttpRequestClient.get(url);
        return UserProtos.UserList.parseFrom(data);
    }

    /**
     * The body is turned into a String with the platform default charset rather than parsed as
     * protobuf.
     */
    @Override
    public String getCountryCode() throws IOException {
        byte[] data = mHttpRequestClient.get(ProtoConstant.GET_AREA_URL);
        return new String(data);
    }

    @Override
    public CommonProtos.OperationResult getLocation() throws IOException {
        byte[] data = mHttpRequestClient.get(ProtoConstant.GET_LOCATION_URL);
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        return result;
    }

    /**
     * Sends the file at imgPath through the client's file-upload call and parses the reply as an
     * UploadResult.
     */
    @Override
    public UploadProtos.UploadResult uploadIconFile(String imgPath) throws IOException {
        byte[] uploadData = mHttpRequestClient.postFile(ProtoConstant.UPLOAD_USER_IMAGEINFO, imgPath);
        return UploadProtos.UploadResult.parseFrom(uploadData);
    }

    /**
     * Queries whether the account behind token is linked to the third-party account kind given by
     * type.
     */
    @Override
    public CommonProtos.OperationResult checkIsBindThirdPartAccount(int type, String token) throws IOException {
        String url = ProtoConstant.THIRD_PART_BIND_STAT_URL + "?type=" + type + "&token=" + token;
        byte[] data = mHttpRequestClient.get(url);
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        Logger.d("检查是否绑定第三方账号:" + result.toString());
        return result;
    }

    /**
     * Uses an HTTP PUT with both tokens in the query string and no request body.
     */
    @Override
    public CommonProtos.OperationResult bindFacebookAccount(String token, String fbToken) throws IOException {
        String url = ProtoConstant.BIND_FACEBOOK_ACCOUNT_URL + "?token=" + token +
                "&fbtk=" + fbToken;
        byte[] data = mHttpRequestClient.put(url);
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        Logger.d("绑定Facebook账号:" + result.toString());
        return result;
    }

    /**
     * Binds a phone number to the uid. The target phone has leading zeros removed the same way as
     * in signup, so both calls send the same number for the same input.
     */
    @Override
    public CommonProtos.OperationResult bindCellPhone(String uid, String areaCode, String targetPhone, String code) throws IOException {
        BindProtos.BindRequest request = BindProtos.BindRequest.newBuilder().setUid(Long.parseLong(uid))
                .setArea(areaCode).setTarget(formatPhoneNumber(targetPhone))
                .setCode(code).build();
        Logger.d("bindCellPhone 请求: " + request.toString());
        byte[] data;
        try {
            data = mHttpRequestClient.post(ProtoConstant.BIND_URL, request.toByteArray());
        } catch (UnknownHostException e) {
            Logger.e(e);
            data = mHttpRequestClient.post(ProtoConstant.BASE_IP + "/dallenor/account/bindphone"
                    , request.toByteArray());
        }
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        Logger.d("bindCellPhone 返回: " + result.toString());
        return result;
    }

    /**
     * The uid is a path segment, not a query parameter; on DNS failure the URL is rebuilt for the
     * fixed address with the same segment and token.
     */
    @Override
    public CommonProtos.OperationResult getRecommendSetting(String userId, String token) throws IOException {
        String url = ProtoConstant.RECOMMEND_SETTING_URL + "/" + userId + "?token=" + token;
        byte[] data;
        try {
            data = mHttpRequestClient.get(url);
        } catch (UnknownHostException e) {
            Logger.e(e);
            url = ProtoConstant.BASE_IP + "/dallenor/recommend/filter/" + userId + "?token=" + token;
            data = mHttpRequestClient.get(url);
        }
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        Logger.d("获取是否允许将自己推荐给其他用户的设置:" + result.toString());
        return result;
    }

    /**
     * Same resource as getRecommendSetting but written with PUT, with the new value passed as the
     * status query parameter.
     */
    @Override
    public CommonProtos.OperationResult setRecommendSetting(String userId, String token, int status) throws IOException {
        String url = ProtoConstant.RECOMMEND_SETTING_URL + "/" + userId + "?token=" + token + "&status=" + status;
        byte[] data;
        try {
            data = mHttpRequestClient.put(url);
        } catch (UnknownHostException e) {
            Logger.e(e);
            url = ProtoConstant.BASE_IP + "/dallenor/recommend/filter/" + userId + "?token=" + token + "&status=" + status;
            data = mHttpRequestClient.put(url);
        }
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        Logger.d("设置是否允许将自己推荐给其他用户:" + result.toString());
        return result;
    }

    /**
     * Registers the push token along with the device manufacturer taken from Build.MANUFACTURER.
     * Nothing is parsed, and the response from postnodata is not kept.
     */
    @Override
    public void uploadPushToken(String uid, String token, String pushToken, int type) throws IOException {
        String manufacturer = Build.MANUFACTURER;
        String url = ProtoConstant.UPLOAD_PUSH_TOKEN + "?uid=" + uid + "&token=" + token +
                "&pushToken=" + pushToken + "&type=" + type + "&appid=YOUR_APP_ID&manufacturer=" + manufacturer;
        // The logged URL leaves out token and pushToken, so neither value is written to the log.
        Logger.d("Assist_pushTag", ProtoConstant.UPLOAD_PUSH_TOKEN + "?uid=" + uid + "&type=" + type + "&manufacturer=" + manufacturer);
        mHttpRequestClient.postnodata(url);
    }

    /**
     * Returns null for null or empty input, and callers pass that null straight into their request
     * builders. Otherwise only leading zeros are removed: "0013800" gives "13800" and "000" gives
     * "".
     */
    private String formatPhoneNumber(String phone) {
        if (TextUtils.isEmpty(phone))
            return null;
        // Strip leading zeros
        return phone.replaceAll("^[0]*", "");
    }

    /**
     * On DNS failure the fallback is sent without logging the exception, unlike the other
     * fallbacks. The log line prints only the base URL, without the token.
     */
    @Override
    public CommonProtos.OperationResult logoff(String token) throws IOException {
        byte[] data;
        String url = ProtoConstant.LOG_OFF_URL + "?token=" + token;
        try {
            data = mHttpRequestClient.get(url);
        } catch (UnknownHostException e) {
            data = mHttpRequestClient.get(ProtoConstant.BASE_IP + "/dallenor/account/logoff" + "?token=" + token);
        }
        Logger.d("qmr注销 url = " + ProtoConstant.LOG_OFF_URL);
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(data);
        return result;
    }
}
