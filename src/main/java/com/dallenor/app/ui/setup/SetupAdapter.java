package com.dallenor.app.ui.setup;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.databinding.ItemSetupBinding;

public class SetupAdapter extends RecyclerView.Adapter<SetupAdapter.SetupVH> {

    private List<SetupData.SetupTitleData> items = new ArrayList<>();

    public void setItems(List<SetupData.SetupTitleData> items) {
        this.items = items;
    }

    @Override
    public SetupVH onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemSetupBinding binding = ItemSetupBinding.inflate(
                LayoutInflater.from(parent.getContext()),
                parent,
                false
        );
        return new SetupVH(binding);
    }

    @Override
    public void onBindViewHolder(final SetupVH holder, int position) {
        final SetupData.SetupTitleData data = items.get(position);
        holder.mBinding.setTitle.setText(data.titleId);
        if(data.imageId<0){
            //没有图,不显示
            holder.mBinding.setImg.setVisibility(View.GONE);
        }else {
            //有图显示
            holder.mBinding.setImg.setVisibility(View.VISIBLE);
            holder.mBinding.setImg.setImageResource(data.imageId);
        }

        if (data.buttonTitle<0){
            //没有按钮,没点击事件
            holder.mBinding.setBtn.setVisibility(View.GONE);
        }else {
            holder.mBinding.setBtn.setVisibility(View.VISIBLE);
            holder.mBinding.setBtn.setText(data.buttonTitle);
            holder.mBinding.setBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //点击事件
                    data.intent.start();
                }
            });
        }


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    class SetupVH extends RecyclerView.ViewHolder {
        public ItemSetupBinding mBinding;

        public SetupVH(ItemSetupBinding binding) {
            super(binding.getRoot());
            mBinding = binding;
        }
    }

}
