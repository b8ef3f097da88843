/*
 * Client-side calls for the friend, phone-book, search, binding and complaint endpoints. Each
 * method builds a URL from a ProtoConstant base plus query parameters and sends it through the
 * shared IHttpRequestClient. It then decodes the reply body as a protobuf message or, for the
 * bind, admin and complaint calls, as UTF-8 JSON read by GsonUtil. The friend, phone-book, search,
 * phone-check and complaint methods catch UnknownHostException from the first request and send the
 * same request once more, mostly to a URL built on ProtoConstant.BASE_IP. A second failure, any
 * other IOException or a parse error reaches the caller. No state is kept between calls apart from
 * the client field, so the methods can run in any order.
 */
package com.dallenor.core.access.net.impl;

import android.content.Context;

import com.google.gson.Gson;
import com.dallenor.core.access.base.BaseAccess;
import com.dallenor.core.access.net.IContactNet;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.ComplaintEntity;
import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.protocol.protobuf.PhoneCheckProtos;
import com.dallenor.core.util.CommonDataRequestProtoUtil;
import com.dallenor.core.util.GsonUtil;
import com.lanvinor.tihochat.entity.BaseResponse;
import com.lanvinor.tihochat.entity.BindInfo;
import com.lanvinor.tihochat.entity.BindInfoResponse;
import com.lanvinor.tihochat.entity.BindInfoResponse2;
import com.lanvinor.tihochat.entity.ResponseMsg;

import java.io.IOException;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.ContactProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.chat.proto.UserProtos;

public class ContactNetImpl extends BaseAccess implements IContactNet {
    /**
     * Field initializers run before the constructor body, so the application component must
     * already be available when this class is constructed; every request in the class goes through
     * this one client.
     */
    private final IHttpRequestClient mHttpRequestClient = DaggerApplication.getAppComponent()
            .getHttpRequestClient();

    public ContactNetImpl(Context context) {
        super(context);
    }

    @Override
    public UserProtos.UserList getFriendList(String uid, String token)
            throws IOException {
        // uid and token go into the query without URL encoding, so callers must pass values that
        // need none.
        String url = String.format("%s?uid=%s&token=%s",
                ProtoConstant.LOAD_FRIENDS_URL, uid, token);
        byte[] responseBody = null;
        try {
            responseBody = mHttpRequestClient.get(url);
        } catch (UnknownHostException e) {
            url = String.format("%s?uid=%s&token=%s",
                    ProtoConstant.BASE_IP + "/dallenor/friends", uid, token);
            responseBody = mHttpRequestClient.get(url);
        }

        Logger.d("获取好友列表 url = " + url);
        // The decoded list is returned as is; its status code is not checked here, so callers must
        // inspect it.
        UserProtos.UserList result = UserProtos.UserList.parseFrom(responseBody);
        return result;
    }

    @Override
    public UserProtos.GetUserInfoResponse getFriend(String from, String uid, String token) throws IOException {
        // The uid becomes a path segment, e.g. uid "42", token "t", from "f" gives base +
        // "/42?token=t&from=f".
        String url = String.format("%s/%s?token=%s&from=%s",
                ProtoConstant.GET_USER_INFO_URL, uid, token, from);
        byte[] responseBody = null;
        try {
            responseBody = mHttpRequestClient.get(url);
        } catch (UnknownHostException e) {
            url = String.format("%s/%s?token=%s&from=%s",
                    ProtoConstant.BASE_IP + "/dallenor/friends", uid, token, from);
            responseBody = mHttpRequestClient.get(url);
        }
        Logger.d("获取好友详情 url = " + url);
        UserProtos.GetUserInfoResponse result = UserProtos.GetUserInfoResponse.parseFrom(responseBody);
        return result;
    }

    @Override
    public CommonProtos.OperationResult uploadPhoneBook(String uid, String token,
                                                        List<ContactProtos.Contact> contactList)
            throws IOException {
        String url = String.format("%s",
                ProtoConstant.UPLOAD_PHONE_BOOK_URL);
        byte[] responseBody = null;
        // Long.parseLong throws NumberFormatException for a null or non-numeric uid, before any
        // request is sent; the message is built once and reused for the retry.
        ContactProtos.ContactUploadRequest req = ContactProtos.ContactUploadRequest.newBuilder()
                .setUid(Long.parseLong(uid))
                .setToken(token)
                .addAllContacts(contactList)
                .build();
        try {
            responseBody = mHttpRequestClient.post(url, req.toByteArray());
        } catch (UnknownHostException e) {
            url = String.format("%s",
                    ProtoConstant.BASE_IP + "/dallenor/contact");
            responseBody = mHttpRequestClient.post(url, req.toByteArray());
        }

        Logger.d("上传通讯录请求 url = " + url);

        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(responseBody);
        return result;
    }

    @Override
    public ContactProtos.ContactResponse restorePhoneBook(String uid, String token)
            throws IOException {
        // The format has no separator between the base and the uid, so the base must end with a
        // slash; the fallback path at the retry supplies its own trailing slash.
        String url = String.format("%s%s?token=%s",
                ProtoConstant.DOWNLOAD_PHONE_BOOK_URL,
                uid, token);
        byte[] responseBody = null;
        try {
            responseBody = mHttpRequestClient.get(url);
        } catch (UnknownHostException e) {
            url = String.format("%s%s?token=%s",
                    ProtoConstant.BASE_IP + "/dallenor/contact/",
                    uid, token);
            responseBody = mHttpRequestClient.get(url);
        }

        Logger.d("恢复通讯录请求 url = " + url);

        ContactProtos.ContactResponse result = ContactProtos.ContactResponse.parseFrom(responseBody);
        return result;
    }

    @Override
    public UserProtos.UserList searchFriends(String keyword, int page, String token)
            throws IOException {
        // Only the keyword is URL-encoded as UTF-8 (e.g. "a b" becomes "a+b"); token and page pass
        // as they are. A null keyword makes URLEncoder.encode throw before any request.
        String url = String.format("%s?k=%s&token=%s&p=%d",
                ProtoConstant.SEARCH_FRIENDS_URL,
                URLEncoder.encode(keyword, "UTF-8"), token, page);
        byte[] responseBody = null;
        try {
            responseBody = mHttpRequestClient.get(url);
        } catch (UnknownHostException e) {
            url = String.format("%s?k=%s&token=%s&p=%d",
                    ProtoConstant.BASE_IP + "/dallenor/search",
                    URLEncoder.encode(keyword, "UTF-8"), token, page);
            responseBody = mHttpRequestClient.get(url);
        }

        Logger.d("查找好友请求 url = " + url);

        UserProtos.UserList result = UserProtos.UserList.parseFrom(responseBody);
        return result;
    }

    @Override
    public UserProtos.UserList getFacebookFriends(String fbToken, int page, String token)
            throws IOException {
        // fbToken is sent as fbtk without encoding; the decoded result is logged in full after
        // parsing.
        String url = String.format("%s?fbtk=%s&token=%s&page=%d",
                ProtoConstant.FACEBOOK_FRIENDS_URL,
                fbToken, token, page);
        byte[] responseBody = null;
        try {
            responseBody = mHttpRequestClient.get(url);
        } catch (UnknownHostException e) {
            // On a host-lookup failure the identical URL is requested once more.
            url = String.format("%s?fbtk=%s&token=%s&page=%d",
                    ProtoConstant.FACEBOOK_FRIENDS_URL,
                    fbToken, token, page);
            responseBody = mHttpRequestClient.get(url);
        }

        Logger.d("获取Facebook好友 url = " + url);

        UserProtos.UserList result = UserProtos.UserList.parseFrom(responseBody);
        Logger.d("获取Facebook好友返回: " + result.toString());
        return result;
    }

    @Override
    public PhoneCheckProtos.PhoneCheckResult phoneCheck(String token,
                                                        List<PhoneContactEntity> phoneContactEntityList)
            throws IOException {
        String url = String.format("%s?token=%s",
                ProtoConstant.PHONE_CHECK_STAT_URL, token);
        byte[] responseBody = null;

        PhoneCheckProtos.PhoneCheckStat.Builder builder = PhoneCheckProtos.PhoneCheckStat.newBuilder();
        // Each contact becomes one PhoneStat whose area and phone are turned into strings with
        // String.valueOf; an empty list sends a message with no phones, and an entity whose
        // getPhoneNumber() returns null throws a NullPointerException.
        for (PhoneContactEntity entity : phoneContactEntityList) {
            PhoneCheckProtos.PhoneStat phoneStat = PhoneCheckProtos.PhoneStat.newBuilder()
                    .setArea(String.valueOf(entity.getPhoneNumber().getArea()))
                    .setPhone(String.valueOf(entity.getPhoneNumber().getPhone()))
                    .build();
            builder.addPhone(phoneStat);
        }

        try {
            responseBody = mHttpRequestClient.post(url, builder.build().toByteArray());
        } catch (UnknownHostException e) {
            url = String.format("%s?token=%s",
                    ProtoConstant.BASE_IP + "/dallenor/phones/check", token);
            // build() is called again here, producing the same bytes as the first attempt because
            // the builder was not changed in between.
            responseBody = mHttpRequestClient.post(url, builder.build().toByteArray());
        }

        Logger.d("查找好友请求 url = " + url);

        PhoneCheckProtos.PhoneCheckResult result = PhoneCheckProtos.PhoneCheckResult.parseFrom(responseBody);
        return result;
    }

    @Override
    public CommonProtos.OperationResult removeFriend(String uid, String token) throws IOException {
        // Sent as an HTTP DELETE to FRIEND_URL + "/" + uid + "?token=" + token.
        StringBuffer url = new StringBuffer(ProtoConstant.FRIEND_URL)
                .append("/")
                .append(uid)
                .append("?token=")
                .append(token);
        byte[] responseBody = null;
        try {
            responseBody = mHttpRequestClient.delete(url.toString());
        } catch (UnknownHostException e) {
            url = new StringBuffer(ProtoConstant.BASE_IP + "/dallenor/friend")
                    .append("/")
                    .append(uid)
                    .append("?token=")
                    .append(token);
            responseBody = mHttpRequestClient.delete(url.toString());
        }

        Logger.d("删除好友请求 url = " + url.toString());

        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(responseBody);
        return result;
    }

    @Override
    public List<UserProtos.UserInfo> getUserList(List<String> uids, String token) throws IOException {
        StringBuffer url = new StringBuffer(ProtoConstant.GET_USER_INFO_LIST_URL)
                .append("?token=").append(token);
        byte[] responseBody = null;
        // Each uid becomes a UserInfo with only the uid set; the list is wrapped in a UserList
        // whose code is -1 and posted as the request body.
        List<UserProtos.UserInfo> userInfoList = new ArrayList<UserProtos.UserInfo>();
        for (String uid : uids) {
            userInfoList.add(UserProtos.UserInfo.newBuilder().setUid(uid).build());
        }
        UserProtos.UserList userList = UserProtos.UserList.newBuilder().setCode(-1)
                .addAllUsers(userInfoList).build();
        try {
            responseBody = mHttpRequestClient.post(url.toString(), userList.toByteArray());
        } catch (UnknownHostException e) {
            url = new StringBuffer(ProtoConstant.BASE_IP + "/dallenor/userList")
                    .append("?token=").append(token);
            responseBody = mHttpRequestClient.post(url.toString(), userList.toByteArray());
        }

        UserProtos.UserList result = UserProtos.UserList.parseFrom(responseBody);
        // Null, not an empty list, comes back when the server code is not 200 or no users are
        // returned, so callers must check for null.
        if (result.getUsersCount() != 0 && 200 == result.getCode()) {
            return result.getUsersList();
        }
        return null;
    }

    @Override
    public List<BindInfo> getBindList(String token) throws IOException {
        // No host-lookup fallback here; any IOException goes straight to the caller.
        StringBuffer url = new StringBuffer(ProtoConstant.BINDLISTURL)
                .append("?token=").append(token);
        byte[] responseBody = mHttpRequestClient.get(url.toString());
        String data = new String(responseBody, StandardCharsets.UTF_8);
        Logger.d(url.toString() + " getBindList : " + data);
        BindInfoResponse result = GsonUtil.fromJson(data, BindInfoResponse.class);
        // The bind list comes back only when the JSON code is 200 and data is present; otherwise
        // the result is null.
        if (result.code == 200 && result.data != null) {
            return result.data;
        } else {
            return null;
        }
    }

    @Override
    public CommonDataProtos.CommonDataResultProto bindFriend(String token, String code, String nickname, String relation,
                                                             String phone, String TIHOCHATBindToken)
            throws IOException {
        // Text parameters go into the request proto through the helper; deviceType is always "2".
        Map<String, String> params = new HashMap<String, String>();
        params.put("deviceType", "2");
        params.put("code", code);
        params.put("nickname", nickname);
        params.put("relation", relation);
        params.put("phone", phone);

        CommonDataProtos.CommonDataRequestProto.Builder builder = CommonDataProtos.CommonDataRequestProto.newBuilder();
        CommonDataRequestProtoUtil.setCommonDataRequestProto(builder, params);
        CommonDataRequestProtoUtil.setCommonDataRequestProto(builder, "pk", "remove".getBytes());
        // Integer.parseInt throws NumberFormatException if TIHOCHATBindToken is not a decimal
        // integer, and this happens before the request is sent.
        CommonDataRequestProtoUtil.setCommonDataRequestProto(builder, "relationType", Integer.parseInt(TIHOCHATBindToken));
        builder.setToken(token);
        builder.setDataType(-1);

        byte[] responseBody = mHttpRequestClient.post(ProtoConstant.BINDURL, builder.build().toByteArray());
        // The response is decoded once for this log line and again for the return value; both
        // decode the same bytes.
        Logger.d("请求绑定: post: " + builder.toString() + "  result: " + CommonDataProtos.CommonDataResultProto.parseFrom(responseBody).toString());
        return CommonDataProtos.CommonDataResultProto.parseFrom(responseBody);
    }

    @Override
    public BaseResponse ModifyFriend(String token, String bindToken, String nickname, String relation,
                                     String phone, String mTIHOCHATBindToken) throws IOException {
        // Parameters are appended unencoded, and each optional one only when non-null. For
        // example, nickname null, relation "r", phone null gives
        // "?token=t&bindToken=b&relation=r&relationType=" followed by mTIHOCHATBindToken.
        StringBuilder url = new StringBuilder(ProtoConstant.MODIFYBINDURL);
        url.append("?token=");
        url.append(token);
        url.append("&bindToken=");
        url.append(bindToken);
        if (nickname != null) {
            url.append("&nickname=");
            url.append(nickname);
        }
        if (relation != null) {
            url.append("&relation=");
            url.append(relation);
        }
        // relationType is tied to the relation check, so it is sent whenever relation is non-null.
        if (relation != null) {
            url.append("&relationType=");
            url.append(mTIHOCHATBindToken);
        }
        if (phone != null) {
            url.append("&phone=");
            url.append(phone);
        }
        // Sent as a PUT with no body; the reply is JSON decoded into a BaseResponse without a code
        // check.
        byte[] responseBody = mHttpRequestClient.put(url.toString());
        String data = new String(responseBody, StandardCharsets.UTF_8);
        BaseResponse result = GsonUtil.fromJson(data, BaseResponse.class);
        return result;
    }

    @Override
    public CommonDataProtos.CommonDataResultProto deleteBindFriend(String token, String TIHOCHATBindToken) throws IOException {
        // Unbinding uses a GET and decodes a protobuf result that the caller must check.
        StringBuilder url = new StringBuilder(ProtoConstant.UNBINDURL);
        url.append("?token=");
        url.append(token);
        url.append("&bindToken=");
        url.append(TIHOCHATBindToken);
        byte[] responseBody = mHttpRequestClient.get(url.toString());
        return CommonDataProtos.CommonDataResultProto.parseFrom(responseBody);
    }

    @Override
    public BindInfo getBindInfo(String token, String TIHOCHATBindToken) throws IOException {
        StringBuilder url = new StringBuilder(ProtoConstant.BindInfoURL);
        url.append("?token=");
        url.append(token);
        url.append("&bindToken=");
        url.append(TIHOCHATBindToken);
        byte[] responseBody = mHttpRequestClient.get(url.toString());
        String data = new String(responseBody, StandardCharsets.UTF_8);
        // Like getBindList, but the JSON holds a single BindInfo; null comes back unless the code
        // is 200 and data is present.
        BindInfoResponse2 result = GsonUtil.fromJson(data, BindInfoResponse2.class);
        if (result.code == 200 && result.data != null) {
            return result.data;
        } else {
            return null;
        }
    }

    @Override
    public CommonDataProtos.CommonDataResultProto deleteBindContact(String token, String TIHOCHATBindToken, String uid, String TIHOCHATBindToken2)
            throws IOException {
        // Identifies both the caller's binding and the target by uid and bind token; the reply is
        // decoded as protobuf.
        StringBuilder url = new StringBuilder(ProtoConstant.DELETEBINDURL);
        url.append("?token=");
        url.append(token);
        url.append("&bindToken=");
        url.append(TIHOCHATBindToken);
        url.append("&targetUid=");
        url.append(uid);
        url.append("&targetBindToken=");
        url.append(TIHOCHATBindToken2);
        byte[] responseBody = mHttpRequestClient.get(url.toString());
        return CommonDataProtos.CommonDataResultProto.parseFrom(responseBody);
    }

    @Override
    public BaseResponse setBindAdmin(String token, String TIHOCHATBindToken, String uid, String TIHOCHATBindToken2) throws IOException {
        // Same query shape as deleteBindContact, but the reply is JSON decoded into a
        // BaseResponse.
        StringBuilder url = new StringBuilder(ProtoConstant.SETADMINURL);
        url.append("?token=");
        url.append(token);
        url.append("&bindToken=");
        url.append(TIHOCHATBindToken);
        url.append("&targetUid=");
        url.append(uid);
        url.append("&targetBindToken=");
        url.append(TIHOCHATBindToken2);
        byte[] responseBody = mHttpRequestClient.get(url.toString());
        String data = new String(responseBody, StandardCharsets.UTF_8);
        BaseResponse result = GsonUtil.fromJson(data, BaseResponse.class);
        return result;
    }


    @Override
    public String inviteUrl(String token, String uid) throws IOException {
        StringBuffer url = new StringBuffer(ProtoConstant.INVITEURL).append("?token=")
                .append(token).append("&uid=").append(uid);
        byte[] responseBody = mHttpRequestClient.get(url.toString());
        // The body is returned as text decoded with the platform default charset, not as a parsed
        // message.
        return new String(responseBody);
    }

    @Override
    public ResponseMsg uploadComplaint(String userid, String phone, String msg, ArrayList<String> imglist) throws IOException {
        String url = String.format("%s", ProtoConstant.USER_COMPLAINT_URL);
        byte[] responseBody = null;
        ComplaintEntity complaintEntity = new ComplaintEntity();
        complaintEntity.setUserid(userid);
        complaintEntity.setPhone(phone);
        complaintEntity.setMsg(msg);
        // An empty or null image list leaves the entity's image field untouched.
        if (imglist != null && !imglist.isEmpty()) {
            complaintEntity.setImgs(imglist);
        }
        try {
            // The entity is serialized to JSON with a fresh Gson and encoded with the default
            // charset; the retry reserializes it the same way.
            responseBody = mHttpRequestClient.postjson(url, new Gson().toJson(complaintEntity).getBytes());
        } catch (UnknownHostException e) {
            url = String.format("%s", ProtoConstant.BASE_IP + "/dallenor/contact");
            responseBody = mHttpRequestClient.postjson(url, new Gson().toJson(complaintEntity).getBytes());
        }

        Logger.d("提交投诉 url = " + url);

        String data = new String(responseBody, StandardCharsets.UTF_8);
        // The JSON reply is decoded into a ResponseMsg and returned without a status check.
        ResponseMsg result = GsonUtil.fromJson(data, ResponseMsg.class);
        return result;
    }
}
