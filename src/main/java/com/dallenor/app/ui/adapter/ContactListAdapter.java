/*
 * Lists FriendEntity contacts with an avatar and a display name, and puts a letter header on the
 * first row of each run of sort keys that share a first character. getView reuses rows through a
 * ViewHolder kept in the row tag. It picks the header by comparing the row's sort-key initial with
 * the previous row's, then loads the thumbnail through the shared image loader.
 * getPositionForSection lets a letter index jump to the first contact with that initial. Taps on
 * any avatar go to the one listener from setOnClickListener, which can read the contact from the
 * avatar tag.
 */
package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;

import java.util.List;

import mobi.obreto.gsp.R;

public class ContactListAdapter extends BaseAdapter implements SectionIndexer
{
    private final Context mContext;
    private final List<FriendEntity> mList;

    private final LayoutInflater mLayoutInflater;
    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mOptions;

    /**
     * One listener shared by every avatar; getView attaches whatever is set when the row is bound.
     */
    private View.OnClickListener mListener;

    public ContactListAdapter(Context context, List<FriendEntity> list)
    {
        mContext = context;
        mList = list;

        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        mImageLoader = ImageLoaderUtil.getImageLoader();
        mOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    public void setOnClickListener(View.OnClickListener listener)
    {
        mListener = listener;
    }

    @Override
    public int getCount()
    {
        // A null list counts as empty here, though getItem needs a real list.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public FriendEntity getItem(int position)
    {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View row;
        ViewHolder holder;

        if (convertView == null)
        {
            holder = new ViewHolder();

            // Only new rows are inflated and searched for their views; reused rows take the holder
            // stored in their tag.
            row = mLayoutInflater.inflate(R.layout.row_contact_list, null);
            holder.divider = row.findViewById(R.id.divider);
            holder.label = (TextView) row.findViewById(R.id.label);
            holder.avatar = (ImageView) row.findViewById(R.id.avatar);
            holder.displayName = (TextView) row.findViewById(R.id.display_name);

            row.setTag(holder);
        } else
        {
            row = convertView;
            holder = (ViewHolder) row.getTag();
        }

        FriendEntity friendEntity = getItem(position);
        // A header shows on row 0 or when the first sort-key character differs from the previous
        // row's, compared case-sensitively. For keys Anna, Alex, Bob: A, none, B. Rows must be
        // sorted by sort key or a letter repeats as a header.
        UserInfoEntity userInfoEntity = friendEntity.getUserInfo();

        //处理头部
        if (position == 0 || !firstLetter(getItem(position - 1).getUserInfo().getSortKey()).equals(firstLetter(userInfoEntity.getSortKey())))
        {
            holder.label.setText(firstLetter(userInfoEntity.getSortKey()));
            holder.label.setVisibility(View.VISIBLE);
            holder.divider.setVisibility(View.VISIBLE);
        } else
        {
            // INVISIBLE keeps the label's space so names stay aligned; GONE removes the divider
            // entirely.
            holder.label.setVisibility(View.INVISIBLE);
            holder.divider.setVisibility(View.GONE);
        }

        // An empty or null thumbnail goes straight to the default drawable; otherwise the loader
        // shows the default avatar until the image arrives.
        if (TextUtils.isEmpty(userInfoEntity.getAvatarThumb()))
            holder.avatar.setImageResource(R.drawable.default_avatar);
        else
            mImageLoader.displayImage(userInfoEntity.getAvatarThumb(), holder.avatar, mOptions);

        holder.displayName.setText(userInfoEntity.getDisplayName());
        // Reset on each bind because the row is reused, so the shared listener sees this row's
        // contact.
        holder.avatar.setTag(friendEntity);
        holder.avatar.setOnClickListener(mListener);

        return row;
    }

    @Override
    public Object[] getSections()
    {
        return null;
    }

    @Override
    public int getPositionForSection(int section)
    {
        // section is compared as a character code: 'B' (66) matches the first contact whose sort
        // key starts with b or B. Empty keys are skipped, and -1 means no match.
        for (int i = 0; i < getCount(); ++i)
        {
            String sortKey = mList.get(i).getUserInfo().getSortKey();
            if (sortKey.length() > 0)
            {
                char firstChar = ("" + sortKey.charAt(0)).toUpperCase().charAt(0);
                if (firstChar == section)
                    return i;
            }
        }

        return -1;
    }

    @Override
    public int getSectionForPosition(int position)
    {
        return 0;
    }

    private String firstLetter(String sortKey)
    {
        // An empty key gives "", so a run of empty keys shares one blank header.
        return sortKey.length() > 0 ? sortKey.substring(0, 1) : "";
    }

    private class ViewHolder
    {
        TextView label;
        View divider;
        ImageView avatar;
        TextView displayName;
    }
}
