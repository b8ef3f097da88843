package com.dallenor.core.access.net;

import com.dallenor.core.entity.user.UserInfoEntity;

import java.io.IOException;

import mobi.obreto.gsp.chat.proto.ApplyUidProtos;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.LoginProtos;
import mobi.obreto.gsp.chat.proto.UploadProtos;
import mobi.obreto.gsp.chat.proto.UserProtos;
import mobi.obreto.gsp.chat.proto.VerifyCodeProtos;

public interface IAccountNet {
	/**
	 * 用户登陆
	 * @param loginType
	 * @param userName
	 * @param password
	 */
	public LoginProtos.LoginResponse signIn(int loginType, String userName, String password)
			throws IOException;

	/**
	 * 用户注销
	 * @param uid
	 */
	public CommonProtos.OperationResult logoff(String uid) throws IOException;

	/**
	 * 获取uid
	 */
	public ApplyUidProtos.UIDResult applyUid() throws IOException;
	/**
	 * 账号绑定三方账号
	 * @param uid
	 * @param facebookId
	 */
	public CommonProtos.OperationResult bindFacebookAccount(String uid, String facebookId)
			throws IOException;

	public CommonProtos.OperationResult checkPhoneIsRegistered(String phone,
			String countryCode) throws IOException;

	public CommonProtos.OperationResult bindCellPhone(String newUid, String phone,
			String password, String verifyCode) throws IOException;

	public CommonProtos.OperationResult signUp(String phone, String contryCode,
			String password, String name, int gender) throws IOException;

	public CommonProtos.OperationResult setUserNamePassword(String uid,
			String userName, String password) throws IOException;

	public UserProtos.UserList searchFriends(String uid, String keyword, int offset)
			throws IOException;
	public VerifyCodeProtos.VerifyCodeResponse getVerificationCode(String countryCode,
			String phone) throws IOException;

	public CommonProtos.OperationResult checkVerificationCodeIsCorrect(String countryCode,
			String phone, String verificationCode, String type) throws IOException;

	public UploadProtos.UploadResult uploadIconFile(String file)
			throws IOException;

	public CommonProtos.OperationResult uploadUserInfo(UserInfoEntity userInfoEntity)
			throws IOException;

	public CommonProtos.OperationResult checkIsBindThirdPartAccount(int accountType,
			String thirdPartId) throws IOException;

	public void signOut();

	public void uploadPushToken(String uid, String token, String pushToken, int deviceType)
			throws IOException;

	public CommonProtos.OperationResult changePassword(String oldPassword,
			String newPassword, String userName, String countryCode,
			String verificationCode) throws IOException;

	public String getCountryCode() throws IOException;

	public CommonProtos.OperationResult setRecommendSetting(String uid, String token, int setting)
			throws IOException;

	public CommonProtos.OperationResult getRecommendSetting(String uid, String token)
			throws IOException;

	public CommonProtos.OperationResult getLocation() throws IOException;
}
