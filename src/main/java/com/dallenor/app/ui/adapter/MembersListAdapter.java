/*
 * Fills a grid with member tiles, each an avatar with a nickname. The constructor computes one
 * tile width from the screen width. getView applies that size only to newly inflated tiles before
 * caching their views in a holder, so recycled tiles keep the size they were given. Avatars load
 * through the global ImageLoader instance with options built from the activity's lifecycle
 * observable.
 */
package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.util.DensityUtil;
import com.dallenor.core.util.ScreenUtil;
import com.vallavan.support.component.handler.TmLifecycleHandler;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public class MembersListAdapter extends BaseAdapter {

    private final int mWidth;
    private final Context context;
    private final List<FriendEntity> mList;
    private final LayoutInflater mLayoutInflater;
    private final ImageLoader imageLoader;
    private final DisplayImageOptions options;

    public MembersListAdapter(BaseAppCompatActivity context, List<FriendEntity> list) {
        this.context = context;
        mList = list;
        DisplayMetrics screen = ScreenUtil.getScreen(context);
        // Subtracts 3 dp taken twice for each of three gaps, then splits the remainder into five
        // columns. Example: a screen 1080 px wide at 3 px per dp gives 1080 - 9*2*3 = 1026 px, so
        // each tile is 205 px wide after integer division.
        int width = screen.widthPixels - DensityUtil.dp2px(3) * 2 * 3;
        mWidth = width / 5;
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        imageLoader = ImageLoader.getInstance();
        TmLifecycleHandler tmLifecycleHandler = new TmLifecycleHandler(context.getLifecycleObservable());
        options = ImageLoaderUtil.getDisplayImageOptions(tmLifecycleHandler, R.drawable.default_avatar);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public FriendEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder holder = null;
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.item_gridview_member, null);
            // Tiles are 20 pixels taller than they are wide; with the example width above, that is
            // 205 by 225.
            view.setLayoutParams(new AbsListView.LayoutParams(mWidth,
                    mWidth + 20));
            holder = new ViewHolder();
            holder.avatar = (PorterShapeImageView) view
                    .findViewById(R.id.avatar_iv);
            holder.nick = (TextView) view.findViewById(R.id.nick_tv);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        FriendEntity friendEntity = mList.get(position);
        // The thumbnail URL goes straight to the loader here; the default avatar comes only from
        // the display options.
        holder.nick.setText(friendEntity.getUserInfo().getDisplayName());
        imageLoader.displayImage(friendEntity.getUserInfo().getAvatarThumb(),
                holder.avatar, options);
        return view;
    }

    private final class ViewHolder {
        PorterShapeImageView avatar;
        TextView nick;
    }

}
