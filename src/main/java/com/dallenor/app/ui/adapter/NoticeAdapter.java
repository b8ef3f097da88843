/*
 * Binds notice messages from a conversation cursor into rows with a time, a text and an optional
 * image. CursorAdapter starts with no cursor and calls newView and bindView per row; both go
 * through the shared ViewHolder helper, so a row is inflated once and then reused. bindView reads
 * an ITMessage from the cursor and handles two types. System photo messages pick a fixed text by
 * action code and show the body's image URL. URI messages take their text and icon from the push
 * parameters. When a click listener is set, it goes on the notice area with the message as its
 * tag.
 */
package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.util.ViewHolder;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITConversation;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.model.UriPush;
import mobi.obreto.gsp.chat.msgBody.SysPhotoMessageBody;
import mobi.obreto.gsp.chat.msgBody.UriMessageBody;
import mobi.obreto.gsp.common.utils.DateUtils;

public class NoticeAdapter extends CursorAdapter {

    private final Context mContext;
    private final ITConversation mConversation;
    private final LayoutInflater mLayoutInflater;
    private final DisplayImageOptions mDisplayImageOptions;
    private View.OnClickListener mOnClickListener;

    public NoticeAdapter(Context context, ITConversation conversation) {
        // With the null cursor, the list shows no rows until the adapter is given a cursor.
        super(context, null);
        mContext = context;
        mLayoutInflater = TypeFaceLayoutInflater.from(mContext);
        mConversation = conversation;
        mDisplayImageOptions = ImageLoaderUtil.getDefaultDisplayImageOptions();
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mOnClickListener = listener;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // A null convert view makes the helper inflate item_notice; bindView later passes this
        // view back to the same helper to reach its child views.
        final ViewHolder holder = ViewHolder.getViewHolder(mLayoutInflater, null, R.layout.item_notice, null, cursor.getPosition());
        return holder.getConvertView();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        final ViewHolder holder = ViewHolder.getViewHolder(mLayoutInflater, view, R.layout.item_notice, null, cursor.getPosition());
        TextView time = (TextView) holder.getView(R.id.time);
        LinearLayout notice = (LinearLayout) holder.getView(R.id.notice);
        TextView content = (TextView) holder.getView(R.id.content);
        ImageView image = (ImageView) holder.getView(R.id.image);
        final ITMessage msg = ITConversation.getMsgByCursor(cursor);

        if (msg.type == ITMessage.MessageType.SYS) {
            SysPhotoMessageBody body = (SysPhotoMessageBody) msg.getBody();
            // A zero or negative timestamp hides the time line instead of formatting it.
            if (msg.msgTime > 0) {
                time.setVisibility(View.VISIBLE);
                time.setText(DateUtils.getTimestampString(msg.msgTime));
            } else {
                time.setVisibility(View.GONE);
            }
            // The action code picks one of three fixed strings, and 52 also formats the hour
            // interval until the body's until time into photo_block_tip. Any other code sets no
            // text here.
            if (body.getAction() == 54) {
                content.setText(R.string.fine_photo_tip);
            } else if (body.getAction() == 52) {
                content.setText(String.format(mContext.getString(R.string.photo_block_tip), DateUtils.getHourInterval(body.getUntilTime())));
            } else if (body.getAction() == 53) {
                content.setText(R.string.remove_photo_tip);
            }

            // The image is shown only for a non-empty URL and hidden otherwise, so a recycled row
            // does not show an old picture for a body without one.
            if (!TextUtils.isEmpty(body.getUrl())) {
                ImageLoaderUtil.displayImage(body.getUrl(), image, mDisplayImageOptions);
                image.setVisibility(View.VISIBLE);
            } else {
                image.setVisibility(View.GONE);
            }
            // The listener and tag are set only when a listener exists; the listener can then read
            // the message from the clicked view's tag.
            if (mOnClickListener != null) {
                notice.setOnClickListener(mOnClickListener);
                notice.setTag(msg);
            }
        } else if (msg.type == ITMessage.MessageType.URI) {
            UriMessageBody body = (UriMessageBody) msg.getBody();
            UriPush uriPush = body.getUri();
            if (msg.msgTime > 0) {
                time.setVisibility(View.VISIBLE);
                time.setText(DateUtils.getTimestampString(msg.msgTime));
            } else {
                time.setVisibility(View.GONE);
            }
            // Only INPROC URIs read the msg and icon parameters; any other scheme shows the
            // generic new_notice text with no image.
            if (uriPush.getScheme() == UriPush.Scheme.INPROC) {
                // A missing or empty msg parameter falls back to new_notice, and a missing icon
                // hides the image.
                if (!TextUtils.isEmpty(uriPush.getParams().get("msg"))) {
                    content.setText(uriPush.getParams().get("msg"));
                } else {
                    content.setText(R.string.new_notice);
                }
                if (!TextUtils.isEmpty(uriPush.getParams().get("icon"))) {
                    ImageLoaderUtil.displayImage(uriPush.getParams().get("icon"), image, mDisplayImageOptions);
                    image.setVisibility(View.VISIBLE);
                } else {
                    image.setVisibility(View.GONE);
                }
            } else {
                content.setText(R.string.new_notice);
                image.setVisibility(View.GONE);
            }
            if (mOnClickListener != null) {
                notice.setOnClickListener(mOnClickListener);
                notice.setTag(msg);
            }
        }
    }
}
