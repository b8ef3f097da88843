/*
 * Shows discussion-group members in a list grouped under initial-letter headers, with a letter
 * index and a text filter. A member's section letter is the first character of the group nickname
 * in upper case, or '*' for an empty nickname, or '#' when NumberUtil.isNumber reports that
 * character. getView shows the header only on row 0 or where the letter differs from the previous
 * row's, and getPositionForSection uses the same rule to find a section's first row. getFilter
 * builds, once, a WordFilter over the same list that matches on the nickname.
 */
package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.dallenor.app.ui.filter.WordFilter;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.util.BindViewHolder;
import com.dallenor.core.util.ImageSizeUtil;
import com.dallenor.core.util.NumberUtil;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.RowDiscussionMemberListBinding;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

/**
 * 群成员列表适配器
 */
public class DiscussionGroupMemberListViewAdapter extends BaseAdapter implements Filterable, SectionIndexer
{
    /**
     * Created on the first getFilter call and reused afterwards.
     */
    private WordFilter<DiscussGroupEntity.DiscussMember> mWordFilter;
    private final LayoutInflater mLayoutInflater;
    /**
     * Shared with the WordFilter; headers group well only if the list is sorted by section letter.
     */
    private final List<DiscussGroupEntity.DiscussMember> mList;
    private final DisplayImageOptions mImageOptions;
    private final ImageSize mImageSize;

    /**
     * @param context 容器
     * @param list    列表
     */
    public DiscussionGroupMemberListViewAdapter(Context context, List<DiscussGroupEntity.DiscussMember> list)
    {
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        mList = list;
        mImageOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
        mImageSize = ImageSizeUtil.getImageSize64();
    }

    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public DiscussGroupEntity.DiscussMember getItem(int position)
    {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public int getViewTypeCount()
    {
        return 2;
    }

    @Override
    public View getView(int finalPosition, View convertView, ViewGroup parent)
    {
        final BindViewHolder bindViewHolder = BindViewHolder.getBindViewHolder(mLayoutInflater, convertView, R.layout.row_discussion_member_list, null, finalPosition);

        RowDiscussionMemberListBinding binding = (RowDiscussionMemberListBinding) bindViewHolder.getViewDataBinding();
        PorterShapeImageView memberAvatarIv = binding.avatar;
        TextView memberNickNameTv = binding.nickname;
        TextView headerTv = binding.label;
        View divider = binding.divider;
        View select = binding.select;

        // The layout's selection mark is hidden on every row of this adapter.
        select.setVisibility(View.GONE);

        //获取实体
        final DiscussGroupEntity.DiscussMember member = getItem(finalPosition);
        //处理头部的显示
        if (member == null)
        {
            headerTv.setVisibility(View.INVISIBLE);
            divider.setVisibility(View.GONE);
        } else
        {
            if (finalPosition == 0)
            {
                // Row 0 always shows its header, so the first section is labelled even with no
                // previous row.
                String nickName = TextUtils.isEmpty(member.getNickInDiscuss()) ? "*" : member.getNickInDiscuss();
                char firstLetter = nickName.toUpperCase().charAt(0);
                firstLetter = NumberUtil.isNumber(firstLetter) ? '#' : firstLetter;
                headerTv.setText(String.valueOf(firstLetter));
                headerTv.setVisibility(View.VISIBLE);
                divider.setVisibility(View.VISIBLE);
            } else
            {
                // Example nicknames alice, Amy, 7seas, 9lives, "" give the headers A, none, #,
                // none, *.
                DiscussGroupEntity.DiscussMember lastMember = getItem(finalPosition - 1);
                String lastNickNameFirstLetter = TextUtils.isEmpty(lastMember.getNickInDiscuss()) ? "*" : lastMember.getNickInDiscuss();
                String thisNickNameFirstLetter = TextUtils.isEmpty(member.getNickInDiscuss()) ? "*" : member.getNickInDiscuss();
                char lastLetter = lastNickNameFirstLetter.toUpperCase().charAt(0);
                char thisLetter = thisNickNameFirstLetter.toUpperCase().charAt(0);
                // Compared after the '#' mapping, so all numeric starts share one header.
                if ((NumberUtil.isNumber(lastLetter) ? '#' : lastLetter) != (NumberUtil.isNumber(thisLetter) ? '#' : thisLetter))
                {
                    String nickName = TextUtils.isEmpty(member.getNickInDiscuss()) ? "*" : member.getNickInDiscuss();
                    char firstLetter = nickName.toUpperCase().charAt(0);
                    firstLetter = NumberUtil.isNumber(firstLetter) ? '#' : firstLetter;
                    headerTv.setText(String.valueOf(firstLetter));
                    headerTv.setVisibility(View.VISIBLE);
                    divider.setVisibility(View.VISIBLE);
                } else
                {
                    // INVISIBLE keeps the header's space so names stay aligned; the divider is
                    // removed.
                    headerTv.setVisibility(View.INVISIBLE);
                    divider.setVisibility(View.GONE);
                }
            }

            //显示头像
            ImageLoaderUtil.displayImage(member.getIconUrl(), memberAvatarIv, mImageOptions, mImageSize, R.drawable.default_avatar);

            //显示昵称
            if (!TextUtils.isEmpty(member.getNickInDiscuss()))
                memberNickNameTv.setText(member.getNickInDiscuss());
            else
                memberNickNameTv.setText(R.string.none);
        }

        // Returns the row view held by BindViewHolder, new or reused.
        return bindViewHolder.getConvertView();
    }

    /**
     * Another header rule: it takes the nickname's first character unchanged and compares it with
     * the previous row's, ignoring case. The header is GONE when they match, '*' when this
     * nickname is empty, and the character in upper case otherwise, with no '#' mapping. Previous
     * amy with this Alice: hidden; previous Bob: shows A.
     */
    private void showLetter(DiscussGroupEntity.DiscussMember member, TextView header, int finalPosition)
    {
        //获取昵称首字母
        String firstLetter = "";
        // An empty nickname leaves "", so two empty nicknames in a row count as the same letter.
        if (member.getNickInDiscuss().length() > 0)
            firstLetter = "" + member.getNickInDiscuss().charAt(0);

        //首字母标题不为空时
        if (header != null)
        {
            if (finalPosition == 0)
            {
                header.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(firstLetter))
                    header.setText("*");
                else
                    header.setText(firstLetter);
            } else
            {
                DiscussGroupEntity.DiscussMember nextFriend = getItem(finalPosition - 1);
                String lastFirstLetter = "";
                if (nextFriend.getNickInDiscuss().length() > 0)
                    lastFirstLetter = "" + nextFriend.getNickInDiscuss().charAt(0);

                // equalsIgnoreCase makes a and A one section.
                if (lastFirstLetter.equalsIgnoreCase(firstLetter))
                {
                    header.setVisibility(View.GONE);
                } else
                {
                    header.setVisibility(View.VISIBLE);
                    // Replaced at once by the lines below, which write '*' for an empty letter and
                    // the upper-case letter otherwise.
                    header.setText(firstLetter);
                    if (TextUtils.isEmpty(firstLetter))
                        header.setText("*");
                    else
                        header.setText(firstLetter.toUpperCase());
                }
            }
        }
    }


    @Override
    public Object[] getSections()
    {
        return null;
    }

    @Override
    public int getPositionForSection(int section)
    {
        // Same letter rule as getView: section '#' finds the first numeric nickname and '*' the
        // first empty one, scanning in list order; -1 if none.
        for (int i = 0; i < getCount(); ++i)
        {
            String nickName = getItem(i).getNickInDiscuss();
            nickName = TextUtils.isEmpty(nickName) ? "*" : nickName;
            char firstLetter = nickName.toUpperCase().charAt(0);
            firstLetter = NumberUtil.isNumber(firstLetter) ? '#' : firstLetter;
            if (firstLetter == section)
                return i;
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position)
    {
        return 0;
    }

    @Override
    public Filter getFilter()
    {
        // The class-wide lock guards only the first creation, so each adapter builds one filter.
        synchronized (DiscussionGroupMemberListViewAdapter.class)
        {
            if (null == mWordFilter)
            {
                // The filter works over this adapter's list and matches text against what
                // getString returns.
                mWordFilter = new WordFilter<DiscussGroupEntity.DiscussMember>(mList)
                {
                    @Override
                    public String getString(DiscussGroupEntity.DiscussMember discussMember)
                    {
                        // The group nickname is the text the filter matches against.
                        return discussMember.getNickInDiscuss();
                    }
                };
            }
        }

        return mWordFilter;
    }
}
