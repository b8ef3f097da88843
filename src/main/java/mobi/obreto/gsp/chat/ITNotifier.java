/*
 * Turns incoming chat messages into Android status-bar notifications and app broadcasts. notifyMsg
 * sorts each message by type into a Notice with a title, content, time, target id and a remind
 * flag, and passes it to notifyMsgInternal. On Android O and later that posts the notification at
 * once through sendNotification; on older versions it packs the Notice into an intent and starts
 * ITService, with setNotice and noticeFromIntent as the matching encode and decode steps.
 * sendNotification picks a channel from the sound and vibration settings, builds a custom layout,
 * and attaches a tap intent from handleBridgeIntent. All callers share one lazily built singleton
 * that holds the notification channels and the layout resource ids.
 */
package mobi.obreto.gsp.chat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.activity.ContactDetailsActivity;
import com.dallenor.app.ui.activity.NoticeActivity;
import com.dallenor.app.ui.activity.PhotoVoteActivity;
import com.dallenor.app.ui.activity.UnreadPhotoActivity;
import com.dallenor.core.access.db.IDiscussDao;
import com.dallenor.core.common.push.message.impl.BaseMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.entity.group.LiveRoomEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IContactLogic;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;

import java.io.File;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.model.Notice;
import mobi.obreto.gsp.chat.model.UriPush;
import mobi.obreto.gsp.chat.msgBody.NewsMessageBody;
import mobi.obreto.gsp.chat.msgBody.PhotoMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysOrderMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysPhotoMessageBody;
import mobi.obreto.gsp.chat.msgBody.SysPushMessageBody;
import mobi.obreto.gsp.chat.msgBody.UriMessageBody;
import mobi.obreto.gsp.chat.provider.ITPushManager;
import mobi.obreto.gsp.common.utils.CommonUtils;
import mobi.obreto.gsp.common.utils.DateUtils;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SmileUtils;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.ui.activity.NewsActivity;
import mobi.obreto.gsp.ui.activity.WebActivity;

public class ITNotifier {
    /**
     * Channel ids for the four sound and vibration combinations: no suffix is silent and still,
     * "v" only vibrates, "s" only plays the default sound, and "sv" does both.
     */
    public final static String channelId = "default";
    public final static String channelIdv = "defaultv";
    public final static String channelIds = "defaults";
    public final static String channelIdsv = "defaultsv";
    /**
     * Lazily created in instance() and kept for the life of the process.
     */
    private static ITNotifier instance;
    @Inject
    IContactLogic mContactLogic;
    @Inject
    IDiscussDao mDiscussDao;
    private NotificationManager notificationManager;
    private Context mContext;
    private String hostPackageName = "com.timogroup.olalahost";
    /**
     * View and drawable ids for the custom notification layout. They are looked up by name at
     * runtime in the constructor, not taken from R, so they match whichever package is running.
     */
    private int statusBarIconID, remoteViewsLayoutID, iconId, titleID, contentID, timeID, imageID, progressID;
    /**
     * Only built and registered on Android O and later; on older versions they stay null.
     */
    private NotificationChannel notificationChannel;
    private NotificationChannel notificationChannels;
    private NotificationChannel notificationChannelv;
    private NotificationChannel notificationChannelsv;

    /**
     * Private so that instance() is the only way in. Injection runs first, so mContactLogic and
     * mDiscussDao are ready before any notify call.
     */
    private ITNotifier() {
        DaggerApplication.getAppComponent().inject(this);
        mContext = DallenorApplication.getInstance();
        notificationManager = (NotificationManager) mContext.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The assignment inside the argument replaces hostPackageName with the running package
        // before the first lookup. Every later lookup here, and the RemoteViews in
        // sendNotification, therefore use the app's own package and never the field's initial
        // literal.
        statusBarIconID = SystemUtils.getResourceId(mContext, "status_icon", "drawable", hostPackageName = mContext.getPackageName());
        remoteViewsLayoutID = SystemUtils.getResourceId(mContext, "notification_layout", "layout", hostPackageName);
        iconId = SystemUtils.getResourceId(mContext, "icon", "id", hostPackageName);
        titleID = SystemUtils.getResourceId(mContext, "title", "id", hostPackageName);
        contentID = SystemUtils.getResourceId(mContext, "content", "id", hostPackageName);
        imageID = SystemUtils.getResourceId(mContext, "image", "id", hostPackageName);
        timeID = SystemUtils.getResourceId(mContext, "time", "id", hostPackageName);
        progressID = SystemUtils.getResourceId(mContext, "progress", "id", hostPackageName);

        // Channels exist only from Android O. Once created, a channel's sound and vibration can't
        // be changed by the app, so four fixed channels cover every combination of the user's
        // settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // All four channels share one visible name, so in system settings they differ only by
            // their behaviour.
            String notificationChannelName = mContext.getString(R.string.notifier);
            // The plain channel is the only one at low importance. Silent notices therefore don't
            // pop up as heads-up alerts, while the three audible or vibrating channels use high
            // importance.
            notificationChannel = new NotificationChannel(
                    channelId, notificationChannelName, NotificationManager.IMPORTANCE_LOW);

            notificationChannels = new NotificationChannel(
                    channelIds, notificationChannelName, NotificationManager.IMPORTANCE_HIGH);

            notificationChannelv = new NotificationChannel(
                    channelIdv, notificationChannelName, NotificationManager.IMPORTANCE_HIGH);

            notificationChannelsv = new NotificationChannel(
                    channelIdsv, notificationChannelName, NotificationManager.IMPORTANCE_HIGH);

            // Sound and vibration are turned off explicitly; with a null sound the channel stays
            // silent even at its importance level.
            notificationChannel.setSound(null, null);
            notificationChannel.enableVibration(false);
            notificationChannel.setVibrationPattern(new long[]{0});

            notificationChannels.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannels.enableVibration(false);
            notificationChannels.setVibrationPattern(new long[]{0});

            // Android reads this array as alternating off and on durations in milliseconds: no
            // delay, vibrate 200, pause 300, vibrate 300, pause 200, vibrate 500, for 1500 ms in
            // all.
            long[] vibrate = new long[]{0, 200, 300, 300, 200, 500};

            notificationChannelv.setSound(null, null);
            notificationChannelv.enableVibration(true);
            notificationChannelv.setVibrationPattern(vibrate);

            notificationChannelsv.setSound(Settings.System.DEFAULT_NOTIFICATION_URI, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            notificationChannelsv.enableVibration(true);
            notificationChannelsv.setVibrationPattern(vibrate);

            // Registering a channel id that already exists keeps the user's changes to it, so
            // running this constructor again in a new process is harmless.
            notificationManager.createNotificationChannel(notificationChannel);
            notificationManager.createNotificationChannel(notificationChannels);

            notificationManager.createNotificationChannel(notificationChannelv);
            notificationManager.createNotificationChannel(notificationChannelsv);
        }
    }

    /**
     * Locks on the class for every call, not only the first, so two threads can never build two
     * instances with duplicate channels and injections.
     */
    public static ITNotifier instance() {
        synchronized (ITNotifier.class) {
            if (instance == null) {
                instance = new ITNotifier();
            }
            return instance;
        }
    }

    /**
     * Only the message id travels in the broadcast intent. The broadcast is ordered, so receivers
     * get it one at a time by priority and can abort it further down the chain.
     */
    public void sendMsgReceiveBroadcast(FriendEntity user, ITMessage message) {
        String ticker = CommonUtils.getMessageDigest(message, mContext);
        String expression = mContext.getResources().getString(R.string.expression);
        if (message.type == ITMessage.MessageType.TEXT) {
            SmileUtils.replaceSmiledText(expression, ticker);
        }

        user.getUserInfo().getDisplayName();
        Intent intent = new Intent(BaseMessageProcessor.ACTION_NEW_MSG_BROADCAST);
        intent.putExtra("id", message.id);
        mContext.sendOrderedBroadcast(intent, null);
    }

    /**
     * Same broadcast as the overload above, for callers that have no sender entity.
     */
    public void sendMsgReceiveBroadcast(ITMessage message) {
        Intent intent = new Intent(BaseMessageProcessor.ACTION_NEW_MSG_BROADCAST);
        intent.putExtra("id", message.id);
        mContext.sendOrderedBroadcast(intent, null);
    }

    /**
     * Carries the room's gid, total and online counts so receivers can update counters without a
     * lookup.
     */
    public void sendBroadcast(LiveRoomEntity group) {
        Intent intent = new Intent(BaseMessageProcessor.ACTION_LIVE_ROOM_BROADCAST);
        intent.putExtra("gid", group.gid);
        intent.putExtra("total", group.total);
        intent.putExtra("online", group.online);
        mContext.sendOrderedBroadcast(intent, null);
    }

    /**
     * Chooses a Notice type, a title and a target id for each message type, then calls
     * notifyMsgInternal. Types with no case, and SYS action 2, produce nothing. Only the chat
     * group and SYSTEM_ERROR also send the new-message broadcast.
     */
    public void notifyMsg(ITMessage message) {
        Notice notice;
        Resources resources = mContext.getResources();

        switch (message.type) {
            case TEXT:
            case FREE_SMS:
            case IMAGE:
            case CMD:
            case AUDIO: {
                // Starts at 1, which sendNotification treats as "do not show". Each chat kind
                // below sets it to 0 only when that chat should alert.
                int type = 1;
                // Group and discussion messages are keyed by the group they were sent to, and
                // single chats by the sender. The bridge intent opens that conversation from this
                // id.
                String chatId = message.chatType == ITMessage.ChatType.GROUP_CHAT || message.chatType == ITMessage.ChatType.DISCUSS_CHAT ? message.to : message.from;
                String sender = message.from;
                FriendEntity fromUser = mContactLogic.syncGetFriendFromLocal(sender);
                // A local cache miss falls back to getFriendDelayed. The title line below
                // dereferences the result, so that call is expected to return a non-null entity.
                if (fromUser == null) {
                    fromUser = mContactLogic.getFriendDelayed(sender);
                }
                if (message.chatType == ITMessage.ChatType.GROUP_CHAT) {
                    // Called for its side effect of starting a background detail load when the
                    // group is unknown; the returned entity is not used here.
                    loadGroupFromServer(message.to);
                    notice = new Notice(Notice.Type.ChatGroup);

                    // Example: with the community-notify setting on, type becomes 0 and the group
                    // message alerts; with it off, type stays 1 and sendNotification returns
                    // before showing anything.
                    if (GSPSharedPreferences.getInstance().getCommunityNotify()) type = 0;
                } else if (message.chatType == ITMessage.ChatType.DISCUSS_CHAT) {
                    DiscussGroupEntity entity = loadDiscussGroup(message.to);
                    // An unknown discussion (null entity) alerts by default. A known one alerts
                    // only when its own notify flag is on.
                    if (entity == null || entity.getNotify()) type = 0;
                    notice = new Notice(Notice.Type.DiscussGroup);
                } else {
                    // One-to-one chats always alert.
                    type = 0;
                    notice = new Notice(Notice.Type.ChatSingle);
                }
                // a live room's members are not in the discussion tables: its sender is named as in a single chat
                if (message.chatType == ITMessage.ChatType.DISCUSS_CHAT && mDiscussDao.queryDiscussMemberById(message.to, message.from) != null) {
                    // A discussion member's nickname takes priority over the sender's general
                    // display name. The member is looked up a second time here, so the row is read
                    // twice.
                    notice.title = mDiscussDao.queryDiscussMemberById(message.to, message.from).getNickInDiscuss();
                } else {
                    notice.title = fromUser.getUserInfo().getDisplayName();
                }
                String content = CommonUtils.getMessageDigest(message, mContext);
                if (message.type == ITMessage.MessageType.TEXT) {
                    // Only TEXT digests go through emoticon replacement; the digests of the other
                    // types are used as they are.
                    content = SmileUtils.replaceSmiledText(resources.getString(R.string.expression), content);
                }
                notice.content = content;
                notice.time = message.msgTime;
                notice.id = chatId;
                notice.remindType = (type);
                notifyMsgInternal(notice);
                // The broadcast goes out even when remindType is 1. Listeners still learn of the
                // message even though no notification is shown.
                instance().sendMsgReceiveBroadcast(fromUser, message);
                break;
            }

            case ADD_FRIEND:
            case ACCEPT_FRIEND:
            // All three friend events share one NewFriend notice keyed by the sender, so tapping
            // it opens that user's contact details.
            case FRIEND_RECOMMENDATION: {
                String sender = message.from;
                FriendEntity fromUser = mContactLogic.syncGetFriendFromLocal(sender);
                if (null == fromUser) {
                    fromUser = mContactLogic.getFriendDelayed(sender);
                }
                notice = new Notice(Notice.Type.NewFriend);
                notice.title = fromUser.getUserInfo().getDisplayName();
                notice.content = notice.title + " " + resources.getString(R.string.recommend_friend);
                notice.time = message.msgTime;
                notice.id = sender;
                notice.remindType = (0);
                notifyMsgInternal(notice);
                break;
            }

            case AUTO_FRIEND: {
                String sender = message.from;
                FriendEntity fromUser = mContactLogic.syncGetFriendFromLocal(sender);
                if (null == fromUser) {
                    fromUser = mContactLogic.getFriendDelayed(sender);
                }
                notice = new Notice(Notice.Type.AutoFriend);
                notice.title = fromUser.getUserInfo().getDisplayName();
                // Unlike the NewFriend text above, no space is put between the name and the
                // appended string.
                notice.content = notice.title + resources.getString(R.string.auto_friend);
                notice.time = message.msgTime;
                notice.id = sender;
                notice.remindType = (0);
                notifyMsgInternal(notice);
                break;
            }

            case NEWS: {
                NewsMessageBody body = (NewsMessageBody) message.getBody();
                notice = new Notice(Notice.Type.News);
                notice.title = CommonUtils.getMessageDigest(message, mContext);
                notice.content = body.excerpt;
                notice.time = message.msgTime;
                // An empty image string leaves imageUri at the Notice default, so sendNotification
                // adds no picture.
                if (!TextUtils.isEmpty(body.image))
                    notice.imageUri = body.image;
                notice.remindType = (0);

                notifyMsgInternal(notice);
                break;
            }

            case PHOTO_NOTIFY: {
                PhotoMessageBody body = (PhotoMessageBody) message.getBody();
                int type = body.getType();
                // 1: photo liked, 2: photo commented, 3: new photo
                switch (type) {
                    // New photo: the id is the sender, but the PhotoWall bridge passes no id, so
                    // it doesn't affect where a tap leads.
                    case 3: {
                        notice = new Notice(Notice.Type.NewPhoto);
                        notice.title = resources.getString(R.string.app_name);
                        notice.content = resources.getString(R.string.new_photo);
                        notice.time = message.msgTime;
                        notice.id = message.from;
                        notice.remindType = (0);
                        notifyMsgInternal(notice);
                        break;
                    }
                    case 2: {
                        String sender = message.from;
                        FriendEntity fromUser = mContactLogic.syncGetFriendFromLocal(sender);
                        if (null == fromUser) {
                            // The sender is only fetched here so it is cached for later screens;
                            // the notice text comes from resources and doesn't name anyone.
                            mContactLogic.getFriendDelayed(sender);
                        }
                        notice = new Notice(Notice.Type.PhotoComment);
                        notice.title = resources.getString(R.string.app_name);
                        notice.content = resources.getString(R.string.comment_photo);
                        notice.time = message.msgTime;
                        notice.remindType = (0);
                        notifyMsgInternal(notice);
                        break;
                    }
                    case 1: {
                        String sender = message.from;
                        FriendEntity fromUser = mContactLogic.syncGetFriendFromLocal(sender);
                        if (null == fromUser) {
                            mContactLogic.getFriendDelayed(sender);
                        }
                        notice = new Notice(Notice.Type.PhotoZan);
                        notice.title = resources.getString(R.string.app_name);
                        notice.content = resources.getString(R.string.zan_photo);
                        notice.time = message.msgTime;
                        // The photo id becomes the "id" extra for PhotoVoteActivity, so a tap
                        // opens that photo's vote page.
                        notice.id = body.getPid();
                        notice.remindType = (0);
                        notifyMsgInternal(notice);
                        break;
                    }
                }
                break;
            }

            case URI: {
                UriMessageBody body = (UriMessageBody) message.getBody();
                UriPush uriPush = body.getUri();
                // In-process pushes are accepted only for the NOTICE and Photo paths. Any other
                // path returns right away and leaves the method with no notification.
                if (uriPush != null && uriPush.getScheme() == UriPush.Scheme.INPROC && uriPush.getHost() == UriPush.Host.DALLENOR) {
                    if (uriPush.getPath() == UriPush.Path.NOTICE) {
                        notice = new Notice(Notice.Type.Notice);
                    } else if (uriPush.getPath() == UriPush.Path.Photo) {
                        notice = new Notice(Notice.Type.PhotoWall);
                    } else {
                        return;
                    }
                    // Each of these params overrides the Notice default only when present and
                    // non-empty.
                    String title = uriPush.getParams().get("title");
                    String content = uriPush.getParams().get("msg");
                    String image = uriPush.getParams().get("icon");
                    if (!TextUtils.isEmpty(title)) {
                        notice.title = title;
                    }
                    if (!TextUtils.isEmpty(content)) {
                        notice.content = content;
                    }
                    if (!TextUtils.isEmpty(image)) {
                        notice.imageUri = image;
                    }
                    notice.time = message.msgTime;
                    notice.remindType = (0);
                    notifyMsgInternal(notice);
                } else if (uriPush != null && uriPush.getPath() == UriPush.Path.WEB) {
                    notice = new Notice(Notice.Type.Web);
                    String title = resources.getString(R.string.title_new_notice);
                    String content = resources.getString(R.string.new_notice);
                    if (!TextUtils.isEmpty(title)) {
                        notice.title = title;
                    }
                    if (!TextUtils.isEmpty(content)) {
                        notice.content = content;
                    }
                    if (!TextUtils.isEmpty(uriPush.getUrl())) {
                        notice.id = uriPush.getUrl();
                    }
                    notice.time = message.msgTime;
                    notice.remindType = (0);
                    notifyMsgInternal(notice);
                }
                break;
            }

            case SYSTEM_ERROR: {
                // Produces no notification, only the new-message broadcast.
                String sender = message.from;
                FriendEntity fromUser = mContactLogic.syncGetFriendFromLocal(sender);
                if (null == fromUser) {
                    fromUser = mContactLogic.getFriendDelayed(sender);
                }
                instance().sendMsgReceiveBroadcast(fromUser, message);
                break;
            }

            case SYS: {
                SysMessageBody body = (SysMessageBody) message.getBody();
                int action = body.getAction();
                // Each action number expects its own body subclass; a body of another class under
                // that action would fail the cast below.
                switch (action) {
                    case 2:
                        break;
                    case 1: {
                        SysPushMessageBody pushBody = (SysPushMessageBody) body;
                        notice = new Notice(Notice.Type.Sys);
                        notice.title = pushBody.getTitle();
                        notice.content = pushBody.getMsg();
                        notice.time = message.msgTime;
                        notice.remindType = (0);
                        notice.imageUri = pushBody.getIcon();
                        notifyMsgInternal(notice);
                        break;
                    }
                    case 52: {
                        SysPhotoMessageBody photoBody = (SysPhotoMessageBody) body;
                        notice = new Notice(Notice.Type.Notice);
                        notice.title = resources.getString(R.string.app_name);
                        // The hour count comes from DateUtils.getHourInterval on the block's end
                        // time, turned into a string before formatting.
                        notice.content = String.format(resources.getString(R.string.photo_block_tip), "" + DateUtils.getHourInterval(photoBody.getUntilTime()));
                        notice.time = message.msgTime;
                        notice.remindType = (0);
                        notifyMsgInternal(notice);
                        break;
                    }
                    case 53: {
                        SysPhotoMessageBody photoBody = (SysPhotoMessageBody) body;
                        notice = new Notice(Notice.Type.Notice);
                        notice.title = resources.getString(R.string.app_name);
                        notice.content = resources.getString(R.string.remove_photo_tip);
                        notice.time = message.msgTime;
                        notice.id = photoBody.getPid();
                        notice.remindType = (0);
                        if (!TextUtils.isEmpty(photoBody.getUrl())) {
                            notice.imageUri = photoBody.getUrl();
                        }
                        notifyMsgInternal(notice);
                        break;
                    }
                    case 54: {
                        SysPhotoMessageBody photoBody = (SysPhotoMessageBody) body;
                        notice = new Notice(Notice.Type.Notice);
                        notice.title = resources.getString(R.string.app_name);
                        notice.content = resources.getString(R.string.fine_photo_tip);
                        notice.time = message.msgTime;
                        notice.id = photoBody.getPid();
                        notice.remindType = (0);
                        if (!TextUtils.isEmpty(photoBody.getUrl())) {
                            notice.imageUri = photoBody.getUrl();
                        }
                        notifyMsgInternal(notice);
                        break;
                    }
                    default:
                        // remaining actions in this range are order notices
                        if (action >= 53 && action <= 110) {
                            SysOrderMessageBody orderBody = (SysOrderMessageBody) body;
                            notice = new Notice(Notice.Type.Sys);
                            notice.title = resources.getString(R.string.app_name);
                            notice.content = orderBody.getMsg();
                            notice.time = message.msgTime;
                            notice.remindType = (0);
                            notifyMsgInternal(notice);
                        }
                        break;
                }
                break;
            }

            default:
                break;
        }
    }

    /**
     * Returns the cached live room when it has a name. Otherwise it stores a placeholder holding
     * only the gid and starts ITService to fetch the details with the saved token and area, then
     * returns the placeholder right away without waiting.
     */
    public LiveRoomEntity loadGroupFromServer(String groupId) {
        LiveRoomEntity group = ITGroupManager.instance().getGroupByGid(groupId);
        if (group == null || TextUtils.isEmpty(group.name)) {
            group = new LiveRoomEntity();
            group.gid = groupId;
            ITGroupManager.instance().insertGroup(group);
            Intent intent = new Intent(mContext, ITService.class);
            intent.setAction(ITActions.ACTION_LOAD_LIVE_ROOM_DETAIL);
            intent.putExtra("gid", groupId);
            intent.putExtra("token", GSPSharedPreferences.getInstance().getToken());
            intent.putExtra("area", GSPSharedPreferences.getInstance().getArea());
            mContext.startService(intent);
        }
        return group;
    }

    /**
     * Unlike loadGroupFromServer, this inserts no placeholder and may return null. The detail load
     * is started for a missing row and also for a row with an empty name.
     */
    public DiscussGroupEntity loadDiscussGroup(String groupId) {
        DiscussGroupEntity group = mDiscussDao.queryDiscussGroupById(groupId);
        if (group == null || TextUtils.isEmpty(group.getName())) {
            Intent intent = new Intent(mContext, ITService.class);
            intent.setAction(ITActions.ACTION_LOAD_DISCUSS_GROUP_DETAIL);
            intent.putExtra("gid", groupId);
            mContext.startService(intent);
        }
        return group;
    }

    /**
     * The intent is always filled, but on Android O and later only the direct sendNotification
     * path uses it. Posting directly avoids startService, which Android restricts for background
     * apps from O onward.
     */
    public void notifyMsgInternal(Notice notice) {
        Intent intent = new Intent(mContext, ITService.class);
        intent.setAction(ITActions.ACTION_SEND_NOTIFICATION);
        setNotice(notice, intent);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            instance().sendNotification(mContext, notice);
        } else {
            mContext.startService(intent);
        }
    }

    /**
     * The type goes as its ordinal, so reordering Notice.Type would change what an intent already
     * in flight decodes to. Empty id and image are left out rather than written as empty strings.
     */
    public void setNotice(Notice notice, Intent intent) {
        intent.putExtra("notify_type", notice.getType().ordinal());
        intent.putExtra("title", notice.title);
        intent.putExtra("content", notice.content);
        intent.putExtra("need_notify", notice.remindType);
        intent.putExtra("timestamp", notice.time);
        if (!TextUtils.isEmpty(notice.id)) {
            intent.putExtra("id", notice.id);
        }
        if (!TextUtils.isEmpty(notice.imageUri)) {
            intent.putExtra("image_path", notice.imageUri);
        }
    }

    /**
     * Reverses setNotice: a missing type becomes Unknown, a missing need_notify becomes 0 (show
     * it), and a missing timestamp becomes the current time. Empty strings leave the Notice
     * defaults in place.
     */
    public Notice noticeFromIntent(Intent intent) {
        int type = intent.getIntExtra("notify_type", Notice.Type.Unknown.ordinal());
        Notice notice = new Notice(Notice.Type.valueOf(type));
        String title = intent.getStringExtra("title");
        String content = intent.getStringExtra("content");
        int needNotify = intent.getIntExtra("need_notify", 0);
        String imagePath = intent.getStringExtra("image_path");
        String id = intent.getStringExtra("id");
        long time = intent.getLongExtra("timestamp", System.currentTimeMillis());

        if (!TextUtils.isEmpty(title)) {
            notice.title = title;
        }
        if (!TextUtils.isEmpty(content)) {
            notice.content = content;
        }
        if (!TextUtils.isEmpty(imagePath)) {
            notice.imageUri = imagePath;
        }
        if (!TextUtils.isEmpty(id)) {
            notice.id = id;
        }
        notice.remindType = (needNotify);
        notice.time = time;

        return notice;
    }

    /**
     * Stops early when the message is muted or push notifications are off, before any wake lock is
     * taken. After that, the lock is held while the notification is built and posted, and is
     * released only at the end.
     */
    public void sendNotification(Context context, Notice notice) {
        if (notice.remindType == 1) {
            return;
        }

        if (!GSPSharedPreferences.getInstance().getPushNotify()) return;
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // The dim-screen lock with ACQUIRE_CAUSES_WAKEUP turns the screen on when the notice
        // arrives; it has no timeout, so the release at the end must be reached.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.SCREEN_DIM_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, context.getPackageName());
        wakeLock.acquire();

        NotificationCompat.Builder notifyBuilder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Example: sound on and vibration off selects channelIds, which plays the default
            // sound without vibrating. Both off selects the low-importance silent channel.
            if (GSPSharedPreferences.getInstance().getPushSound() && GSPSharedPreferences.getInstance().getPushVibrate()) {
                notifyBuilder = new NotificationCompat.Builder(context, channelIdsv);
            } else if (GSPSharedPreferences.getInstance().getPushSound() && !GSPSharedPreferences.getInstance().getPushVibrate()) {
                notifyBuilder = new NotificationCompat.Builder(context, channelIds);
            } else if (!GSPSharedPreferences.getInstance().getPushSound() && GSPSharedPreferences.getInstance().getPushVibrate()) {
                notifyBuilder = new NotificationCompat.Builder(context, channelIdv);
            } else {
                notifyBuilder = new NotificationCompat.Builder(context, channelId);
            }
        } else {
            // Before O, NotificationCompat ignores the channel id; sound and vibration come from
            // setDefaults further down instead.
            notifyBuilder = new NotificationCompat.Builder(context, channelId);
        }
        notifyBuilder.setSmallIcon(statusBarIconID).setWhen(System.currentTimeMillis()).setAutoCancel(true);

        Notification notification = null;
        boolean needShowImage = false;

        try {
            // Every notification uses the custom layout. The progress and image views start
            // hidden, and the app logo is always put in the icon slot.
            RemoteViews expandView = new RemoteViews(hostPackageName, remoteViewsLayoutID);
            expandView.setTextViewText(contentID, notice.content);
            expandView.setTextViewText(titleID, notice.title);
            expandView.setTextViewText(timeID, DateUtils.getTimestampString(notice.time));
            Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.splash_logo);
            expandView.setImageViewBitmap(iconId, bitmap);
            expandView.setViewVisibility(progressID, View.GONE);
            expandView.setViewVisibility(imageID, View.GONE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Only Sys and News notices can carry a picture, and only when the disk cache
                // already holds a file for that URI.
                switch (notice.getType()) {
                    case Sys:
                    case News:
                        if (!TextUtils.isEmpty(notice.imageUri)) {
                            // The file handle from the disk cache is dereferenced without a null
                            // check, so any exception here is caught below and leaves the notice
                            // unposted.
                            File file = ImageLoader.getInstance().getDiskCache().get(notice.imageUri);
                            if (file.exists()) {
                                Bitmap savePic = ImageLoader.getInstance().loadImageSync(notice.imageUri);
                                if (savePic != null) {
                                    expandView.setImageViewBitmap(imageID, savePic);
                                    expandView.setViewVisibility(imageID, View.VISIBLE);
                                    needShowImage = true;
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
            notifyBuilder.setContent(expandView);

            Intent bridgeIntent = handleBridgeIntent(context, notice);
            // Using the notice's notificationId as the request code keeps different notices' tap
            // intents apart. FLAG_UPDATE_CURRENT lets a later notice with the same id replace the
            // extras of the earlier one.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notice.notificationId, bridgeIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            notifyBuilder.setContentIntent(pendingIntent);

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                // Example: sound and vibration both on gives DEFAULT_SOUND | DEFAULT_VIBRATE; both
                // off leaves 0, so setDefaults isn't called at all.
                int notifyDefault = 0;
                if (GSPSharedPreferences.getInstance().getPushSound())
                    notifyDefault |= Notification.DEFAULT_SOUND;
                if (GSPSharedPreferences.getInstance().getPushVibrate())
                    notifyDefault |= Notification.DEFAULT_VIBRATE;
                if (notifyDefault != 0)
                    notifyBuilder.setDefaults(notifyDefault);
            }

            notification = notifyBuilder.build();
            // The expanded view is the same layout and is attached only when an image was loaded.
            // Otherwise the notification shows only its normal-height view.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && needShowImage) {
                notification.bigContentView = expandView;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (notification != null) {
            // Posting with an id that is already shown replaces that notification instead of
            // adding a second one.
            notificationManager.notify(notice.notificationId, notification);
        }

        ITPushManager.getInstance().scheduleNextCheckPush();

        switch (notice.getType()) {
            case Sys:
            case News:
            case ChatSingle:
            case ChatGroup:
            case NewFriend:
            case NewPhoto:
            case PhotoComment:
            case PhotoZan:
            case Notice:
                break;
        }

        wakeLock.release();
    }

    public void cancelNotify(int id) {
        notificationManager.cancel(id);
    }

    public void cancelAllNotify() {
        notificationManager.cancelAll();
    }

    /**
     * Always opens the main activity. NEW_TASK is needed because the context may not be an
     * activity, and CLEAR_TOP with SINGLE_TOP reuses a running instance instead of stacking a new
     * one. Keys such as currentTabIndex and target.class tell it which tab to show and which
     * screen to open next. Types without a case, Unknown among them, get the flags but none of the
     * extras, not even from_type.
     */
    private Intent handleBridgeIntent(Context context, Notice notice) {
        Intent intent = new Intent(context, TihoChatMainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        Bundle bundle = new Bundle();
        bundle.putInt("from_type", 1);
        switch (notice.getType()) {
            case Sys:
                bundle.putInt("currentTabIndex", 1);
                intent.putExtras(bundle);
                break;
            case News:
                bundle.putInt("currentTabIndex", 0);
                bundle.putString("target.class", NewsActivity.class.getName());
                intent.putExtras(bundle);
                break;
            case ChatSingle:
                bundle.putInt("currentTabIndex", 0);
                bundle.putString("target.class", ChatActivity.class.getName());
                bundle.putInt("chat_type", ITMessage.ChatType.SINGLE_CHAT.ordinal());
                bundle.putString("userId", notice.id);
                intent.putExtras(bundle);
                break;
            case ChatGroup:
                bundle.putInt("currentTabIndex", 0);
                bundle.putString("target.class", ChatActivity.class.getName());
                bundle.putString("gid", notice.id);
                bundle.putInt("chat_type", ITMessage.ChatType.GROUP_CHAT.ordinal());
                intent.putExtras(bundle);
                break;
            case NewFriend:
            case AutoFriend:
                bundle.putInt("currentTabIndex", 1);
                bundle.putString("target.class", ContactDetailsActivity.class.getName());
                bundle.putString("userId", notice.id);
                intent.putExtras(bundle);
                break;
            case Notice:
                bundle.putInt("currentTabIndex", 0);
                bundle.putString("target.class", NoticeActivity.class.getName());
                intent.putExtras(bundle);
                break;
            case PhotoZan:
                bundle.putInt("currentTabIndex", 3);
                bundle.putString("target.class", PhotoVoteActivity.class.getName());
                bundle.putString("id", notice.id);
                intent.putExtras(bundle);
                break;
            case PhotoComment:
                bundle.putInt("currentTabIndex", 3);
                bundle.putString("target.class", UnreadPhotoActivity.class.getName());
                intent.putExtras(bundle);
                break;
            case Web:
                bundle.putInt("currentTabIndex", 0);
                bundle.putString("title", "Web");
                bundle.putString("url", notice.id);
                bundle.putString("target.class", WebActivity.class.getName());
                intent.putExtras(bundle);
                break;

            case PhotoWall:
                bundle.putInt("currentTabIndex", 2);
                intent.putExtras(bundle);
                break;

            case DiscussGroup:
                bundle.putInt("currentTabIndex", 0);
                bundle.putString("target.class", ChatActivity.class.getName());
                bundle.putString("gid", notice.id);
                bundle.putInt("chat_type", ITMessage.ChatType.DISCUSS_CHAT.ordinal());
                // The discussion id is sent both as "gid" and as "userId", so the chat screen
                // finds it under either key.
                bundle.putString("userId", notice.id);
                intent.putExtras(bundle);
                break;

        }
        return intent;
    }

    /**
     * Fetches the manager again from the context rather than using the cached field. It removes
     * only the notification posted with id 11 and leaves all others showing.
     */
    public void activityResumed() {
        NotificationManager nm = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        nm.cancel(11);
    }
}
