/*
 * Shows incoming friend entries with an avatar, a name and accept and ignore buttons. Both buttons
 * on every row share one click listener supplied from outside. Each button also carries its row's
 * FriendEntity as its tag, so the listener can read the entry from the clicked view. Rows are
 * inflated once and their views kept in a holder, and a null list counts as empty.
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
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;

import java.util.List;

import mobi.obreto.gsp.R;

public class NewFriendAdapter extends BaseAdapter {

    private final Context mContext;
    private final List<FriendEntity> mList;
    private final LayoutInflater mLayoutInflater;
    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mOptions;
    private View.OnClickListener mListener;

    public NewFriendAdapter(Context context, List<FriendEntity> list) {
        super();
        mContext = context;
        mList = list;
        mLayoutInflater = TypeFaceLayoutInflater.from(mContext);
        mImageLoader = ImageLoaderUtil.getImageLoader();
        mOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    /**
     * Rows bound before this call keep the listener they were given, possibly null, until they are
     * bound again.
     */
    public void setOnClickListener(View.OnClickListener clickListener) {
        mListener = clickListener;
    }

    public int getCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    public FriendEntity getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = mLayoutInflater.inflate(R.layout.row_new_friend, null);
            viewHolder = new ViewHolder();
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            viewHolder.displayName = (TextView) convertView.findViewById(R.id.display_name);
            // Kept as plain Views because only a listener and a tag are set on them.
            viewHolder.ignore = convertView.findViewById(R.id.ignore);
            viewHolder.accept = convertView.findViewById(R.id.accept);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        FriendEntity item = getItem(position);
        UserInfoEntity userInfoEntity = item.getUserInfo();
        // An empty or null thumbnail sets the default picture directly and skips the loader.
        if (TextUtils.isEmpty(userInfoEntity.getAvatarThumb())) {
            viewHolder.avatar.setImageResource(R.drawable.default_avatar);
        } else {
            mImageLoader.displayImage(userInfoEntity.getAvatarThumb(), viewHolder.avatar, mOptions);
        }
        viewHolder.displayName.setText(userInfoEntity.getDisplayName());
        // The listener and tag are reset on every bind, so the buttons of a recycled row point at
        // the entry now shown, not the one the row was first inflated for.
        viewHolder.accept.setOnClickListener(mListener);
        viewHolder.accept.setTag(item);

        viewHolder.ignore.setOnClickListener(mListener);
        viewHolder.ignore.setTag(item);

        return convertView;
    }

    private class ViewHolder {
        public ImageView avatar;
        public TextView displayName;
        public View ignore;
        public View accept;
    }
}
