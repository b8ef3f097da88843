/*
 * Declares storage for discussion groups and their members, keyed by a group id gid and a member
 * uid. It covers single and bulk inserts, queries by group, member or both, and updates to name,
 * icon, notify flag, delete type, sync id, member count, nicknames and member records. Removal
 * goes by one member, all members of a group, or every group and member. Update and delete methods
 * return a boolean.
 */
package com.dallenor.core.access.db;

import com.dallenor.core.entity.DiscussGroupEntity;

import java.util.List;
import java.util.Map;

public interface IDiscussDao {

    void insertDiscussGroups(List<DiscussGroupEntity> groups);

    List<DiscussGroupEntity> queryDiscussGroups();

    List<DiscussGroupEntity> queryDiscussMemberByuid(String uid);

    DiscussGroupEntity queryDiscussGroupById(String gid);

    void insertDiscussGroup(DiscussGroupEntity group);

    void insertDiscussMember(String gid, DiscussGroupEntity.DiscussMember member);

    int queryDiscussGroupMemberNumberById(String gid);

    List<DiscussGroupEntity.DiscussMember> queryDiscussMembersById(String gid);

    List<DiscussGroupEntity.DiscussMember> queryDiscussMembers(String gid, List<String> uids);

    void insertDiscussMembers(String gid, List<DiscussGroupEntity.DiscussMember> members);

    boolean deleteDiscussGroup(String gid);

    boolean deleteDiscussMember(String gid, String uid);

    boolean updateDiscussGroupName(String gid, String name);

    boolean updateDiscussMemberNick(String gid, String uid, String nick);

    boolean updateDiscussGroupDeleteType(String gid, int type);

    String queryDiscussMemberNick(String gid, String uid);

    boolean updateDiscussGroupNotify(String gid, boolean notify);

    boolean deleteAllDiscussGroups();

    boolean deleteAllDiscussMembers();

    /**
     * Bulk overload that takes members for several groups at once, mapped from gid to that group's
     * list.
     */
    void insertDiscussMembers(Map<String, List<DiscussGroupEntity.DiscussMember>> groupMembers);

    /**
     * Returns the same gid-to-members map shape that the bulk insert above accepts.
     */
    Map<String, List<DiscussGroupEntity.DiscussMember>> queryDiscussMembers();

    int getDiscussGroupNumber();

    /**
     * Single-argument overload that takes only a gid, unlike the two-argument deleteDiscussMember
     * above.
     */
    boolean deleteDiscussMember(String gid);

    boolean updateDiscussGroupIcon(String gid, String icon);

    boolean updateDiscussGroupMemberNumber(String gid, int number);

    DiscussGroupEntity.DiscussMember queryDiscussMemberById(String gid, String uid);

    boolean updateDiscussGroupSyncId(String gid, String syncId);

    boolean updateDiscussMember(String gid, DiscussGroupEntity.DiscussMember member);
}
