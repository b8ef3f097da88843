/*
 * Shows image URLs as square thumbnails in a three-column grid, with each cell sized from the
 * screen width. getView reuses rows through the shared ViewHolder helper and loads each URL with
 * ImageLoader. While loading it shows a centred default avatar, then switches to the bitmap
 * cropped to fill the cell. The display options receive a TmLifecycleHandler built from the
 * activity's lifecycle observable. setList replaces the data and redraws at once.
 */
package mobi.obreto.gsp.ui.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.util.ViewHolder;
import com.vallavan.support.component.handler.TmLifecycleHandler;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.SystemUtils;

public class UserTrendSummeryAdapter extends BaseAdapter {

	private final LayoutInflater mLayoutInflater;

	private final ImageLoader mImageLoader;

	private final DisplayImageOptions mDisplayImageOptions;

	private final BaseAppCompatActivity mAppCompatActivity;

	/**
	 * May be null, in which case getCount reports 0 and no row is requested.
	 */
	private List<String> mList;

	public UserTrendSummeryAdapter(BaseAppCompatActivity context,
			List<String> list) {
		mAppCompatActivity = context;
		mLayoutInflater = TypeFaceLayoutInflater.from(mAppCompatActivity);
		mList = list;
		mImageLoader = ImageLoader.getInstance();
		mDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions(
				new TmLifecycleHandler(context.getLifecycleObservable()),
				R.drawable.default_image);
	}

	public void setList(List<String> list) {
		mList = list;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		if (mList != null) {
			return mList.size();
		} else {
			return 0;
		}
	}

	@Override
	public String getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = ViewHolder.getViewHolder(mLayoutInflater,
				convertView, R.layout.item_photo, null, position);
		ImageView img = (ImageView) holder.getView(R.id.pic_iv);
		// Takes a third of the screen width after 16 dp of padding on each side and two 4 dp gaps,
		// with integer division truncating. Example: on a 1080 px screen where 16 dp is 48 px and
		// 4 dp is 12 px, (1080 - 96 - 24) / 3 = 320 px.
		int w = (SystemUtils.getScreenWidth(mAppCompatActivity)
				- SystemUtils.dip2px(16.0f) * 2 - SystemUtils.dip2px(4.0f) * 2) / 3;
		img.setLayoutParams(new LinearLayout.LayoutParams(w, w));
		String url = getItem(position);
		mImageLoader.displayImage(url, img, mDisplayImageOptions,
				new SimpleImageLoadingListener() {
					@Override
					public void onLoadingStarted(String imageUri, View view) {
						// CENTER keeps the placeholder avatar at its own size rather than
						// stretching it across the cell.
						ImageView imgView = (ImageView) view;
						imgView.setScaleType(ImageView.ScaleType.CENTER);
						imgView.setImageResource(R.drawable.default_avatar);
					}

					@Override
					public void onLoadingComplete(String imageUri, View view,
							Bitmap loadedImage) {
						ImageView imgView = (ImageView) view;
						// CENTER_CROP fills the square with the loaded bitmap, cropping whatever
						// overflows.
						imgView.setScaleType(ImageView.ScaleType.CENTER_CROP);
						imgView.setImageBitmap(loadedImage);
					}
				});
		// Returns the inflated or recycled view that the helper tracks, which is not necessarily
		// the convertView argument.
		return holder.getConvertView();
	}

}
