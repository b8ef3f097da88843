/*
 * Binds a list of MessageEntity rows to chat bubbles in a ListView, one row layout per message
 * kind and direction. getItemViewType and createViewByMessage make the same choice from type,
 * direction and, for CMD messages, the action string, so a recycled row always matches its
 * message. getView then fills a ViewHolder, sets the timestamp and calls the handle*Message method
 * for that type. After that it adds the avatar, the sender name, the ack marks and the resend
 * click. Sends started from here report back through callbacks that post to the UI thread, so the
 * context must be an Activity.
 */
package com.dallenor.app.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.dallenor.app.ui.activity.ContactDetailsActivity;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.MessageEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IAccountLogic;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.util.StartActivityUtil;
import com.lanvinor.tihochat.video.VideoActivity;

import java.io.File;
import java.util.Hashtable;
import java.util.List;

import javax.inject.Inject;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.callBack.ITCallBack;
import mobi.obreto.gsp.chat.callBack.ITProgressCallBack;
import mobi.obreto.gsp.chat.msgBody.CmdMessageBody;
import mobi.obreto.gsp.chat.msgBody.DiscussMessageBody;
import mobi.obreto.gsp.chat.msgBody.ImageMessageBody;
import mobi.obreto.gsp.chat.msgBody.SystemErrorMessageBody;
import mobi.obreto.gsp.chat.msgBody.TextMessageBody;
import mobi.obreto.gsp.chat.msgBody.VoiceMessageBody;
import mobi.obreto.gsp.chat.provider.ChatFileManager;
import mobi.obreto.gsp.common.utils.DateUtils;
import mobi.obreto.gsp.common.utils.SmileUtils;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;
import mobi.obreto.gsp.ui.activity.ScreenShotsActivity;
import mobi.obreto.gsp.ui.activity.SettingsActivity;
import mobi.obreto.gsp.ui.activity.WebActivity;
import mobi.obreto.gsp.ui.widget.HyperLinkSpan;

/**
 * The type ids returned by getItemViewType must stay in the range 0 to getViewTypeCount() - 1, and
 * the layout chosen in createViewByMessage must agree with them.
 */
public class MessageAdapter extends BaseAdapter {

    @Inject
    IAccountLogic mAccountLogic;
    @Inject
    IPushLogic mPushLogic;

    private Context mContext;

    /**
     * Holds the msgId of the voice message being played. handleVoiceMessage starts the playing
     * animation only when this equals the row's msgId and VoicePlayClickListener.isPlaying is
     * true.
     */
    public String playMsgId;
    /**
     * Not used by this class itself; it is handed to each VoicePlayClickListener that
     * handleVoiceMessage creates.
     */
    private final Handler handle;
    /**
     * Click handler for the status icon on sent rows; getView puts the ITMessage in the icon's tag
     * so the handler can tell which message was tapped. It may be null, in which case a tap on the
     * icon does nothing.
     */
    private View.OnClickListener statusListener;
    /**
     * The caller's list is stored by reference. Changes to it show only after refresh() or
     * notifyDataSetChanged().
     */
    private final List<MessageEntity> messageList;
    private final ImageLoader imageLoader;
    private final LayoutInflater mLayoutInflater;
    /**
     * Image options show default_image as the placeholder; icon options show default_avatar. Both
     * come from ImageLoaderUtil in the constructor.
     */
    private DisplayImageOptions options4Image = null;
    private DisplayImageOptions options4Icon = null;
    /**
     * When set, text, image and call-text bubbles get this listener, with the ITMessage in the
     * view tag. When null, image rows keep a no-op long click that only consumes the press.
     */
    private View.OnLongClickListener messageLongClickListener;
    /**
     * Gets the call type when a CMD "VIDEO" row is tapped; set through the second
     * setMessageLongClickListener overload.
     */
    private VideoTextClickListener videoTextClickListener;
    /**
     * Icons for call-record rows. The *_send pair is tinted white and drawn to the right of the
     * text; the plain pair is drawn to the left.
     */
    private Drawable voice, video, voice_send, video_send;
    /**
     * View type ids. Each kind has a RECV and a SENT id so that a recycled row always has the
     * right bubble side.
     */
    private final int MESSAGE_TYPE_RECV_TXT = 0;
    private final int MESSAGE_TYPE_SENT_TXT = 1;
    private final int MESSAGE_TYPE_SENT_IMAGE = 2;
    private final int MESSAGE_TYPE_SENT_LOCATION = 3;
    private final int MESSAGE_TYPE_RECV_LOCATION = 4;
    private final int MESSAGE_TYPE_RECV_IMAGE = 5;
    private final int MESSAGE_TYPE_SENT_VOICE = 6;
    private final int MESSAGE_TYPE_RECV_VOICE = 7;
    private final int MESSAGE_TYPE_SENT_VIDEO = 8;
    private final int MESSAGE_TYPE_RECV_VIDEO = 9;
    private final int MESSAGE_TYPE_SENT_FILE = 10;
    private final int MESSAGE_TYPE_RECV_FILE = 11;
    private final int MESSAGE_TYPE_SENT_VOICE_CALL = 12;
    private final int MESSAGE_TYPE_RECV_VOICE_CALL = 13;
    private final int MESSAGE_TYPE_SENT_VIDEO_CALL = 14;
    private final int MESSAGE_TYPE_RECV_VIDEO_CALL = 15;
    private final int MESSAGE_TYPE_SENT_SMS = 16;
    private final int MESSAGE_TYPE_RECV_SMS = 17;
    private final int MESSAGE_TYPE_SENT_CMD_NEWS = 18;
    private final int MESSAGE_TYPE_RECV_CMD_NEWS = 19;
    private final int MESSAGE_TYPE_SENT_CMD_CARD = 20;
    private final int MESSAGE_TYPE_RECV_CMD_CARD = 21;
    private final int MESSAGE_TYPE_SENT_CMD_GAME = 22;
    private final int MESSAGE_TYPE_RECV_CMD_GAME = 23;
    private final int MESSAGE_TYPE_SENT_DISCUSS = 24;
    private final int MESSAGE_TYPE_RECV_DISCUSS = 25;
    /**
     * Used as getViewTypeCount(), so it must stay one above the largest id listed above.
     */
    private final int MESSAGE_TYPE_MAX = 26;


    /**
     * new_list may be null; the adapter then reports zero rows. handle is only passed on to
     * VoicePlayClickListener.
     */
    public MessageAdapter(Context context, List<MessageEntity> new_list, Handler handle) {

        // Injection fills mAccountLogic and mPushLogic. It runs first, before any getView can use
        // them.
        DaggerApplication.getAppComponent().inject(this);

        this.mContext = context;
        this.mLayoutInflater = TypeFaceLayoutInflater.from(context);
        this.handle = handle;
        this.messageList = new_list;
        imageLoader = ImageLoader.getInstance();
        options4Image = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_image);
        options4Icon = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);

        // setCompoundDrawables draws a drawable only inside bounds that are already set, so every
        // icon gets explicit bounds here, taken from intrinsic sizes.
        voice = context.getDrawable(R.drawable.message_voice);
        voice.setBounds(0, 0, voice.getIntrinsicWidth(), voice.getIntrinsicHeight());
        video = context.getDrawable(R.drawable.message_video);
        video.setBounds(0, 0, voice.getIntrinsicWidth(), video.getIntrinsicHeight());
        voice_send = context.getDrawable(R.drawable.message_voice_send);
        voice_send.setBounds(0, 0, voice.getIntrinsicWidth(), voice.getIntrinsicHeight());
        // Turns the sent-side icons white, whatever their resource colour.
        voice_send.setTint(Color.parseColor("#FFFFFF"));
        video_send = context.getDrawable(R.drawable.message_video_send);
        video_send.setBounds(0, 0, voice.getIntrinsicWidth(), video.getIntrinsicHeight());
        video_send.setTint(Color.parseColor("#FFFFFF"));

    }

    @Override
    public int getCount() {

        // A null list counts as empty, so the ListView asks for no rows.
        return null != messageList ? messageList.size() : 0;
    }

    @Override
    public MessageEntity getItem(int position) {

        // With a null list this returns null, but getView and getItemViewType read the entity
        // without a null check. They are only safe while getCount() is above zero.
        return null != messageList ? messageList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {

        // The id is just the position, so ids change whenever rows are inserted above.
        return position;
    }

    @Override
    public int getViewTypeCount() {

        // Tells ListView how many scrap pools to keep, one per type id.
        return MESSAGE_TYPE_MAX;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps each row to its type id by message type, then by direction. For example, a received
        // IMAGE gives MESSAGE_TYPE_RECV_IMAGE, which is 5.
        MessageEntity messageEntity = getItem(position);
        ITMessage message = messageEntity.getMessage();
        if (null == message) {
            // -1 equals Adapter.IGNORE_ITEM_VIEW_TYPE, so ListView does not recycle such rows and
            // getView is called with a null convertView for them.
            return -1;
        }
        if (message.type == ITMessage.MessageType.TEXT) {
            return message.direct == ITMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_TXT : MESSAGE_TYPE_SENT_TXT;
        } else if (message.type == ITMessage.MessageType.IMAGE) {
            return message.direct == ITMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_IMAGE : MESSAGE_TYPE_SENT_IMAGE;
        } else if (message.type == ITMessage.MessageType.AUDIO) {
            return message.direct == ITMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE : MESSAGE_TYPE_SENT_VOICE;
        } else if (message.type == ITMessage.MessageType.VIDEO) {
            return message.direct == ITMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO : MESSAGE_TYPE_SENT_VIDEO;
        } else if (message.type == ITMessage.MessageType.FILE) {
            return message.direct == ITMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_FILE : MESSAGE_TYPE_SENT_FILE;
        }
        else if (message.type == ITMessage.MessageType.FREE_SMS) {
            return message.direct == ITMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_SMS : MESSAGE_TYPE_SENT_SMS;
        }
        else if (message.type == ITMessage.MessageType.CMD) {
            // The body is cast without a check, so a CMD message must carry a CmdMessageBody.
            // Actions other than news, presonal_card and game, such as "VIDEO" and "RTC", reach
            // the final return -1 and so are never recycled.
            CmdMessageBody cmdMessageBody = (CmdMessageBody) message.getBody();
            String action = cmdMessageBody.getAction();
            if (TextUtils.equals(action, "news")) {
                return message.direct == ITMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_CMD_NEWS : MESSAGE_TYPE_SENT_CMD_NEWS;
            } else if (TextUtils.equals(action, "presonal_card")) {
                return message.direct == ITMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_CMD_CARD : MESSAGE_TYPE_SENT_CMD_CARD;
            }
            else if (TextUtils.equals(action, "game")) {
                return message.direct == ITMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_CMD_GAME : MESSAGE_TYPE_SENT_CMD_GAME;
            }
        }
        else if (message.type == ITMessage.MessageType.DISCUSS) {
            return message.direct == ITMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_DISCUSS : MESSAGE_TYPE_SENT_DISCUSS;
        }

        // SYSTEM_ERROR messages, and any type not listed above, also end here and get a freshly
        // inflated row each time.
        return -1;
    }

    /**
     * Picks the row layout by message type, direction and CMD action. A null parent is passed to
     * inflate, so the layout's root layout params are not applied.
     */
    private View createViewByMessage(ITMessage message) {
        switch (message.type) {
            // 根据消息type显示item
            case IMAGE:
                return message.direct == ITMessage.Direct.RECEIVE ? mLayoutInflater.inflate(R.layout.row_received_picture, null) : mLayoutInflater.inflate(R.layout.row_sent_picture, null);
            case AUDIO:
                return message.direct == ITMessage.Direct.RECEIVE ? mLayoutInflater.inflate(R.layout.row_received_voice, null) : mLayoutInflater.inflate(R.layout.row_sent_voice, null);
            case VIDEO:
                return message.direct == ITMessage.Direct.RECEIVE ? mLayoutInflater.inflate(R.layout.row_received_video, null) : mLayoutInflater.inflate(R.layout.row_sent_video, null);
            case FILE:
                return message.direct == ITMessage.Direct.RECEIVE ? mLayoutInflater.inflate(R.layout.row_received_file, null) : mLayoutInflater.inflate(R.layout.row_sent_file, null);
            case CMD:
                // "RTC" rows use the game layouts and "VIDEO" rows use the text bubble layouts. An
                // action that matches none of these has no return and falls through to the
                // SYSTEM_ERROR case, which gives the discuss row.
                CmdMessageBody cmdMessageBody = (CmdMessageBody) message.getBody();
                String action = cmdMessageBody.getAction();
                if (TextUtils.equals(action, "news")) {
                    return message.direct == ITMessage.Direct.RECEIVE ? mLayoutInflater.inflate(R.layout.row_received_news, null) : mLayoutInflater.inflate(R.layout.row_sent_news, null);
                } else if (TextUtils.equals(action, "presonal_card")) {
                    return message.direct == ITMessage.Direct.RECEIVE ? mLayoutInflater.inflate(R.layout.row_received_pcard, null) : mLayoutInflater.inflate(R.layout.row_sent_pcard, null);
                }
                else if (TextUtils.equals(action, "game")) {
                    return message.direct == ITMessage.Direct.RECEIVE ? mLayoutInflater.inflate(R.layout.row_received_game, null) : mLayoutInflater.inflate(R.layout.row_sent_game, null);
                }
                else if (TextUtils.equals(action, "RTC")) {
                    return message.direct == ITMessage.Direct.RECEIVE ? mLayoutInflater.inflate(R.layout.row_received_game, null) : mLayoutInflater.inflate(R.layout.row_sent_game, null);
                }
                else if (TextUtils.equals(action, "VIDEO")) {
                    return message.direct == ITMessage.Direct.RECEIVE ? mLayoutInflater.inflate(R.layout.row_received_message, null) : mLayoutInflater.inflate(R.layout.row_sent_message, null);
                }
            // SYSTEM_ERROR and DISCUSS rows use one layout for both directions. Only
            // chatContent_tv is looked up for them.
            case SYSTEM_ERROR:
                return mLayoutInflater.inflate(R.layout.row_received_discuss, null);
            case DISCUSS:
                return mLayoutInflater.inflate(R.layout.row_received_discuss, null);
            case TEXT:
            default:
                // TEXT messages, and any type without its own case, such as FREE_SMS, get the
                // plain text bubble.
                return message.direct == ITMessage.Direct.RECEIVE ? mLayoutInflater.inflate(R.layout.row_received_message, null) : mLayoutInflater.inflate(R.layout.row_sent_message, null);
        }
    }

    /**
     * Builds or reuses a row in a fixed order: view and holder, timestamp, type-specific content,
     * then the shared avatar, name, ack and resend parts. DISCUSS and SYSTEM_ERROR rows return
     * after their content because their holder has only tv.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final MessageEntity messageEntity = getItem(position);
        final ITMessage message = messageEntity.getMessage();
        final ITMessage.ChatType chatType = message.chatType;
        ViewHolder holder;
        View view;

        // A new row gets a ViewHolder that caches only the child views its layout has. Any field
        // not set for that type stays null, so code must not touch it for other types.
        if (convertView == null) {
            holder = new ViewHolder();
          view = createViewByMessage(message);
            // The switch has the same branches as createViewByMessage, so each findViewById id
            // exists in the layout inflated just above.
            switch (message.type) {
                case SYSTEM_ERROR:
                case DISCUSS:
                    holder.tv = (TextView)view.findViewById(R.id.chatContent_tv);
                    break;
                case IMAGE:
                    holder.iv = ((ImageView)view.findViewById(R.id.iv_sendPicture));
                    holder.head_iv = (PorterShapeImageView)view.findViewById(R.id.userHead_iv);
                    holder.tv = (TextView)view.findViewById(R.id.percentage);
                    holder.pb = (ProgressBar)view.findViewById(R.id.progressBar);
                    holder.staus_iv = (ImageView)view.findViewById(R.id.msg_status);
                    holder.tv_userId = (TextView)view.findViewById(R.id.tv_userid);
                    holder.playBtn = (ImageView)view.findViewById(R.id.playGif);
                    break;
                case AUDIO:
                    holder.iv = ((ImageView)view.findViewById(R.id.iv_voice_length));
                    holder.voice = (ImageView)view.findViewById(R.id.iv_voice);
                    holder.head_iv = (PorterShapeImageView)view.findViewById(R.id.userHead_iv);
                    holder.tv = (TextView)view.findViewById(R.id.tv_length);
                    holder.pb = (ProgressBar)view.findViewById(R.id.pb_sending);
                    holder.staus_iv = (ImageView)view.findViewById(R.id.msg_status);
                    holder.tv_userId = (TextView)view.findViewById(R.id.tv_userid);
                    holder.iv_read_status = (ImageView)view.findViewById(R.id.iv_unread_voice);
                    break;
                case VIDEO:
                    holder.iv = (ImageView)view.findViewById(R.id.chatting_content_iv);
                    holder.head_iv = (PorterShapeImageView)view.findViewById(R.id.userHead_iv);
                    holder.tv = (TextView)view.findViewById(R.id.percentage);
                    holder.pb = (ProgressBar)view.findViewById(R.id.progressBar);
                    holder.staus_iv = (ImageView)view.findViewById(R.id.msg_status);
                    holder.size = (TextView)view.findViewById(R.id.chatting_size_iv);
                    holder.timeLength = (TextView)view.findViewById(R.id.chatting_length_iv);
                    holder.playBtn = (ImageView)view.findViewById(R.id.chatting_status_btn);
                    holder.container_status_btn = (LinearLayout)view.findViewById(R.id.container_status_btn);
                    holder.tv_userId = (TextView)view.findViewById(R.id.tv_userid);
                    break;
                case FILE:
                    holder.head_iv = (PorterShapeImageView)view.findViewById(R.id.userHead_iv);
                    holder.tv_file_name = (TextView)view.findViewById(R.id.tv_file_name);
                    holder.tv_file_size = (TextView)view.findViewById(R.id.tv_file_size);
                    holder.pb = (ProgressBar)view.findViewById(R.id.pb_sending);
                    holder.staus_iv = (ImageView)view.findViewById(R.id.msg_status);
                    holder.tv_file_download_state = (TextView)view.findViewById(R.id.tv_file_state);
                    holder.ll_container = (LinearLayout)view.findViewById(R.id.ll_file_container);
                    holder.tv = (TextView)view.findViewById(R.id.percentage);
                    holder.tv_userId = (TextView)view.findViewById(R.id.tv_userid);
                    break;
                case CMD:
                    holder.iv = ((ImageView)view.findViewById(R.id.iv_sendPicture));
                    holder.pb = (ProgressBar)view.findViewById(R.id.pb_sending);
                    holder.staus_iv = (ImageView)view.findViewById(R.id.msg_status);
                    holder.head_iv = (PorterShapeImageView)view.findViewById(R.id.userHead_iv);
                    // Views shared by all CMD layouts are looked up first, then the ones for each
                    // action. In the presonal_card layout tv and tv_userId point at the card's
                    // nick and user-name fields.
                    CmdMessageBody cmdMessageBody = (CmdMessageBody) message.getBody();
                    String action = cmdMessageBody.getAction();
                    if (TextUtils.equals(action, "news")) {
                        holder.ll_container = (LinearLayout)view.findViewById(R.id.cmdContent_ll);
                        holder.title = (TextView)view.findViewById(R.id.title_tv);
                        holder.tv = (TextView)view.findViewById(R.id.chatContent_tv);
                        holder.tv_userId = (TextView)view.findViewById(R.id.tv_userid);
                    } else if (TextUtils.equals(action, "presonal_card")) {
                        holder.rl_container = (RelativeLayout)view.findViewById(R.id.cmdContent_rl);
                        holder.tv = (TextView)view.findViewById(R.id.nick_name_tv);
                        holder.tv_userId = (TextView)view.findViewById(R.id.user_name_tv);
                        holder.pcard_iv = (PorterShapeImageView) view.findViewById(R.id.pcardHead_iv);
                    }
                    else if (TextUtils.equals(action, "game") || TextUtils.equals(action, "RTC")) {
                        holder.ll_container = (LinearLayout)view.findViewById(R.id.cmdContent_ll);
                        holder.title = (TextView)view.findViewById(R.id.title_tv);
                        holder.tv = (TextView)view.findViewById(R.id.chatContent_tv);
                        holder.tv_userId = (TextView)view.findViewById(R.id.tv_userid);
                    }
                    else if (TextUtils.equals(action, "VIDEO")) {
                        holder.pb = (ProgressBar)view.findViewById(R.id.pb_sending);
                        holder.staus_iv = (ImageView)view.findViewById(R.id.msg_status);
                        holder.head_iv = (PorterShapeImageView)view.findViewById(R.id.userHead_iv);
                        holder.tv = (TextView)view.findViewById(R.id.chatContent_tv);
                        holder.tv_userId = (TextView)view.findViewById(R.id.tv_userid);
                    }
                    break;
                case TEXT:
                    holder.pb = (ProgressBar)view.findViewById(R.id.pb_sending);
                    holder.staus_iv = (ImageView)view.findViewById(R.id.msg_status);
                    holder.head_iv = (PorterShapeImageView)view.findViewById(R.id.userHead_iv);
                    holder.tv = (TextView)view.findViewById(R.id.chatContent_tv);
                    holder.tv_userId = (TextView)view.findViewById(R.id.tv_userid);
                    break;
                case FREE_SMS:
                    holder.iv = ((ImageView)view.findViewById(R.id.iv_sendPicture));
                    holder.pb = (ProgressBar)view.findViewById(R.id.pb_sending);
                    holder.staus_iv = (ImageView)view.findViewById(R.id.msg_status);
                    holder.head_iv = (PorterShapeImageView)view.findViewById(R.id.userHead_iv);
                    holder.tv = (TextView)view.findViewById(R.id.chatContent_tv);
                    holder.tv_userId = (TextView)view.findViewById(R.id.tv_userid);
                    break;
                default:
                    break;
            }
            // The holder is stored in the tag so that later calls with this convertView skip every
            // findViewById above.
            view.setTag(holder);
        } else {
            // Reuse is safe because ListView only passes a convertView with the same type id, and
            // that id already fixes the layout and the holder fields.
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }
        //time
        TextView timestamp = (TextView)view.findViewById(R.id.timestamp);
        // The first row always shows its time. Later rows show it only when
        // DateUtils.isCloseEnough says the gap from the previous row is too large.
        if (position == 0) {
            timestamp.setText(DateUtils.getTimestampString(message.msgTime));
            timestamp.setVisibility(View.VISIBLE);
        } else {
            // show time stamp unless the last message is close enough in time
            MessageEntity lastMessageEntity = getItem(position - 1);
            // Looks only at the row just above, so in a run of close messages just the first one
            // shows the time.
            ITMessage prevMessage = lastMessageEntity.getMessage();

            // The view is set to GONE rather than INVISIBLE so the hidden timestamp takes up no
            // height.
            if (DateUtils.isCloseEnough(message.msgTime, prevMessage.msgTime)) {
                timestamp.setVisibility(View.GONE);
            } else {
                timestamp.setText(DateUtils.getTimestampString(message.msgTime));
                timestamp.setVisibility(View.VISIBLE);
            }
        }
        // message type
        switch (message.type) {
            // Each handler fills the holder fields for its type. VIDEO and FILE rows go to
            // handlers with empty bodies, so they show only their layout defaults.
            case IMAGE: // 图片
                    Log.d("22222", "getView: ");
                handleImageMessage(message, holder, position);
                break;
            case AUDIO:    // 语音
                handleVoiceMessage(message, holder, position, view);
                break;
            case VIDEO:   // 视频消息
                    Log.d("22222", "getView3: ");
                handleVideoMessage(message, holder, position, view);
                break;
            case FILE:    // 文件消息
                    Log.d("22222", "getView2: ");
                handleFileMessage(message, holder, position, view);
                break;
            case CMD:
                handleCmdMessage(message, holder, position);
                break;
            case DISCUSS:
                handleDiscussMessage(message, holder, position);
                // Returns early because a discuss row's holder has only tv. The avatar code below
                // would otherwise call methods on a null head_iv.
                return view;
            case SYSTEM_ERROR:
                handleSystemErrorMessage(message, holder, position);
                return view;
            case TEXT: // 文本消息
                    Log.d("22222", "getView1: ");
                handleTextMessage(message, holder, position);
                break;
            case FREE_SMS:
                handleTextMessage(message, holder, position);
                break;
            default:
                break;
        }

        // Received rows show the entity's avatar thumb, or default_avatar when it is empty. The
        // image is set on every bind so a recycled row never keeps another sender's face.
        if (message.direct == ITMessage.Direct.RECEIVE) {
            if (!TextUtils.isEmpty(messageEntity.getAvatarThumb())) {
                imageLoader.displayImage(messageEntity.getAvatarThumb(), holder.head_iv, options4Icon);
            } else {
                holder.head_iv.setImageResource(R.drawable.default_avatar);
            }
            holder.head_iv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ContactDetailsActivity.class);
                    intent.putExtra("userId", message.from);
                    mContext.startActivity(intent);
                }
            });

        }
        else if (message.direct == ITMessage.Direct.SEND) {
            // Sent rows always show the current user's avatar, and tapping it opens settings
            // instead of contact details.
            FriendEntity friend = mAccountLogic.getCurrentUser();
            imageLoader.displayImage(friend.getUserInfo().getAvatar(), holder.head_iv,
                    options4Icon);
            holder.head_iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    Intent intent = new Intent(mContext, SettingsActivity.class);
                    mContext.startActivity(intent);
                }
            });
        }
        // Card rows leave tv_userId alone, because in that layout it is the card's user-name
        // field, not the sender label.
        boolean isPersonalCard = message.type == ITMessage.MessageType.CMD
                && TextUtils.equals(((CmdMessageBody) message.getBody()).getAction(), "presonal_card");
        // The sender name appears only on received rows in DISCUSS_CHAT. It uses the display name,
        // or message.from when that is empty.
        if (!isPersonalCard && chatType == ITMessage.ChatType.DISCUSS_CHAT && message.direct == ITMessage.Direct.RECEIVE) { // 群聊
            // 显示发送者名称
            holder.tv_userId.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(messageEntity.getDisplayName())) {
                holder.tv_userId.setText(messageEntity.getDisplayName());
            }
            else {
                holder.tv_userId.setText(message.from);
            }

        } else if (!isPersonalCard && message.direct == ITMessage.Direct.RECEIVE){
            // Other received rows hide the label, which a recycled discuss-chat row may have left
            // visible.
            holder.tv_userId.setVisibility(View.GONE);
        }

        // Only sent single-chat rows show receipts, and these views are looked up on each bind
        // because they are not cached at creation. Acked shows tv_ack and hides tv_delivered.
        // Otherwise tv_ack is hidden and tv_delivered follows isDelivered. Layouts without these
        // views get null and are skipped.
        if (message.direct == ITMessage.Direct.SEND && chatType == ITMessage.ChatType.SINGLE_CHAT) {
            holder.tv_ack = (TextView) view.findViewById(R.id.tv_ack);
            holder.tv_delivered = (TextView) view.findViewById(R.id.tv_delivered);
            if (holder.tv_ack != null) {
                if (message.isAcked) {
                    if (holder.tv_delivered != null) {
                        holder.tv_delivered.setVisibility(View.INVISIBLE);
                    }
                    holder.tv_ack.setVisibility(View.VISIBLE);

                } else {
                    holder.tv_ack.setVisibility(View.INVISIBLE);

                    if (holder.tv_delivered != null) {
                        if (message.isDelivered) {
                            holder.tv_delivered.setVisibility(View.VISIBLE);
                        } else {
                            holder.tv_delivered.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }
        } else {
            // Sets only the in-memory flag of a shown text message outside group chat. No network
            // call is made here.
            if (message.type == ITMessage.MessageType.TEXT && !message.isAcked && chatType != ITMessage.ChatType.GROUP_CHAT) {
                try {
                    message.isAcked = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Every sent row routes its status icon to statusListener, and the tag tells the listener
        // which message the tap belongs to.
        if (message.direct == ITMessage.Direct.SEND) {

            View statusView = view.findViewById(R.id.msg_status);
            // 重发按钮点击事件
            statusView.setOnClickListener(statusListener);
            statusView.setTag(message);
        }
        return view;
    }

    /**
     * Re-runs getView for visible rows; call it after changing the shared list.
     */
    public void refresh() {

        notifyDataSetChanged();
    }

    /**
     * Takes effect for rows bound after this call, since getView reads the field on each bind.
     */
    public void setStatusListener(View.OnClickListener listener) {

        this.statusListener = listener;
    }

    /**
     * 文本消息
     */
    private void handleTextMessage(ITMessage message, ViewHolder holder, final int position) {

        // Turns smiley codes into a Spannable, then swaps web links for HyperLinkSpan.
        // LinkMovementMethod is set so taps on those spans reach them.
        TextMessageBody txtBody = (TextMessageBody) message.getBody();
        final Spannable span = SmileUtils.getSmiledText(mContext, txtBody.getMessage());
        setWebSpan(span);
        holder.tv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tv.setText(span, TextView.BufferType.SPANNABLE);
        if (messageLongClickListener != null) {
            // The message goes in the tag so the shared long-click listener can find it.
            holder.tv.setTag(message);
            holder.tv.setOnLongClickListener(messageLongClickListener);
        }
        // Sent rows show the spinner while INPROGRESS and the status icon on FAIL. Any other
        // status starts a send through sendMsgInBackground, which then refreshes the row.
        if (message.direct == ITMessage.Direct.SEND) {
            switch (message.status) {
                case SUCCESS:
                    holder.pb.setVisibility(View.GONE);
                    holder.staus_iv.setVisibility(View.GONE);
                    break;
                case FAIL:
                    holder.pb.setVisibility(View.GONE);
                    holder.staus_iv.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS:
                    holder.pb.setVisibility(View.VISIBLE);
                    holder.staus_iv.setVisibility(View.GONE);
                    break;
                default:
                    sendMsgInBackground(message, holder);
            }
        }
    }

    /**
     * Renders a CMD "VIDEO" call record as text. The params "type", "status" and "duration" must
     * all be present and numeric, or Integer.parseInt throws NumberFormatException.
     */
    private void handleTextMessageCmdVideo(ITMessage message, ViewHolder holder, final int position) {


        String content="";
        CmdMessageBody cmd= (CmdMessageBody) message.getBody();
        Hashtable<String,String> hashtable = cmd.getParams();
        final int type=Integer.parseInt(hashtable.get("type"));
        int status=Integer.parseInt(hashtable.get("status"));
        int duration=Integer.parseInt(hashtable.get("duration"));

        // Status 0 formats duration through VideoActivity.getConverTime into tip_call_time.
        // Statuses 1 to 4 choose a string by direction. Any other value leaves content empty.
        if (status == 0) {
            content = mContext.getString(R.string.tip_call_time,VideoActivity.getConverTime(duration));
        } else if (status == 1) {
            content = (message.direct == ITMessage.Direct.SEND ? mContext.getString(R.string.tip_canncle_send2) : mContext.getString(R.string.tip_canncle_rec));
        } else if (status == 2) {
            content = (message.direct == ITMessage.Direct.SEND ? mContext.getString(R.string.tip_canncle_send3) : mContext.getString(R.string.tip_canncle_rec));
        } else if (status == 3) {
            content = (message.direct == ITMessage.Direct.SEND ? mContext.getString(R.string.tip_refuse_rec) : mContext.getString(R.string.tip_refuse_send2));
        } else if (status == 4) {
            content = (message.direct == ITMessage.Direct.SEND ? mContext.getString(R.string.tip_busy_rec2) : mContext.getString(R.string.tip_busy_send));
        }


        // The built text passes through the same smiley and link steps as a text message.
        final Spannable span = SmileUtils.getSmiledText(mContext, content);
        setWebSpan(span);
        holder.tv.setMovementMethod(LinkMovementMethod.getInstance());
        holder.tv.setText(span, TextView.BufferType.SPANNABLE);

        // A type of 1 selects the video icon and any other value the voice icon. Sent rows put it
        // on the right with the white copy; received rows put it on the left.
        if (message.direct == ITMessage.Direct.SEND){
            Drawable d=type==1?video_send:voice_send;
            holder.tv.setCompoundDrawables(null,null,d,null);
        }
        else{
            Drawable d=type==1?video:voice;
            holder.tv.setCompoundDrawables(d,null,null,null);
        }

        if (messageLongClickListener != null) {
            holder.tv.setTag(message);
            holder.tv.setOnLongClickListener(messageLongClickListener);
        }

        // A tap hands this record's type to the listener. With no listener set, a recycled row
        // keeps whatever click handler it had before.
        if(videoTextClickListener!=null){
            holder.tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoTextClickListener.onClickToCall(type);
                }
            });
        }
        // Same status handling as handleTextMessage, so a call record with an unset status is also
        // sent from here.
        if (message.direct == ITMessage.Direct.SEND) {
            switch (message.status) {
                case SUCCESS:
                    holder.pb.setVisibility(View.GONE);
                    holder.staus_iv.setVisibility(View.GONE);
                    break;
                case FAIL:
                    holder.pb.setVisibility(View.GONE);
                    holder.staus_iv.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS:
                    holder.pb.setVisibility(View.VISIBLE);
                    holder.staus_iv.setVisibility(View.GONE);
                    break;
                default:
                    sendMsgInBackground(message, holder);
            }
        }
    }

    /**
     * Adds WEB_URLS links to the spannable in place, then replaces each URLSpan with a
     * HyperLinkSpan over the same range.
     */
    private void setWebSpan(Spannable spannable){
        Linkify.addLinks(spannable,Linkify.WEB_URLS);
        // The array is taken once, so the spans added in the loop are never visited again.
        URLSpan[] urls = spannable.getSpans(0, spannable.length(), URLSpan.class);
        for (int i = 0; i < urls.length; i++) {
            // The range is read before removeSpan, because once a span is removed the spannable no
            // longer reports its start and end.
            int s = spannable.getSpanStart(urls[i]);
            int e = spannable.getSpanEnd(urls[i]);
            spannable.removeSpan(urls[i]);
            // SPAN_EXCLUSIVE_INCLUSIVE lets text typed right after the link extend it, while text
            // before it does not.
            spannable.setSpan(new HyperLinkSpan(urls[i].getURL()), s, e, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);

        }
    }

    /**
     * 文本消息
     */
    private void handleCallMessage(ITMessage message, ViewHolder holder, final int position) {

        // Sets the plain body text with no smiley or link processing and no status handling.
        TextMessageBody txtBody = (TextMessageBody) message.getBody();
        holder.tv.setText(txtBody.getMessage());

    }

    /**
     * 图片消息
     */
    private void handleImageMessage(ITMessage message, ViewHolder holder, final int position) {

        // The row position is stored on the progress bar's tag.
        holder.pb.setTag(position);
        // A long click that returns true consumes the press, so no click fires after it. The
        // messageLongClickListener below replaces it when set.
        holder.iv.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });

        // The body is captured here so the click handler reads the fields it has when the tap
        // happens.
        final ImageMessageBody messageBody = (ImageMessageBody) message.getBody();
        holder.iv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The viewer path is the remoteUrl when it starts with "http", else the localUrl
                // if that file exists, else the remoteUrl anyway. For example, an empty remoteUrl
                // and an existing "/sdcard/x.jpg" give the local path.
                String path = !TextUtils.isEmpty(messageBody.remoteUrl) && messageBody.remoteUrl.startsWith("http") ? messageBody.remoteUrl :
                        (!TextUtils.isEmpty(messageBody.localUrl) && new File(messageBody.localUrl).exists() ? messageBody.localUrl : messageBody.remoteUrl);
                Log.d("11111", "onClick: "+messageBody.remoteUrl);
                String  thumbnailUrl=messageBody.thumbnailUrl;

                int imageType=messageBody.type;
                Intent intent = new Intent(mContext, ScreenShotsActivity.class);
                intent.putExtra("url", path);
                intent.putExtra("thumbUrl", thumbnailUrl);
                intent.putExtra("imageType", imageType);
                mContext.startActivity(intent);
            }
        });
        // This replaces the no-op long click, so a long press reaches the shared handler with the
        // message in the tag.
        if (messageLongClickListener != null) {
            holder.iv.setTag(message);
            holder.iv.setOnLongClickListener(messageLongClickListener);
        }
        // Received images still INPROGRESS are put on the ChatFileManager queue and shown as a
        // placeholder with a spinner. The queueing runs on every bind while the status stays
        // INPROGRESS.
        if (message.direct == ITMessage.Direct.RECEIVE) {
            if (message.status == ITMessage.Status.INPROGRESS) {

                ChatFileManager.getInstance().putQueue(message);
                holder.iv.setImageResource(R.drawable.default_image);
                holder.pb.setVisibility(View.VISIBLE);
                holder.playBtn.setVisibility(View.GONE);
            } else if (message.status == ITMessage.Status.SUCCESS) {
                holder.pb.setVisibility(View.GONE);
                holder.tv.setVisibility(View.GONE);
                // The play overlay shows only when the body type is 1.
                if (messageBody.type==1){
                    holder.playBtn.setVisibility(View.VISIBLE);
                }else {
                    holder.playBtn.setVisibility(View.GONE);
                }
                Log.d("1111", "handleImageMessage: "+messageBody.remoteUrl);
                imageLoader.displayImage(messageBody.remoteUrl, holder.iv, options4Image);
            } else if (message.status == ITMessage.Status.FAIL) {
                holder.iv.setImageResource(R.drawable.default_image);
                holder.pb.setVisibility(View.GONE);
                holder.tv.setVisibility(View.GONE);
                holder.playBtn.setVisibility(View.GONE);
            } else {
                holder.iv.setImageResource(R.drawable.default_image);
                holder.pb.setVisibility(View.GONE);
                holder.tv.setVisibility(View.GONE);
                holder.playBtn.setVisibility(View.GONE);
            }
        } else {
            // A sent image that already has a remoteUrl but is still INPROGRESS is put on the
            // download queue and shown as a placeholder, with no spinner.
            if (!TextUtils.isEmpty(messageBody.remoteUrl) && message.status == ITMessage.Status.INPROGRESS) {
                holder.pb.setVisibility(View.GONE);
                holder.tv.setVisibility(View.GONE);
                holder.staus_iv.setVisibility(View.GONE);
                ChatFileManager.getInstance().putQueue(message);
                holder.iv.setImageResource(R.drawable.default_image);
            } else {
                if (!TextUtils.isEmpty(messageBody.thumbnailUrl) && messageBody.thumbnailUrl.startsWith("http")) {
                    imageLoader.displayImage(messageBody.thumbnailUrl, holder.iv, options4Image);
                } else if (new File(messageBody.thumbnailUrl).exists()) {
                    imageLoader.displayImage("file://" + messageBody.thumbnailUrl, holder.iv, options4Image);
                } else if (new File(messageBody.localUrl).exists()) {
                    imageLoader.displayImage("file://" + messageBody.localUrl, holder.iv, options4Image);
                } else {
                    holder.iv.setImageResource(R.drawable.default_image);
                }
                // The status decides the spinner, percent and error icon. An unset status starts
                // the upload in sendPictureMessage.
                switch (message.status) {
                    case SUCCESS:
                        holder.pb.setVisibility(View.GONE);
                        holder.tv.setVisibility(View.GONE);
                        holder.staus_iv.setVisibility(View.GONE);
                        break;
                    case FAIL:
                        holder.pb.setVisibility(View.GONE);
                        holder.tv.setVisibility(View.GONE);
                        holder.staus_iv.setVisibility(View.VISIBLE);
                        break;
                    case INPROGRESS:
                        holder.staus_iv.setVisibility(View.GONE);
                        holder.pb.setVisibility(View.VISIBLE);
                        holder.tv.setVisibility(View.GONE);
                        break;
                    default:
                        sendPictureMessage(message, holder);
                }
            }
        }
    }

    private void handleVideoMessage(ITMessage message, ViewHolder holder, final int position, View convertView) {

    }

    private void handleLocationMessage(ITMessage message, ViewHolder holder, final int position, View convertView) {

    }

    /**
     * 语音消息
     */
    private void handleVoiceMessage(ITMessage message, ViewHolder holder, final int position, View convertView) {

        // A length above zero is shown with a trailing quote mark, so 7 shows as 7". Zero or less
        // leaves the text INVISIBLE, so it still takes up space.
        VoiceMessageBody voiceBody = (VoiceMessageBody) message.getBody();
        if (voiceBody.getLength() > 0) {
            holder.tv.setText(voiceBody.getLength() + "\"");
            holder.tv.setVisibility(View.VISIBLE);
        } else {
            holder.tv.setVisibility(View.INVISIBLE);
        }
        // A new play listener is made on each bind, tied to this row's voice and unread icons and
        // to the shared handler.
        holder.iv.setOnClickListener(new VoicePlayClickListener(message, holder.voice, holder.iv_read_status,
            this, mContext, handle));
        // Consumes long presses on the voice bubble so they do not also start playback.
        holder.iv.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View v) {

                return true;
            }
        });
        // The bubble width is the same in both branches; they differ only in the icon and whether
        // it animates.
        if (playMsgId != null && playMsgId.equals(message.msgId) && VoicePlayClickListener.isPlaying) {
            // The bubble grows with the length and is capped at maxLen. For example, with dip2px
            // doubling, a screen of 1080 px and length 10, maxLen is 1080 - 240 = 840. The width
            // is 96 + 10 * 840 / 50 = 264. At length 45 it would be 96 + 756 = 852, so it is
            // capped at 840.
            int maxLen = SystemUtils.getScreenWidth((Activity)mContext) - SystemUtils.dip2px(120);
            // length * maxLen is computed before dividing by 50, so short clips do not round down
            // to zero growth.
            int width = SystemUtils.dip2px(48) + ((voiceBody.getLength()) * maxLen / 50);
            RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams((width < maxLen ? width : maxLen),
                SystemUtils.dip2px(48));
            if (message.direct == ITMessage.Direct.RECEIVE) {
                l.addRule(RelativeLayout.RIGHT_OF, R.id.userHead_iv);
                holder.iv.setLayoutParams(l);
                holder.voice.setImageResource(R.drawable.voice_from_icon);
            }
            else {
                l.addRule(RelativeLayout.LEFT_OF, R.id.userHead_iv);
                holder.iv.setLayoutParams(l);
                holder.voice.setImageResource(R.drawable.voice_to_icon);
            }
			// The cast needs voice_from_icon and voice_to_icon to be AnimationDrawables, or a
			// ClassCastException is thrown.
			AnimationDrawable voiceAnimation = (AnimationDrawable)holder.voice.getDrawable();
			voiceAnimation.start();
        }
        else {
            // The context must be an Activity for the screen-width call, in this branch as above.
            int maxLen = SystemUtils.getScreenWidth((Activity)mContext) - SystemUtils.dip2px(120);
            int width = SystemUtils.dip2px(48) + ((voiceBody.getLength()) * maxLen / 50);
            RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams((width < maxLen ? width : maxLen),
                SystemUtils.dip2px(48));
            if (message.direct == ITMessage.Direct.RECEIVE) {
                l.addRule(RelativeLayout.RIGHT_OF, R.id.userHead_iv);
                holder.iv.setLayoutParams(l);
                holder.voice.setImageResource(R.drawable.chatfrom_voice_playing);
            } else {
                l.addRule(RelativeLayout.LEFT_OF, R.id.userHead_iv);
                holder.iv.setLayoutParams(l);
                holder.voice.setImageResource(R.drawable.chatto_voice_playing);
            }
		}

        // Received voice shows the unread dot until isListened() is true. It returns before the
        // sent-status switch because that switch applies only to sent rows.
        if (message.direct == ITMessage.Direct.RECEIVE) {
            if (message.isListened()) {
                // 隐藏语音未听标志
                holder.iv_read_status.setVisibility(View.INVISIBLE);
            } else {
                holder.iv_read_status.setVisibility(View.VISIBLE);
            }
            // Like images, an INPROGRESS received clip is queued for download on every bind until
            // its status changes.
            if (message.status == ITMessage.Status.INPROGRESS) {
                ChatFileManager.getInstance().putQueue(message);
                holder.pb.setVisibility(View.VISIBLE);

            } else {
                holder.pb.setVisibility(View.INVISIBLE);
            }
            return;
        } else {
            // For sent voice, INPROGRESS with a remoteUrl also goes on the download queue. An
            // unset status starts the send in the background.
            switch (message.status) {
                case SUCCESS:
                    holder.pb.setVisibility(View.GONE);
                    holder.staus_iv.setVisibility(View.GONE);
                    break;
                case FAIL:
                    holder.pb.setVisibility(View.GONE);
                    holder.staus_iv.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS:
                    if(!TextUtils.isEmpty(voiceBody.remoteUrl)){
                        ChatFileManager.getInstance().putQueue(message);
                    }
                    holder.pb.setVisibility(View.VISIBLE);
                    holder.staus_iv.setVisibility(View.GONE);
                    break;
                default:
                    sendMsgInBackground(message, holder);
            }
        }
    }

    private void handleFileMessage(ITMessage message, ViewHolder holder, final int position, View convertView) {

    }



    private void handleCmdMessage(ITMessage message, ViewHolder holder, final int position) {

        // Fills the CMD row for news, presonal_card or game, then sets the sent status for those
        // three. "VIDEO" is handed to handleTextMessageCmdVideo, which has its own status
        // handling.
        CmdMessageBody cmdMessageBody = (CmdMessageBody) message.getBody();
        // News rows show params title and excerpt and load params image into iv.
        if (TextUtils.equals(cmdMessageBody.getAction(), "news")) {
            final Hashtable<String, String> params = cmdMessageBody.getParams();
            holder.title.setText(params.get("title"));
            holder.tv.setText(params.get("excerpt"));
            final View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    String newsUrl = params.get("url");
                    // Only http or https URLs, as URLUtil.isNetworkUrl tests, open the web page.
                    // Other values make the tap do nothing.
                    if (!URLUtil.isNetworkUrl(newsUrl)) {
                        return;
                    }
                    Intent intent = new Intent(mContext, WebActivity.class);
                    intent.putExtra("title", mContext.getString(R.string.title_news));
                    intent.putExtra("url", newsUrl);
                    // The bundle copies the news fields under "extra" with forwardType 3 for
                    // WebActivity.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", newsUrl);
                    bundle.putString("image", params.get("image"));
                    bundle.putString("title", params.get("title"));
                    bundle.putString("excerpt", params.get("excerpt"));
                    bundle.putInt("forwardType", 3);
                    intent.putExtra("extra", bundle);
                    mContext.startActivity(intent);


                }
            };
            holder.ll_container.setOnClickListener(clickListener);
            String url = params.get("image");
            imageLoader.displayImage(url, holder.iv, options4Image);
        } else if (TextUtils.equals(cmdMessageBody.getAction(), "presonal_card")) {
            // Card rows read uid, icon, nick and user_name from the params. A tap opens contact
            // details for uid.
            final Hashtable<String, String> params = cmdMessageBody.getParams();
            final String uid = params.get("uid");
            final String icon = params.get("icon");
            final String nick = params.get("nick");
            final String userName=params.get("user_name");
            // An empty icon skips loading, so pcard_iv keeps whatever image it already had.
            if (!TextUtils.isEmpty(icon)) {
                imageLoader.displayImage(icon, holder.pcard_iv, options4Icon);
            }
            // An empty nick falls back to the uid. An empty user_name leaves tv_userId unchanged.
            if (!TextUtils.isEmpty(nick)) {
                holder.tv.setText(nick);
            } else {
                holder.tv.setText(uid);
            }
            if(!TextUtils.isEmpty(userName)){
                holder.tv_userId.setText(userName);
            }
            View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    StartActivityUtil.startContactDetailsActivity(mContext, "userId", uid);
                }
            };
            // The click goes on rl_container because the card layout has a RelativeLayout root
            // instead of ll_container.
            holder.rl_container.setOnClickListener(clickListener);
        }
        else if (TextUtils.equals(cmdMessageBody.getAction(), "game")) {

            // Game rows hide the spinner before the status switch below, which may show it again.
            final Hashtable<String, String> params = cmdMessageBody.getParams();
            holder.title.setText(params.get("title"));
            holder.tv.setText(params.get("excerpt"));
            holder.pb.setVisibility(View.GONE);
            String image = params.get("image");
            String path;
            if (ImageDownloader.Scheme.HTTP == ImageDownloader.Scheme.ofUri(image)
                    || ImageDownloader.Scheme.HTTPS == ImageDownloader.Scheme.ofUri(image)
                    || ImageDownloader.Scheme.FILE == ImageDownloader.Scheme.ofUri(image)) {
                path = image;
            } else {
                path = ImageDownloader.Scheme.FILE.wrap(image);
            }
            imageLoader.displayImage(path, holder.iv, options4Image);

            final View.OnClickListener clickListener = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                }
            };
            holder.ll_container.setOnClickListener(clickListener);
        }

        // Only the three laid-out actions get status handling here. An unset status on a sent one
        // starts sendMsgInBackground.
        if ((TextUtils.equals(cmdMessageBody.getAction(), "news") || TextUtils.equals(cmdMessageBody.getAction(), "presonal_card") || TextUtils
            .equals(cmdMessageBody.getAction(), "game")) && message.direct == ITMessage.Direct.SEND) {
            switch (message.status) {
                case SUCCESS:
                    holder.pb.setVisibility(View.GONE);
                    holder.staus_iv.setVisibility(View.GONE);
                    break;
                case FAIL:
                    holder.pb.setVisibility(View.GONE);
                    holder.staus_iv.setVisibility(View.VISIBLE);
                    break;
                case INPROGRESS:
                    holder.pb.setVisibility(View.VISIBLE);
                    holder.staus_iv.setVisibility(View.GONE);
                    break;
                default:
                    sendMsgInBackground(message, holder);
            }
        }
            // "VIDEO" CMD rows use the text bubble layout, so the call-record renderer can fill
            // tv, pb and staus_iv.
            if((TextUtils.equals(cmdMessageBody.getAction(), "VIDEO"))){
                handleTextMessageCmdVideo(message,holder,position);
            }
    }

    /**
     * Discuss rows show only the text that DiscussMessageBody builds with the context.
     */
    private void handleDiscussMessage(ITMessage message, ViewHolder holder, final int position) {
        DiscussMessageBody txtBody = (DiscussMessageBody) message.getBody();
        holder.tv.setText(txtBody.getContent(mContext));
    }


    /**
     * Codes 30000 and 30001 each map to a string resource. Any other code leaves the layout's
     * default text in place.
     */
    private void handleSystemErrorMessage(ITMessage message, ViewHolder holder, final int position) {

        SystemErrorMessageBody txtBody = (SystemErrorMessageBody) message.getBody();
        if (txtBody.code == 30000) {
            holder.tv.setText(R.string.notfriends);
        }
        else if (txtBody.code == 30001) {
            holder.tv.setText(R.string.deletefriends);
        }
    }

    /**
     * Shows the spinner and hides the error icon before sending. Both the success and error
     * callbacks go through updateSentView, which redraws every row from message.status instead of
     * editing this holder.
     */
    public void sendMsgInBackground(final ITMessage message, final ViewHolder holder) {

        holder.staus_iv.setVisibility(View.GONE);
        holder.pb.setVisibility(View.VISIBLE);

        mPushLogic.sendMessage(message, new ITCallBack() {

            @Override
            public void onSuccess() {

                // The holder may have been recycled for another row by now, so the rebind in
                // updateSentView sets the row's state from the message rather than from this
                // holder.
                updateSentView(message, holder);
            }

            @Override
            public void onError(int errorCode, String errorMsg) {

                updateSentView(message, holder);
            }
        });
    }

    /**
     * Sends an image with progress. Unlike sendMsgInBackground, its callbacks edit this holder
     * directly on the UI thread and do not call notifyDataSetChanged.
     */
    private void sendPictureMessage(final ITMessage message, final ViewHolder holder) {

        try {
            holder.staus_iv.setVisibility(View.GONE);
            holder.pb.setVisibility(View.VISIBLE);
            // ITProgressCallBack adds onProgress. Each callback posts with runOnUiThread, so
            // mContext must be an Activity.
            mPushLogic.sendMessage(message, new ITProgressCallBack() {

                @Override
                public void onSuccess() {

                    Logger.d("send image message successfully");
                    ((Activity)mContext).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            // Success hides the spinner and percent but leaves staus_iv as set
                            // before the send.
                            holder.pb.setVisibility(View.GONE);
                            holder.tv.setVisibility(View.GONE);
                        }
                    });
                }

                @Override
                public void onError(final int code, final String errMsg) {

                    ((Activity)mContext).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            // Failure shows the status icon so the user can resend through
                            // statusListener, along with a toast.
                            holder.pb.setVisibility(View.GONE);
                            holder.tv.setVisibility(View.GONE);
                            holder.staus_iv.setVisibility(View.VISIBLE);
                            Toast.makeText(mContext, mContext.getString(R.string.send_fail) + mContext.getString(R.string.connect_failure_toast), Toast.LENGTH_SHORT).show();
                        }
                    });
                }

                @Override
                public void onProgress(final int progress, String status) {

                    ((Activity)mContext).runOnUiThread(new Runnable() {

                        @Override
                        public void run() {

                            // The percent text is written even when tv is GONE, so it shows only
                            // if tv is visible.
                            holder.tv.setText(progress + "%");
                        }
                    });
                }
            });
        } catch (Exception e) {
            // An exception thrown by sendMessage is printed and swallowed, which leaves the
            // spinner showing.
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread and shows a failure toast only when message.status is FAIL. It then
     * rebinds every row so spinners and status icons match the new status.
     */
    private void updateSentView(final ITMessage message, final ViewHolder holder) {

        ((Activity)mContext).runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // VIDEO rows also hide their percent text.
                if(message.type == ITMessage.MessageType.VIDEO) {
                    holder.tv.setVisibility(View.GONE);
                }
                if (message.status == ITMessage.Status.FAIL) {
                    Toast.makeText(mContext, mContext.getString(R.string.send_fail) + mContext.getString(R.string.connect_failure_toast), Toast.LENGTH_SHORT).show();
                }
                // A full rebind is used because the holder passed in may now belong to a different
                // row.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Only rows bound after this call pick up the listener.
     */
    public void setMessageLongClickListener(View.OnLongClickListener messageLongClickListener) {

        this.messageLongClickListener = messageLongClickListener;
    }

    /**
     * Despite sharing the long-click setter's name, this overload stores the tap listener for
     * call-record rows.
     */
    public void setMessageLongClickListener(VideoTextClickListener videoTextClickListener) {

        this.videoTextClickListener = videoTextClickListener;
    }


    /**
     * Caches child views for one row. Which fields are set depends on the row's type and CMD
     * action at creation, and the rest stay null.
     */
    private static class ViewHolder {

        ImageView iv;
        TextView tv;
        ProgressBar pb;
        ImageView staus_iv;
        ImageView playBtn;
        PorterShapeImageView head_iv;
        PorterShapeImageView pcard_iv;
        TextView tv_userId;
        ImageView voice;
        /**
         * Set only for voice rows.
         */
        ImageView iv_read_status;// 显示语音消息是否已读的图标
        TextView tv_file_name;
        TextView title;
        TextView tv_file_size;
        /**
         * tv_ack and tv_delivered are looked up in getView on each bind, not when the holder is
         * created.
         */
        TextView tv_ack;
        TextView tv_delivered;
        TextView tv_file_download_state;
        TextView size;
        TextView timeLength;
        LinearLayout container_status_btn;
        /**
         * ll_container is the tap target for news and game rows, and rl_container for card rows.
         */
        LinearLayout ll_container;
        RelativeLayout rl_container;
    }

    /**
     * 点击文字打电话
     */
    public interface VideoTextClickListener {

        /**
         * type is the "type" param of the tapped CMD "VIDEO" record, parsed as an int.
         */
        void onClickToCall(int type);
    }
}
