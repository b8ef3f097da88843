/*
 * Binds phone-contact entities to list rows, choosing one of two row layouts from whether the
 * contact's phone number carries a friend entity. Contacts with a friend entity show an avatar and
 * an "add" status. The others show an "invite" status and an alphabetic section label taken from
 * their sort key. Every row's operation view gets the row's entity as its tag and the one shared
 * click listener, so a single handler serves all rows. The listener is read when each row is
 * bound, so setting it later reaches only rows bound after that.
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
import com.dallenor.core.entity.user.PhoneContactEntity;

import java.util.List;

import mobi.obreto.gsp.R;

public class PhoneContactAdapter extends BaseAdapter {

    /**
     * One click listener shared by every row's operation view. It is attached in getView, and a
     * null value leaves operation views with no click handler.
     */
    private View.OnClickListener mListener;

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    private final List<PhoneContactEntity> mList;
    private final LayoutInflater mLayoutInflater;
    private final Context mContext;
    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mOptions;

    public PhoneContactAdapter(Context context, List<PhoneContactEntity> list) {
        this.mList = list;
        this.mContext = context;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.mImageLoader = ImageLoaderUtil.getImageLoader();
        this.mOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView and getItem are never asked for a position.
        return mList != null ? mList.size() : 0;
    }

    @Override
    public PhoneContactEntity getItem(int position) {
        // There is no bounds or null check here. Callers stay within getCount(), and getView also
        // reads position - 1 for the section check.
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        if (convertView == null) {
            holder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.row_phone_contact, null);
            holder.label = (TextView) view.findViewById(R.id.label);
            holder.avatar = (ImageView) view.findViewById(R.id.avatar);
            holder.displayName = (TextView) view.findViewById(R.id.display_name);
            holder.status = (TextView) view.findViewById(R.id.status);
            holder.operation = view.findViewById(R.id.operation);
            // The holder is stored as the view's tag so a recycled row can skip the findViewById
            // lookups.
            view.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            view = convertView;
        }

        PhoneContactEntity entity = getItem(position);
        PhoneContactEntity.PhoneNumber phoneNumber = entity.getPhoneNumber();
        holder.displayName.setText(entity.getDisplayName());
        // A contact with no friend entity is shown as an invite row. Each branch sets the label
        // and avatar visibility and the status text and colour explicitly, so a recycled row never
        // keeps the other kind's state.
        if (phoneNumber.getFriendEntity() == null) {
            if (position != 0) {
                // The section letter is hidden when the previous row is a friend row or starts
                // with the same sort-key letter. For example, "Bill" after "Bob" hides the label,
                // while "Bill" after "Amy" shows "B". Both sort keys must be non-empty, or
                // charAt(0) throws.
                if (getItem(position - 1).getPhoneNumber().getFriendEntity() != null || getItem(position - 1).getSortKey().charAt(0) == entity.getSortKey().charAt(0)) {
                    holder.label.setVisibility(View.GONE);
                } else {
                    holder.label.setVisibility(View.VISIBLE);
                    holder.label.setText(String.valueOf(entity.getSortKey().charAt(0)));
                }
            } else {
                // The first row always shows its letter because it has no previous row to compare
                // with.
                holder.label.setVisibility(View.VISIBLE);
                holder.label.setText(String.valueOf(entity.getSortKey().charAt(0)));
            }
            holder.avatar.setVisibility(View.GONE);
            holder.status.setText(R.string.invite);
            holder.status.setBackgroundColor(mContext.getResources().getColor(R.color.material_button_yellow_normal));
        } else {
            // Friend rows never show a section letter and load the friend's avatar, falling back
            // to default_avatar.
            holder.label.setVisibility(View.GONE);
            holder.avatar.setVisibility(View.VISIBLE);
            ImageLoaderUtil.displayImage(phoneNumber.getFriendEntity().getUserInfo().getAvatar(), holder.avatar, mOptions, R.drawable.default_avatar);
            holder.status.setText(R.string.add);
            holder.status.setBackgroundColor(mContext.getResources().getColor(R.color.material_green_btn));
        }
        // The entity travels as the tag, so the shared listener can read which contact was tapped
        // from v.getTag().
        holder.operation.setTag(entity);
        holder.operation.setOnClickListener(mListener);
        return view;
    }

    private class ViewHolder {
        TextView label;
        TextView displayName;
        ImageView avatar;
        TextView status;
        View operation;
    }
}
