package com.dallenor.core.common.push.component;

import android.content.Context;

import com.dallenor.core.common.canary.CanaryApplication;
import com.dallenor.core.common.push.manager.IMessageManager;
import com.dallenor.core.common.push.message.IMessageProcessor;
import com.dallenor.core.common.push.message.impl.AcceptFriendMessageProcessor;
import com.dallenor.core.common.push.message.impl.AddFriendAskProcessor;
import com.dallenor.core.common.push.message.impl.AddFriendMessageProcessor;
import com.dallenor.core.common.push.message.impl.AskVideoProcessor;
import com.dallenor.core.common.push.message.impl.AudioMessageProcessor;
import com.dallenor.core.common.push.message.impl.AuthMessageProcessor;
import com.dallenor.core.common.push.message.impl.AutoFriendMessageProcessor;
import com.dallenor.core.common.push.message.impl.BindUpdateMessageProcessor;
import com.dallenor.core.common.push.message.impl.CommandMessageProcessor;
import com.dallenor.core.common.push.message.impl.DeliveryMessageProcessor;
import com.dallenor.core.common.push.message.impl.DiscussionMessageProcessor;
import com.dallenor.core.common.push.message.impl.FamilyProcessor;
import com.dallenor.core.common.push.message.impl.FreeSmsMessageProcessor;
import com.dallenor.core.common.push.message.impl.FriendRecommendationMessageProcessor;
import com.dallenor.core.common.push.message.impl.ImageMessageProcessor;
import com.dallenor.core.common.push.message.impl.KickOutMessageProcessor;
import com.dallenor.core.common.push.message.impl.LiveRoomMessageProcessor;
import com.dallenor.core.common.push.message.impl.NewsMessageProcessor;
import com.dallenor.core.common.push.message.impl.PhotoMessageProcessor;
import com.dallenor.core.common.push.message.impl.RefuseFriendMessageProcessor;
import com.dallenor.core.common.push.message.impl.RepeatVideoProcessor;
import com.dallenor.core.common.push.message.impl.StartVideoSdkProcessor;
import com.dallenor.core.common.push.message.impl.SystemMessageProcessor;
import com.dallenor.core.common.push.message.impl.TextMessageProcessor;
import com.dallenor.core.common.push.message.impl.UpdateFriendAskProcessor;
import com.dallenor.core.common.push.message.impl.UriMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;

import java.util.Map;

import mobi.obreto.gsp.chat.ITMessage;

public class PushApplication extends CanaryApplication {

    @Override
    public void initialize(Context context) {
        super.initialize(context);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initPush();
    }

    private void initPush() {
        DaggerApplication.getPushComponent().getAuthManager().init();
        DaggerApplication.getPushComponent().getHeartBeatManager().init();
        DaggerApplication.getPushComponent().getConnectionManager().init();
        DaggerApplication.getPushComponent().getMessageManager().init(new IMessageManager.MessageProcessorRegistry() {
            @Override
            public void register(Map<Integer, IMessageProcessor> map) {
                map.put(ITMessage.MessageType.ACCEPT_FRIEND.getValue(), new AcceptFriendMessageProcessor());
                map.put(ITMessage.MessageType.ADD_FRIEND.getValue(), new AddFriendMessageProcessor());
                map.put(ITMessage.MessageType.AUDIO.getValue(), new AudioMessageProcessor());
                map.put(ITMessage.MessageType.AUTH.getValue(), new AuthMessageProcessor());
                map.put(ITMessage.MessageType.AUTO_FRIEND.getValue(), new AutoFriendMessageProcessor());
                map.put(ITMessage.MessageType.CMD.getValue(), new CommandMessageProcessor());
                map.put(ITMessage.MessageType.DELIVERY.getValue(), new DeliveryMessageProcessor());
                map.put(ITMessage.MessageType.DISCUSS.getValue(), new DiscussionMessageProcessor());
                map.put(ITMessage.MessageType.FREE_SMS.getValue(), new FreeSmsMessageProcessor());
                map.put(ITMessage.MessageType.FRIEND_RECOMMENDATION.getValue(), new FriendRecommendationMessageProcessor());
                map.put(ITMessage.MessageType.IMAGE.getValue(), new ImageMessageProcessor());
                map.put(ITMessage.MessageType.KICKED.getValue(), new KickOutMessageProcessor());
                map.put(ITMessage.MessageType.LIVE_ROOM_NOTIFY.getValue(), new LiveRoomMessageProcessor());
                map.put(ITMessage.MessageType.NEWS.getValue(), new NewsMessageProcessor());
                map.put(ITMessage.MessageType.PHOTO_NOTIFY.getValue(), new PhotoMessageProcessor());
                map.put(ITMessage.MessageType.REFUSE_FRIEND.getValue(), new RefuseFriendMessageProcessor());
                map.put(ITMessage.MessageType.SYS.getValue(), new SystemMessageProcessor());
                map.put(ITMessage.MessageType.TEXT.getValue(), new TextMessageProcessor());
                map.put(ITMessage.MessageType.URI.getValue(), new UriMessageProcessor());
                map.put(ITMessage.MessageType.ADD_FRIEND_ASK.getValue(), new AddFriendAskProcessor());
                map.put(ITMessage.MessageType.UPDATATE_FRIEND.getValue(), new UpdateFriendAskProcessor());
                map.put(ITMessage.MessageType._FAMILY_.getValue(), new FamilyProcessor());
                map.put(ITMessage.MessageType.BindFamilyUpdate.getValue(), new BindUpdateMessageProcessor());
                map.put(ITMessage.MessageType.REPEATVIDEO.getValue(), new RepeatVideoProcessor());
                map.put(ITMessage.MessageType.ASKViDEO.getValue(), new AskVideoProcessor());
                map.put(ITMessage.MessageType.VIDEO_CONNECT.getValue(), new StartVideoSdkProcessor());
            }
        });
    }
}
