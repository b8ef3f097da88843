/*
 * Shows a list of MoreInfo entries, each as a title with an avatar image, and forwards taps to an
 * optional listener. The list is kept by reference from the constructor and not changed here, so
 * getItemCount and binding read it as the caller holds it. Images go through one shared image
 * loader with options built around the default avatar.
 */
package com.lanvinor.tihochat.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.lanvinor.tihochat.entity.MoreInfo;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ItemMoreinfoBinding;

public class MoreInfoAdapter extends RecyclerView.Adapter<MoreInfoAdapter.MoreInfoViewHolder> {
    private final List<MoreInfo> bindInfos;
    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mOptions;
    private OnItemViewClick<MoreInfo> onItemViewClick;

    public MoreInfoAdapter(List<MoreInfo> bindInfos) {
        this.bindInfos = bindInfos;
        mImageLoader = ImageLoaderUtil.getImageLoader();
        mOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.default_avatar);
    }

    @Override
    public MoreInfoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMoreinfoBinding binding = ItemMoreinfoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MoreInfoViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MoreInfoViewHolder holder, int position) {
        final MoreInfo bindInfo = bindInfos.get(position);
        holder.binding.displayName.setText(bindInfo.title);

        // An entry with no icon URL skips the loader and shows the default avatar directly;
        // otherwise the URL is loaded into the avatar with the shared options.
        if (TextUtils.isEmpty(bindInfo.icon)) {
            holder.binding.avatar.setImageResource(R.drawable.default_avatar);
        } else {
            mImageLoader.displayImage(bindInfo.icon, holder.binding.avatar, mOptions);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so one set after binding still receives
                // taps; the view passed on is the clicked row itself.
                if (onItemViewClick != null) onItemViewClick.onClick(v, bindInfo);
            }
        });
    }

    public void setOnItemViewClick(OnItemViewClick<MoreInfo> onItemViewClick) {
        this.onItemViewClick = onItemViewClick;
    }

    @Override
    public int getItemCount() {
        return bindInfos.size();
    }

    class MoreInfoViewHolder extends RecyclerView.ViewHolder {
        ItemMoreinfoBinding binding;

        public MoreInfoViewHolder(ItemMoreinfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
