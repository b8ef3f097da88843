package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.dallenor.app.ui.filter.WordFilter;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.BindViewHolder;
import com.dallenor.core.util.ImageSizeUtil;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.RowDiscussionMemberListBinding;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public class SelectDiscussionGroupMemberAdapter extends BaseAdapter implements Filterable, SectionIndexer {
    private final LayoutInflater mLayoutInflater;
    private final List<SelectUserDetailEntity> mList;
    private final List<SelectUserDetailEntity> mSelectList = new ArrayList<SelectUserDetailEntity>();
    private final DisplayImageOptions mImageOptions;
    private final ImageSize mImageSize;

    private WordFilter<SelectUserDetailEntity> mWordFilter;
    private OnSelectCountChangedListener mOnSelectCountChangedListener;
    private int mSelectedCount;

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    public SelectDiscussionGroupMemberAdapter(Context context, List<SelectUserDetailEntity> list) {
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        this.mList = list;
        mImageOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
        mImageSize = ImageSizeUtil.getImageSize64();
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public SelectUserDetailEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BindViewHolder viewHolder = BindViewHolder.getBindViewHolder(mLayoutInflater, convertView,
                R.layout.row_discussion_member_list, null, position);

        final RowDiscussionMemberListBinding viewDataBinding = (RowDiscussionMemberListBinding) viewHolder.getViewDataBinding();
        PorterShapeImageView iv_user_head = viewDataBinding.avatar;
        TextView tv_name = viewDataBinding.nickname;
        TextView tv_letter_item_index = viewDataBinding.label;
        View line = viewDataBinding.divider;
        ImageButton select = viewDataBinding.select;

        SelectUserDetailEntity entity = getItem(position);

        // Show the section letter only on the first item of each sort-key group
        if (position != 0 && getSortLetter(getItem(position - 1)) == getSortLetter(entity)) {
            tv_letter_item_index.setVisibility(View.INVISIBLE);
            line.setVisibility(View.GONE);
        } else {
            tv_letter_item_index.setText(String.valueOf(getSortLetter(entity)));
            tv_letter_item_index.setVisibility(View.VISIBLE);
            line.setVisibility(View.VISIBLE);
        }

        ImageLoaderUtil.displayImage(entity.getIcon(), iv_user_head, mImageOptions, mImageSize, R.drawable.default_avatar);

        if (!TextUtils.isEmpty(entity.getNick())) {
            tv_name.setText(entity.getNick());
        } else {
            tv_name.setText(R.string.none);
        }

        select.setSelected(entity.getSelect());
        select.setEnabled(entity.getEnabled());

        final SelectUserDetailEntity user = entity;
        final ImageButton tmp = select;

        ViewEventAdapter.onClick(select, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                user.setSelect(!tmp.isSelected());
                tmp.setSelected(user.getSelect());
                if (user.getSelect()) {
                    mSelectedCount++;
                    mSelectList.add(user);
                } else {
                    mSelectedCount--;
                    mSelectList.remove(user);
                }

                if (mOnSelectCountChangedListener != null) {
                    mOnSelectCountChangedListener.onSelectCountChanged(mSelectedCount, mSelectList);
                }
            }
        });
        return viewHolder.getConvertView();
    }

    private char getSortLetter(SelectUserDetailEntity entity) {
        String sortKey = entity.getSortKey();
        return TextUtils.isEmpty(sortKey) ? '*' : sortKey.charAt(0);
    }

    private void showLetter(SelectUserDetailEntity entity, TextView tv_letter_item_index, View line, int position) {
        String currentLetter = "";
        String previousLetter = "";
        String nick = entity.getNick();
        if (nick.length() > 0) {
            currentLetter = currentLetter + entity.getNick().charAt(0);
        }
        SelectUserDetailEntity tmpUser;

        if (tv_letter_item_index != null) {
            if (position == 0) {
                tv_letter_item_index.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);

                if (TextUtils.isEmpty(currentLetter)) {
                    tv_letter_item_index.setText("*");
                } else {
                    tv_letter_item_index.setText(currentLetter.toUpperCase());
                }

            } else {
                tmpUser = getItem(position - 1);
                nick = tmpUser.getNick();
                if (nick.length() > 0) {
                    previousLetter = previousLetter + nick.charAt(0);
                }

                if (!previousLetter.equalsIgnoreCase(currentLetter)) {
                    tv_letter_item_index.setVisibility(View.VISIBLE);
                    line.setVisibility(View.VISIBLE);

                    tv_letter_item_index.setText(currentLetter.toUpperCase());

                    if (TextUtils.isEmpty(currentLetter)) {
                        tv_letter_item_index.setText("*");
                    } else {
                        tv_letter_item_index.setText(currentLetter.toUpperCase());
                    }

                } else {
                    tv_letter_item_index.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                }
            }

        }

    }

    @Override
    public int getPositionForSection(int section) {
        for (int i = 0; i < getCount(); i++) {

            String sortStr = getItem(i).getSortKey();
            if (TextUtils.isEmpty(sortStr)) {
                sortStr = "*";
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getSectionForPosition(int arg0) {
        return 0;
    }

    @Override
    public Object[] getSections() {
        return null;
    }

    @Override
    public Filter getFilter() {
        synchronized (SelectDiscussionGroupMemberAdapter.class) {
            if (mWordFilter == null) {
                mWordFilter = new WordFilter<SelectUserDetailEntity>(mList) {
                    @Override
                    public String getString(SelectUserDetailEntity obj) {
                        return obj.getNick();
                    }
                };
            }
        }

        return mWordFilter;
    }

    public void setOnSelectCountChangedListener(OnSelectCountChangedListener onSelectCountChangedListener) {
        mOnSelectCountChangedListener = onSelectCountChangedListener;
    }

    public interface OnSelectCountChangedListener {
        void onSelectCountChanged(int selectCount, List<SelectUserDetailEntity> selectList);
    }
}
