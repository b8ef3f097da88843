package com.lanvinor.tihochat.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.util.ImageSizeUtil;
import com.lanvinor.tihochat.entity.Bind_FriendEntyty;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

import mobi.obreto.gsp.R;

/**
 * The friends bound to a device ("我关心的"), shown above the contact list.
 */
public class BindFriendsHeaderAdapter extends IndexableHeaderAdapter<Bind_FriendEntyty> {
    private final LayoutInflater mInflater;
    private static final int TYPE = 2;

    public BindFriendsHeaderAdapter(Context context, String index, String title, List<Bind_FriendEntyty> datas) {
        super(index, title, datas);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new VH(mInflater.inflate(R.layout.header_contact_list, parent, false));
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Bind_FriendEntyty entity) {
        VH vh = (VH) holder;
        vh.tv.setText(entity.getFriendEntity().getFieldIndexBy());
        ImageLoaderUtil.displayImage(entity.getFriendEntity().getUserInfo().getAvatarThumb(), vh.img,
                ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar), ImageSizeUtil.getImageSize64(), R.drawable.default_avatar);
        vh.red.setVisibility(View.GONE);
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    private class VH extends RecyclerView.ViewHolder {
        private final TextView tv;
        private final ImageView img;
        private final TextView red;

        public VH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.display_name);
            img = (ImageView) itemView.findViewById(R.id.avatar);
            red = (TextView) itemView.findViewById(R.id.unread_count);
        }
    }
}
