package com.dallenor.core.access.db;

import com.dallenor.core.entity.DiscussGroupEntity;

import java.util.List;
import java.util.Map;

public interface IDiscussDao {

    void insertDiscussGroups(List<DiscussGroupEntity> groups);

    List<DiscussGroupEntity> queryDiscussGroups();

    List<DiscussGroupEntity> queryDiscussMemberByuid(String uid);

    DiscussGroupEntity queryDiscussGroupById(String discussId);

    void insertDiscussGroup(DiscussGroupEntity group);

    void insertDiscussMember(String discussId, DiscussGroupEntity.DiscussMember member);

    int queryDiscussGroupMemberNumberById(String discussId);

    List<DiscussGroupEntity.DiscussMember> queryDiscussMembersById(String groupId);

    List<DiscussGroupEntity.DiscussMember> queryDiscussMembers(String discussId, List<String> uids);

    void insertDiscussMembers(String discussId, List<DiscussGroupEntity.DiscussMember> list);

    boolean deleteDiscussGroup(String discussId);

    boolean deleteDiscussMember(String discussId, String uid);

    boolean updateDiscussGroupName(String discussId, String name);

    boolean updateDiscussMemberNick(String discussId, String uid, String nick);

    boolean updateDiscussGroupDeleteType(String discussId, int type);

    String queryDiscussMemberNick(String discussId, String uid);

    boolean updateDiscussGroupNotify(String discussId, boolean notify);

    boolean deleteAllDiscussGroups();

    boolean deleteAllDiscussMembers();

    void insertDiscussMembers(Map<String, List<DiscussGroupEntity.DiscussMember>> map);

    Map<String, List<DiscussGroupEntity.DiscussMember>> queryDiscussMembers();

    int getDiscussGroupNumber();

    boolean deleteDiscussMember(String uid);

    boolean updateDiscussGroupIcon(String icon, String id);

    boolean updateDiscussGroupMemberNumber(String id, int num);

    DiscussGroupEntity.DiscussMember queryDiscussMemberById(String discussId, String uid);

    boolean updateDiscussGroupSyncId(String id, String syncId);

    boolean updateDiscussMember(String id, DiscussGroupEntity.DiscussMember me);
}
