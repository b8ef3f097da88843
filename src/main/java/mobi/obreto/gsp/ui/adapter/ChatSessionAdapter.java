package mobi.obreto.gsp.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.logic.IContactLogic;
import com.lanvinor.tihochat.entity.BindInfo;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.vallavan.support.component.handler.TmLifecycleHandler;
import com.vallavan.support.component.lifecycle.TmLifecycleObservable;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.common.utils.CommonUtils;
import mobi.obreto.gsp.common.utils.DateUtils;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SmileUtils;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;
import mobi.obreto.gsp.ui.model.Conversation;

public class ChatSessionAdapter extends CursorAdapter {

    @Inject
    IContactLogic mContactLogic;

    private final Context mContext;
    private DisplayImageOptions  options = null;
    private final LayoutInflater mLayoutInflater;
    private final ImageLoader mImageLoader ;


    public ChatSessionAdapter(Context context, TmLifecycleObservable lifecycleObservable) {
        super(context, null, true);
        DaggerApplication.getAppComponent().inject(this);
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        mContext = context;
        mImageLoader = ImageLoaderUtil.getImageLoader();
        options = ImageLoaderUtil.getDefaultImageOptions(new TmLifecycleHandler(lifecycleObservable), R.drawable.default_avatar);

    }

    @Override
    public Object getItem(int position) {
        Cursor cursor = (Cursor)super.getItem(position);
        return cursor == null ? null : ITConversationManager.instance().getConversationDataByCursor(cursor);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        return mLayoutInflater.inflate(R.layout.row_chat_session, null);
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder();
            holder.name = (TextView) view.findViewById(R.id.name);
            holder.unreadLabel = (TextView) view.findViewById(R.id.unread_msg_number);
            holder.message = (TextView) view.findViewById(R.id.message);
            holder.time = (TextView) view.findViewById(R.id.time);
            holder.avatar = (PorterShapeImageView) view.findViewById(R.id.avatar);
            holder.group_iv = (ImageView) view.findViewById(R.id.group_iv);
            holder.msgState = view.findViewById(R.id.msg_state);
            holder.list_item_layout = (LinearLayout) view.findViewById(R.id.list_item_layout);
            view.setTag(holder);
        }

        Conversation conversation = ITConversationManager.instance().getConversationDataByCursor(cursor);
        if(conversation.chatType == ITMessage.ChatType.GROUP_CHAT.ordinal()){
            String chatName = null;
            if(!TextUtils.isEmpty(conversation.name)){
                chatName = conversation.name;
            }else{
                chatName = conversation.toId;
            }

            mImageLoader.displayImage(conversation.icon, holder.avatar, options);

            holder.group_iv.setVisibility(View.VISIBLE);
            holder.name.setText(chatName);

        }else if(conversation.chatType == ITMessage.ChatType.DISCUSS_CHAT.ordinal()){

            String chatName = null;
            if(!TextUtils.isEmpty(conversation.discussName)){
                chatName = conversation.discussName;
            }else{
                chatName = conversation.toId;
            }

            if(TextUtils.isEmpty(conversation.discussIcon)){
                holder.avatar.setImageResource(R.drawable.default_avatar);
            }else{
                holder.avatar.setImageDrawable(new ColorDrawable(Color.WHITE));
                ImageLoaderUtil.displayImage(conversation.discussIcon, holder.avatar,options);
            }
            holder.group_iv.setVisibility(View.INVISIBLE);
            holder.name.setText(chatName);

        }else if (conversation.cType == 1){

            String chatName = mContext.getString(R.string.title_news);
            holder.avatar.setImageResource(R.drawable.news_logo);
            holder.group_iv.setVisibility(View.INVISIBLE);
            holder.name.setText(chatName);

        }else if (conversation.cType == 2){
            String chatName = mContext.getString(R.string.title_notice);
            holder.avatar.setImageResource(R.drawable.sys_photo_logo);
            holder.group_iv.setVisibility(View.INVISIBLE);
            holder.name.setText(chatName);

        }else if (conversation.chatType == ITMessage.ChatType.SINGLE_CHAT.ordinal() && TextUtils.equals("3748634",conversation.toId)){
            String chatName = mContext.getString(R.string.official_account);
            SpannableString image = new SpannableString(chatName + "   ");
            image.setSpan(new ImageSpan(mContext, R.drawable.support), chatName.length()+2, image.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            holder.avatar.setImageResource(R.drawable.material_official);
            holder.group_iv.setVisibility(View.INVISIBLE);
            holder.name.setText(image);
        } else {
            String chatName = null;
            if(!TextUtils.isEmpty(conversation.displayName)){
                chatName = conversation.displayName;
            }else{
                chatName = conversation.toId;
            }
            if (mImageLoader.isInited()) {
                mImageLoader.displayImage(conversation.thumbIconUrl, holder.avatar, options);
            }
            holder.group_iv.setVisibility(View.INVISIBLE);

            BindInfo bindInfo = TihoChatMainActivity.bindInfoHashMap.get(conversation.toId);
            if(bindInfo != null){
                holder.name.setText(chatName + "(" + bindInfo.nickname + ")");
            }else{
                holder.name.setText(chatName);
            }
        }

        if(conversation.unreadMsgCount > 0){
            // show unread message count
            if(conversation.unreadMsgCount > 99){
                holder.unreadLabel.setText("99+");
            }else{
                holder.unreadLabel.setText(""+conversation.unreadMsgCount);
            }


            holder.unreadLabel.setVisibility(View.VISIBLE);
        }else{
            holder.unreadLabel.setVisibility(View.INVISIBLE);
        }

        if(conversation.msgCount != 0){
            // show the content of latest message
            ITMessage message = ITConversation.getMsgByCursor(cursor);
            SpannableStringBuilder spannable = new SpannableStringBuilder();
            if(conversation.chatType == ITMessage.ChatType.GROUP_CHAT.ordinal()){
                String nickname = null;
                if(TextUtils.equals(conversation.fromId, GSPSharedPreferences.getInstance().getUid())){
                    UserInfoEntity userInfoEntity = DaggerApplication.getAppComponent().getAccountLogic().getCurrentUser()
                            .getUserInfo();

                    if(!TextUtils.isEmpty(userInfoEntity.getDisplayName())){
                        nickname = userInfoEntity.getDisplayName();
                    }else if(!TextUtils.isEmpty(userInfoEntity.getNickName())){
                        nickname = userInfoEntity.getNickName();
                    }else if(!TextUtils.isEmpty(userInfoEntity.getUserName())){
                        nickname = userInfoEntity.getUserName();
                    }else{
                        nickname = message.from;
                    }
                }else if(!TextUtils.isEmpty(conversation.displayName)){
                    nickname = conversation.displayName;
                }else{
                    nickname = conversation.fromId;
                }

                nickname = nickname + ":";
                SpannableString tmpSpannable = new SpannableString(nickname);
                spannable.append(tmpSpannable);
            }

            String digest = CommonUtils.getMessageDigest(message, context);
            spannable.append(SmileUtils.getSmiledText(mContext, digest));
            holder.message.setText(spannable);
            holder.time.setText(DateUtils.getTimestampString(conversation.lastMsgTime));
            if (message.direct == ITMessage.Direct.SEND && message.status == ITMessage.Status.FAIL) {
                holder.msgState.setVisibility(View.VISIBLE);
            } else {
                holder.msgState.setVisibility(View.GONE);
            }
        }
    }


    private static class ViewHolder {
        TextView name;               //name
        TextView unreadLabel;        //unread message count
        TextView message;            //latest message
        TextView time;               //time
        PorterShapeImageView avatar;               //avatar
        View msgState;               //status
        LinearLayout list_item_layout;  //layout
        ImageView group_iv;

    }
}
