/*
 * Shows avatar drawables in square grid cells and overlays a selection marker on one of them.
 * Callers supply drawable ids with setAvatarList, the cell side in pixels with setWidth and the
 * highlighted index with setSelectIndex. Width is read only when a cell is first inflated, so it
 * must be set before the grid builds views. None of the setters notifies the adapter, so changes
 * appear only after notifyDataSetChanged or a redraw.
 */
package mobi.obreto.gsp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;

import mobi.obreto.gsp.R;

public class SelectAvatarAdapter extends BaseAdapter {

	private final LayoutInflater mLayoutInflater;

	private final Context context;

	private int[] avatarList;

	/**
	 * Cell side in pixels; with the default of 0, cells are inflated at zero size.
	 */
	private int width = 0;

	/**
	 * Defaults to 0, so the first avatar is marked until another index is set.
	 */
	private int selectIndex = 0;

	public SelectAvatarAdapter(Context context) {
		super();
		this.mLayoutInflater = TypeFaceLayoutInflater.from(context);
		this.context = context;
	}

	public void setAvatarList(int[] avatarList) {
		this.avatarList = avatarList;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setSelectIndex(int selectIndex) {
		this.selectIndex = selectIndex;
	}

	@Override
	public int getCount() {
		if (avatarList != null) {
			return avatarList.length;
		} else {
			return 0;
		}
	}

	@Override
	public Object getItem(int position) {
		if (avatarList != null) {
			return avatarList[position];
		} else {
			return null;
		}
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = null;
		Holder holder;
		if (convertView == null) {
			view = mLayoutInflater.inflate(R.layout.item_select_avatar, null);
			// The cell is a width-by-width square. The image is 5 px smaller and centred, and the
			// overlay is 2 px smaller, e.g. a width of 100 gives a 95 px image inside a 98 px
			// overlay.
			view.setLayoutParams(new AbsListView.LayoutParams(width, width));
			holder = new Holder();
			holder.avatar = (ImageView) view.findViewById(R.id.avatar_iv);
			RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width - 5, width - 5);
			// -1 is RelativeLayout.TRUE, which switches the centring rule on.
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
			holder.avatar.setLayoutParams(layoutParams);
			holder.avatar_select = (RelativeLayout) view
					.findViewById(R.id.avatar_select_rly);
			holder.avatar_select.setLayoutParams(new RelativeLayout.LayoutParams(width - 2,
					width - 2));
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (Holder) view.getTag();
		}

		// Reached only when avatarList is non-null, since getCount returns 0 otherwise.
		holder.avatar.setImageResource(avatarList[position]);

		if (position == selectIndex) {
			holder.avatar_select.setVisibility(View.VISIBLE);
		} else {
			holder.avatar_select.setVisibility(View.GONE);
		}

		return view;
	}

	private final class Holder {
		ImageView avatar;
		RelativeLayout avatar_select;

	}
}
