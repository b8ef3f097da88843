/*
 * Declares discussion-group calls: listing groups, reading one group or member, fetching offline
 * messages, and creating, renaming, inviting into and leaving a group. Queries return protobuf
 * group data, while changes return an OperationResult; every method declares IOException.
 */
package com.dallenor.core.access.net;

import com.dallenor.core.protocol.protobuf.DiscussGroupProtos;

import java.io.IOException;
import java.util.List;

import mobi.obreto.gsp.chat.proto.CommonProtos;

public interface IDiscussNet {

    /**
     * 获取群列表
     */
    public List<DiscussGroupProtos.DiscussGroup> getDiscussGroupList(String token) throws IOException;

    /**
     * 获取群信息
     */
    public List<DiscussGroupProtos.DiscussGroup> getDiscussGroup(String token, String discussId) throws IOException;

    public List<DiscussGroupProtos.DiscussGroup> getBindDiscussGroupList(String token) throws IOException;

    public DiscussGroupProtos.GroupMember getDiscussMember(String token, String discussId, String uid)
            throws IOException ;

    /**
     * The sequence is passed as a String, so any numeric value must be converted by the caller.
     */
    public DiscussGroupProtos.MessageList getOffLineMessages(String token, String seq, String discussId)
            throws IOException;

    /**
     * 创建讨论组
     */
    public CommonProtos.OperationResult createDiscuss(String token, String discussRoomName, List<String > userIds) throws IOException;

    public CommonProtos.OperationResult modifyDiscussName(String token, String discussId, String discussRoomName) throws IOException;

    /**
     * 修改群内昵称
     */
    public CommonProtos.OperationResult modifyUserNick(String token, String discussId, String userNick) throws IOException;

    /**
     * 邀请好友加入讨论组
     */
    public CommonProtos.OperationResult inviteMembers(String token, String discussId, List<String> userIds) throws IOException;

    /**
     * 退出讨论组
     */
    public CommonProtos.OperationResult quitDiscuss(String token, String discussId) throws IOException;
}
