/*
 * Declares contact and binding calls: binding, modifying and deleting bound contacts, managing
 * binding admins, checking and uploading the phone book, fetching friends and user lists, and
 * sending complaints. Return types mix protobuf messages with the BaseResponse, BindInfo and
 * ResponseMsg entities, so each result must be read on its own terms. Every method declares
 * IOException for transport failures.
 */
package com.dallenor.core.access.net;

import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.protocol.protobuf.PhoneCheckProtos;
import com.lanvinor.tihochat.entity.BaseResponse;
import com.lanvinor.tihochat.entity.BindInfo;
import com.lanvinor.tihochat.entity.ResponseMsg;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.ContactProtos;
import mobi.obreto.gsp.chat.proto.UserProtos;

public interface IContactNet {
	/**
	 * All six parameters are Strings, including two separate bind tokens, so the compiler cannot
	 * catch arguments passed in the wrong order.
	 */
	public BaseResponse ModifyFriend(String token, String bindToken, String nickname, String relation,
									 String phone, String mTIHOCHATBindToken)
			throws IOException;

	public CommonDataProtos.CommonDataResultProto bindFriend(String token, String code, String nickname,
															 String relation, String phone, String TIHOCHATBindToken)
			throws IOException;

	/**
	 * Takes TIHOCHATBindToken, uid and TIHOCHATBindToken2, all Strings, so swapping the two tokens
	 * compiles without error.
	 */
	public CommonDataProtos.CommonDataResultProto deleteBindContact(String token,
																	String TIHOCHATBindToken, String uid, String TIHOCHATBindToken2)
			throws IOException;

	public CommonDataProtos.CommonDataResultProto deleteBindFriend(String token, String TIHOCHATBindToken)
			throws IOException;

	/**
	 * Takes the phone book as PhoneContactEntity objects, while uploadPhoneBook takes
	 * ContactProtos.Contact messages, so callers may need to convert between the two.
	 */
	public PhoneCheckProtos.PhoneCheckResult phoneCheck(String token, List<PhoneContactEntity> phoneContactEntityList)
			throws IOException;

	public BindInfo getBindInfo(String token, String TIHOCHATBindToken) throws IOException;

	public ContactProtos.ContactResponse restorePhoneBook(String uid, String token) throws IOException;

	public UserProtos.GetUserInfoResponse getFriend(String from, String uid, String token)
			throws IOException;

	public UserProtos.UserList getFriendList(String uid, String token) throws IOException;

	public UserProtos.UserList getFacebookFriends(String fbToken, int page, String token) throws IOException;

	/**
	 * The signature alone does not tie the returned UserInfo list to the order or size of the uids
	 * passed in.
	 */
	public List<UserProtos.UserInfo> getUserList(List<String> uids, String token) throws IOException;

	public String inviteUrl(String token, String uid) throws IOException;

	/**
	 * 删除好友
	 * @param uid
	 * @param token
	 */
	public CommonProtos.OperationResult removeFriend(String uid, String token) throws IOException;

	public UserProtos.UserList searchFriends(String keyword, int page, String token) throws IOException;

	public List<BindInfo> getBindList(String token) throws IOException;

	public CommonProtos.OperationResult uploadPhoneBook(String uid,
														String token, List<ContactProtos.Contact> contactList) throws IOException;

	/**
	 * The image list is typed as ArrayList rather than List, so callers must pass that concrete
	 * type.
	 */
	public ResponseMsg uploadComplaint(String userid, String phone,
									   String msg, ArrayList<String> imglist) throws IOException;

	/**
	 * Shares the parameter layout of deleteBindContact, with the same risk of swapping the two
	 * bind tokens.
	 */
	public BaseResponse setBindAdmin(String token, String TIHOCHATBindToken, String uid, String TIHOCHATBindToken2)
			throws IOException;
}
