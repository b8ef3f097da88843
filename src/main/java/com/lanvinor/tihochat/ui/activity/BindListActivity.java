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

import rx.Subscription;
import rx.functions.Action1;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.databinding.ActivityBindlistBinding;

/**
 * 已绑定设备: the bound devices (TihoChatMainActivity.bindInfoList); picking one makes it the current device
 * (GSPSharedPreferences.setBindUser) and tells the screens ("POST_UPDATE_BIND"); a long click shows its info
 * (BindInfoActivity, where it is unbound). The list follows the reloads ("POST_BIND_LIST").
 */
public class BindListActivity extends ToolBarActivity<ActivityBindlistBinding> {

    @Override
    public int getContentViewId() {
        return R.layout.activity_bindlist;
    }

    private Subscription bindsub;

    @Override
    public void initContentView() {
        binding.tips.setVisibility(TihoChatMainActivity.bindInfoList.isEmpty() ? View.VISIBLE : View.GONE);
        bindsub = RxBus.subscribe(new Action1<BusData>() {
            @Override
            public void call(BusData busData) {
                if ("POST_BIND_LIST".equals(busData.getType())) {
                    binding.tips.setVisibility(TihoChatMainActivity.bindInfoList.isEmpty() ? View.VISIBLE : View.GONE);
                    binding.recyclerView.getAdapter().notifyDataSetChanged();
                }
            }
        });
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
                final BindInfo info = TihoChatMainActivity.bindInfoList.get(position);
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
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        BindInfoActivity.start(BindListActivity.this, info);
                        return true;
                    }
                });
            }

            @Override
            public int getItemCount() {
                return TihoChatMainActivity.bindInfoList.size();
            }
        });
    }

    @Override
    protected void onDestroy() {
        bindsub.unsubscribe();
        super.onDestroy();
    }
}
