/*
 * Handles a discussion-group event pushed from the server. It first acknowledges the message,
 * records the group's sync id and stores the message in its conversation. It then applies the
 * body's numeric action to the local group data through the discuss DAO: add a member, remove a
 * member, rename the group, change a member's nickname, reload the group's details, or remove a
 * family member. Member changes also ask ITService to rebuild the group icon. Every message then
 * ends with a new-message broadcast that carries the stored message id.
 */
package com.dallenor.core.common.push.message.impl;

import android.content.Intent;
import android.text.TextUtils;

import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.IDiscussGroupLogic;
import com.dallenor.core.logic.callback.SimpleLogicCallBack;

import mobi.obreto.gsp.chat.ITActions;
import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITService;
import mobi.obreto.gsp.chat.msgBody.DiscussMessageBody;
import mobi.obreto.gsp.chat.proto.MessageProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class DiscussionMessageProcessor extends BaseMessageProcessor {

    /**
     * Member rows, member counts and group rows for all actions below go through this DAO, which
     * is fetched from the app component when the processor is constructed.
     */
    IDiscussDao mDiscussDao = DaggerApplication.getAppComponent().getDiscussDao();

    IDiscussGroupLogic mDiscussGroupLogic = DaggerApplication.getAppComponent().getDiscussLogic();

    IAccountLogic mAccountLogic = DaggerApplication.getAppComponent().getAccountLogic();

    @Override
    public void process(MessageProtos.Message message) {

        // The acknowledgement is sent before any database work, so it still goes out if a later
        // step throws.
        sendAckMsg(message.getMsgId() + "");
        updateDiscussGroupSyncId(message);

        ITMessage msg = addMessage2Conversation(message);

        // The group id is the message's recipient, not its sender.
        String gid = msg.to;
        // The body must be a DiscussMessageBody; any other body type throws ClassCastException
        // here.
        DiscussMessageBody bodyMsg = (DiscussMessageBody) msg
                .getBody();
        switch (bodyMsg.getAction()) {
            // 添加成员
            case 1:

                // A missing "uid" or "name" parameter comes back as null, which the isEmpty checks
                // below treat like an empty string.
                String uid = bodyMsg.getParams().get("uid");
                String name = bodyMsg.getParams().get("name");

                if (!TextUtils.isEmpty(uid) ) {
                    // Checking for an existing row first means a repeated add event neither
                    // inserts a duplicate member nor raises the count a second time.
                    if ( mDiscussDao.queryDiscussMemberById(gid, uid) == null) {

                        DiscussGroupEntity.DiscussMember entity = new DiscussGroupEntity.DiscussMember();
                        entity.setUid(uid);
                        if (!TextUtils.isEmpty(name)) {
                            entity.setNickInDiscuss(name);
                        }

                        mDiscussDao.insertDiscussMember(gid, entity);

                        // 更新成员数
                        int count = mDiscussDao
                                .queryDiscussGroupMemberNumberById(gid) + 1;
                        // The count is the stored number plus one, for example 4 becomes 5; it is
                        // not recounted from the member rows.
                        mDiscussDao
                                .updateDiscussGroupMemberNumber(gid, count);
                        // 刷新讨论组头像
                        Intent intent2 = new Intent(getContext(),
                                ITService.class);
                        // After any change to the member set, the group id is sent to ITService
                        // with the icon action so the group avatar is rebuilt.
                        intent2.setAction(ITActions.ACTION_GEN_DISCUSS_GROUP_ICON);
                        intent2.putExtra("gid", gid);
                        getContext().startService(intent2);
                    }
                }

                // This check runs even when the member row already existed. When the added user is
                // the current account, the group's details are reloaded, and the id taken from the
                // loaded entity is broadcast.
                if (uid != null && uid.equals(mAccountLogic.getCurrentUser().getUserInfo().getUid())) {
                    mDiscussGroupLogic.loadDiscussGroupDetail(gid, true,
                            new SimpleLogicCallBack<DiscussGroupEntity>() {
                                @Override
                                public void onSuccess(DiscussGroupEntity t) {
                                    Intent intent = new Intent(
                                            ACTION_GEN_DISCUSS_INFO_BROADCAST);
                                    intent.putExtra("gid", t.getId());

                                    getContext().sendOrderedBroadcast(intent,
                                            null);
                                }
                            });
                }

                break;

            // 移除成员
            case 2:
                uid = bodyMsg.getParams().get("uid");

                if (!TextUtils.isEmpty(uid)) {
                    // The current user's id is read from shared preferences here, while case 6
                    // reads it from the account logic.
                    if (TextUtils.equals(GSPSharedPreferences.getInstance()
                            .getUid(), uid)) {
                        // 自己被移除，则删除讨论组和会话
                        ITConversation conversation = ITConversationManager
                                .instance().getConversation(gid, ITMessage.ChatType.DISCUSS_CHAT.ordinal());
                        // The conversation is deleted and then cleared, and the group row is
                        // removed only when a discussion conversation for this gid exists.
                        if (conversation != null) {
                            ITConversationManager.instance().deleteConversation(
                                    conversation.getId());
                            ITConversationManager.instance().clearConversation(
                                    conversation.getId());

                            // 删除讨论组信息
                            mDiscussDao.deleteDiscussGroup(gid);
                        }
                        // This break leaves the switch, so the new-message broadcast at the end is
                        // still sent after the user's own removal.
                        break;
                    }
                    // 删除成员信息
                    mDiscussDao.deleteDiscussMember(gid, uid);

                    // 更新成员数
                    int count = mDiscussDao.queryDiscussGroupMemberNumberById(gid) - 1;
                    // The count is the stored number minus one, for example 5 becomes 4.
                    mDiscussDao.updateDiscussGroupMemberNumber(gid, count);

                    // 刷新讨论组头像
                    Intent intent2 = new Intent(getContext(), ITService.class);
                    intent2.setAction(ITActions.ACTION_GEN_DISCUSS_GROUP_ICON);
                    intent2.putExtra("gid", gid);
                    getContext().startService(intent2);
                }
                break;

            // 修改讨论组名称
            case 3:
                uid = bodyMsg.getParams().get("uid");
                name = bodyMsg.getParams().get("name");

                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(name)) {

                    // Both uid and name must be present, although only the name is written.
                    mDiscussDao.updateDiscussGroupName(gid, name);

                    // 通知界面修改
                    Intent intent = new Intent(ACTION_MODIFY_DISCUSS_NAME_BROADCAST);
                    intent.putExtra("gid", gid);
                    intent.putExtra("discuss_name", name);
                    getContext().sendOrderedBroadcast(intent, null);
                }
                break;

            // 修改成员昵称
            case 4:

                uid = bodyMsg.getParams().get("uid");
                name = bodyMsg.getParams().get("name");

                if (!TextUtils.isEmpty(uid) && !TextUtils.isEmpty(name)) {
                    mDiscussDao.updateDiscussMemberNick(gid, uid, name);
                }

                break;

            // 重新加载讨论组详情
            case 5:

                // Action 5 reloads the group details unconditionally and broadcasts the id of the
                // loaded group once the load succeeds.
                mDiscussGroupLogic.loadDiscussGroupDetail(gid, true,
                        new SimpleLogicCallBack<DiscussGroupEntity>() {
                            @Override
                            public void onSuccess(DiscussGroupEntity t) {
                                Intent intent = new Intent(
                                        ACTION_GEN_DISCUSS_INFO_BROADCAST);
                                intent.putExtra("gid", t.getId());

                                getContext().sendOrderedBroadcast(intent,
                                        null);
                            }
                        });

                break;
            // 移除家庭成员
            case 6:
                uid = bodyMsg.getParams().get("uid");

                if (!TextUtils.isEmpty(uid)) {
                    // uid is known to be non-empty at this point, so calling equals on it cannot
                    // hit null.
                    if (uid.equals(mAccountLogic.getCurrentUser().getUserInfo().getUid())) {
                        // 自己被移除，则删除讨论组和会话
                        ITConversation conversation = ITConversationManager
                                .instance().getConversation(gid, ITMessage.ChatType.DISCUSS_CHAT.ordinal());
                        if (conversation != null) {
                            ITConversationManager.instance().deleteConversation(
                                    conversation.getId());
                            ITConversationManager.instance().clearConversation(
                                    conversation.getId());

                            // 删除讨论组信息
                            mDiscussDao.deleteDiscussGroup(gid);
                        }
                        break;
                    }

                    // 删除成员信息
                    mDiscussDao.deleteDiscussMember(gid, uid);

                    // 更新成员数
                    int count = mDiscussDao.queryDiscussGroupMemberNumberById(gid) - 1;
                    mDiscussDao.updateDiscussGroupMemberNumber(gid, count);

                    // 刷新讨论组头像
                    Intent intent2 = new Intent(getContext(), ITService.class);
                    intent2.setAction(ITActions.ACTION_GEN_DISCUSS_GROUP_ICON);
                    intent2.putExtra("gid", gid);
                    getContext().startService(intent2);
                }

                break;
        }

        // The switch has no default, so this broadcast runs for every action, including unknown
        // ones.
        Intent intent = new Intent(ACTION_NEW_MSG_BROADCAST);
        intent.putExtra("id", msg.id);
        getContext().sendOrderedBroadcast(intent, null);
    }

}
