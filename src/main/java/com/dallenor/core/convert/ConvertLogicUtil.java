/*
 * Static helpers that turn gallery and user protobuf messages, FriendEntity records and ITContact
 * objects into the app's entity classes. Each converter first copies the fields it always reads,
 * then copies optional proto fields only when the matching has-check passes, so entity defaults
 * stay in place for absent data. Several converters parse a width-by-height ratio string the same
 * way. The vote and comment converters share the private displayName fallback and ask the app
 * component's contact logic for the friendship state. No state is kept between calls.
 */
package com.dallenor.core.convert;

import android.text.TextUtils;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.CommentEntity;
import com.dallenor.core.entity.PhotoCommentEntity;
import com.dallenor.core.entity.PhotoDetailEntity;
import com.dallenor.core.entity.PhotoVoteEntity;
import com.dallenor.core.entity.PhotoWallDetailEntity;
import com.dallenor.core.entity.PhotoWallEntity;
import com.dallenor.core.entity.TrendCoverEntity;
import com.dallenor.core.entity.UnreadPhotoMsgEntity;
import com.dallenor.core.entity.UserTrendEntity;
import com.dallenor.core.entity.VoteEntity;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.protocol.protobuf.PhotoWall;
import com.dallenor.core.protocol.protobuf.UserTrend;

import mobi.obreto.gsp.chat.ITContact;
import mobi.obreto.gsp.chat.proto.GalleryProtos;
import mobi.obreto.gsp.chat.proto.UserProtos;
import mobi.obreto.gsp.common.utils.SystemUtils;

/**
 * 不同类之间的对象转换方法
 */
public class ConvertLogicUtil {
    /**
     * Builds a photo-wall list entry. The uid is turned into a String and the caller's category is
     * stored as given. When a URL is present, both the remote URL and a thumbnail URL derived from
     * it by SystemUtils.createThumbUrl are set.
     */
    public static PhotoWallEntity protoToPhotoWallEntity(PhotoWall.PhotoWallItem item, Integer category) {
        PhotoWallEntity entity = new PhotoWallEntity();
        entity.setUid(String.valueOf(item.getUid()));
        entity.setTagId(item.getTag());
        entity.setCategory(category);
        entity.setPid(item.getPid());

        if (item.hasUrl()) {
            entity.setPhotoThumbUrl(SystemUtils.createThumbUrl(item.getUrl()));
            entity.setPhotoRemoteUrl(item.getUrl());
        }
        if (item.hasDescr()) {
            entity.setDescription(item.getDescr());
        }
        if (item.hasCreateTime()) {
            entity.setUploadTime(item.getCreateTime());
        }
        if (item.hasZan()) {
            entity.setVoteCount(item.getZan());
        }
        if (item.hasComments()) {
            entity.setCommentCount(item.getComments());
        }
        if (item.hasIsZaned()) {
            entity.setIsVoted(item.getIsZaned());
        }
        if (item.hasRatio()) {
            // The ratio is expected as WIDTHxHEIGHT: "720x1280" splits into width 720 and height
            // 1280. Any other part count leaves width and height unset, and a non-numeric part
            // makes Integer.parseInt throw NumberFormatException out of this method.
            String[] whs = item.getRatio().split("x");
            if (whs.length == 2) {
                entity.setWidth(Integer.parseInt(whs[0]));
                entity.setHeight(Integer.parseInt(whs[1]));
            }
        }
        return entity;
    }

    /**
     * Same mapping as protoToPhotoWallEntity, but it also copies the address and sets only the
     * remote URL, with no thumbnail URL.
     */
    public static PhotoWallDetailEntity protoToPhotoWallDetailEntity(PhotoWall.PhotoWallItem item, Integer category) {
        PhotoWallDetailEntity entity = new PhotoWallDetailEntity();
        entity.setUid(String.valueOf(item.getUid()));
        entity.setTagId(item.getTag());
        entity.setCategory(category);
        entity.setPid(item.getPid());

        if (item.hasUrl()) {
            entity.setPhotoRemoteUrl(item.getUrl());
        }
        if (item.hasDescr()) {
            entity.setDescription(item.getDescr());
        }
        if (item.hasAddress()) {
            entity.setAddress(item.getAddress());
        }
        if (item.hasCreateTime()) {
            entity.setUploadTime(item.getCreateTime());
        }
        if (item.hasZan()) {
            entity.setVoteCount(item.getZan());
        }
        if (item.hasComments()) {
            entity.setCommentCount(item.getComments());
        }
        if (item.hasIsZaned()) {
            entity.setIsVoted(item.getIsZaned());
        }
        if (item.hasRatio()) {
            String[] whs = item.getRatio().split("x");
            if (whs.length == 2) {
                entity.setWidth(Integer.parseInt(whs[0]));
                entity.setHeight(Integer.parseInt(whs[1]));
            }
        }
        return entity;
    }

    public static PhotoWallEntity.User friendEntityToPhotoWallEntityUser(FriendEntity entity) {
        if (entity == null) {
            return null;
        }
        PhotoWallEntity.User user = new PhotoWallEntity.User();
        return user;
    }

    /**
     * Maps a user-trend proto into a UserTrendEntity keyed by the uid as a String, using the same
     * has-checked copies as the photo-wall converters.
     */
    public static UserTrendEntity protoToUserTrendEntity(UserTrend.Trend item) {
        UserTrendEntity entity = new UserTrendEntity(String.valueOf(item.getUid()));
        entity.setTagId(item.getTag());
        entity.setPid(item.getPid());
        if (item.hasUrl()) {
            entity.setPhotoRemoteUrl(item.getUrl());
        }
        if (item.hasDescr()) {
            entity.setDescription(item.getDescr());
        }
        if (item.hasCreateTime()) {
            entity.setUploadTime(item.getCreateTime());
        }
        if (item.hasStatus()) {
            entity.setStatus(PhotoDetailEntity.Status.valueOf(item.getStatus()));
        }
        if (item.hasPublishStatus()) {
            entity.setPublishStatus(PhotoDetailEntity.PublishStatus.valueOf(item.getPublishStatus()));
        }
        if (item.hasZan()) {
            entity.setVoteCount(item.getZan());
        }
        if (item.hasComments()) {
            entity.setCommentCount(item.getComments());
        }
        if (item.hasIsZaned()) {
            entity.setIsVoted(item.getIsZaned());
        }
        // Upload status is set to SUCCESS for every item. Status and publish status are assigned
        // here from the proto whatever the has-checks above found, so these values are the ones
        // the entity keeps.
        entity.setUploadStatus(UserTrendEntity.UploadStatus.SUCCESS);
        entity.setStatus(PhotoDetailEntity.Status.valueOf(item.getStatus()));
        entity.setPublishStatus(PhotoDetailEntity.PublishStatus.valueOf(item.getPublishStatus()));
        if (item.hasRatio()) {
            String[] whs = item.getRatio().split("x");
            if (whs.length == 2) {
                entity.setWidth(Integer.parseInt(whs[0]));
                entity.setHeight(Integer.parseInt(whs[1]));
            }
        }
        return entity;
    }

    /**
     * Detail-screen variant of the photo-wall mapping: it takes no category argument and sets the
     * thumbnail and remote URL as protoToPhotoWallEntity does.
     */
    public static PhotoDetailEntity protoToPhotoDetailEntity(PhotoWall.PhotoWallItem item) {
        PhotoDetailEntity entity = new PhotoDetailEntity();
        entity.setUid(String.valueOf(item.getUid()));
        entity.setTagId(item.getTag());
        entity.setPid(item.getPid());

        if (item.hasUrl()) {
            entity.setPhotoThumbUrl(SystemUtils.createThumbUrl(item.getUrl()));
            entity.setPhotoRemoteUrl(item.getUrl());
        }
        if (item.hasDescr()) {
            entity.setDescription(item.getDescr());
        }
        if (item.hasCreateTime()) {
            entity.setUploadTime(item.getCreateTime());
        }
        if (item.hasZan()) {
            entity.setVoteCount(item.getZan());
        }
        if (item.hasComments()) {
            entity.setCommentCount(item.getComments());
        }
        if (item.hasIsZaned()) {
            entity.setIsVoted(item.getIsZaned());
        }
        if (item.hasRatio()) {
            String[] whs = item.getRatio().split("x");
            if (whs.length == 2) {
                entity.setWidth(Integer.parseInt(whs[0]));
                entity.setHeight(Integer.parseInt(whs[1]));
            }
        }
        return entity;
    }

    /**
     * Overload that builds a trend entry from a photo-wall item instead of a trend proto. It reads
     * the check status into the status field, sets upload status to SUCCESS and resets sort to 0.
     */
    public static UserTrendEntity protoToUserTrendEntity(PhotoWall.PhotoWallItem item) {
        UserTrendEntity entity = new UserTrendEntity(String.valueOf(item.getUid()));
        entity.setTagId(item.getTag());
        entity.setPid(item.getPid());
        if (item.hasUrl()) {
            entity.setPhotoRemoteUrl(item.getUrl());
        }
        if (item.hasDescr()) {
            entity.setDescription(item.getDescr());
        }
        if (item.hasCreateTime()) {
            entity.setUploadTime(item.getCreateTime());
        }
        if (item.hasZan()) {
            entity.setVoteCount(item.getZan());
        }
        if (item.hasComments()) {
            entity.setCommentCount(item.getComments());
        }
        if (item.hasIsZaned()) {
            entity.setIsVoted(item.getIsZaned());
        }
        entity.setUploadStatus(UserTrendEntity.UploadStatus.SUCCESS);
        entity.setStatus(PhotoDetailEntity.Status.valueOf(item.getCheckStatus()));
        entity.setPublishStatus(PhotoDetailEntity.PublishStatus.valueOf(item.getPublishStatus()));
        entity.setSort(0);
        if (item.hasRatio()) {
            String[] whs = item.getRatio().split("x");
            if (whs.length == 2) {
                entity.setWidth(Integer.parseInt(whs[0]));
                entity.setHeight(Integer.parseInt(whs[1]));
            }
        }
        return entity;
    }

    public static PhotoDetailEntity.User friendEntityToPhotoDetailEntityUser(FriendEntity entity) {
        PhotoDetailEntity.User user = new PhotoDetailEntity.User();
        return user;
    }

    /**
     * Builds the detail-screen user from a proto. The icon goes through createThumbUrl, the name
     * comes from displayName and the area is stored as country. Friendship starts as IDLE because
     * no contact lookup is done here.
     */
    public static PhotoDetailEntity.User protoToPhotoDetailEntityUser(UserProtos.UserInfo entity) {
        PhotoDetailEntity.User user = new PhotoDetailEntity.User();
        user.setUserIcon(SystemUtils.createThumbUrl(entity.getIcon()));
        user.setSex(entity.getSex());
        user.setDisplayName(displayName(entity));
        user.setCountry(entity.getArea());
        user.setFriendShip(FriendShip.IDLE);
        return user;
    }

    /**
     * Builds one vote entry for photo pid, keyed by the voter's uid and pid, with the voter's
     * thumbnail icon, display name and sex.
     */
    public static PhotoVoteEntity protoToPhotoVoteEntity(String pid, GalleryProtos.ZanItem item) {
        UserProtos.UserInfo user = item.getUser();
        PhotoVoteEntity entity = new PhotoVoteEntity(user.getUid(), pid);
        entity.setTime(item.getTime());
        VoteEntity.User voteUser = new VoteEntity.User();
        voteUser.setUserIcon(SystemUtils.createThumbUrl(user.getIcon()));
        voteUser.setDisplayName(displayName(user));
        voteUser.setSex(user.getSex());

        // Friendship is taken from the friend record the contact logic returns for this uid. With
        // no record, the voter is shown as IDLE.
        FriendEntity friendEntity = DaggerApplication.getAppComponent().getContactLogic().syncGetFriendFromLocal(user.getUid());
        if(friendEntity != null){
            voteUser.setFriendShip(friendEntity.getFriendShip());
        }else{
            voteUser.setFriendShip(FriendShip.IDLE);
        }
        entity.setUser(voteUser);
        return entity;
    }

    /**
     * Builds one comment entry for photo pid, resolving the user and friendship as
     * protoToPhotoVoteEntity does, then takes time and text from the nested comment message.
     */
    public static PhotoCommentEntity protoToPhotoComment(String pid, GalleryProtos.CommentItem item) {
        UserProtos.UserInfo user = item.getUser();
        PhotoCommentEntity entity = new PhotoCommentEntity(user.getUid(), pid);
        CommentEntity.User commentUser = new CommentEntity.User();
        commentUser.setDisplayName(displayName(user));
        commentUser.setUserIcon(SystemUtils.createThumbUrl(user.getIcon()));
        commentUser.setSex(user.getSex());
        FriendEntity friendEntity = DaggerApplication.getAppComponent().getContactLogic().syncGetFriendFromLocal(user.getUid());
        if(friendEntity!=null){
            commentUser.setFriendShip(friendEntity.getFriendShip());
        }else{
            commentUser.setFriendShip(FriendShip.IDLE);
        }
        entity.setTime(item.getComment().getTime());
        entity.setContent(item.getComment().getContent());
        entity.setUser(commentUser);
        return entity;
    }

    /**
     * Wraps the cover value from the gallery settings in a TrendCoverEntity for uid.
     */
    public static TrendCoverEntity protoToTrendCoverEntity(String uid, GalleryProtos.GallerySetting setting) {
        TrendCoverEntity entity = new TrendCoverEntity(uid);
        entity.setCoverUri(setting.getCover());
        return entity;
    }


    /**
     * Returns the first non-empty of nick, user name and uid. The local named displayName actually
     * holds the nick. Example: an empty nick and user name "abc" give "abc"; if both are empty,
     * the uid is returned.
     */
    private static String displayName(UserProtos.UserInfo user) {
        String displayName = user.getNick();
        String nick = user.getUserName();
        String uid = user.getUid();
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        } else if (!TextUtils.isEmpty(nick)) {
            return nick;
        } else {
            return uid;
        }
    }

    /**
     * Fallback for contacts: returns the first non-empty of displayName, nick and userName.
     * Otherwise it returns uid, even if that is empty or null.
     */
    public static String displayName(ITContact user) {
        String displayName = user.displayName;
        String nick = user.nick;
        String userName = user.userName;
        String uid = user.uid;
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        } else if (!TextUtils.isEmpty(nick)) {
            return nick;
        } else if (!TextUtils.isEmpty(userName)) {
            return userName;
        } else {
            return uid;
        }
    }

    /**
     * Copies an ITContact into a comment user. The thumbnail URL is used as is, and friendship is
     * converted with FriendShip.valueOf from the contact's status field.
     */
    public static CommentEntity.User iTContactToCommentUser(ITContact user) {
        CommentEntity.User commentUser = new CommentEntity.User();
        commentUser.setFriendShip(FriendShip.valueOf(user.friendshipStatus));
        commentUser.setDisplayName(displayName(user));
        commentUser.setUserIcon(user.thumbIconUrl);
        commentUser.setSex(user.sex);
        return commentUser;
    }

    /**
     * Takes all fields from the friend's UserInfoEntity, so getUserInfo must return a value here.
     * Sex is stored as the ordinal of its enum, so reordering that enum changes the stored
     * numbers.
     */
    public static CommentEntity.User friendEntityToCommentUser(FriendEntity friend){
        CommentEntity.User user = new CommentEntity.User();
        user.setFriendShip(friend.getFriendShip());
        user.setDisplayName(friend.getUserInfo().getDisplayName());
        user.setUserIcon(friend.getUserInfo().getAvatarThumb());
        user.setSex(friend.getUserInfo().getSex().ordinal());
        return user;
    }

    public static VoteEntity.User friendEntityToVoteEntityUser(FriendEntity entity) {
        VoteEntity.User user = new VoteEntity.User();
        return user;
    }

    /**
     * Builds the photo-wall detail user from a friend record. Location is copied only when
     * non-empty, so an empty location leaves the User's own default.
     */
    public static PhotoWallDetailEntity.User friendEntityToPhotoWallDetailEntityUser(FriendEntity entity){
        PhotoWallDetailEntity.User user = new PhotoWallDetailEntity.User();
        UserInfoEntity userInfo = entity.getUserInfo();
        user.setAvatar(userInfo.getAvatar());
        user.setDisplayName(userInfo.getDisplayName());
        user.setSex(userInfo.getSex());
        user.setFriendShip(entity.getFriendShip());
        if(!TextUtils.isEmpty(userInfo.getLocation())){
            user.setLocation(userInfo.getLocation());
        }

        return user;
    }

    /**
     * Copies only the avatar and display name; the other User fields keep their defaults.
     */
    public static UnreadPhotoMsgEntity.User friendEntityToUnreadPhotoMsgEntityUser(FriendEntity entity){
        UnreadPhotoMsgEntity.User user = new UnreadPhotoMsgEntity.User();
        UserInfoEntity userInfo = entity.getUserInfo();
        user.setAvatar(userInfo.getAvatar());
        user.setDisplayName(userInfo.getDisplayName());
        return user;
    }
}
