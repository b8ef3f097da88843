package com.lanvinor.tihochat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import mobi.obreto.gsp.R;

/**
 * The device functions of the home tab: an optional header view, then one row per function (icon and name).
 * A row click passes the function's icon resource id, which HomeFragment switches on.
 */
public class HomeRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_ITEM = 1;

    private final String[] names;
    private final int[] iconResIds;
    private View headerView;
    private OnItemViewClick<Integer> onItemViewClick;

    public HomeRecyclerViewAdapter(String[] names, int[] iconResIds) {
        this.names = names;
        this.iconResIds = iconResIds;
    }

    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        notifyDataSetChanged();
    }

    public void setOnItemViewClick(OnItemViewClick<Integer> onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    @Override
    public int getItemViewType(int position) {
        return headerView != null && position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            return new RecyclerView.ViewHolder(headerView) {
            };
        }
        return new MenuViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_menu, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (!(holder instanceof MenuViewHolder)) {
            return;
        }
        final int index = headerView != null ? position - 1 : position;
        MenuViewHolder menuHolder = (MenuViewHolder) holder;
        menuHolder.name.setText(names[index]);
        menuHolder.icon.setImageResource(iconResIds[index]);
        menuHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClick != null) onItemViewClick.onClick(v, iconResIds[index]);
            }
        });
    }

    @Override
    public int getItemCount() {
        int count = Math.min(names.length, iconResIds.length);
        return headerView != null ? count + 1 : count;
    }

    static class MenuViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name;

        MenuViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.menu_icon);
            name = itemView.findViewById(R.id.menu_name);
        }
    }
}
