package com.dallenor.core.logic;

import com.dallenor.core.entity.login.BaseLoginEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.callback.LogicCallBack;

/**
 * Account operations report their results through LogicCallBack. getCurrentUser and kickedOut are
 * the only methods here that take no callback.
 */
public interface IAccountLogic {


    /**
     * Fixed uid kept as a String, so it compares directly with the String uids used throughout
     * these interfaces.
     */
    String OFFICIAL_UID = "3748634";
    /**
     * Integer.MAX_VALUE rendered in decimal gives "2147483647". Interface fields are implicitly
     * static final, so the string is built once when the interface loads.
     */
    String NEWS_UID = Integer.toString((Integer.MAX_VALUE));
    /**
     * One below NEWS_UID, giving "2147483646". The two values stay distinct only while both are
     * derived from the same int bound.
     */
    String SYS_UID = Integer.toString((Integer.MAX_VALUE - 1));

    /**
     * 获取用户所在的国家代码
     *
     * @param callBack callBack 国家代码
     */
    void getCountryCode(LogicCallBack<String> callBack);

    /**
     * 获取用户的地理坐标
     *
     * @param call 用户的经纬度坐标
     */
    void getLocation(LogicCallBack<String> call);

    /**
     * 注册账户
     *
     * @param countryCode 国家代码
     * @param phoneNumber 手机号码
     * @param password    密码
     * @param callBack    callBack 服务端唯一 ID
     */
    void signUp(String countryCode, String phoneNumber, String password, LogicCallBack<String> callBack);

    /**
     * 获取验证码
     *
     * @param countryCode 国家代码
     * @param phoneNumber 手机号
     * @param callBack    callBack 验证码
     */
    void getVerificationCode(String countryCode, String phoneNumber, LogicCallBack<String> callBack);

    /**
     * 绑定手机号
     *
     * @param countryCode      国家代码
     * @param phoneNumber      电话号码
     * @param verificationCode 验证码
     * @param verifyToken      客户端验证标记
     * @param callBack         callBack 服务端验证标记
     */
    void bindCellPhone(String countryCode, String phoneNumber, String verificationCode, String verifyToken, LogicCallBack<Void> callBack);

    /**
     * 设置用户的昵称和密码
     *
     * @param userName    昵称
     * @param password    密码
     * @param verifyToken 认证标记
     * @param callBack    callBack 错误信息
     */
    void setUserNameAndPassword(String userName, String password, String verifyToken, LogicCallBack<Void> callBack);

    /**
     * 用户登录
     *
     * @param loginEntity 登录实体
     * @param callBack    callBack
     */
    void signIn(BaseLoginEntity loginEntity, LogicCallBack<Void> callBack);


    /**
     * 更新密码
     *
     * @param oldPassword 旧密码
     * @param newPassword 新密码
     * @param countryCode 国家代码
     * @param phoneNumber 电话号码
     * @param callBack    callBack 错误信息
     */
    void updatePassword(String oldPassword, String newPassword, String countryCode, String phoneNumber, LogicCallBack<Void> callBack);

    /**
     * 绑定社交帐号账户
     *
     * @param userUID  uid
     * @param verifyId 得到json 的用户对象
     * @param callBack callBack 错误信息
     */
    void bindFacebookAccount(String verifyId, String userUID, LogicCallBack<Void> callBack);

    /**
     * 检查第三方账号是否存在
     *
     * @param verifyId 第三方账号
     * @param type     账号类型
     * @param callBack callBack 账号是否已经注册过
     */
    void checkIsBindThirdPartAccount(int type, String verifyId, LogicCallBack<Boolean> callBack);

    /**
     * 检查手机号码是否已经注册
     *
     * @param countryCode 国家代码
     * @param phoneNumber 手机号码
     * @param callBack    callBack 验证码
     */
    void checkPhoneIsRegistered(String countryCode, String phoneNumber, LogicCallBack<Boolean> callBack);

    /**
     * 验证验证码是否正确
     *
     * @param countryCode      国家代码
     * @param phoneNumber      电话号码
     * @param verificationCode 验证码
     * @param callBack         callBack 验证码标记
     */
    void checkVerificationCodeIsCorrect(String countryCode, String phoneNumber, String verificationCode, LogicCallBack<Void> callBack);

    /**
     * 登出
     *
     * @param callBack callBack 错误信息提示语
     */
    void signOut(LogicCallBack<Void> callBack);

    /**
     * 销毁用户账号
     *
     * @param verifyToken 验证token
     * @param callBack    callBack 错误信息提示语
     */
    void logoff(String verifyToken, LogicCallBack<Void> callBack);

    /**
     * 获取当前用户基本信息
     *
     * @param account  账号
     * @param callback callback 当前用户
     */
    void loadCurrentUser(String account, LogicCallBack<FriendEntity> callback);

    /**
     * 获取当前用户对象
     */
    FriendEntity getCurrentUser();

    /**
     * 用户被踢出
     */
    void kickedOut();

    /**
     * 更新用户基本信息
     *
     * @param entity   entity
     * @param callBack callBack
     */
    void updateUserInfo(UserInfoEntity entity, LogicCallBack<Void> callBack);

    /**
     * 用户修改头像
     *
     * @param iconId   头像 ID
     * @param callBack callBack
     */
    void uploadUserIcon(String iconId, LogicCallBack<Void> callBack);

    /**
     * 上传用户头像
     *
     * @param iconPath 本地图片路径
     * @param callBack callBack 错误提示信息
     */
    void uploadUserIconFile(String iconPath, LogicCallBack<String> callBack);


    /**
     * 更改用户昵称和加密密码
     *
     * @param userName 用户名
     * @param password 加密密码
     * @param salt     盐
     * @param callBack 返回异常信息
     */
    void setNickNameAndPassword(String userName, String password, String salt, LogicCallBack<Void> callBack);

    /**
     * 通知服务端上传推送 token
     *
     * @param appName   应用名
     * @param pushToken token
     * @param appId     appId
     * @param flag      0，调度应用 1，orch 通知
     * @param callBack  callBack
     */
    void uploadPushToken(String appName, String pushToken, String appId, int flag, LogicCallBack<Void> callBack);

    /**
     * Reads one boolean setting, addressed by uid and key. The value arrives as a Boolean in the
     * callback rather than as a return value.
     */
    void getRecommendSetting(String uid, String key, LogicCallBack<Boolean> callBack);

    /**
     * Writes the same uid/key setting that getRecommendSetting reads. Only completion or failure
     * is reported, through a Void callback.
     */
    void setRecommendSetting(String uid, String key, boolean status, LogicCallBack<Void> callBack);
}
