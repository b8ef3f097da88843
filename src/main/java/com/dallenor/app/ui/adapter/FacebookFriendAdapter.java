/*
 * Binds a list of user entries to recycled rows that show an avatar and a display name. getCount
 * treats a null list as empty. getView inflates a row once and keeps its child views in a holder
 * stored as the view's tag, then on every call rebinds the avatar and name for the requested
 * position. Avatars load through the shared image loader, with options that carry default_avatar.
 */
package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.user.UserInfoEntity;

import java.util.List;

import mobi.obreto.gsp.R;

public class FacebookFriendAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<UserInfoEntity> mList;
    private final LayoutInflater mLayoutInflater;
    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mOptions;

    /**
     * The inflater, loader and display options are built once here and shared by every row, so
     * getView does no per-row setup.
     */
    public FacebookFriendAdapter(Context context, List<UserInfoEntity> list) {
        super();
        mContext = context;
        mList = list;
        mLayoutInflater = TypeFaceLayoutInflater.from(mContext);
        mImageLoader = ImageLoaderUtil.getImageLoader();
        mOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public UserInfoEntity getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            // Runs only when there is no view to recycle; later binds reuse this view and find its
            // holder again through the tag.
            convertView = mLayoutInflater.inflate(R.layout.row_search_friend, null);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            viewHolder.displayName = (TextView) convertView.findViewById(R.id.display_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        UserInfoEntity item = getItem(position);
        // An empty or null thumbnail sets the default picture directly instead of calling the
        // loader, so a recycled row does not keep the previous user's picture.
        if (TextUtils.isEmpty(item.getAvatarThumb())) {
            viewHolder.avatar.setImageResource(R.drawable.default_avatar);
        } else {
            mImageLoader.displayImage(item.getAvatarThumb(), viewHolder.avatar, mOptions);
        }
        viewHolder.displayName.setText(item.getDisplayName());

        return convertView;
    }

    private class ViewHolder {
        public ImageView avatar;
        public TextView displayName;
    }
}
