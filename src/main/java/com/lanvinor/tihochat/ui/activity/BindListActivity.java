package com.lanvinor.tihochat.ui.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenor.core.common.rxbus.RxBus;
import com.dallenor.core.common.rxbus.entity.BusData;
import com.lanvinor.tihochat.base.ToolBarActivity;
import com.lanvinor.tihochat.entity.BindInfo;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.databinding.ActivityBindlistBinding;

/**
 * 已绑定设备: the bound devices (TihoChatMainActivity.bindInfoList); picking one makes it the current device
 * (GSPSharedPreferences.setBindUser) and tells the screens ("POST_UPDATE_BIND").
 */
public class BindListActivity extends ToolBarActivity<ActivityBindlistBinding> {

    @Override
    public int getContentViewId() {
        return R.layout.activity_bindlist;
    }

    @Override
    public void initContentView() {
        final List<BindInfo> binds = TihoChatMainActivity.bindInfoList;
        binding.tips.setVisibility(binds.isEmpty() ? View.VISIBLE : View.GONE);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(android.R.layout.simple_list_item_2, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final BindInfo info = binds.get(position);
                ((TextView) holder.itemView.findViewById(android.R.id.text1)).setText(info.nickname);
                ((TextView) holder.itemView.findViewById(android.R.id.text2)).setText(info.phone);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        GSPSharedPreferences.getInstance().setBindUser(info);
                        RxBus.post(new BusData("POST_UPDATE_BIND", info.uid));
                        finish();
                    }
                });
            }

            @Override
            public int getItemCount() {
                return binds.size();
            }
        });
    }
}
