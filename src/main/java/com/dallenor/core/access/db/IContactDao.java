/*
 * Declares storage for phone contacts, friends, recommended friends, friendship state, pending new
 * friends, and account and user-info fields. Most methods are scoped by a keyPath or path string
 * passed by the caller. The account and user-info updates are keyed by user id instead and return
 * a boolean. Friend lookups come back as a single entity, a list, or a map keyed by Long from a
 * list of string ids.
 */
package com.dallenor.core.access.db;

import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.entity.user.UserInfoEntity;

import java.util.List;
import java.util.Map;

import mobi.obreto.gsp.chat.proto.ContactProtos;

public interface IContactDao {
    void savePhoneContact(List<ContactProtos.Contact> contacts, String keyPath);

    List<PhoneContactEntity> loadPhoneContactList(String keyPath);

    void matchFriend(String keyPath, List<PhoneContactEntity> contacts);

    List<String> loadRecommendFriend(String keyPath);

    List<FriendEntity> loadFriendList(String keyPath);

    FriendEntity loadFriend(String keyPath, String friendId);

    Map<Long, FriendEntity> loadFriends(String keyPath, List<String> strIds);

    FriendShip loadFriendShip(String keyPath, String userId);

    /**
     * The offset lets callers read new-friend entries in pieces, next to the total that
     * loadNewsFriendCount gives for the same keyPath.
     */
    List<FriendEntity> loadNewsFriendList(String keyPath, int offset);

    int loadNewsFriendCount(String keyPath);

    void saveFriendList(String path, List<FriendEntity> friends);

    void insertRecommendFriend(String path, List<String> friendIds);

    boolean deleteRecommendFriend(String path);

    boolean updateAccountUserNameAndPassword(String id, String name, String password);

    boolean updateAccountPassword(String id, String password);

    boolean updateAccountAreaAndPhone(String id, String area, String phone);

    void updateFriendShip(String path, String friendId, FriendShip status);

    void saveFriend(String path, FriendEntity friend);

    void saveNewFriend(String path, FriendEntity friend);

    boolean updateUserInfo(UserInfoEntity userInfo);

    boolean deleteNewFriend(String keyPath, String friendId);
}
