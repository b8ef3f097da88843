/*
 * Fills the menu rows shown as a header above an indexed list, each with a title, an icon and an
 * unread badge. The rows come from the MenuEntity list passed to the constructor together with the
 * index and title the base class takes.
 */
package com.lanvinor.tihochat.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvinor.tihochat.entity.MenuEntity;

import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

import mobi.obreto.gsp.R;

public class MenuHeaderAdapter extends IndexableHeaderAdapter<MenuEntity> {
    private final LayoutInflater mInflater;
    /**
     * Single view type reported by getItemViewType for these header rows.
     */
    private static final int TYPE = 1;

    public MenuHeaderAdapter(Context context, String index , String title,  List<MenuEntity> datas) {
        super(index, title, datas);
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new VH(mInflater.inflate(R.layout.header_contact_list, parent, false));
    }

    @Override
    public void onBindContentViewHolder(final RecyclerView.ViewHolder holder, MenuEntity entity) {
        VH vh = (VH) holder;

        vh.tv.setText(entity.getTitleRes());
        vh.img.setImageResource(entity.getMenuIconRes());

        // Only the row at adapter position 0 gets the badge: it shows when the count is above
        // zero, with the text capped, so 5 shows "5" and 150 shows "99+"; a count of 0 or less
        // hides it. Other rows leave the badge as the layout inflates it.
        if (holder.getAdapterPosition() == 0) {
            if(entity.getCount()>0) {
                vh.red.setVisibility(View.VISIBLE);
                if (entity.getCount() > 99) {
                    vh.red.setText("99+");
                } else {
                    vh.red.setText(String.valueOf(entity.getCount()));
                }
            }else {
                vh.red.setVisibility(View.GONE);
            }
        }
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
