/*
 * Feeds an indexed contact list built on IndexableAdapter, which asks for title rows, one per
 * index letter, and content rows, one per FriendEntity. Content rows show the friend's display
 * name and avatar thumbnail. When the friend's uid has an entry in TihoChatMainActivity's static
 * bindInfoHashMap, that entry's nickname is added to the name. Row taps go to an optional
 * OnItemViewClick set from outside, and changeDelete toggles a delete mode and redraws every row.
 */
package com.lanvinor.tihochat.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.entity.user.FriendEntity;
import com.lanvinor.tihochat.entity.BindInfo;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import java.util.LinkedList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

import mobi.obreto.gsp.R;

public class weiliaoIndexAbleContactAdapter extends IndexableAdapter<FriendEntity> {

    private final LayoutInflater mInflater;
    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mOptions;
    /**
     * Emptied each time delete mode is switched on.
     */
    private final List<FriendEntity> checkedList = new LinkedList<>();
    private OnItemViewClick<FriendEntity> onItemViewCLick;
    private boolean isDelete = false;

    public weiliaoIndexAbleContactAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
        // The loader and display options are built once per adapter rather than once per row; the
        // options are built from the default_avatar drawable.
        mImageLoader = ImageLoaderUtil.getImageLoader();
        mOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.row_contact_list, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final FriendEntity entity) {
        ContentVH contentVH = (ContentVH) holder;
        // Looked up by the friend's uid. Example: a display name Ann with a bound nickname Mum
        // shows as Ann(Mum).
        BindInfo bindInfo = TihoChatMainActivity.bindInfoHashMap.get(entity.getUserInfo().getUid());
        if (null != bindInfo) {
            contentVH.displayName.setText(entity.getUserInfo().getDisplayName() + "(" + bindInfo.nickname + ")");
        } else {
            contentVH.displayName.setText(entity.getUserInfo().getDisplayName());
        }

        // A null or empty thumbnail URL sets the default avatar directly and starts no load.
        if (TextUtils.isEmpty(entity.getUserInfo().getAvatarThumb())) {
            contentVH.avatar.setImageResource(R.drawable.default_avatar);
        } else {
            mImageLoader.displayImage(entity.getUserInfo().getAvatarThumb(), contentVH.avatar, mOptions);
        }
        // A new listener is attached on each bind so that it captures this row's entity, since
        // recycled views get rebound to other friends. The callback field is read at tap time, so
        // a callback set after binding still takes effect.
        contentVH.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewCLick != null) {
                    onItemViewCLick.onClick(v, entity);
                }
            }
        });
    }


    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {
        ImageView avatar;
        TextView displayName;

        public ContentVH(View view) {
            super(view);
            avatar = (ImageView) view.findViewById(R.id.avatar);
            displayName = (TextView) view.findViewById(R.id.display_name);
        }
    }


    /**
     * Switching on empties checkedList; switching off keeps it. notifyDataSetChanged then rebinds
     * every row.
     */
    public void changeDelete() {
        isDelete = !isDelete;
        if (isDelete) {
            checkedList.clear();
        }
        notifyDataSetChanged();
    }

    public void setOnItemViewCLick(OnItemViewClick<FriendEntity> onItemViewCLick) {
        this.onItemViewCLick = onItemViewCLick;
    }


}
