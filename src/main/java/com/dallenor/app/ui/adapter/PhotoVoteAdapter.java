/*
 * Lists the votes on a photo, one row per vote showing the voter's avatar, display name and vote
 * time. Rows are reused through the shared ViewHolder utility, and avatars load asynchronously
 * through the image loader.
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
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.PhotoVoteEntity;
import com.dallenor.core.util.ViewHolder;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.DateUtils;

public class PhotoVoteAdapter extends BaseAdapter {

    private final List<PhotoVoteEntity> mList;
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private final ImageLoader mImageLoader;
    /**
     * Built with default_avatar as the fallback, so a voter without an icon still shows a
     * placeholder.
     */
    private final DisplayImageOptions mDisplayImageOptions;

    public PhotoVoteAdapter(Context context, List<PhotoVoteEntity> list) {
        this.mContext = context;
        this.mLayoutInflater = TypeFaceLayoutInflater.from(context);
        this.mList = list;
        mImageLoader = ImageLoaderUtil.getImageLoader();
        mDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public PhotoVoteEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The helper is given convertView so a recycled row_photo_vote view can be reused.
        ViewHolder viewHolder = ViewHolder.getViewHolder(mLayoutInflater, convertView, R.layout.row_photo_vote, null, position);

        ImageView avatar = (ImageView) viewHolder.getView(R.id.avatar);
        TextView displayName = (TextView) viewHolder.getView(R.id.display_name);
        TextView time = (TextView) viewHolder.getView(R.id.time);

        PhotoVoteEntity photoVoteEntity = getItem(position);
        displayName.setText(photoVoteEntity.getUser().getDisplayName());
        // The vote time passes through DateUtils before display.
        time.setText(DateUtils.getTimestampString(photoVoteEntity.getTime()));
        // The image loader fills the avatar view; the row is returned without waiting for it.
        mImageLoader.displayImage(photoVoteEntity.getUser().getUserIcon(), avatar, mDisplayImageOptions);

        return viewHolder.getConvertView();
    }
}
