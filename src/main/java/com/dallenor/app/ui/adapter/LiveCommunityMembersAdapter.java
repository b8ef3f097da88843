/*
 * Shows community members as rows with a name and an avatar, bound through a data-binding view
 * holder. The constructor builds display options from the activity's lifecycle observable and
 * takes a fixed image size from getImageSize64. getView applies both for each position. The name
 * falls back from display name to nickname to uid.
 */
package com.dallenor.app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.util.BindViewHolder;
import com.dallenor.core.util.ImageSizeUtil;
import com.vallavan.support.component.handler.TmLifecycleHandler;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ItemListviewMemberBinding;

public class LiveCommunityMembersAdapter extends BaseAdapter {
    private final LayoutInflater mLayoutInflater;
    private final List<FriendEntity> mList;
    private final DisplayImageOptions mOptions;
    private final ImageSize mImageSize;

    public LiveCommunityMembersAdapter(BaseAppCompatActivity context, List<FriendEntity> list) {
        super();
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        mList = list;
        // The options are built from the activity's lifecycle observable, which is why the
        // constructor needs a BaseAppCompatActivity rather than a plain Context.
        TmLifecycleHandler tmLifecycleHandler = new TmLifecycleHandler(context.getLifecycleObservable());
        mOptions = ImageLoaderUtil.getDisplayImageOptions(tmLifecycleHandler, R.drawable.default_avatar);
        mImageSize = ImageSizeUtil.getImageSize64();
    }

    public int getCount() {
        return mList.size();
    }

    public FriendEntity getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        @SuppressWarnings("WrongConstant")
        final BindViewHolder bindViewHolder = BindViewHolder.getBindViewHolder(mLayoutInflater, convertView,
                R.layout.item_listview_member, null, position);
        final ItemListviewMemberBinding binding = (ItemListviewMemberBinding) bindViewHolder.getViewDataBinding();

        FriendEntity item = getItem(position);
        // Every entry must carry user info, because its fields drive both the name and the avatar
        // below.
        UserInfoEntity friendEntity = item.getUserInfo();

        // Uses the first non-empty value of display name and nickname, and otherwise the uid, so a
        // member with neither name still shows an identifier.
        if (!TextUtils.isEmpty(friendEntity.getDisplayName())) {
            binding.nickname.setText(friendEntity.getDisplayName());
        } else if (!TextUtils.isEmpty(friendEntity.getNickName())) {
            binding.nickname.setText(friendEntity.getNickName());
        } else {
            binding.nickname.setText(friendEntity.getUid());
        }
        // The same ImageSize object and default drawable are passed with the options for every
        // row.
        ImageLoaderUtil.displayImage(friendEntity.getAvatarThumb(), binding.avatar, mOptions, mImageSize, R.drawable.default_avatar);

        return bindViewHolder.getConvertView();
    }

}
