/*
 * Declares the contact operations used by the rest of the app: reading a friend entity from a
 * local cache, the local database or the network, loading and saving friend lists, syncing phone
 * contacts, tracking friendship state, and managing phone-based friend bindings. Methods named
 * sync return their value directly. The others take a LogicCallBack and return nothing, so their
 * result or failure arrives only through that callback.
 */
package com.dallenor.core.logic;

import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.lanvinor.tihochat.entity.BaseResponse;
import com.lanvinor.tihochat.entity.BindInfo;

import java.util.List;
import java.util.Map;
import java.util.Observer;

import mobi.obreto.gsp.chat.proto.CommonDataProtos;

/**
 * The friend lookups have three sources (local, DB and net), and each has its own method, so the
 * caller chooses where the data comes from.
 */
public interface IContactLogic {

    /**
     * 从本地获取用户信息
     *
     * @param userUID UID 好友 ID
     * @return 用户对象
     */
    FriendEntity syncGetFriendFromLocal(String userUID);

    /**
     * 从本地数据库获取用户信息
     *
     * @param userUID UID 好友 ID
     * @return 用户对象
     */
    FriendEntity syncGetFriendFromDB(String userUID);

    /**
     * 从服务端数据库获取用户信息
     *
     * @param userUID UID 好友 ID
     * @return 用户对象
     */
    FriendEntity syncGetFriendFromNet(String userUID);

    /**
     * 异步获取 Friend
     *
     * @param userUID      UID 好友 ID
     * @param logicCallBack 传回的用户对象
     */
    void asyncGetFriend(String userUID, LogicCallBack<FriendEntity> logicCallBack);


    /**
     * 异步获取联系人列表
     *
     * @param logicCallBack 传回的联系人列表
     */
    void asyncLoadFriendListFromDB(LogicCallBack<List<FriendEntity>> logicCallBack);

    /**
     * 从本地获取联系人列表
     */
    List<FriendEntity> syncLoadFriendListFromDB();

    /**
     * 从本地数据库移除联系人
     *
     * @param UID 用户号
     */
    void asyncRemoveFriend(final String UID, final LogicCallBack<Void> logicCallBack);

    /**
     * Counterpart of addFriendCache. Unlike asyncRemoveFriend, it takes no callback and reports no
     * result.
     */
    void removeFriendCache(String uid);

    /**
     * 从服务端更新整个联系人表
     */
    void asyncLoadFriendListFromNet(final LogicCallBack<List<FriendEntity>> logicCallBack);

    /**
     * Registers a java.util.Observer. Pair each call with removeObserver.
     */
    void addObserver(Observer observer);

    void removeObserver(Observer observer);

    /**
     * Despite the sync prefix, the result comes back through the callback as an Integer.
     */
    void syncPhoneContact(LogicCallBack<Integer> logicCallBack);

    void inviteUrl(LogicCallBack<String> logicCallBack);

    /**
     * Local, network and unqualified variants share one callback type, so callers can swap them
     * without changing how the list is handled.
     */
    void asyncLoadPhoneContactFromLocal(LogicCallBack<List<PhoneContactEntity>> logicCallBack);

    void asyncLoadPhoneContactFromNet(LogicCallBack<List<PhoneContactEntity>> logicCallBack);

    void asyncLoadPhoneContact(LogicCallBack<List<PhoneContactEntity>> logicCallBack);

    /**
     * The callback type is Void, so it only reports success or failure.
     */
    void syncUploadPhoneContact(LogicCallBack<Void> logicCallBack);

    /**
     * Saving a regular friend and saving a new friend are separate calls, and both return nothing.
     */
    void syncSaveFriend(FriendEntity friendEntity);

    void syncSaveNewFriend(FriendEntity friendEntity);

    void asyncSaveFriend(FriendEntity friendEntity, final LogicCallBack<Void> logicCallBack);


    /**
     * Answers synchronously with a FriendShip value instead of a boolean.
     */
    FriendShip isMyFriend(String userUID);

    /**
     * 从本地获取用户详细信息
     *
     * @param userUID UID user ID
     */
    FriendEntity getFriendDelayed(String userUID);

    void addFriendCache(FriendEntity friendEntity);

    /**
     * Asynchronous lookup of a FriendShip. syncUpdateFriendShip below writes one directly.
     */
    void asyncDealFriendShip(String uid, LogicCallBack<FriendShip> logicCallBack);

    void syncUpdateFriendShip(String uid, FriendShip friendShip);

    /**
     * Takes String uids but returns a map keyed by Long, so a lookup for uid "3748634" must use
     * the key 3748634L. A String key finds nothing.
     */
    Map<Long, FriendEntity> syncGetFriendsFromDB(List<String> uids);

    void asyncGetFriendFromNet(String uid, LogicCallBack<FriendEntity> logicCallBack);

    /**
     * Search results are UserInfoEntity rather than FriendEntity and are paged by pageNo.
     */
    void asyncSearchFriendFromNet(String keyWord, int pageNo, LogicCallBack<List<UserInfoEntity>> logicCallBack);

    /**
     * 从Facebook好友列表搜索未注册的好友列表
     */
    void asyncGetFacebookFriendFromNet(int pageNo, LogicCallBack<List<UserInfoEntity>> logicCallBack);

    void asyncLoadBindFriends(String uid, LogicCallBack<List<BindInfo>> logicCallBack);

    void asyncLoadRecommendFriends(String uid, String keyword, LogicCallBack<List<FriendEntity>> logicCallBack);

    /**
     * Deletes one new-friend entry by its item id, not by a user uid.
     */
    void asyncDeleteNewFriend(final String itemId, final LogicCallBack<Void> logicCallBack);

    /**
     * Pages the new-friend list. asyncGetNewFriendCount gives the total without loading any page.
     */
    void asyncGetNewFriendList(int page, final LogicCallBack<List<FriendEntity>> logicCallBack);

    void asyncGetNewFriendCount(final LogicCallBack<Integer> logicCallBack);

    /**
     * Binds friends to a phone number. It needs the verify token from phone verification and
     * returns the server's CommonDataResultProto.
     */
    void asyncBindFriends(String uid, String phone, String country,
                          String vertifyToken, String friendsUid,String remarks,
                          final LogicCallBack<CommonDataProtos.CommonDataResultProto> logicCallBack);

    void asyncgetBindInfo(String uid, String phone,
                          final LogicCallBack<BindInfo> logicCallBack);

    /**
     * Admin setting and contact deletion both take the mobile number, the verify token and an
     * ad_id, but they return different response types.
     */
    void asyncSetBindAdmin(String uid, String mobile, String vertifyToken,String ad_id,
                           final LogicCallBack<BaseResponse> logicCallBack);

    void asyncdeleteBindContact(String uid, String mobile, String vertifyToken,String ad_id,
                                final LogicCallBack<CommonDataProtos.CommonDataResultProto> logicCallBack);

    void asyncdeleteBindFriends(String uid, String mobile,final LogicCallBack<CommonDataProtos.CommonDataResultProto> logicCallBack);

    /**
     * Every argument is a String, including type. The result is a BaseResponse.
     */
    void asyncmodifyFriends(String currentId,String phone,String touserId,
                            String verificationCode,String remarks,String type,final LogicCallBack<BaseResponse> logicCallBack);

}
