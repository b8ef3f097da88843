/*
 * Client-side calls for the discussion-group endpoints. Each method appends the token, and
 * sometimes ids, to a ProtoConstant URL, sends a GET, POST, PUT or DELETE through the shared
 * IHttpRequestClient, and decodes the protobuf reply. The three list reads return null unless the
 * reply code is 200 and at least one group is present. The write calls return the decoded
 * OperationResult for the caller to check. There is no retry; IOExceptions and parse errors
 * propagate, and ids that go through Long.parseLong throw NumberFormatException before anything is
 * sent.
 */
package com.dallenor.core.access.net.impl;

import android.content.Context;

import com.dallenor.core.access.base.BaseAccess;
import com.dallenor.core.access.net.IDiscussNet;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.protocol.protobuf.DiscussGroupProtos;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.ProtoConstant;

public class DiscussNetImpl extends BaseAccess implements IDiscussNet {
    /**
     * Initialized before the constructor body runs, so the application component must exist when
     * this class is built.
     */
    private final IHttpRequestClient mHttpRequestClient = DaggerApplication.getAppComponent()
            .getHttpRequestClient();

    public DiscussNetImpl(Context context) {
        super(context);
    }

    @Override
    public List<DiscussGroupProtos.DiscussGroup> getBindDiscussGroupList(String token)
            throws IOException {
        StringBuilder url = new StringBuilder(ProtoConstant.DISCUSS_BIND_ROOM_URL)
                .append("?token=").append(token);

        Logger.d("获取绑定讨论组列表请求数据 : " + url.toString());

        byte[] responseBody = mHttpRequestClient.get(url.toString());
        DiscussGroupProtos.DiscussGroupList groupList = DiscussGroupProtos.DiscussGroupList
                .parseFrom(responseBody);
        List<DiscussGroupProtos.DiscussGroup> groups = null;
        // Null is returned both for a non-200 code and for an empty group list, so callers cannot
        // tell the two apart from the return value.
        if (groupList != null && 200 == groupList.getCode()
                && groupList.getGroupsCount() > 0) {
            groups = groupList.getGroupsList();
            Logger.d("获取绑定讨论组列表返回数据 : " + groups.toString());
        }

        return groups;
    }

    @Override
    public List<DiscussGroupProtos.DiscussGroup> getDiscussGroupList(String token) throws IOException {
        StringBuilder url = new StringBuilder(ProtoConstant.DISCUSS_ROOM_URL).append("?token=").append(token);

        Logger.d("获取讨论组列表请求数据 : " + url.toString());

        byte[] responseBody = mHttpRequestClient.get(url.toString());
        DiscussGroupProtos.DiscussGroupList groupList = DiscussGroupProtos.DiscussGroupList.parseFrom(responseBody);
        List<DiscussGroupProtos.DiscussGroup> groups = null;
        if (groupList != null && 200 == groupList.getCode() && groupList.getGroupsCount() > 0) {
            groups = groupList.getGroupsList();
            Logger.d("获取讨论组列表返回数据 : " + groups.toString());
        }

        return groups;
    }

    @Override
    public List<DiscussGroupProtos.DiscussGroup> getDiscussGroup(String token, String discussId)
            throws IOException {
        // The detail request puts the id in the path, e.g. id "7" gives DISCUSS_ROOM_URL +
        // "/7?token=" + token; the reply is still a list, filtered the same way as the list reads.
        StringBuilder url = new StringBuilder(ProtoConstant.DISCUSS_ROOM_URL).append("/").append(discussId).append("?token=").append(token);

        Logger.d("获取讨论组详情请求数据 : " + url.toString());

        byte[] responseBody = mHttpRequestClient.get(url.toString());
        DiscussGroupProtos.DiscussGroupList groupList = DiscussGroupProtos.DiscussGroupList.parseFrom(responseBody);
        List<DiscussGroupProtos.DiscussGroup> groups = null;
        if (groupList != null && 200 == groupList.getCode() && groupList.getGroupsCount() > 0) {
            groups = groupList.getGroupsList();
            Logger.d("获取讨论组详情返回数据 : " + groups.toString());
        }

        return groups;
    }

    @Override
    public DiscussGroupProtos.MessageList getOffLineMessages(String token, String seq, String discussId)
            throws IOException {
        // seq is sent as fromId and discussId as groupId, both unencoded.
        StringBuilder url = new StringBuilder(ProtoConstant.GET_OFFLINE_MESSAGE_URL)
                .append("?token=").append(token)
                .append("&fromId=").append(seq)
                .append("&groupId=").append(discussId);

        Logger.d("获取离线消息请求数据 : " + url.toString());

        byte[] responseBody = mHttpRequestClient.get(url.toString());
        DiscussGroupProtos.MessageList messageList = DiscussGroupProtos.MessageList.parseFrom(responseBody);

        // The message list is returned without checking its code.
        Logger.d("获取离线消息返回数据 : " + messageList.toString());
        return messageList;
    }

    @Override
    public CommonProtos.OperationResult createDiscuss(String token, String discussRoomName, List<String> userIds) throws IOException {
        StringBuilder url = new StringBuilder(ProtoConstant.DISCUSS_ROOM_URL).append("?token=").append(token);

        List<DiscussGroupProtos.GroupMember> members = new ArrayList<DiscussGroupProtos.GroupMember>();
        // Each uid becomes a member carrying only a numeric uid; a non-numeric uid throws before
        // the POST.
        for (String uid : userIds) {
            members.add(DiscussGroupProtos.GroupMember.newBuilder().setUid(Long.parseLong(uid)).build());
        }

        DiscussGroupProtos.DiscussGroup discussGroup = DiscussGroupProtos.DiscussGroup.newBuilder()
                .setName(discussRoomName).addAllMembers(members).build();

        Logger.d("创建讨论组请求数据 : " + discussGroup.toString());

        byte[] responseBody = mHttpRequestClient.post(url.toString(), discussGroup.toByteArray());
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(responseBody);

        Logger.d("创建讨论组返回数据 : " + result.toString());

        return result;
    }

    @Override
    public CommonProtos.OperationResult modifyDiscussName(String token, String discussId, String discussRoomName)
            throws IOException {
        StringBuilder url = new StringBuilder(ProtoConstant.DISCUSS_ROOM_URL).append("?token=").append(token);

        // The rename is a PUT to the room URL with the id in the body, not the path; the body
        // carries only the id and the new name.
        DiscussGroupProtos.DiscussGroup discussGroup = DiscussGroupProtos.DiscussGroup.newBuilder()
                .setId(Long.parseLong(discussId)).setName(discussRoomName).build();

        Logger.d("修改讨论组名称请求数据 : " + discussGroup.toString());

        byte[] responseBody = mHttpRequestClient.put(url.toString(), discussGroup.toByteArray());
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(responseBody);

        Logger.d("修改讨论组名称返回数据 : " + result.toString());

        return result;
    }

    @Override
    public CommonProtos.OperationResult inviteMembers(String token, String discussId, List<String> userIds)
            throws IOException {
        // Members are added by a PUT to the members URL whose body holds the group id and the new
        // members.
        StringBuilder url = new StringBuilder(ProtoConstant.DISCUSS_ROOM_MEMBERS_URL).append("?token=").append(token);

        List<DiscussGroupProtos.GroupMember> members = new ArrayList<DiscussGroupProtos.GroupMember>();
        for (String uid : userIds) {
            members.add(DiscussGroupProtos.GroupMember.newBuilder().setUid(Long.parseLong(uid)).build());
        }

        DiscussGroupProtos.DiscussGroup discussGroup = DiscussGroupProtos.DiscussGroup.newBuilder()
                .setId(Long.parseLong(discussId)).addAllMembers(members).build();

        Logger.d("邀请新成员请求数据 : " + discussGroup.toString());

        byte[] responseBody = mHttpRequestClient.put(url.toString(), discussGroup.toByteArray());
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(responseBody);

        Logger.d("邀请新成员返回数据 : " + result.toString());

        return result;
    }

    @Override
    public CommonProtos.OperationResult quitDiscuss(String token, String discussId) throws IOException {
        // A DELETE on DISCUSS_ROOM_URL + "/" + discussId + "/members" with the token; no user id
        // is sent.
        StringBuilder url = new StringBuilder(ProtoConstant.DISCUSS_ROOM_URL)
                .append("/" + discussId).append("/members")
                .append("?token=").append(token);

        byte[] responseBody = mHttpRequestClient.delete(url.toString());
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(responseBody);
        return result;
    }

    @Override
    public CommonProtos.OperationResult modifyUserNick(String token, String discussId, String userNick)
            throws IOException {
        // The nickname is URL-encoded as UTF-8 and sent in the query of a body-less PUT.
        StringBuilder url = new StringBuilder(ProtoConstant.DISCUSS_ROOM_URL)
                .append("/" + discussId).append("/members")
                .append("?token=").append(token)
                .append("&nick=").append(URLEncoder.encode(userNick, "UTF-8"));

        byte[] responseBody = mHttpRequestClient.put(url.toString());
        CommonProtos.OperationResult result = CommonProtos.OperationResult.parseFrom(responseBody);
        return result;
    }

    @Override
    public DiscussGroupProtos.GroupMember getDiscussMember(String token, String discussId, String uid)
            throws IOException {
        StringBuilder url = new StringBuilder(ProtoConstant.DISCUSS_ROOM_URL)
                .append("/" + discussId).append("/" + uid)
                .append("?token=").append(token);

        // Sent as a PUT with no body to the member's path; the reply is decoded as a single
        // GroupMember.
        byte[] responseBody = mHttpRequestClient.put(url.toString());
        DiscussGroupProtos.GroupMember member = DiscussGroupProtos.GroupMember.parseFrom(responseBody);
        return member;
    }
}
