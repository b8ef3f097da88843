/*
 * Declares the account calls the network layer must provide: sign-in, sign-up, uid allocation,
 * verification codes, phone and third-party binding, password and profile changes, push tokens and
 * recommendation settings. Nearly every method returns a protobuf message and declares
 * IOException, so callers must handle transport failure themselves. Most calls take the uid, token
 * or area and phone as plain strings, which leaves obtaining them to the caller.
 */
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
	 * @param type
	 * @param identifier
	 * @param password
	 */
	public LoginProtos.LoginResponse signIn(int type, String identifier, String password)
			throws IOException;

	/**
	 * 用户注销
	 * @param token
	 */
	public CommonProtos.OperationResult logoff(String token) throws IOException;

	/**
	 * 获取uid
	 */
	public ApplyUidProtos.UIDResult applyUid() throws IOException;
	/**
	 * 账号绑定三方账号
	 * @param token
	 * @param fbToken
	 */
	public CommonProtos.OperationResult bindFacebookAccount(String token, String fbToken)
			throws IOException;

	public CommonProtos.OperationResult checkPhoneIsRegistered(String area,
			String phone) throws IOException;

	public CommonProtos.OperationResult bindCellPhone(String uid, String areaCode,
			String targetPhone, String code) throws IOException;

	public CommonProtos.OperationResult signUp(String uid, String area,
			String phone, String code, int type) throws IOException;

	public CommonProtos.OperationResult setUserNamePassword(String uid,
			String userName, String password) throws IOException;

	/**
	 * The parameters are key, token and page, in that order; IContactNet.searchFriends takes
	 * keyword, page and token instead, so the two cannot be swapped without reordering arguments.
	 */
	public UserProtos.UserList searchFriends(String key, String token, int p)
			throws IOException;
	public VerifyCodeProtos.VerifyCodeResponse getVerificationCode(String area,
			String phone) throws IOException;

	public CommonProtos.OperationResult checkVerificationCodeIsCorrect(String uid,
			String area, String phone, String code) throws IOException;

	public UploadProtos.UploadResult uploadIconFile(String imgPath)
			throws IOException;

	public CommonProtos.OperationResult uploadUserInfo(UserInfoEntity entity)
			throws IOException;

	public CommonProtos.OperationResult checkIsBindThirdPartAccount(int type,
			String token) throws IOException;

	/**
	 * Unlike the other members, signOut returns nothing and declares no checked exception, so no
	 * failure reaches the caller through its signature.
	 */
	public void signOut();

	/**
	 * Returns void, so an IOException is the only outcome a caller can observe.
	 */
	public void uploadPushToken(String uid, String token, String pushToken, int type)
			throws IOException;

	public CommonProtos.OperationResult changePassword(String uid,
			String area, String phone, String code,
			String newPwd) throws IOException;

	/**
	 * Returns a plain String rather than a protobuf message, unlike most calls here.
	 */
	public String getCountryCode() throws IOException;

	public CommonProtos.OperationResult setRecommendSetting(String userId, String token, int status)
			throws IOException;

	public CommonProtos.OperationResult getRecommendSetting(String userId, String token)
			throws IOException;

	public CommonProtos.OperationResult getLocation() throws IOException;
}
