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
import com.dallenor.core.entity.UnreadPhotoCommentMsgEntity;
import com.dallenor.core.entity.UnreadPhotoMsgEntity;
import com.dallenor.core.util.ViewHolder;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.DateUtils;
import mobi.obreto.gsp.common.utils.SmileUtils;

public class UnreadPhotoAdapter extends BaseAdapter {
    private final List<UnreadPhotoMsgEntity> mList;
    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mDisplayImageOptions;
    private final LayoutInflater mLayoutInflater;

    public UnreadPhotoAdapter(Context context, List<UnreadPhotoMsgEntity> list) {
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        this.mList = list;
        this.mImageLoader = ImageLoaderUtil.getImageLoader();
        mDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    @Override
    public int getCount() {
        if (mList != null) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public UnreadPhotoMsgEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        UnreadPhotoMsgEntity entity = getItem(position);
        if (entity instanceof UnreadPhotoCommentMsgEntity) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UnreadPhotoMsgEntity entity = getItem(position);
        if (entity instanceof UnreadPhotoCommentMsgEntity) {
            ViewHolder viewHolder = ViewHolder.getViewHolder(mLayoutInflater, convertView, R.layout.row_photo_comment, null, position);
            ImageView iv_avatar = (ImageView) viewHolder.getView(R.id.avatar);
            TextView tv_name = (TextView) viewHolder.getView(R.id.display_name);
            TextView tv_time = (TextView) viewHolder.getView(R.id.time);
            TextView tv_content = (TextView) viewHolder.getView(R.id.content);
            tv_time.setText(DateUtils.getTimestampString(entity.getTime()));
            tv_content.setText(SmileUtils.getSmiledText(DallenorApplication.getInstance().getApplicationContext(),
                    ((UnreadPhotoCommentMsgEntity) entity).getContent()));
            if (entity.getUser() != null) {
                tv_name.setText(entity.getUser().getDisplayName());
                mImageLoader.displayImage(entity.getUser().getAvatarThumb(), iv_avatar, mDisplayImageOptions);
            } else {
                tv_name.setText(entity.getUid());
                iv_avatar.setImageResource(R.drawable.default_avatar);
            }
            return viewHolder.getConvertView();
        }

        ViewHolder viewHolder = ViewHolder.getViewHolder(mLayoutInflater, convertView, R.layout.row_photo_vote, null, position);
        ImageView iv_avatar = (ImageView) viewHolder.getView(R.id.avatar);
        TextView tv_name = (TextView) viewHolder.getView(R.id.display_name);
        TextView tv_time = (TextView) viewHolder.getView(R.id.time);
        tv_time.setText(DateUtils.getTimestampString(entity.getTime()));
        if (entity.getUser() != null) {
            tv_name.setText(entity.getUser().getDisplayName());
            mImageLoader.displayImage(entity.getUser().getAvatarThumb(), iv_avatar, mDisplayImageOptions);
        } else {
            tv_name.setText(entity.getUid());
            iv_avatar.setImageResource(R.drawable.default_avatar);
        }
        return viewHolder.getConvertView();
    }
}
