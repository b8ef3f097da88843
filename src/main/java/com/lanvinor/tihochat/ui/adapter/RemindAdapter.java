/*
 * Lists reminders in a RecyclerView, each row showing the reminder text, its time and an opened or
 * closed state, and passes row taps to an optional listener. setList replaces the whole list and
 * redraws; editRemind updates entries in place, matched by reminder name.
 */
package com.lanvinor.tihochat.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvinor.tihochat.entity.RemindEntity;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import java.util.List;

import mobi.obreto.gsp.R;

public class RemindAdapter extends RecyclerView.Adapter<RemindAdapter.RemindViewHolder> {

    OnItemViewClick<RemindEntity> onItemViewClick;

    /**
     * Null until setList is called; getItemCount treats null as no rows, but editRemind needs the
     * list set.
     */
    List<RemindEntity> list;

    @Override
    public RemindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remind, parent, false);
        return new RemindViewHolder(view);
    }

    public void setList(List<RemindEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    public void editRemind(RemindEntity remindEntity) {
        if (remindEntity == null) return;

        // Every entry with an equal reminder name, not only the first, takes the new time, state
        // and text; the match calls equals on each stored name, so stored names must be non-null.
        for (RemindEntity entity : list) {
            if (entity.getRemindName().equals(remindEntity.getRemindName())) {
                entity.setTime(remindEntity.getTime());
                entity.setState(remindEntity.getState());
                entity.setRemind(remindEntity.getRemind());
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RemindViewHolder holder, int position) {
        final RemindEntity remind = list.get(position);

        // An empty reminder text shows the add-event placeholder instead.
        if (TextUtils.isEmpty(remind.getRemind())) {
            holder.remindTv.setText(R.string.add_event);
        } else {
            holder.remindTv.setText(remind.getRemind());
        }

        holder.timeTv.setText(remind.getTime());

        holder.toggleTv.setText(remind.isOpened() ? R.string.opened : R.string.closed);

        // Opened rows use the primary color and closed rows the gray list text color, both looked
        // up through the row's own context resources.
        holder.toggleTv.setTextColor(remind.isOpened() ? holder.itemView.getContext().getResources().getColor(R.color.colorPrimary) : holder.itemView.getContext().getResources().getColor(R.color.list_gray_text));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClick != null) {
                    onItemViewClick.onClick(holder.itemView, remind);
                }
            }
        });
    }

    public void setOnItemViewClick(OnItemViewClick<RemindEntity> onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    static class RemindViewHolder extends RecyclerView.ViewHolder {

        TextView remindTv;
        TextView timeTv;
        TextView toggleTv;

        public RemindViewHolder(View itemView) {
            super(itemView);
            remindTv = (TextView) itemView.findViewById(R.id.remind_name);
            timeTv = (TextView) itemView.findViewById(R.id.time);
            toggleTv = (TextView) itemView.findViewById(R.id.toggle_tv);
        }
    }
}
