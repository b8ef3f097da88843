/*
 * Binds each row of a live-room cursor to a list item showing avatar, name, tag and a join-status
 * button. newView inflates an empty row, and bindView fills it, caching the child views in a
 * ViewHolder kept as the view's tag from the first bind onward. Each cursor row is read into a
 * LiveRoomEntity through ITGroupManager. Only a status of 0 gives an enabled add button wired to
 * the listener from setStatusListener. Rows bound before that setter is called get no listener
 * until they are bound again.
 */
package mobi.obreto.gsp.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.group.LiveRoomEntity;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITGroupManager;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

/**
 * Group module list adapter
 */
public class LiveRoomListAdapter extends CursorAdapter {

	private final LayoutInflater mLayoutInflater;

	private final ImageLoader imageLoader;

	private final Context mContext;

	private static class ViewHolder {

		PorterShapeImageView avatar;

		TextView name;

		TextView tag;

		ImageButton status;
	}

	private View.OnClickListener statusListener;

	private DisplayImageOptions options = null;

	public LiveRoomListAdapter(Context context, Cursor c) {
		// Passing true turns on CursorAdapter's auto-requery, so the list reloads when the
		// cursor's content changes.
		super(context, c, true);
		this.mLayoutInflater = TypeFaceLayoutInflater.from(context);
		mContext = context;
		imageLoader = ImageLoader.getInstance();

		options = ImageLoaderUtil
				.getDisplayImageOptions(R.drawable.live_room_logo);
	}

	public void setStatusListener(View.OnClickListener statusListener) {
		this.statusListener = statusListener;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		// With a null parent, the layout_* attributes on the XML root are not applied when
		// inflating.
		return mLayoutInflater.inflate(R.layout.listitem_group, null);
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		// A recycled view already carries its holder, so findViewById runs only once per inflated
		// row.
		ViewHolder holder = (ViewHolder) view.getTag();

		if (holder == null) {
			holder = new ViewHolder();
			holder.avatar = (PorterShapeImageView) view
					.findViewById(R.id.group_iv);
			holder.name = (TextView) view.findViewById(R.id.gname_tv);

			holder.tag = (TextView) view.findViewById(R.id.tag_tv);

			holder.status = (ImageButton) view.findViewById(R.id.status_btn);
			view.setTag(holder);
		}
		LiveRoomEntity group = ITGroupManager.instance().getGroupByCursor(
				cursor);

		if (!TextUtils.isEmpty(group.name))
			holder.name.setText(group.name);

		if (!TextUtils.isEmpty(group.tag)) {
			holder.tag.setText(group.tag);

		}

		// Any nonzero status disables the button and shows the already-added image. Only status 0
		// offers joining, and it stores the room entity as the button's tag so one shared listener
		// can tell which room was tapped.
		if (group.status == 0) {
			holder.status.setEnabled(true);
			holder.status.setImageResource(R.drawable.add_group);
			if (statusListener != null) {
				holder.status.setTag(group);
				holder.status.setOnClickListener(statusListener);
			}
		} else {
			holder.status.setEnabled(false);
			holder.status.setImageResource(R.drawable.already_add_group);
		}
		if (!TextUtils.isEmpty(group.icon)) {
			imageLoader.displayImage(group.icon, holder.avatar, options);
		} 

	}

}
