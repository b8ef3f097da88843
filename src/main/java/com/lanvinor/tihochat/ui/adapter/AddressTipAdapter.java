package com.lanvinor.tihochat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;

import mobi.obreto.gsp.R;

/**
 * The addresses suggested (or searched before) in the geofence search: name, and district + address below.
 * A click hands the Tip to the listener.
 */
public class AddressTipAdapter extends ListAdapter<Tip, AddressTipAdapter.TipViewHolder> {

    public interface TipListener {
        void onTip(Tip tip);
    }

    private TipListener tipListener;

    public AddressTipAdapter() {
        super(new DiffUtil.ItemCallback<Tip>() {
            @Override
            public boolean areItemsTheSame(@NonNull Tip oldItem, @NonNull Tip newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull Tip oldItem, @NonNull Tip newItem) {
                return equal(oldItem.getName(), newItem.getName()) && equal(oldItem.getAddress(), newItem.getAddress());
            }
        });
    }

    private static boolean equal(String a, String b) {
        return a == null ? b == null : a.equals(b);
    }

    public void setTipListener(TipListener tipListener) {
        this.tipListener = tipListener;
    }

    @NonNull
    @Override
    public TipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new TipViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address_tip, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull TipViewHolder holder, int position) {
        final Tip tip = getItem(position);
        holder.name.setText(tip.getName());
        holder.address.setText((tip.getDistrict() == null ? "" : tip.getDistrict())
                + (tip.getAddress() == null ? "" : tip.getAddress()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tipListener != null) tipListener.onTip(tip);
            }
        });
    }

    static class TipViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        TipViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tip_name);
            address = itemView.findViewById(R.id.tip_address);
        }
    }
}
