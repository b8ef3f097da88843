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
	public BaseResponse ModifyFriend(String uid, String fid, String group, String noteName,
									 String phone, String extra)
			throws IOException;

	public CommonDataProtos.CommonDataResultProto bindFriend(String myId, String hisId, String account,
															 String msg, String relation, String extra)
			throws IOException;

	public CommonDataProtos.CommonDataResultProto deleteBindContact(String myId,
																	String cid, String account, String msg)
			throws IOException;

	public CommonDataProtos.CommonDataResultProto deleteBindFriend(String myId, String cid)
			throws IOException;

	public PhoneCheckProtos.PhoneCheckResult phoneCheck(String uid, List<PhoneContactEntity> objectList)
			throws IOException;

	public BindInfo getBindInfo(String myId, String bindId) throws IOException;

	public ContactProtos.ContactResponse restorePhoneBook(String uid, String type) throws IOException;

	public UserProtos.GetUserInfoResponse getFriend(String myId, String fid, String appkey)
			throws IOException;

	public UserProtos.UserList getFriendList(String uid, String extra) throws IOException;

	public UserProtos.UserList getFacebookFriends(String myId, int page, String urlComment) throws IOException;

	public List<UserProtos.UserInfo> getUserList(List<String> uidStrings, String extra) throws IOException;

	public String inviteUrl(String myId, String countryCode) throws IOException;

	/**
	 * 删除好友
	 * @param myId
	 * @param uid
	 */
	public CommonProtos.OperationResult removeFriend(String myId, String uid) throws IOException;

	public UserProtos.UserList searchFriends(String uid, int t, String phone) throws IOException;

	public List<BindInfo> getBindList(String myId) throws IOException;

	public CommonProtos.OperationResult uploadPhoneBook(String uid,
														String countryCode, List<ContactProtos.Contact> contacts) throws IOException;

	public ResponseMsg uploadComplaint(String myId, String friendId,
									   String content, ArrayList<String> images) throws IOException;

	public BaseResponse setBindAdmin(String myId, String groupid, String uid, String appkey)
			throws IOException;
}
