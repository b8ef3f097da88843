/*
 * Declares the operations for a live community room: loading its details and paged members,
 * following it and quitting it, each reported through a LogicCallBack.
 */
package com.dallenor.core.logic;

import com.dallenor.core.entity.group.LiveRoomEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.callback.LogicCallBack;

import java.util.List;

public interface ILiveCommunityLogic {

    void loadLiveCommunityDetail(final String entityId, LogicCallBack<LiveRoomEntity> logicCallBack);
    /**
     * page selects which slice of the member list to load.
     */
    void loadMembers(final String entityId, final int page, LogicCallBack<List<FriendEntity>> logicCallBack);
    void followLiveRoom(final String entityId, LogicCallBack<Void> logicCallBack);
    void quitLiveRoom(final String entityId, LogicCallBack<Void> logicCallBack);


}
