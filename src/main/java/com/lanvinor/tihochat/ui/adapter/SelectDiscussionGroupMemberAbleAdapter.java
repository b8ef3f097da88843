/*
 * Shows selectable group members in an alphabet-indexed list, with index title rows and member
 * rows carrying an avatar, a nickname and a select button. The selection lives on each
 * SelectUserDetailEntity through setSelect and getSelect, so recycled rows redraw the right state
 * on bind and callers read the picks from the entities. Each toggle calls the listener set through
 * setOnSelectCountChangedListener so the caller can recount selections.
 */
package com.lanvinor.tihochat.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.dallenor.app.ui.filter.WordFilter;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.ImageSizeUtil;

import me.yokeyword.indexablerv.IndexableAdapter;

import mobi.obreto.gsp.R;

public class SelectDiscussionGroupMemberAbleAdapter extends IndexableAdapter<SelectUserDetailEntity> {
    private final LayoutInflater mLayoutInflater;
    private final DisplayImageOptions mImageOptions;
    /**
     * Target size passed to the image loader for avatars.
     */
    private final ImageSize mImageSize;

    private WordFilter<SelectUserDetailEntity> mWordFilter;
    private OnSelectCountChangedListener mOnSelectCountChangedListener;

    public SelectDiscussionGroupMemberAbleAdapter(Context context) {
        this.mLayoutInflater = TypeFaceLayoutInflater.from(context);
        this.mImageOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
        this.mImageSize = ImageSizeUtil.getImageSize64();
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.item_index_contact, parent, false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mLayoutInflater.inflate(R.layout.row_discussion_member_list, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tv.setText(indexTitle);

    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final SelectUserDetailEntity user) {
        final ContentVH vh = (ContentVH) holder;

        // The avatar comes from the member's icon through the shared options and size, with the
        // default avatar resource also passed in.
        ImageLoaderUtil.displayImage(user.getIcon(), vh.avatar, mImageOptions, mImageSize, R.drawable.default_avatar);

        // A member with an empty nickname shows the none string.
        if (!TextUtils.isEmpty(user.getNick())) {
            vh.nickname.setText(user.getNick());
        } else {
            vh.nickname.setText(R.string.none);
        }

        // Both states are set on every bind because rows are recycled; a disabled button still
        // shows whatever selection the entity holds.
        vh.select.setSelected(user.getSelect());
        vh.select.setEnabled(user.getEnabled());

        ViewEventAdapter.onClick(vh.select, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new state is the inverse of what the button shows, written to the entity
                // first and then mirrored back onto the button. The listener is called without a
                // null check, so it must be set before any member can be tapped.
                user.setSelect(!vh.select.isSelected());
                vh.select.setSelected(user.getSelect());

                mOnSelectCountChangedListener.onSelectCountChanged();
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
        TextView nickname;
        ImageButton select;

        public ContentVH(View itemView) {
            super(itemView);
            avatar = (ImageView) itemView.findViewById(R.id.avatar);
            nickname = (TextView) itemView.findViewById(R.id.nickname);
            select = (ImageButton) itemView.findViewById(R.id.select);
        }
    }

    public void setOnSelectCountChangedListener(OnSelectCountChangedListener mOnSelectCountChangedListener) {
        this.mOnSelectCountChangedListener = mOnSelectCountChangedListener;
    }

    /**
     * Callback with no arguments: listeners learn only that some selection changed and must
     * recount themselves.
     */
    public interface OnSelectCountChangedListener {
        void onSelectCountChanged();
    }
}
