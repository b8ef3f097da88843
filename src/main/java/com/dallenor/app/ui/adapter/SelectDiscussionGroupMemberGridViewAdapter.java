package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.component.view.pageview.scroll.ScrollGridView;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.util.BindViewHolder;
import com.dallenor.core.util.ImageSizeUtil;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ItemGridviewMemberBinding;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public class SelectDiscussionGroupMemberGridViewAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    private final List<SelectUserDetailEntity> mList;
    private final DisplayImageOptions mDisplayImageOptions;
    private final ImageSize mImageSize;
    private final Context mContext;

    public SelectDiscussionGroupMemberGridViewAdapter(Context context, List<SelectUserDetailEntity> list) {
        mContext = context;
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        this.mList = list;
        mDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
        mImageSize = ImageSizeUtil.getImageSize64();
    }

    @Override
    public int getCount() {
        if (mList.size() > 5) {
            return 5;
        }
        return mList.size();
    }

    @Override
    public SelectUserDetailEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindViewHolder viewHolder = BindViewHolder.getBindViewHolder(mLayoutInflater, convertView,
                R.layout.item_gridview_member, null, position);
        final ItemGridviewMemberBinding viewDataBinding = (ItemGridviewMemberBinding) viewHolder.getViewDataBinding();
        PorterShapeImageView iv_avatar = viewDataBinding.avatarIv;
        TextView tv_name = viewDataBinding.nickTv;
        SelectUserDetailEntity entity = getItem(position);

        if (parent instanceof ScrollGridView) {
            if (((ScrollGridView) parent).isOnMeasure) {
                iv_avatar.setImageResource(R.drawable.default_avatar);
            } else {
                ImageLoaderUtil.displayImage(entity.getIcon(), iv_avatar, mDisplayImageOptions, mImageSize, R.drawable.default_avatar);
            }
        }

        tv_name.setVisibility(View.VISIBLE);
        tv_name.setText(entity.getNick());

        return viewHolder.getConvertView();
    }

}
