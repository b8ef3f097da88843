package mobi.obreto.gsp.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.group.LiveRoomEntity;
import com.dallenor.core.util.ViewHolder;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SystemUtils;

/**
 * Feeds an expandable list whose group headers are strings and whose children are live rooms, with
 * mChildList holding one room list for each entry of mGroupList at the same index. Headers are
 * split into two view types, the user's home region and every other one, by comparing each title
 * with the region name derived from the stored area. Each room row shows its name, icon and a
 * follow button; when a click listener is set, the button carries an ItemPosition tag so the
 * listener can tell which room was clicked.
 */
public class LiveCommunityAdapter extends BaseExpandableListAdapter {
    public static final int MOTHERLAND = 0;
    public static final int OTHER = 1;
    private final LayoutInflater mLayoutInflater;
    /**
     * Both lists are kept by reference and must stay the same length; getChildrenCount(i) throws
     * if no child list exists at index i.
     */
    private final List<String> mGroupList;
    private final List<List<LiveRoomEntity>> mChildList;
    private final ImageLoader mImageLoader;
    private final DisplayImageOptions mOptions;
    private final Context mContext;

    private View.OnClickListener mStatusBtnOnClickListener;

    public void setStatusBtnOnClickListener(View.OnClickListener onClickListener){
        mStatusBtnOnClickListener = onClickListener;
    }

    public LiveCommunityAdapter(
            Context context,
            List<String> groupList,
            List<List<LiveRoomEntity>> childList) {
        mContext = context;
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        mGroupList = groupList;
        mChildList = childList;
        mImageLoader = ImageLoader.getInstance();
        mOptions = ImageLoaderUtil.getDisplayImageOptions(R.drawable.live_room_logo);
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int i) {
        return mChildList.get(i).size();
    }


    @Override
    public int getGroupTypeCount() {
        // Must match the number of distinct values getGroupType returns, MOTHERLAND and OTHER.
        return 2;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // The region is looked up from the saved area on every call, so a change to the area takes
        // effect the next time headers are laid out.
        if (getGroup(groupPosition).equals(SystemUtils.getRegionByArea(GSPSharedPreferences.getInstance().getArea()).getName())) {
            // Home country
            return MOTHERLAND;
        } else {
            // Other
            return OTHER;
        }
    }

    @Override
    public String getGroup(int i) {
        return mGroupList.get(i);
    }

    @Override
    public LiveRoomEntity getChild(int i, int i1) {
        return mChildList.get(i).get(i1);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        // Child ids are positions within their group only, so the same id repeats across groups,
        // which is why hasStableIds returns false.
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.getViewHolder(mLayoutInflater, convertView, R.layout.item_community_group, null, groupPosition);
        TextView title = (TextView) viewHolder.getView(R.id.group_title);
        ImageView fordwardV = (ImageView) viewHolder.getView(R.id.forward);

        // The arrow image is set on every bind because the header view may be reused from another
        // group in the other state.
        if (isExpanded) {
            fordwardV.setImageResource(R.drawable.forward_small_expanded);
        } else {
            fordwardV.setImageResource(R.drawable.forward_small);
        }

        title.setText(getGroup(groupPosition));
        return viewHolder.getConvertView();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.getViewHolder(mLayoutInflater, convertView, R.layout.item_community_child, null, groupPosition);
        ImageView icon = (ImageView) viewHolder.getView(R.id.icon);
        TextView title = (TextView) viewHolder.getView(R.id.title);
        ImageButton statusBtn = (ImageButton) viewHolder.getView(R.id.status_btn);

        LiveRoomEntity entity = getChild(groupPosition, childPosition);
        title.setText(entity.name);
        // Status 0 means not yet followed, so the button is enabled with the follow icon; any
        // other status disables it and shows the followed icon.
        statusBtn.setEnabled(entity.status == 0);
        statusBtn.setImageResource(entity.status == 0 ? R.drawable.material_follow : R.drawable.material_followed);
        if (!TextUtils.isEmpty(entity.icon)) {
            mImageLoader.displayImage(entity.icon, icon, mOptions);
        }

        if(mStatusBtnOnClickListener != null) {
            // The tag object stays with the button as the view is reused, and its positions are
            // overwritten on each bind, so a click reports the row the button now belongs to.
            ItemPosition position = (ItemPosition) statusBtn.getTag();
            if (position == null) {
                position = new ItemPosition();
                statusBtn.setTag(position);
            }
            position.setGroupPosition(groupPosition);
            position.setChildPosition(childPosition);
            statusBtn.setOnClickListener(mStatusBtnOnClickListener);
        }
        return viewHolder.getConvertView();
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Non-static, so each instance belongs to an adapter; listeners read it back from the button's
     * tag and can pass its two positions to getChild.
     */
    public class ItemPosition {
        private int groupPosition;
        private int childPosition;

        public int getGroupPosition() {
            return groupPosition;
        }

        public void setGroupPosition(int groupPosition) {
            this.groupPosition = groupPosition;
        }

        public int getChildPosition() {
            return childPosition;
        }

        public void setChildPosition(int childPosition) {
            this.childPosition = childPosition;
        }
    }
}
