/*
 * Converts discussion-group protos into DiscussGroupEntity lists with their members, and turns
 * friends and members into the selection and chat contact types. proto2DiscussGroupEntities calls
 * proto2DiscussMembers, which calls proto2DiscussMember for each member.
 */
package com.dallenor.core.convert;

import android.text.TextUtils;

import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.protocol.protobuf.DiscussGroupProtos;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.chat.ITContact;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class DiscussGroupConvert {


	/***
	 * 讨论组proto与entity转换
	 */
	public static List<DiscussGroupEntity> proto2DiscussGroupEntities(List<DiscussGroupProtos.DiscussGroup> discussGroupList) {
		// A null or empty input returns null rather than an empty list, so callers must null-check
		// the result.
		if (discussGroupList != null && discussGroupList.size() > 0) {
			// The logged-in uid from shared preferences is compared with each member's uid, as a
			// String, to find the current user's nickname in the group.
			String uid = GSPSharedPreferences.getInstance().getUid();
			List<DiscussGroupEntity> discussGroupEntityList = new ArrayList<>();
			for (DiscussGroupProtos.DiscussGroup temp : discussGroupList) {
				DiscussGroupEntity discussGroupEntity = new DiscussGroupEntity();
				discussGroupEntity.setId(String.valueOf(temp.getId()));
				discussGroupEntity.setName(temp.getName());
				// Every converted group starts with sync id "0" and notifications on.
				discussGroupEntity.setSyncId(String.valueOf(0));
				discussGroupEntity.setNotify(true);
				discussGroupEntity.setDiscuss_type(temp.getType());
				int memberCount = temp.getMembersCount();
				// Groups with no members get no member list and keep the default member count.
				if (memberCount > 0) {

					List<DiscussGroupProtos.GroupMember> groupMemberList = temp.getMembersList();
					for (DiscussGroupProtos.GroupMember groupMember : groupMemberList) {
						if (TextUtils.equals(String.valueOf(groupMember.getUid()), uid)) {
							discussGroupEntity.setUserNick(groupMember.getName());
							break;
						}
					}

					discussGroupEntity.setMembers(proto2DiscussMembers(groupMemberList));
					discussGroupEntity.setMembersNumber(temp.getMembersCount());
				}
				discussGroupEntityList.add(discussGroupEntity);
			}
			return discussGroupEntityList;
		}
		return null;
	}


	public static List<DiscussGroupEntity.DiscussMember> proto2DiscussMembers(List<DiscussGroupProtos.GroupMember> groupMemberList) {
		if (groupMemberList != null && groupMemberList.size() > 0) {
			List<DiscussGroupEntity.DiscussMember> discussMemberList = new ArrayList<>();
			for (DiscussGroupProtos.GroupMember groupMember : groupMemberList) {
				discussMemberList.add(proto2DiscussMember(groupMember));
			}
			return discussMemberList;
		}
		// Returns null, not an empty list, for null or empty input, matching
		// proto2DiscussGroupEntities.
		return null;
	}


	public static DiscussGroupEntity.DiscussMember proto2DiscussMember(DiscussGroupProtos.GroupMember groupMember) {
		DiscussGroupEntity.DiscussMember member = new DiscussGroupEntity.DiscussMember();
		member.setUid(String.valueOf(groupMember.getUid()));
		if (groupMember.hasIcon()) {
			// A fixed size suffix is appended to the raw icon value. Without an icon, the URL
			// stays unset.
			member.setIconUrl(groupMember.getIcon()+ "_240_320");
		}
		if (groupMember.hasName()) {
			member.setNickInDiscuss(groupMember.getName());
		}
		return member;
	}


	/**
	 * friend entity to select user
     */
	public static List<SelectUserDetailEntity> friendEntity2selectUser(List<FriendEntity> friendList){
		// Unlike the group converters, this returns an empty list, never null, for null or empty
		// input. Sex is stored as the enum ordinal.
		List<SelectUserDetailEntity> selectUserList = new ArrayList<>();
		if(friendList!=null&&friendList.size()>0){
			for(FriendEntity friend:friendList) {
				UserInfoEntity userInfo = friend.getUserInfo();
				SelectUserDetailEntity user = new SelectUserDetailEntity();
				user.setUid(userInfo.getUid());
				user.setIcon(userInfo.getAvatarThumb());
				user.setNick(userInfo.getDisplayName());
				user.setSex(userInfo.getSex().ordinal());
				user.setSortKey(userInfo.getSortKey());
				selectUserList.add(user);
			}
		}
		return selectUserList;
	}

	public static ITContact discussMember2itContact(DiscussGroupEntity.DiscussMember discussMember){
		ITContact iTContact = new ITContact();
		iTContact.uid = discussMember.getUid();
		// The member's group nickname becomes displayName, so
		// ConvertLogicUtil.displayName(ITContact) picks it before any other name.
		iTContact.displayName = discussMember.getNickInDiscuss();
		iTContact.thumbIconUrl = discussMember.getIconUrl();
		return iTContact;
	}



}
