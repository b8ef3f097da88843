/*
 * Shows a list of system messages in a RecyclerView, one ItemSysMessageBinding row per
 * SystemMessage. onCreateViewHolder inflates each row and also loads the message_type string array
 * that onBindViewHolder later reads for titles. Binding picks an icon and a title by messageType,
 * parses the JSON message body for its text and formats the timestamp.
 */
package com.lanvinor.tihochat.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dallenor.core.util.GsonUtil;
import com.lanvinor.tihochat.entity.SystemMessage;
import com.lanvinor.tihochat.entity.SystemMessageData;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.DateUtils;
import mobi.obreto.gsp.databinding.ItemSysMessageBinding;

public class SystemMessageAdapter extends RecyclerView.Adapter<SystemMessageAdapter.BindPersionViewHolder> {
    /**
     * Read directly by position; setBindInfos swaps it without notifying, so the caller must
     * trigger the refresh.
     */
    private List<SystemMessage> bindInfos;
    private String[] messages;
    /**
     * Icon per message type, indexed by messageType minus one, so types 1 to 6 are covered; types
     * 1 and 2 share the location icon, and types 5 and 6 share the bind-change icon.
     */
    private int[] iconres = {R.drawable.msg_location, R.drawable.msg_location, R.drawable.msg_bind, R.drawable.msg_unbind, R.drawable.msg_bindchange, R.drawable.msg_bindchange};

    public SystemMessageAdapter(List<SystemMessage> bindInfos) {
        this.bindInfos = bindInfos;
    }

    public void setBindInfos(List<SystemMessage> bindInfos) {
        this.bindInfos = bindInfos;
    }

    @Override
    public BindPersionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Loaded here because this is where a Context is first at hand. A holder must be created
        // before it can be bound, so messages is set by the time onBindViewHolder reads it.
        messages = parent.getContext().getResources().getStringArray(R.array.message_type);
        ItemSysMessageBinding linearLayoutBinding = ItemSysMessageBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new BindPersionViewHolder(linearLayoutBinding);
    }

    @Override
    public void onBindViewHolder(BindPersionViewHolder holder, final int position) {
        SystemMessage bindInfo = bindInfos.get(position);

        // Example: messageType 3 gives index 2, which selects the bind icon and the third title;
        // types below 1 or above 6 skip both.
        if (bindInfo.messageType >= 1 && (bindInfo.messageType - 1) < iconres.length) {
            holder.binding.icon.setImageResource(iconres[bindInfo.messageType - 1]);
            holder.binding.title.setText(messages[bindInfo.messageType - 1]);
        }

        SystemMessageData messageData = GsonUtil.fromJson(bindInfo.message,SystemMessageData.class);
        holder.binding.content.setText(messageData.content);
        holder.binding.time.setText(DateUtils.getTimeOfFormat(bindInfo.time, DateUtils.YYYY_MM_DD_HH_MM_SS_FORMAT));
    }

    @Override
    public int getItemCount() {
        return bindInfos.size();
    }

    class BindPersionViewHolder extends RecyclerView.ViewHolder {
        ItemSysMessageBinding binding;

        public BindPersionViewHolder(ItemSysMessageBinding linearLayoutBinding) {
            super(linearLayoutBinding.getRoot());
            this.binding = linearLayoutBinding;
        }
    }
}
