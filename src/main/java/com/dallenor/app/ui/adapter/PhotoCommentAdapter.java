/*
 * Renders a list of photo comments, with one row per comment showing the commenter's avatar,
 * display name, comment text and timestamp. The text goes through SmileUtils before display, and
 * the time is formatted by DateUtils. Views are reused through the shared ViewHolder utility
 * rather than a private holder class.
 */
package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.PhotoCommentEntity;
import com.dallenor.core.util.ViewHolder;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.DateUtils;
import mobi.obreto.gsp.common.utils.SmileUtils;

public class PhotoCommentAdapter extends BaseAdapter {
    private final Context mContext;
    private final LayoutInflater mLayoutInflater;

    private final List<PhotoCommentEntity> mList;
    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mDisplayImageOptions;

    public PhotoCommentAdapter(Context context, List<PhotoCommentEntity> list) {
        this.mContext = context;
        // The inflater comes from TypeFaceLayoutInflater instead of the plain LayoutInflater,
        // which PhoneContactAdapter uses.
        this.mLayoutInflater = TypeFaceLayoutInflater.from(context);
        this.mList = list;
        mImageLoader = ImageLoaderUtil.getImageLoader();
        mDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    @Override
    public int getCount() {
        // A null list is treated as empty.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public PhotoCommentEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The helper is handed convertView and the row layout, and its getConvertView() result is
        // returned below, so the row is reused when the list recycles it.
        ViewHolder viewHolder = ViewHolder.getViewHolder(mLayoutInflater, convertView, R.layout.row_photo_comment, null, position);

        ImageView avatar = (ImageView) viewHolder.getView(R.id.avatar);
        TextView displayName = (TextView) viewHolder.getView(R.id.display_name);
        TextView content = (TextView) viewHolder.getView(R.id.content);
        TextView time = (TextView) viewHolder.getView(R.id.time);

        PhotoCommentEntity photoCommentEntity = getItem(position);
        // The comment text is converted by SmileUtils using the application context from
        // DallenorApplication, not the adapter's own context.
        content.setText(SmileUtils.getSmiledText(DallenorApplication.getInstance().getApplicationContext(), photoCommentEntity.getContent()));
        displayName.setText(photoCommentEntity.getUser().getDisplayName());
        time.setText(DateUtils.getTimestampString(photoCommentEntity.getTime()));

        // The avatar loads from the commenter's icon URL. The display options were built with
        // default_avatar as the fallback image.
        mImageLoader.displayImage(photoCommentEntity.getUser().getUserIcon(), avatar, mDisplayImageOptions);
        return viewHolder.getConvertView();
    }
}
