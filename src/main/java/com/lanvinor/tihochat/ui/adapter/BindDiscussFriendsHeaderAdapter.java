package com.lanvinor.tihochat.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.util.ImageSizeUtil;
import com.lanvinor.tihochat.entity.Bind_SelectDetailEntity;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

import mobi.obreto.gsp.R;

/**
 * The friends bound to a device ("我关心的") above the discussion-group member picker; ticking one selects it.
 */
public class BindDiscussFriendsHeaderAdapter extends IndexableHeaderAdapter<Bind_SelectDetailEntity> {
    private final LayoutInflater mInflater;
    private static final int TYPE = 3;
    private OnSelectCountChangedListener mOnSelectCountChangedListener;

    public BindDiscussFriendsHeaderAdapter(Context context, String index, String title, List<Bind_SelectDetailEntity> datas) {
        super(index, title, datas);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new VH(mInflater.inflate(R.layout.row_discussion_member_list, parent, false));
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, Bind_SelectDetailEntity entity) {
        final VH vh = (VH) holder;
        final SelectUserDetailEntity user = entity.getSelectUserDetailEntity();
        ImageLoaderUtil.displayImage(user.getIcon(), vh.avatar, ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar),
                ImageSizeUtil.getImageSize64(), R.drawable.default_avatar);
        vh.nickname.setText(user.getNick());
        vh.select.setSelected(user.getSelect());
        vh.select.setEnabled(user.getEnabled());
        vh.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                user.setSelect(!vh.select.isSelected());
                vh.select.setSelected(user.getSelect());
                if (mOnSelectCountChangedListener != null) {
                    mOnSelectCountChangedListener.onSelectHeaderCountChanged();
                }
            }
        });
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    public void setOnSelectCountChangedListener(OnSelectCountChangedListener listener) {
        this.mOnSelectCountChangedListener = listener;
    }

    public interface OnSelectCountChangedListener {
        void onSelectHeaderCountChanged();
    }

    private class VH extends RecyclerView.ViewHolder {
        private final ImageView avatar;
        private final TextView nickname;
        private final ImageButton select;

        public VH(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            select = (ImageButton) itemView.findViewById(R.id.select);
        }
    }
}
