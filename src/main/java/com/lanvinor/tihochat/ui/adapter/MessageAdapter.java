/*
 * Lists messages in a RecyclerView with an optional delete mode. When setIfDelete(true) is called,
 * a select-all header row takes position 0 and message rows shift down by one; taps then add or
 * remove messages in deleteList instead of reaching the click listener. deleteAll tracks whether
 * the header is checked, and both the header and the message rows keep it in step. After the
 * caller deletes the picked messages, delListSuccess drops them from msgList and redraws.
 */
package com.lanvinor.tihochat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvinor.tihochat.entity.FPMessageEntity;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.install.ListUtils;
import mobi.obreto.gsp.databinding.ItemMsgBinding;
import mobi.obreto.gsp.databinding.ItemMsgHeaderBinding;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int ITEM_TYPE_HEADER = 1;
    public static final int ITEM_TYPE_CONTENT = 2;

    private List<FPMessageEntity> msgList = new ArrayList<>();
    private boolean ifDelete = false;
    /**
     * Messages picked for deletion; getDeleteList returns this same list, and it is emptied when
     * delete mode ends.
     */
    private final LinkedList<FPMessageEntity> deleteList = new LinkedList<>();
    private OnItemViewClick<FPMessageEntity> onItemViewClick;
    /**
     * True after select-all has been checked; cleared when any single message is unpicked or
     * delete mode ends.
     */
    private boolean deleteAll = false;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            ItemMsgHeaderBinding binding = ItemMsgHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MsgHeaderViewHolder(binding);
        } else {
            ItemMsgBinding binding = ItemMsgBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new MsgViewHolder(binding);
        }
    }

    public void setMsgList(List<FPMessageEntity> msgList) {
        this.msgList = msgList;
        notifyDataSetChanged();
    }

    public LinkedList<FPMessageEntity> getDeleteList() {
        return deleteList;
    }

    public void setOnItemViewClick(OnItemViewClick<FPMessageEntity> onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    public void delListSuccess() {
        if (ListUtils.isEmpty(deleteList)) return;

        // Removes every message equal to a deleteList entry; deleteList itself is left as is.
        msgList.removeAll(deleteList);

        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MsgViewHolder) {
            handlerMsg((MsgViewHolder) holder, position);
        } else if (holder instanceof MsgHeaderViewHolder) {
            handlerHeader((MsgHeaderViewHolder) holder);
        }
    }

    private void handlerMsg(final MsgViewHolder holder, int position) {
        // Subtracts the header offset: in delete mode position 2 maps to msgList index 1, outside
        // it position 2 maps to index 2.
        final FPMessageEntity entity = msgList.get(position - getHeaderCount());

        holder.binding.setMsg(entity);

        holder.binding.checkbox.setVisibility(ifDelete ? View.VISIBLE : View.GONE);

        holder.binding.checkbox.setChecked(deleteList.contains(entity));

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (ifDelete) {
                    if (deleteList.contains(entity)) {
                        holder.binding.checkbox.setChecked(false);
                        deleteList.remove(entity);

                        // Unpicking one message after select-all unchecks the header: the rebind
                        // requested for position 0 runs after the flag below is cleared, so it
                        // shows unchecked.
                        if (deleteAll) {
                            notifyItemChanged(0);
                            deleteAll = false;
                        }
                    } else {
                        holder.binding.checkbox.setChecked(true);
                        deleteList.add(entity);
                    }
                } else {
                    if (onItemViewClick != null) {
                        onItemViewClick.onClick(holder.itemView, entity);
                    }
                }
            }
        });
    }

    private void handlerHeader(final MsgHeaderViewHolder holder) {

        holder.binding.tvName.setText(R.string.select_all);

        holder.binding.checkbox.setChecked(deleteAll);

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's own checkbox decides the action: checked clears every pick,
                // unchecked picks all of msgList. Either way the full redraw makes each message
                // row read deleteList again.
                if (holder.binding.checkbox.isChecked()) {
                    deleteList.clear();
                    holder.binding.checkbox.setChecked(false);
                    deleteAll = false;
                } else {
                    deleteList.clear();
                    deleteList.addAll(msgList);
                    holder.binding.checkbox.setChecked(true);
                    deleteAll = true;
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        if (isHeader(position)) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_CONTENT;
        }
    }

    private int getHeaderCount() {
        // One header row exists only while delete mode is on.
        return ifDelete ? 1 : 0;
    }

    private boolean isHeader(int position) {
        return position < getHeaderCount();
    }

    public void setIfDelete(boolean ifDelete) {
        this.ifDelete = ifDelete;

        // Leaving delete mode drops every pick and the select-all flag, so the next delete session
        // starts empty.
        if (!ifDelete) {
            deleteList.clear();
            deleteAll = false;
        }

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty or null list gives zero rows, so no header shows even in delete mode; 3
        // messages in delete mode give 4 rows.
        return msgList == null || msgList.size() == 0 ? 0 : msgList.size() + getHeaderCount();
    }

    static class MsgHeaderViewHolder extends RecyclerView.ViewHolder {
        ItemMsgHeaderBinding binding;

        public MsgHeaderViewHolder(ItemMsgHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    static class MsgViewHolder extends RecyclerView.ViewHolder {
        ItemMsgBinding binding;

        public MsgViewHolder(ItemMsgBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
