/*
 * Declares the discuss group operations: loading group details and members, renaming a group or a
 * member nickname, toggling notifications, inviting, quitting, clearing messages and creating
 * groups. Every method reports its result through a LogicCallBack.
 */
package com.dallenor.core.logic;

import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.dallenor.core.protocol.protobuf.DiscussGroupProtos;

import java.util.List;

public interface IDiscussGroupLogic {

    void loadDiscussGroupDetail(String discussId, LogicCallBack<DiscussGroupEntity> logicCallBack);

    /**
     * Overload that adds a Boolean network flag, letting the caller choose whether to go to the
     * network.
     */
    void loadDiscussGroupDetail(final String entityId,final Boolean netWork, LogicCallBack<DiscussGroupEntity> logicCallBack);

    void loadDiscussGroupMember(String enityId, String member, LogicCallBack<DiscussGroupEntity.DiscussMember> logicCallBack);

    void modifyDiscussName(String entityId, String name, LogicCallBack<Void> logicCallBack);

    void modifyUserNick(String entityId, String nick, LogicCallBack<Void> logicCallBack);

    void modifyNotifyStatus(String entityId, boolean status, LogicCallBack<Void> logicCallBack);

    void quitDiscussGroup(String enityId, LogicCallBack<Void> logicCallBack);

    void syncOfflineMessages(LogicCallBack<Void> logicCallBack);

    void inviteMembers(String enityId, List<DiscussGroupEntity.DiscussMember> friendsList, LogicCallBack<Void> logicCallBack);

    /**
     * Delivers the generated icon as a String through the callback.
     */
    void genDiscussIcon(String entityId, LogicCallBack<String> logicCallBack);

    void clearDiscussGroupMessage(String discussId, LogicCallBack<Void> call);

    /**
     * groupType is a plain int, and the created group comes back as a DiscussGroupEntity.
     */
    void createDiscussGroup(int groupType, String discussName, List<DiscussGroupEntity.DiscussMember> discussMemberList, LogicCallBack<DiscussGroupEntity> call);

    void getAllFriends(String uid, LogicCallBack<List<SelectUserDetailEntity>> logicCallBack);

    /**
     * Returns raw protobuf DiscussGroup messages, not entities.
     */
    void getBindList(LogicCallBack<List<DiscussGroupProtos.DiscussGroup>> logicCallBack);
}
