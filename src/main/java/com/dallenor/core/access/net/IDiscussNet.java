package com.dallenor.core.access.net;

import com.dallenor.core.protocol.protobuf.DiscussGroupProtos;

import java.io.IOException;
import java.util.List;

import mobi.obreto.gsp.chat.proto.CommonProtos;

public interface IDiscussNet {

    /**
     * 获取群列表
     */
    public List<DiscussGroupProtos.DiscussGroup> getDiscussGroupList(String uid) throws IOException;

    /**
     * 获取群信息
     */
    public List<DiscussGroupProtos.DiscussGroup> getDiscussGroup(String discussUid, String uid) throws IOException;

    public List<DiscussGroupProtos.DiscussGroup> getBindDiscussGroupList(String uid) throws IOException;

    public DiscussGroupProtos.GroupMember getDiscussMember(String discussId, String memberIdList, String appKey)
            throws IOException ;

    public DiscussGroupProtos.MessageList getOffLineMessages(String uid, String type, String lastMsgId)
            throws IOException;

    /**
     * 创建讨论组
     */
    public CommonProtos.OperationResult createDiscuss(String discussName, String managerId, List<String > memberIDList) throws IOException;

    public CommonProtos.OperationResult modifyDiscussName(String newDiscussName, String uid, String discussId) throws IOException;

    /**
     * 修改群内昵称
     */
    public CommonProtos.OperationResult modifyUserNick(String gid, String uid, String nickName) throws IOException;

    /**
     * 邀请好友加入讨论组
     */
    public CommonProtos.OperationResult inviteMembers(String inviterId, String discussId, List<String> idList) throws IOException;

    /**
     * 退出讨论组
     */
    public CommonProtos.OperationResult quitDiscuss(String uid, String gid) throws IOException;
}
