/*
 * Shows user search results as rows with an avatar and display name, plus a marker on rows whose
 * uid equals the current search key. The key is set through setSearchKey and read at bind time.
 * Rows use a private holder stored as the view tag.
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

public class SearchFriendAdapter extends BaseAdapter {

    private final List<UserInfoEntity> mList;
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mOptions;
    /**
     * Compared against each row's uid when the row is bound. Changing it does not refresh rows
     * already on screen.
     */
    private String mSearchKey;

    public SearchFriendAdapter(Context context, List<UserInfoEntity> list) {
        this.mContext = context;
        this.mList = list;
        this.mLayoutInflater = TypeFaceLayoutInflater.from(context);
        this.mImageLoader = ImageLoaderUtil.getImageLoader();
        this.mOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    public void setSearchKey(String searchKey) {
        mSearchKey = searchKey;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public UserInfoEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            view = mLayoutInflater.inflate(R.layout.row_search_friend, null);
            holder = new ViewHolder();
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.displayName = (TextView) view
                    .findViewById(R.id.display_name);
            holder.matchId = view.findViewById(R.id.match_id);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        UserInfoEntity entity = getItem(position);
        // TextUtils.equals is null-safe, so with no key set, a user with a null uid also gets the
        // match marker.
        if (TextUtils.equals(entity.getUid(), mSearchKey)) {
            holder.matchId.setVisibility(View.VISIBLE);
        } else {
            holder.matchId.setVisibility(View.GONE);
        }
        // An empty thumbnail uses default_avatar directly. This also clears any image left on a
        // recycled row.
        if (TextUtils.isEmpty(entity.getAvatarThumb())) {
            holder.avatar.setImageResource(R.drawable.default_avatar);
        } else {
            mImageLoader.displayImage(entity.getAvatarThumb(),
                    holder.avatar, mOptions);
        }
        // The name is set on every bind, replacing the value left from a recycled row.
        holder.displayName.setText(entity.getDisplayName());
        return view;
    }

    private class ViewHolder {
        ImageView avatar;
        TextView displayName;
        View matchId;
    }
}
