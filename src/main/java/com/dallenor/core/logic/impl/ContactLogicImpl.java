/*
 * Manages the signed-in account's contact data: the friend list, new-friend entries, the phone
 * address book and bound contacts. Each piece comes from the injected DAO, from the network
 * client, or from both. Most public methods share one shape: a Bolts task runs DAO or network work
 * on the background executor, and a continuation on the UI executor reports a faulted task or null
 * result as onError and anything else as onSuccess. The current uid and token are read from
 * GSPSharedPreferences at each call rather than kept in fields. A friendsCache keyed by numeric
 * uid serves fast lookups and matches address-book numbers by an area-dash-phone key. Registered
 * observers are notified after a server refresh, after addFriendCache and after a cache removal.
 */
package com.dallenor.core.logic.impl;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.access.net.IContactNet;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.convert.ContactConvert;
import com.dallenor.core.entity.type.AccountState;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.PhoneContactEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.base.BaseLogic;
import com.dallenor.core.logic.callback.LogicCallBack;
import com.dallenor.core.logic.callback.SimpleLogicCallBack;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.protocol.protobuf.PhoneCheckProtos;
import com.lanvinor.tihochat.entity.BaseResponse;
import com.lanvinor.tihochat.entity.BindInfo;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Observer;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArraySet;

import javax.inject.Inject;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.ITActions;
import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.ITService;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.chat.model.Region;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.chat.proto.CommonProtos;
import mobi.obreto.gsp.chat.proto.ContactProtos;
import mobi.obreto.gsp.chat.proto.UserProtos;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SystemUtils;

/**
 * Two locks are in use: friendsCache is guarded by synchronizing on the map itself, while
 * syncGetFriendFromLocal and syncLoadPhoneContact synchronize on this instance, so those two calls
 * never run at the same time on one instance.
 */
public class ContactLogicImpl extends BaseLogic implements IContactLogic {

    /**
     * Set by the Dagger inject call in the constructor, before any method can run; the network
     * field below is set the same way.
     */
    @Inject
    IContactDao mContactDao;

    @Inject
    IContactNet mContactNet;

    /**
     * Friends keyed by the numeric value of their uid string, so "00123" and "123" share the key
     * 123. The map is not thread safe on its own, and every access in this class is wrapped in
     * synchronized(friendsCache).
     */
    private final HashMap<Long, FriendEntity> friendsCache = new HashMap<>();
    /**
     * Second lookup table keyed the same way; as a Hashtable each single call is synchronized, so
     * it is read here without the friendsCache lock.
     */
    private final Hashtable<Long, FriendEntity> userCache = new Hashtable<>();
    /**
     * A copy-on-write set lets observers be added or removed while notifyFriendsCacheChanged is
     * iterating, and adding the same observer twice leaves a single entry that is notified once.
     */
    private final Set<Observer> mSet;

    /**
     * Injection runs before mSet is created, so the DAO and network fields are set by the time the
     * constructor returns.
     */
    public ContactLogicImpl(Context context) {
        super(context);
        DaggerApplication.getAppComponent().inject(this);
        mSet = new CopyOnWriteArraySet<>();
    }

    /**
     * Observers are called with update(null, null), so they receive no detail of what changed.
     */
    @Override
    public void addObserver(Observer o) {
        mSet.add(o);
    }

    /**
     * Removing an observer that was never added leaves the set unchanged.
     */
    @Override
    public void removeObserver(Observer o) {
        mSet.remove(o);
    }

    /**
     * Fetches the account's friend list from the server, wraps each entry as a FriendEntity marked
     * FRIENDSHIP, refills friendsCache with those objects and returns them in server order. A code
     * other than 200 is thrown as IOException so the calling task faults; friendsCache is left as
     * it was in that case.
     */
    private List<FriendEntity> syncGetFriendListFromServer() throws Exception {
        List<FriendEntity> friendEntities = new ArrayList<>();
        String accoutUid = GSPSharedPreferences.getInstance().getUid();
        String token = GSPSharedPreferences.getInstance().getToken();
        UserProtos.UserList userList = mContactNet.getFriendList(accoutUid, token);
        if (userList.getCode() == 200) {
            // Clearing before the refill means friends no longer returned by the server leave the
            // cache, unlike the merge in syncLoadFriendListFromDB.
            synchronized (friendsCache) {
                friendsCache.clear();
            }
            List<UserProtos.UserInfo> userInfos = userList.getUsersList();
            // Entries are gathered in a local map first and copied in one locked putAll, keeping
            // the lock off the conversion loop.
            Map<Long, FriendEntity> map = new HashMap<>();
            for (UserProtos.UserInfo userInfo : userInfos) {
                //判断 如果是自己的话 不放到 悦友列表中
                if (TextUtils.equals(accoutUid, userInfo.getUid())) {
                    continue;
                }
                UserInfoEntity userInfoEntity = ContactConvert.proto2UserInfoEntity(userInfo);
                FriendEntity friendEntity = new FriendEntity(userInfoEntity);
                friendEntity.setFriendShip(FriendShip.FRIENDSHIP);
                friendEntities.add(friendEntity);
                // The key is the uid parsed as a long; a non-numeric uid throws
                // NumberFormatException, which escapes and faults the calling task. A uid repeated
                // in the reply appears twice in the returned list but once in the cache, holding
                // the later entry.
                map.put(Long.parseLong(friendEntity.getUserInfo().getUid()), friendEntity);
            }
            synchronized (friendsCache) {
                friendsCache.putAll(map);
            }
        } else {
            throw new IOException("getFriendList code " + userList.getCode());
        }
        return friendEntities;
    }

    /**
     * Refreshes from the server, sorts, stores the list through the DAO under the current uid and
     * notifies observers, all on the background executor; only the callback runs on the UI thread.
     * Observers are therefore called from the background thread, before the callback.
     */
    @Override
    public void asyncLoadFriendListFromNet(final LogicCallBack<List<FriendEntity>> callBack) {
        Task.call(new Callable<List<FriendEntity>>() {
            @Override
            public List<FriendEntity> call() throws Exception {
                String accoutUid = GSPSharedPreferences.getInstance().getUid();
                List<FriendEntity> friendEntities = syncGetFriendListFromServer();
                // Sorted in place before saving, so the DAO and the callback both receive the
                // sorted order.
                sortFriendList(friendEntities);
                mContactDao.saveFriendList(accoutUid, friendEntities);
                // Reached only when the fetch and the save both succeed; any exception skips the
                // notification and ends in onError.
                notifyFriendsCacheChanged();
                return friendEntities;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<FriendEntity>, Void>() {
            @Override
            public Void then(Task<List<FriendEntity>> task) throws Exception {
                // Any exception in the background step, including the IOException for a non-200
                // code, arrives here as onError(null), with no error detail passed on.
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(null);
                }else{
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Same flow as the network load but reads only the database, through syncLoadFriendListFromDB,
     * which also merges into friendsCache.
     */
    @Override
    public void asyncLoadFriendListFromDB(final LogicCallBack<List<FriendEntity>> callBack) {
        Task.call(new Callable<List<FriendEntity>>() {
            @Override
            public List<FriendEntity> call() throws Exception {
                return syncLoadFriendListFromDB();
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<FriendEntity>, Void>() {
            @Override
            public Void then(Task<List<FriendEntity>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(null);
                }else{
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Reads the stored friend list for the current uid, sorts it and merges it into friendsCache.
     * It neither clears the cache nor notifies observers, so cached friends missing from the
     * database stay cached; an empty list comes back empty and changes nothing.
     */
    @Override
    public List<FriendEntity> syncLoadFriendListFromDB() {
        String uid = GSPSharedPreferences.getInstance().getUid();
        List<FriendEntity> list = mContactDao.loadFriendList(uid);
        sortFriendList(list);
        Map<Long, FriendEntity> map = new HashMap<>();
        for (FriendEntity friendEntity : list) {
            map.put(Long.parseLong(friendEntity.getUserInfo().getUid()), friendEntity);
        }
        synchronized (friendsCache) {
            friendsCache.putAll(map);
        }
        return list;
    }

    /**
     * Looks in friendsCache first, then userCache, both keyed by the parsed uid. A null or
     * non-numeric uid throws NumberFormatException before either lookup.
     */
    private FriendEntity getFriendFromCache(String uid) {
        FriendEntity friendEntity;
        synchronized (friendsCache) {
            friendEntity = friendsCache.get(Long.parseLong(uid));
        }
        if (friendEntity != null) {
            return friendEntity;
        }
        // This lookup runs outside the friendsCache lock; Hashtable's own locking covers it.
        return userCache.get(Long.parseLong(uid));
    }

    /**
     * A single database lookup scoped to the current account; it bypasses both caches and puts
     * nothing into them.
     */
    @Override
    public FriendEntity syncGetFriendFromDB(String uid) {
        String accoutUid = GSPSharedPreferences.getInstance().getUid();
        return mContactDao.loadFriend(accoutUid, uid);
    }

    /**
     * Batch lookup; the returned map is keyed by numeric uid, which is how
     * asyncLoadRecommendFriends reads it with Long.parseLong.
     */
    @Override
    public Map<Long,FriendEntity> syncGetFriendsFromDB(List<String> friendIds){
        String accoutUid = GSPSharedPreferences.getInstance().getUid();
        return mContactDao.loadFriends(accoutUid, friendIds);
    }

    /**
     * Fetches one user's profile from the server and takes the friendship from the database for
     * the current account rather than from the reply. A non-200 code or an IOException yields
     * ContactConvert's empty entity for the uid instead of an error, while other exceptions
     * propagate. The result is not written to the DAO or to either cache.
     */
    @Override
    public FriendEntity syncGetFriendFromNet(String uid) {
        String accountUid = GSPSharedPreferences.getInstance().getUid();
        String token = GSPSharedPreferences.getInstance().getToken();
        FriendEntity friendEntity = null;
        try {
            UserProtos.GetUserInfoResponse getUserInfoResponse = mContactNet.getFriend(accountUid, uid, token);
            Logger.d("获取好友详情:" + getUserInfoResponse.toString());
            if (getUserInfoResponse.getCode() == 200) {
                UserInfoEntity userInfoEntity = ContactConvert.proto2UserInfoEntity(getUserInfoResponse.getInfo());
                friendEntity = new FriendEntity(userInfoEntity);
                FriendShip friendShip = mContactDao.loadFriendShip(accountUid, uid);
                friendEntity.setFriendShip(friendShip);
            } else {
                friendEntity = ContactConvert.getEmptyFriendEntity(uid);
            }
        } catch (IOException e) {
            friendEntity = ContactConvert.getEmptyFriendEntity(uid);
            e.printStackTrace();
        }
        return friendEntity;
    }

    /**
     * Background wrapper around syncGetFriendFromNet; since that method falls back to the empty
     * entity on a bad code or IOException, those cases reach onSuccess whenever ContactConvert
     * returns a non-null entity.
     */
    @Override
    public void asyncGetFriendFromNet(final String uid, final LogicCallBack<FriendEntity> callBack) {
        Task.call(new Callable<FriendEntity>() {
            @Override
            public FriendEntity call() throws Exception {
                return syncGetFriendFromNet(uid);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<FriendEntity, Void>() {
            @Override
            public Void then(Task<FriendEntity> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(null);
                }else{
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Local-only lookup in order: friendsCache, then userCache, then the database. Being
     * synchronized on this instance, concurrent callers, including the per-number lookups in
     * asyncLoadPhoneContactFromNet, run one at a time and also wait for syncLoadPhoneContact.
     */
    @Override
    public synchronized FriendEntity syncGetFriendFromLocal(String uid) {
        FriendEntity friendEntity = getFriendFromCache(uid);
        if (friendEntity != null) {
            return friendEntity;
        }
        return syncGetFriendFromDB(uid);
    }

    /**
     * Never touches the network: a null from the database lookup ends in onError(null), and a
     * non-numeric uid faults the task with the same result.
     */
    @Override
    public void asyncGetFriend(final String uid, final LogicCallBack<FriendEntity> callBack) {
        Task.call(new Callable<FriendEntity>() {
            @Override
            public FriendEntity call() throws Exception {
                return syncGetFriendFromLocal(uid);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<FriendEntity, Void>() {
            @Override
            public Void then(Task<FriendEntity> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(null);
                }else{
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Stores ContactConvert's empty entity for the uid through syncSaveFriend, then starts
     * ITService with ACTION_GET_USER_INFO and the uid in the "userId" extra, and returns the empty
     * entity without waiting. The DAO write runs on the calling thread.
     */
    @Override
    public FriendEntity getFriendDelayed(String uid) {
        FriendEntity friendEntity = ContactConvert.getEmptyFriendEntity(uid);
        syncSaveFriend(friendEntity);
        Intent intent = new Intent(getContext(), ITService.class);
        intent.setAction(ITActions.ACTION_GET_USER_INFO);
        intent.putExtra("userId", uid);
        getContext().startService(intent);
        return friendEntity;
    }

    /**
     * Stores the entity under the current account uid; friendsCache is not updated and observers
     * are not notified here.
     */
    @Override
    public void syncSaveFriend(FriendEntity friendEntity) {
        String accountUid = GSPSharedPreferences.getInstance().getUid();
        mContactDao.saveFriend(accountUid, friendEntity);
    }


    /**
     * Unlike the other async methods, the callback here is invoked from the background thread
     * itself, with no UI continuation; an exception from syncSaveFriend becomes onError(null) and
     * is printed.
     */
    @Override
    public void asyncSaveFriend(final FriendEntity friendEntity, final LogicCallBack<Void> callBack) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                try {
                    syncSaveFriend(friendEntity);
                    // onSuccess sits inside the try, so if it throws, the catch calls onError as
                    // well.
                    callBack.onSuccess(null);
                } catch (Exception e) {
                    callBack.onError(null);
                    e.printStackTrace();
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**=================================新的朋友=============================================*/

    @Override
    public void asyncGetNewFriendList(final int category, final LogicCallBack<List<FriendEntity>> callBack) {
        // Reads the stored new-friend entries for the current account; category is handed to the
        // DAO unchanged.
        Task.call(new Callable<List<FriendEntity>>() {
            @Override
            public List<FriendEntity> call() throws Exception {
                String accountUid = GSPSharedPreferences.getInstance().getUid();
                return mContactDao.loadNewsFriendList(accountUid, category);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<FriendEntity>, Void>() {
            @Override
            public Void then(Task<List<FriendEntity>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(null);
                } else {
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Count of stored new-friend entries; a null count or an exception becomes onError(null),
     * while a count of zero is a success.
     */
    @Override
    public void asyncGetNewFriendCount(final LogicCallBack<Integer> callback){
        Task.call(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                String accountUid = GSPSharedPreferences.getInstance().getUid();
                return mContactDao.loadNewsFriendCount(accountUid);
            }
        },Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Integer, Void>() {
            @Override
            public Void then(Task<Integer> task) throws Exception {
                if(task.isFaulted() || task.getResult() == null){
                    callback.onError(null);
                }else{
                    callback.onSuccess(task.getResult());
                }
                return null;
            }
        },Task.UI_THREAD_EXECUTOR);
    }

    /**
     * After the DAO write, the add-friend-red flag in preferences is set to true.
     */
    @Override
    public void syncSaveNewFriend(FriendEntity friendEntity) {
        String accountUid = GSPSharedPreferences.getInstance().getUid();
        mContactDao.saveNewFriend(accountUid, friendEntity);
        GSPSharedPreferences.getInstance().setAddFriendRed(true);
    }

    /**
     * Writes the status to the DAO only; friendsCache keeps whatever entry it had for the uid.
     */
    @Override
    public void syncUpdateFriendShip(String friendUid, FriendShip friendShip) {
        String accountUid = GSPSharedPreferences.getInstance().getUid();
        mContactDao.updateFriendShip(accountUid, friendUid, friendShip);
    }

    /**===================================电话通讯录==========================================*/

    public synchronized List<PhoneContactEntity> syncLoadPhoneContact() {
        // When no area can be found, an empty list is returned without calling the DAO; otherwise
        // the stored address book for that area comes back sorted. Synchronized on this instance,
        // sharing the lock with syncGetFriendFromLocal.
        String accountArea = getAccountArea();
        if (accountArea == null) {
            return new ArrayList<>();
        }
        List<PhoneContactEntity> list = mContactDao.loadPhoneContactList(accountArea);
        sortPhoneContactList(list);
        return list;
    }

    /**
     * Prefers the area saved in preferences; when that is empty, it derives one from the device's
     * mobile country code through SystemUtils and uses the region's area code as a decimal string.
     * Null means neither source gave an area, and callers then stop early.
     */
    private String getAccountArea() {
        String area = GSPSharedPreferences.getInstance().getArea();
        if (TextUtils.isEmpty(area)) {
            Region region = SystemUtils.getRegionByMcc(SystemUtils.getMcc());
            if (region == null) {
                return null;
            }
            area = String.valueOf(region.getAreaCode());
        }
        return area;
    }

    /**
     * Attaches the cached friend to every contact whose number matches and removes nothing. The
     * key is area, a dash, then phone: a friend with area 1 and phone 5550100 gets "1-5550100",
     * and a contact with the same numbers picks that friend up. Friends with a zero area or phone
     * are kept out of the map, so they never match.
     */
    private void matchPhoneContact(List<PhoneContactEntity> list) {
        Map<String, FriendEntity> map = new HashMap<>();
        // The map is built under the lock and used after it is released, so the lock is held only
        // while copying.
        synchronized (friendsCache) {
            for (FriendEntity friend : friendsCache.values()) {
                UserInfoEntity userInfoEntity = friend.getUserInfo();
                if (userInfoEntity.getArea() != 0 && userInfoEntity.getPhone() != 0) {
                    map.put(userInfoEntity.getArea() + "-" + userInfoEntity.getPhone(), friend);
                }
            }
        }
        for (PhoneContactEntity entity : list) {
            // 检测是否已经在friendsCache中
            FriendEntity friend = map.get(entity.getPhoneNumber().getArea() + "-" + entity.getPhoneNumber().getPhone());
            if (friend != null) {
                entity.getPhoneNumber().setFriendEntity(friend);
            }
        }
    }

    /**
     * Loads the address book and marks contacts that match a cached friend, keeping every contact.
     * Only friends already in friendsCache can be matched, so the marks depend on an earlier
     * friend-list load or addFriendCache.
     */
    @Override
    public void asyncLoadPhoneContact(final LogicCallBack<List<PhoneContactEntity>> callBack) {
        Task.call(new Callable<List<PhoneContactEntity>>() {
            @Override
            public List<PhoneContactEntity> call() throws Exception {
                //加载本地数据库通讯录
                List<PhoneContactEntity> list = syncLoadPhoneContact();
                //匹配本地好友核对通讯录
                matchPhoneContact(list);
                return list;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<PhoneContactEntity>, Void>() {
            @Override
            public Void then(Task<List<PhoneContactEntity>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(task.getResult());
                } else {
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void asyncLoadPhoneContactFromLocal(final LogicCallBack<List<PhoneContactEntity>> callBack) {
        Task.call(new Callable<List<PhoneContactEntity>>() {
            @Override
            public List<PhoneContactEntity> call() throws Exception {
                // Keeps only contacts that match no cached friend, then passes the remaining list
                // to the DAO's matchFriend; no network call is made.
                String accountUid = GSPSharedPreferences.getInstance().getUid();
                //加载本地数据库通讯录
                List<PhoneContactEntity> list = syncLoadPhoneContact();
                //移除已经在悦友列表的好友
                removeFriend(list);
                //通过数据库核对通讯录
                mContactDao.matchFriend(accountUid, list);
                return list;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<PhoneContactEntity>, Void>() {
            @Override
            public Void then(Task<List<PhoneContactEntity>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(null);
                } else {
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Builds the list of address-book contacts that are not cached friends, ordered for display
     * with contacts tied to a user first and unrecognised numbers after. Each stage feeds the
     * next: local load, removal of cached friends, DAO matching, then one phoneCheck request
     * carrying the remaining contacts. A non-200 phoneCheck code returns null and ends in
     * onError(null).
     */
    @Override
    public void asyncLoadPhoneContactFromNet(final LogicCallBack<List<PhoneContactEntity>> callBack) {
        Task.call(new Callable<List<PhoneContactEntity>>() {
            @Override
            public List<PhoneContactEntity> call() throws Exception {
                String accountUid = GSPSharedPreferences.getInstance().getUid();
                String token = GSPSharedPreferences.getInstance().getToken();

                //加载本地数据库通讯录
                List<PhoneContactEntity> list = syncLoadPhoneContact();
                //移除已经在悦友列表的好友
                removeFriend(list);
                //通过数据库核对通讯录
                mContactDao.matchFriend(accountUid, list);

                // Only the contacts left after removeFriend are sent, so numbers of cached friends
                // are not checked.
                PhoneCheckProtos.PhoneCheckResult phoneCheckResult = mContactNet.phoneCheck(token, list);
                if (phoneCheckResult.getCode() == 200) {
                    Map<String, PhoneCheckProtos.PhoneStat> phoneStatMap = new HashMap<>();
                    // Stats missing an area or phone are skipped because their key could not match
                    // a contact; a later stat with the same key replaces an earlier one.
                    for (PhoneCheckProtos.PhoneStat phoneStat : phoneCheckResult.getPhoneList()) {
                        if (TextUtils.isEmpty(phoneStat.getArea()) || TextUtils.isEmpty(phoneStat.getPhone())) {
                            continue;
                        }
                        phoneStatMap.put(phoneStat.getArea() + "-" + phoneStat.getPhone(), phoneStat);
                    }
                    // secondList holds contacts tied to a user and is placed first in the result;
                    // thirdList holds the rest.
                    List<PhoneContactEntity> secondList = new ArrayList<PhoneContactEntity>();
                    List<PhoneContactEntity> thirdList = new ArrayList<PhoneContactEntity>();
                    for (PhoneContactEntity phone : list) {
                        // The stat key is built from the server's area and phone strings, so it
                        // matches only when they equal the decimal form of the contact's numeric
                        // area and phone.
                        PhoneCheckProtos.PhoneStat stat = phoneStatMap.get(phone.getPhoneNumber().getArea() + "-" + phone.getPhoneNumber().getPhone());
                        // A contact that already carries a friend entity before this loop goes
                        // straight into secondList, without using the stat.
                        if (phone.getPhoneNumber().getFriendEntity() != null) {
                            secondList.add(phone);
                        } else if (stat != null) {
                            // The stat's uid is turned into a string and resolved locally first;
                            // the network is tried only when the caches and database have nothing.
                            // A fetched entity is saved in a separate background task whose
                            // outcome is ignored. Each network lookup runs inside this loop, one
                            // after another.
                            FriendEntity friendEntity = syncGetFriendFromLocal(stat.getUid() + "");
                            if (friendEntity == null) {
                                friendEntity = syncGetFriendFromNet(stat.getUid() + "");
                                if (friendEntity != null) {
                                    asyncSaveFriend(friendEntity, new SimpleLogicCallBack<>());
                                    phone.getPhoneNumber().setFriendEntity(friendEntity);
                                } else {
                                    phone.getPhoneNumber().setFriendEntity(ContactConvert.getEmptyFriendEntity(String.valueOf(stat.getUid())));
                                }
                            } else {
                                phone.getPhoneNumber().setFriendEntity(friendEntity);
                            }
                            // A contact resolving to the account itself is dropped from both
                            // lists. Example: contacts A carrying an entity, B with a stat
                            // resolving to WAIT, and C with no stat give [A, B, C]; if B resolved
                            // to SELF the result is [A, C].
                            if (phone.getPhoneNumber().getFriendEntity().getFriendShip() != FriendShip.SELF) {
                                secondList.add(phone);
                            }
                        } else {
                            thirdList.add(phone);
                        }
                    }
                    if (!secondList.isEmpty()) {
                        thirdList.addAll(0, secondList);
                    }
                    return thirdList;
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<PhoneContactEntity>, Void>() {
            @Override
            public Void then(Task<List<PhoneContactEntity>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    callBack.onError(null);
                } else {
                    callBack.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**从通讯录列表中移除已经在悦友列表的朋友*/
    private void removeFriend(List<PhoneContactEntity> list) {
        // Filters the list in place, dropping contacts whose area-dash-phone key matches a cached
        // friend; the key is built as in matchPhoneContact, so friends with a zero area or phone
        // never cause a drop.
        Map<String, FriendEntity> map = new HashMap<>();
        synchronized (friendsCache) {
            for (FriendEntity friend : friendsCache.values()) {
                UserInfoEntity userInfoEntity = friend.getUserInfo();
                if (userInfoEntity.getArea() != 0 && userInfoEntity.getPhone() != 0) {
                    map.put(userInfoEntity.getArea() + "-" + userInfoEntity.getPhone(), friend);
                }
            }
        }
        // removeList collects the contacts to keep, those with no matching cached friend.
        List<PhoneContactEntity> removeList = new ArrayList<>();
        for (PhoneContactEntity contactEntity : list) {
            FriendEntity friend = map.get(contactEntity.getPhoneNumber().getArea() + "-" + contactEntity.getPhoneNumber().getPhone());
            if (friend == null) {
                removeList.add(contactEntity);
            }
        }
        // Clearing and refilling the same list keeps the caller's reference valid, so callers see
        // the filtered contents through the list they passed in.
        list.clear();
        list.addAll(removeList);
    }

    /**上传通讯录内容到服务器*/
    private void uploadPhoneBook() {
        // Sends every stored contact that has a display name and a nonzero area and phone, as
        // strings; any contact failing one of those checks is skipped. The reply code is only
        // logged, and an IOException is printed and swallowed, so this method returns normally
        // either way.
        String accountUid = GSPSharedPreferences.getInstance().getUid();
        String token = GSPSharedPreferences.getInstance().getToken();

        List<ContactProtos.Contact> contactList = new ArrayList<>();
        // An unknown area makes syncLoadPhoneContact return an empty list, and the empty upload is
        // still sent.
        List<PhoneContactEntity> list = syncLoadPhoneContact();
        for (PhoneContactEntity phone : list) {
            if (!TextUtils.isEmpty(phone.getDisplayName())
                    && phone.getPhoneNumber().getArea() != 0
                    && phone.getPhoneNumber().getPhone() != 0) {
                ContactProtos.Contact contact = ContactProtos.Contact.newBuilder()
                        .setArea(String.valueOf(phone.getPhoneNumber().getArea()))
                        .setPhone(String.valueOf(phone.getPhoneNumber().getPhone()))
                        .setName(phone.getDisplayName())
                        .build();
                contactList.add(contact);
            }
        }
        try {
            Logger.d("上传通讯录 result code" + mContactNet.uploadPhoneBook(accountUid, token, contactList).getCode());
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    /**从服务器恢复本地没有的通讯录联系人*/
    private Integer restorePhoneBook() {
        // Downloads the contacts stored on the server and saves those missing from the local
        // address book, returning how many were added. Null comes back when no area is known, when
        // the reply code is not 200, or after an IOException, and callers treat null as failure.
        String accountUid = GSPSharedPreferences.getInstance().getUid();
        String token = GSPSharedPreferences.getInstance().getToken();
        String accountArea = getAccountArea();
        if (accountArea == null) {
            return null;
        }
        ContactProtos.ContactResponse contactResponse = null;
        try {
            // The network call comes before the local load, so an IOException here skips reading
            // the database.
            contactResponse = mContactNet.restorePhoneBook(accountUid, token);
            List<PhoneContactEntity> contactList = syncLoadPhoneContact();

            // Local contacts are keyed area-dash-phone from their numeric fields, which carry no
            // leading zeros; a later local duplicate replaces an earlier one.
            Map<String, PhoneContactEntity> contactMap = new HashMap<>();
            for (PhoneContactEntity phone : contactList) {
                contactMap.put(phone.getPhoneNumber().getArea() + "-" + phone.getPhoneNumber().getPhone(), phone);
            }

            Logger.d("恢复通讯录 result code" + contactResponse.getCode());
            if (contactResponse.getCode() == 200) {
                List<ContactProtos.Contact> restoreContactList = new ArrayList<>();
                for (ContactProtos.Contact contact : contactResponse.getContactsList()) {
                    if (TextUtils.isEmpty(contact.getName())
                            || TextUtils.isEmpty(contact.getArea())
                            || TextUtils.isEmpty(contact.getPhone())) {
                        continue;
                    }
                    // Server phone numbers are normalised to match that key: every non-digit is
                    // removed, then any leading zeros. Example: "(0)555-0100" becomes "05550100"
                    // and then "5550100", so with area "1" the key is "1-5550100". The area string
                    // is used as sent.
                    String phone = contact.getPhone().replaceAll("\\D", "").replaceAll("^[0]*", "");

                    // contactMap is not updated inside this loop, so two server entries with the
                    // same key that are absent locally are both restored.
                    PhoneContactEntity phoneContactEntity = contactMap.get(contact.getArea() + "-" + phone);
                    if (phoneContactEntity == null) {
                        // A new Contact is built so the saved phone is the normalised number
                        // rather than the server's raw text.
                        ContactProtos.Contact replaceContact = ContactProtos.Contact.newBuilder()
                                .setName(contact.getName())
                                .setArea(contact.getArea())
                                .setPhone(phone)
                                .build();
                        restoreContactList.add(replaceContact);
                    }
                }
                // The DAO save is skipped for an empty list, and the account's area is passed with
                // the contacts; zero restored still returns 0, which callers treat as success.
                if (!restoreContactList.isEmpty()) {
                    mContactDao.savePhoneContact(restoreContactList, accountArea);
                }
                Logger.d("恢复通讯录 count= " + restoreContactList.size());
                return restoreContactList.size();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Runs the upload on the background executor. Since uploadPhoneBook swallows IOException and
     * only logs the reply code, onError is reached only for other exceptions, such as one thrown
     * while loading contacts.
     */
    @Override
    public void syncUploadPhoneContact(final LogicCallBack<Void> callBack) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                uploadPhoneBook();
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                if (task.isFaulted()) {
                    callBack.onError(null);
                } else {
                    callBack.onSuccess(null);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Upload and restore run in that order within one background task, so the upload carries only
     * contacts stored before the restore adds more. The callback gets the restored count; a null
     * count gives onError(null), and 0 is a success.
     */
    @Override
    public void syncPhoneContact(final LogicCallBack<Integer> listener) {
        Task.call(new Callable<Integer>() {
            @Override
            public Integer call() throws Exception {
                uploadPhoneBook();
                return restorePhoneBook();
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Integer, Void>() {
            @Override
            public Void then(Task<Integer> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    listener.onError(null);
                } else {
                    listener.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }


    /**==========================MY FRIEND========================================*/

    @Override
    public void addFriendCache(FriendEntity friendEntity) {
        // Only a non-null entity with user info and FRIENDSHIP status is cached, under its parsed
        // uid, replacing any existing entry. Observers are notified in every case, even when
        // nothing was added.
        if (friendEntity != null && friendEntity.getUserInfo() != null && friendEntity.getFriendShip() == FriendShip.FRIENDSHIP) {
            synchronized (friendsCache) {
                friendsCache.put(Long.parseLong(friendEntity.getUserInfo().getUid()), friendEntity);
            }
        }
        notifyFriendsCacheChanged();
    }

    /**
     * A null or empty uid is ignored, and a non-numeric one throws NumberFormatException from
     * Long.valueOf. Observers are notified only when an entry was actually removed.
     */
    @Override
    public void removeFriendCache(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            FriendEntity friendEntity;
            synchronized (friendsCache) {
                friendEntity = friendsCache.remove(Long.valueOf(uid));
            }
            if (friendEntity != null) {
                notifyFriendsCacheChanged();
            }
        }
    }

    /**
     * Deletes the new-friend entry for the uid under the current account; the callback reports
     * only whether the DAO call threw.
     */
    @Override
    public void asyncDeleteNewFriend(final String uid, final LogicCallBack<Void> callBack) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                String accountUid = GSPSharedPreferences.getInstance().getUid();
                mContactDao.deleteNewFriend(accountUid, uid);
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Void, Void>() {
            @Override
            public Void then(Task<Void> task) throws Exception {
                if (!task.isFaulted()) {
                    callBack.onSuccess(null);
                } else {
                    callBack.onError(null);
                }
                return null;
            }

        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Sends the message that moves the friendship with uid forward, chosen by its current status.
     * The entity comes from local lookup, or from the network when nothing local exists, in which
     * case it is stored through syncSaveFriend. Push callbacks arrive on whatever thread the push
     * logic uses, so every callBack reply is posted to the UI executor with Task.call. The outer
     * task has no continuation, so all replies come from the branches below.
     */
    @Override
    public void asyncDealFriendShip(final String uid, final LogicCallBack<FriendShip> callBack) {
        Task.call(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                String accountUid = GSPSharedPreferences.getInstance().getUid();

                FriendEntity friendEntity = syncGetFriendFromLocal(uid);
                if (friendEntity == null) {
                    //如果本地数据库查询不到，用户信息 从服务器查询
                    friendEntity = syncGetFriendFromNet(uid);
                    //获取完成之后 缓存到data中
                    syncSaveFriend(friendEntity);
                }

                final IPushLogic pushLogic = DaggerApplication.getAppComponent().getPushLogic();
                // Status to action: WAIT and IDLE send an add-contact message and become WAIT;
                // ACCEPT and FRIENDSHIP send an accept message and become FRIENDSHIP; SELF answers
                // SELF without sending; any other status answers onError(null).
                switch (friendEntity.getFriendShip()) {
                    case WAIT:
                    case IDLE://IDLE 和wait状态 发送 addContact协议
                        pushLogic.sendMessage(ITMessage.createAddContactMessage(accountUid, uid), new ITCallBack() {
                            @Override
                            public void onSuccess() {
                                // The DAO is updated on the push callback's thread before the UI
                                // reply is posted, so the stored status already reads WAIT when
                                // onSuccess runs.
                                syncUpdateFriendShip(uid, FriendShip.WAIT);
                                Task.call(new Callable<Void>() {
                                    @Override
                                    public Void call() throws Exception {
                                        callBack.onSuccess(FriendShip.WAIT);
                                        return null;
                                    }
                                }, Task.UI_THREAD_EXECUTOR);
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                Task.call(new Callable<Void>() {
                                    @Override
                                    public Void call() throws Exception {
                                        callBack.onError(null);
                                        return null;
                                    }
                                }, Task.UI_THREAD_EXECUTOR);
                            }
                        });
                        break;
                    // In both accept branches the UI task calls onSuccess before addFriendCache,
                    // so observers are notified only after the caller's callback has run.
                    case ACCEPT: {//待确认状态 发送 accept协议
                        final FriendEntity finalFriendEntity = friendEntity;
                        pushLogic.sendMessage(ITMessage.createAcceptMessage(accountUid, uid), new ITCallBack() {
                            @Override
                            public void onSuccess() {
                                syncUpdateFriendShip(uid, FriendShip.FRIENDSHIP);
                                Task.call(new Callable<Void>() {
                                    @Override
                                    public Void call() throws Exception {
                                        callBack.onSuccess(FriendShip.FRIENDSHIP);
                                        addFriendCache(finalFriendEntity);
                                        return null;
                                    }
                                }, Task.UI_THREAD_EXECUTOR);
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                Task.call(new Callable<Void>() {
                                    @Override
                                    public Void call() throws Exception {
                                        callBack.onError(null);
                                        return null;
                                    }
                                }, Task.UI_THREAD_EXECUTOR);
                            }
                        });
                        break;
                    }
                    case SELF: {//如果本身就是自己
                        Task.call(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                callBack.onSuccess(FriendShip.SELF);
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                        break;
                    }
                    case FRIENDSHIP:{//已是好友 同样发送 accept协议
                        final FriendEntity finalFriendEntity = friendEntity;
                        ITMessage itMessage = ITMessage.createAcceptMessage(accountUid,uid);
                        pushLogic.sendMessage(itMessage, new ITCallBack() {
                            @Override
                            public void onSuccess() {
                                syncUpdateFriendShip(uid, FriendShip.FRIENDSHIP);
                                Task.call(new Callable<Void>() {
                                    @Override
                                    public Void call() throws Exception {
                                        callBack.onSuccess(FriendShip.FRIENDSHIP);
                                        addFriendCache(finalFriendEntity);
                                        return null;
                                    }
                                }, Task.UI_THREAD_EXECUTOR);
                            }

                            @Override
                            public void onError(int errCode, String errMsg) {
                                Task.call(new Callable<Void>() {
                                    @Override
                                    public Void call() throws Exception {
                                        callBack.onError(null);
                                        return null;
                                    }
                                }, Task.UI_THREAD_EXECUTOR);
                            }
                        });
                        break;
                    }
                    default: //其他状态 回调错误
                        Task.call(new Callable<Void>() {
                            @Override
                            public Void call() throws Exception {
                                callBack.onError(null);
                                return null;
                            }
                        }, Task.UI_THREAD_EXECUTOR);
                        break;
                }
                return null;
            }
        }, Task.BACKGROUND_EXECUTOR);
    }

    /**
     * Searches users by key one page at a time and converts each result; a non-200 code returns
     * null and ends in onError(null). The reordering below applies only on page 1, with a
     * non-empty result, and when SystemUtils.isUid accepts the key.
     */
    @Override
    public void asyncSearchFriendFromNet(final String key, final int page, final LogicCallBack<List<UserInfoEntity>> callback) {
        Task.call(new Callable<List<UserInfoEntity>>() {
            @Override
            public List<UserInfoEntity> call() throws Exception {
                String token = GSPSharedPreferences.getInstance().getToken();
                UserProtos.UserList userList = mContactNet.searchFriends(key, page, token);
                if (userList.getCode() != 200) {
                    return null;
                }
                List<UserInfoEntity> userList1 = new ArrayList<>();
                // 按 uid 搜索时把完全匹配的用户放到第一位
                boolean isSearchIdMatch = page == 1 && !userList.getUsersList().isEmpty() && SystemUtils.isUid(key);
                for (UserProtos.UserInfo userInfo : userList.getUsersList()) {
                    UserInfoEntity userInfoEntity = ContactConvert.proto2UserInfoEntity(userInfo);
                    // Each exact match is inserted at index 0. Example: key "10023" with results
                    // [u1, 10023, u3] gives [10023, u1, u3]; results on later pages keep server
                    // order.
                    if (isSearchIdMatch && userInfoEntity.getUid().equals(key)) {
                        userList1.add(0, userInfoEntity);
                    } else {
                        userList1.add(userInfoEntity);
                    }
                }
                return userList1;
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<UserInfoEntity>, Void>() {
            @Override
            public Void then(Task<List<UserInfoEntity>> task) throws Exception {
                if (task.isFaulted() || task.getResult() == null) {
                    callback.onError(null);
                }else{
                    callback.onSuccess(task.getResult());
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public void asyncGetFacebookFriendFromNet(int page, LogicCallBack<List<UserInfoEntity>> back) {

    }

    /**
     * Answers from friendsCache and userCache only; a uid in neither reports IDLE even if the
     * database stores another status.
     */
    @Override
    public FriendShip isMyFriend(String uid) {
        FriendEntity friendEntity = getFriendFromCache(uid);
        if (friendEntity == null) {
            return FriendShip.IDLE;
        }
        return friendEntity.getFriendShip();
    }

    /**
     * Asks the server to remove the friend, resets local state on code 200, and reports to the
     * listener on the UI thread. The middle step turns a faulted request into code -1 and passes
     * the server code through otherwise.
     */
    @Override
    public void asyncRemoveFriend(final String uid, final LogicCallBack<Void> listener) {
        Task.callInBackground(new Callable<CommonProtos.OperationResult>() {
            @Override
            public CommonProtos.OperationResult call() throws Exception {
                String token = GSPSharedPreferences.getInstance().getToken();
                CommonProtos.OperationResult operationResult = mContactNet.removeFriend(uid, token);
                Logger.d("删除好友返回:" + operationResult.toString());
                return operationResult;
            }
        }).continueWithTask(new Continuation<CommonProtos.OperationResult, Task<Integer>>() {
            @Override
            public Task<Integer> then(Task<CommonProtos.OperationResult> task) throws Exception {
                int code = -1;
                if (!task.isFaulted()) {
                    code = task.getResult().getCode();
                    // Local cleanup runs only on 200: the stored friendship becomes IDLE, the
                    // conversation with uid is deleted and cleared, the cached friend is removed,
                    // with observers told if it was present, and a userCache entry is set to IDLE.
                    if (200 == code) {
                        String accountUid = GSPSharedPreferences.getInstance().getUid();
                        //删除数据库中该好友
                        mContactDao.updateFriendShip(accountUid, uid, FriendShip.IDLE);

                        // The conversation is looked up by the friend's uid, and both manager
                        // calls take its id; nothing is done when no conversation exists.
                        ITConversation ITConversation = ITConversationManager.instance().getConversation(uid);
                        if (ITConversation != null) {
                            ITConversationManager.instance().deleteConversation(ITConversation.getId());
                            ITConversationManager.instance().clearConversation(ITConversation.getId());
                        }
                        //删除缓存中该好友
                        removeFriendCache(uid);

                        //改变userCache中该好友状态
                        FriendEntity friend = userCache.get(Long.parseLong(uid));
                        if (friend != null) {
                            friend.setFriendShip(FriendShip.IDLE);
                        }
                    }
                }
                return Task.forResult(code);
            }
        }).continueWith(new Continuation<Integer, Object>() {
            @Override
            public Object then(Task<Integer> task) throws Exception {
                // onSuccess for 200, onError with the server code for any other code, and
                // onError(-1) when the request failed or the cleanup threw.
                if (!task.isFaulted()) {
                    int code = task.getResult();
                    if (200 == code) {
                        listener.onSuccess(null);
                    } else {
                        listener.onError(code);
                    }
                } else {
                    listener.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**=========================加载悦来好友===========================*/
    @Override
    public void asyncLoadRecommendFriends(final String accoutUid, final String token, final LogicCallBack<List<FriendEntity>> callBack) {
        // Reports recommended friends twice: first from the database through onDBSuccess, then,
        // after fetching missing profiles from the server, through onNetSuccess. The uid and token
        // come from the arguments, not from preferences.
        Task.callInBackground(new Callable<List<FriendEntity>>() {
            @Override
            public List<FriendEntity> call() throws Exception {
                List<FriendEntity> friendEntities = new ArrayList<>();

                // Ids come from the DAO in its order; each id with no stored friend gets
                // ContactConvert's empty entity, so the list keeps one entry per id. Example: ids
                // 7 and 8 with only 7 stored give [stored 7, empty 8].
                List<String> fids = mContactDao.loadRecommendFriend(accoutUid);

                Map<Long, FriendEntity> map = mContactDao.loadFriends(accoutUid, fids);
                for (String fid : fids) {
                    FriendEntity friendEntity = map.get(Long.parseLong(fid));
                    if (friendEntity != null) {
                        friendEntities.add(friendEntity);
                    } else {
                        friendEntities.add(ContactConvert.getEmptyFriendEntity(fid));
                    }
                }
                return friendEntities;
            }
        }).continueWith(new Continuation<List<FriendEntity>, List<FriendEntity>>() {

            @Override
            public List<FriendEntity> then(Task<List<FriendEntity>> task) throws Exception {
                List<FriendEntity> friendEntities = null;
                // A failed database step reports onError(-1) here and returns null, which the next
                // step turns into a cancelled task, so no second callback fires.
                if (task.isFaulted()) {
                    callBack.onError(-1);
                } else {
                    friendEntities = task.getResult();
                    callBack.onDBSuccess(friendEntities);
                }
                return friendEntities;
            }
        }, Task.UI_THREAD_EXECUTOR).continueWithTask(new Continuation<List<FriendEntity>, Task<List<FriendEntity>>>() {

            @Override
            public Task<List<FriendEntity>> then(Task<List<FriendEntity>> task) throws Exception {
                List<FriendEntity> friendEntities = task.getResult();
                if (friendEntities == null) {
                    return Task.cancelled();
                }
                // An empty list is passed on as a success without a network call, and so is a list
                // with no EMPTY-state entries.
                if (friendEntities.size() == 0) {
                    return Task.forResult(friendEntities);
                }
                List<String> uids = new ArrayList<>();
                for (FriendEntity friendEntity : friendEntities) {
                    if (AccountState.EMPTY == friendEntity.getUserInfo().getAccountState()) {
                        uids.add(friendEntity.getUserInfo().getUid());
                    }
                }
                if (uids.size() == 0) {
                    return Task.forResult(friendEntities);
                }
                // Only uids whose account state is EMPTY are requested, in one getUserList call;
                // an exception here faults the task and leads to onError(-1).
                List<UserProtos.UserInfo> userInfos = mContactNet.getUserList(uids, token);
                // Returning null instead of a task makes Bolts complete this step with a null
                // result, which the last step reports as onError(-1) after onDBSuccess has already
                // fired.
                if (userInfos == null || userInfos.size() == 0) {
                    return null;
                }
                List<FriendEntity> serverFriendEntitys = new ArrayList<>();
                for (UserProtos.UserInfo userInfo : userInfos) {
                    UserInfoEntity userInfoEntity = ContactConvert.proto2UserInfoEntity(userInfo);
                    FriendEntity friendEntity = new FriendEntity(userInfoEntity);
                    serverFriendEntitys.add(friendEntity);
                }
                // Server entries are indexed by uid string; a uid repeated in the reply keeps the
                // later entry.
                Map<String, FriendEntity> serverFriendEntitysMap = new HashMap<>();
                for (FriendEntity friendEntity : serverFriendEntitys) {
                    serverFriendEntitysMap.put(friendEntity.getUserInfo().getUid(), friendEntity);
                }
                for (FriendEntity friendEntity : friendEntities) {
                    if (AccountState.EMPTY == friendEntity.getUserInfo().getAccountState()) {
                        FriendEntity friendEntityFromServer = serverFriendEntitysMap.get(friendEntity.getUserInfo().getUid());
                        if (friendEntityFromServer != null) {
                            // Entries are updated in place, copying user info and friendship from
                            // the new server entity, so the list given to onNetSuccess is the same
                            // object handed earlier to onDBSuccess; ids the server left out keep
                            // their empty entries.
                            friendEntity.setUserInfo(friendEntityFromServer.getUserInfo());
                            friendEntity.setFriendShip(friendEntityFromServer.getFriendShip());
                        }
                    }
                }
                return Task.forResult(friendEntities);
            }
        }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<List<FriendEntity>, Object>() {

            @Override
            public Object then(Task<List<FriendEntity>> task) throws Exception {
                // Cancellation comes only from a failed database step, which has already reported
                // its error, so nothing more is sent.
                if (task.isCancelled()) {
                    return null;
                }
                if (!task.isFaulted() && task.getResult() != null) {
                    callBack.onNetSuccess(task.getResult());
                } else {
                    callBack.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Passes the bind list from the network straight to onNetSuccess; a null list or an exception
     * gives onError(-1).
     */
    @Override
    public void asyncLoadBindFriends(final String token, final LogicCallBack<List<BindInfo>> callback) {
        Task.callInBackground(new Callable<List<BindInfo>>() {
            @Override
            public List<BindInfo> call() throws Exception {
                return mContactNet.getBindList(token);
            }
        }).continueWith(new Continuation<List<BindInfo>, List<BindInfo>>() {
            @Override
            public List<BindInfo> then(Task<List<BindInfo>> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    callback.onNetSuccess(task.getResult());
                } else {
                    callback.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Sends the bind request with every field unchanged; the whole reply reaches onSuccess
     * whatever code it carries, and only an exception or a null reply gives onError(-1).
     */
    @Override
    public void asyncBindFriends(final String token, final String qcode, final String nickname,
                                 final String relation, final String phone, final String bindtoken,
                                 final LogicCallBack<CommonDataProtos.CommonDataResultProto> callback) {
        Task.callInBackground(new Callable<CommonDataProtos.CommonDataResultProto>() {
            @Override
            public CommonDataProtos.CommonDataResultProto call() throws Exception {
                return mContactNet.bindFriend(token, qcode, nickname, relation, phone, bindtoken);
            }
        }).continueWith(new Continuation<CommonDataProtos.CommonDataResultProto, CommonDataProtos.CommonDataResultProto>() {
            @Override
            public CommonDataProtos.CommonDataResultProto then(Task<CommonDataProtos.CommonDataResultProto> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Same shape as asyncBindFriends, with the fields passed to ModifyFriend and the BaseResponse
     * handed to onSuccess as is.
     */
    @Override
    public void asyncmodifyFriends(final String token, final String qcode, final String nickname,
                                   final String relation,final String phone,final String bindtoken,
                                   final LogicCallBack<BaseResponse> callback) {
        Task.callInBackground(new Callable<BaseResponse>() {
            @Override
            public BaseResponse call() throws Exception {

                return mContactNet.ModifyFriend(token, qcode, nickname, relation,phone,bindtoken);
            }
        }).continueWith(new Continuation<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse then(Task<BaseResponse> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }


    /**
     * Deletes a binding by token and qcode; any non-null reply is a success, and an exception or
     * null reply gives onError(-1).
     */
    @Override
    public void asyncdeleteBindFriends(final String token, final String qcode,
                                       final LogicCallBack<CommonDataProtos.CommonDataResultProto> callback) {
        Task.callInBackground(new Callable<CommonDataProtos.CommonDataResultProto>() {
            @Override
            public CommonDataProtos.CommonDataResultProto call() throws Exception {
                return mContactNet.deleteBindFriend(token, qcode);
            }
        }).continueWith(new Continuation<CommonDataProtos.CommonDataResultProto, CommonDataProtos.CommonDataResultProto>() {
            @Override
            public CommonDataProtos.CommonDataResultProto then(Task<CommonDataProtos.CommonDataResultProto> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Looks up bind info for uid and bindMe; a null result or an exception gives onError(-1).
     */
    @Override
    public void asyncgetBindInfo(final String uid, final String bindMe, final LogicCallBack<BindInfo> callback) {
        Task.callInBackground(new Callable<BindInfo>() {
            @Override
            public BindInfo call() throws Exception {
                return mContactNet.getBindInfo(uid, bindMe);
            }
        }).continueWith(new Continuation<BindInfo, BindInfo>() {
            @Override
            public BindInfo then(Task<BindInfo> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Passes all four values to deleteBindContact unchanged; the reply's own code is not checked
     * before onSuccess.
     */
    @Override
    public void asyncdeleteBindContact(final String uid, final String bindMe,
                                       final String tobindMe, final String tobindToken,
                                       final LogicCallBack<CommonDataProtos.CommonDataResultProto> callback) {
        Task.callInBackground(new Callable<CommonDataProtos.CommonDataResultProto>() {
            @Override
            public CommonDataProtos.CommonDataResultProto call() throws Exception {
                return mContactNet.deleteBindContact(uid, bindMe, tobindMe, tobindToken);
            }
        }).continueWith(new Continuation<CommonDataProtos.CommonDataResultProto, CommonDataProtos.CommonDataResultProto>() {
            @Override
            public CommonDataProtos.CommonDataResultProto then(Task<CommonDataProtos.CommonDataResultProto> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Same flow for setBindAdmin: any non-null BaseResponse reaches onSuccess, otherwise
     * onError(-1).
     */
    @Override
    public void asyncSetBindAdmin(final String uid, final String bindMe, final String tobindMe, final String tobindToken, final LogicCallBack<BaseResponse> callback) {
        Task.callInBackground(new Callable<BaseResponse>() {
            @Override
            public BaseResponse call() throws Exception {
                return mContactNet.setBindAdmin(uid, bindMe, tobindMe, tobindToken);
            }
        }).continueWith(new Continuation<BaseResponse, BaseResponse>() {
            @Override
            public BaseResponse then(Task<BaseResponse> task) throws Exception {
                if (!task.isFaulted() && task.getResult() != null) {
                    callback.onSuccess(task.getResult());
                } else {
                    callback.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);

    }

    /**
     * Fetches the invite URL for the current account; a null or empty string is reported as
     * onError(-1), like a failed request.
     */
    @Override
    public void inviteUrl(final LogicCallBack<String> callBack) {
        Task.callInBackground(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String token = GSPSharedPreferences.getInstance().getToken();
                String accoutUid = GSPSharedPreferences.getInstance().getUid();
                return mContactNet.inviteUrl(token, accoutUid);
            }
        }).continueWith(new Continuation<String, Object>() {
            @Override
            public Object then(Task<String> task) throws Exception {
                if (!task.isFaulted()) {
                    String antApi = task.getResult();
                    if (TextUtils.isEmpty(antApi))
                        callBack.onError(-1);
                    else
                        callBack.onSuccess(antApi);
                } else {
                    callBack.onError(-1);
                }
                return null;
            }
        }, Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Sorts in place by sort key, then display name, then uid, all with String.compareTo, so none
     * of them may be null. A "#" key is compared as "z1", which puts it after single-letter keys:
     * "B", "#", "A" sort as A, B, #, whereas a plain "#" (0x23) would come before "A" (0x41).
     */
    private void sortFriendList(List<FriendEntity> list) {
        Collections.sort(list, new Comparator<FriendEntity>() {
            @Override
            public int compare(FriendEntity lhs, FriendEntity rhs) {
                String lhsStr = lhs.getUserInfo().getSortKey();
                String rhsStr = rhs.getUserInfo().getSortKey();
                lhsStr = lhsStr.equals("#") ? "z1" : lhsStr;
                rhsStr = rhsStr.equals("#") ? "z1" : rhsStr;
                int comp = lhsStr.compareTo(rhsStr);
                if (comp == 0) {
                    comp = lhs.getUserInfo().getDisplayName().compareTo(rhs.getUserInfo().getDisplayName()); // check the displayname
                }
                if (comp == 0) {
                    // The uid comparison is textual, so "10" sorts before "9"; it makes the order
                    // total when key and name tie.
                    comp = lhs.getUserInfo().getUid().compareTo(rhs.getUserInfo().getUid()); // check the uid just in case
                }
                return comp;
            }
        });
    }

    /**
     * Same ordering for address-book contacts, without the uid step; Collections.sort is stable,
     * so contacts with equal key and name keep the DAO's order.
     */
    private void sortPhoneContactList(List<PhoneContactEntity> list) {
        Collections.sort(list, new Comparator<PhoneContactEntity>() {
            @Override
            public int compare(PhoneContactEntity lhs, PhoneContactEntity rhs) {
                String lhsStr = lhs.getSortKey();
                String rhsStr = rhs.getSortKey();
                lhsStr = lhsStr.equals("#") ? "z1" : lhsStr;
                rhsStr = rhsStr.equals("#") ? "z1" : rhsStr;
                int comp = lhsStr.compareTo(rhsStr);
                if (comp == 0) {
                    comp = lhs.getDisplayName().compareTo(rhs.getDisplayName()); // check the displayname
                }
                return comp;
            }
        });
    }

    /**
     * Calls each registered observer in turn on the calling thread, which is a background thread
     * after a server refresh and the UI thread in the accept branches of asyncDealFriendShip.
     */
    private void notifyFriendsCacheChanged() {
        for (Observer observer : mSet) {
            observer.update(null, null);
        }
    }
}
