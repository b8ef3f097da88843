/*
 * Shows recommended friends as rows with avatar, display name and a sex icon, all read from each
 * FriendEntity's user info. A row keeps its child views in a private ViewHolder stored as the
 * row's tag, so recycled rows skip view lookups. Each row sets every view it touches explicitly,
 * so recycled rows do not carry over another friend's avatar or icon.
 */
package com.dallenor.app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.entity.type.Sex;
import com.dallenor.core.entity.user.FriendEntity;

import java.util.List;

import mobi.obreto.gsp.R;

public class RecommendFriendListAdapter extends BaseAdapter {

    /**
     * The activity doubles as the inflater context in getView.
     */
    private final BaseAppCompatActivity mContext;
    private final List<FriendEntity> mFriendEntities;
    private final DisplayImageOptions mOptions;

    public RecommendFriendListAdapter(BaseAppCompatActivity context, List<FriendEntity> friendEntities) {
        this.mContext = context;
        this.mFriendEntities = friendEntities;
        // Uses the loader's default display options rather than ones built with a placeholder
        // drawable.
        this.mOptions = ImageLoaderUtil.getDefaultDisplayImageOptions();
    }

    @Override
    public int getCount() {
        return mFriendEntities != null ? mFriendEntities.size() : 0;
    }

    @Override
    public FriendEntity getItem(int position) {
        // Returns null without a list. getCount is then 0, so getView never asks for an item.
        return mFriendEntities != null ? mFriendEntities.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent happens only when the list has no view to recycle.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recommend_friend, null);
            holder = new ViewHolder();
            holder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            holder.displayName = (TextView) convertView.findViewById(R.id.display_name);
            holder.sex = (ImageView) convertView.findViewById(R.id.sex);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        FriendEntity friendEntity = getItem(position);
        holder.displayName.setText(friendEntity.getUserInfo().getDisplayName());
        // An empty or null thumbnail sets default_avatar directly instead of going through the
        // loader. This also replaces any image left on a recycled row.
        if (TextUtils.isEmpty(friendEntity.getUserInfo().getAvatarThumb())) {
            holder.avatar.setImageResource(R.drawable.default_avatar);
        } else {
            ImageLoaderUtil.displayImage(friendEntity.getUserInfo().getAvatarThumb(), holder.avatar, mOptions);
        }
        // Only MALE and FEMALE show an icon. Any other value, including null, hides the sex view.
        if (Sex.MALE == friendEntity.getUserInfo().getSex()) {
            holder.sex.setImageResource(R.drawable.gallery_male);
            holder.sex.setVisibility(View.VISIBLE);
        } else if (Sex.FEMALE == friendEntity.getUserInfo().getSex()) {
            holder.sex.setImageResource(R.drawable.gallery_female);
            holder.sex.setVisibility(View.VISIBLE);
        } else {
            holder.sex.setVisibility(View.GONE);
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView avatar;
        TextView displayName;
        ImageView sex;
    }
}
