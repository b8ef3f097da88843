/*
 * A FriendEntity for one group member, with package-private group id and in-group nickname fields.
 */
package com.dallenor.core.entity.user;

public class DiscussMemberEntity extends FriendEntity {
    String gid;
    String discussNickName;

    public DiscussMemberEntity(UserInfoEntity userInfo) {
        super(userInfo);
    }
}
