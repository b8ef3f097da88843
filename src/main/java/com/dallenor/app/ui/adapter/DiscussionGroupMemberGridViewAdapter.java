/*
 * Fills a grid with discussion-group members and then one extra add tile. getCount reports one
 * more than the member list, and getItemViewType marks the last position as the add tile. getView
 * draws the add icon wired to the listener from setAddOnClickListener, or else a member's avatar
 * and group nickname, where a tap opens that member's contact details. Click handlers are bound
 * again on every getView because a reused view may last have shown a different item.
 */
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
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.BindViewHolder;
import com.dallenor.core.util.ImageSizeUtil;
import com.dallenor.core.util.StartActivityUtil;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ItemGridviewMemberBinding;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

/**
 * 查看联系人适配器
 */
public class DiscussionGroupMemberGridViewAdapter extends BaseAdapter
{
    /**
     * View type values must lie in 0 to getViewTypeCount() - 1, here 2.
     */
    private static final int ADD = 0;
    private static final int MEMBER = 1;

    private final List<DiscussGroupEntity.DiscussMember> mList;
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private final DisplayImageOptions mDisplayImageOptions;
    private final ImageSize mImageSize;
    private View.OnClickListener mAddOnClickListener;

    /**
     * @param context 容器
     * @param list    列表
     */
    public DiscussionGroupMemberGridViewAdapter(Context context, List<DiscussGroupEntity.DiscussMember> list)
    {
        mContext = context;
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        mList = list;
        mDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
        mImageSize = ImageSizeUtil.getImageSize64();
    }

    @Override
    public int getCount()
    {
        // With 3 members, positions 0 to 2 are members and position 3 is the add tile.
        return mList.size() + 1;
    }

    @Override
    public DiscussGroupEntity.DiscussMember getItem(int position)
    {
        // Valid only for member positions; the add position equals the list size.
        return mList.get(position);
    }

    @Override
    public int getItemViewType(int position)
    {
        if (mList.size() == position)
            return ADD;

        return MEMBER;
    }

    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int finalPosition, View convertView, ViewGroup parent)
    {
        // Both tile types use item_gridview_member, so a reused view of either type can be rebound
        // as the other.
        BindViewHolder bindViewHolder = BindViewHolder.getBindViewHolder(mLayoutInflater, convertView, R.layout.item_gridview_member, null, finalPosition);

        ItemGridviewMemberBinding binding = (ItemGridviewMemberBinding) bindViewHolder.getViewDataBinding();
        PorterShapeImageView iconIv = binding.avatarIv;
        TextView nickNameTv = binding.nickTv;

        if (getItemViewType(finalPosition) == ADD)
        {
            iconIv.setImageResource(R.drawable.material_discussion_group_add_selector);
            // INVISIBLE rather than GONE keeps the add tile the same height as member tiles.
            nickNameTv.setVisibility(View.INVISIBLE);

            // The listener is read at bind time, so set it before the grid draws or redraw
            // afterwards.
            ViewEventAdapter.onClick(iconIv, mAddOnClickListener);

            // Returns before getItem, since the add position is past the end of the member list.
            return bindViewHolder.getConvertView();
        }

        final DiscussGroupEntity.DiscussMember member = getItem(finalPosition);

        // Loads the icon URL at the 64-pixel size, with the default avatar as placeholder.
        ImageLoaderUtil.displayImage(member.getIconUrl(), iconIv, mDisplayImageOptions, mImageSize, R.drawable.default_avatar);
        // Restored because this view may last have been the add tile, which hid the nickname.
        nickNameTv.setVisibility(View.VISIBLE);
        nickNameTv.setText(member.getNickInDiscuss());

        ViewEventAdapter.onClick(iconIv, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The final member is captured, so the tap opens the member bound at that moment;
                // its uid goes under the key "userId".
                StartActivityUtil.startContactDetailsActivity(mContext, "userId", member.getUid());
            }
        });

        return bindViewHolder.getConvertView();
    }

    //绑定添加响应
    public void setAddOnClickListener(View.OnClickListener addOnClickListener)
    {
        // Tiles already drawn keep their old handler until the grid binds them again.
        mAddOnClickListener = addOnClickListener;
    }
}
