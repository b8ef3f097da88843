/*
 * Shows image files from a media cursor as a grid for picking photos, with an optional extra "take
 * photo" cell at position 0. Chosen file paths are kept in insertion order in mSelectList, which
 * callers read through getSelectList(). The constructor passes a null cursor, so the grid is empty
 * until a cursor is supplied through CursorAdapter. setScreen must be called before views are
 * created if cells should be sized to a third of the screen width. The click handler calls the
 * select button and the item listener without null checks, so both must be set before a photo is
 * tapped.
 */
package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.util.ImageSizeUtil;
import com.dallenor.core.util.ViewHolder;
import com.vallavan.support.component.handler.TmLifecycleHandler;
import com.vallavan.support.component.lifecycle.TmLifecycleObservable;

import java.util.LinkedList;
import java.util.List;

import mobi.obreto.gsp.R;

public class PhotoSelectAdapter extends CursorAdapter {
    /**
     * Holds file paths from the DATA column, in the order they were tapped. The same list object
     * is returned to callers, so their changes show up in the check marks on the next bind.
     */
    private final List<String> mSelectList;
    private final LayoutInflater mLayoutInflater;

    /**
     * The adapter position of the take-photo cell when mShowTakePhoto is on.
     */
    private static final int TAKE_PHOTO = 0;

    private final DisplayImageOptions mDisplayImageOptions;
    private final ImageSize mImageSize;
    private DisplayMetrics mMetrics;
    private View mSelectBtn;
    private View.OnClickListener mTakePhotoClick;
    private View.OnClickListener mPhotoItemClick;

    private boolean mShowTakePhoto;

    public void setShowTakePhoto(boolean showTakePhoto) {
        mShowTakePhoto = showTakePhoto;
    }

    private boolean mAutoAccept;

    public void setAutoAccept(boolean autoAccept) {
        mAutoAccept = autoAccept;
    }

    public void setScreen(DisplayMetrics dm) {
        mMetrics = dm;
    }

    public void setSelectBtn(ImageView view) {
        mSelectBtn = view;
    }

    public List<String> getSelectList() {
        return mSelectList;
    }

    public PhotoSelectAdapter(Context context, TmLifecycleObservable lifecycleObservable) {
        // With a null cursor the base count is 0. Showing the take-photo cell then gives a count
        // of 1.
        super(context, null);
        this.mLayoutInflater = TypeFaceLayoutInflater.from(context);
        this.mSelectList = new LinkedList<>();
        mDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions(new TmLifecycleHandler(lifecycleObservable), R.drawable.default_image_shape, 100);
        mImageSize = ImageSizeUtil.getImageSize64();
    }

    private boolean mSinglePhoto;

    public void setSinglePhoto(boolean singlePhoto) {
        mSinglePhoto = singlePhoto;
    }


    @Override
    public int getCount() {
        // One extra cell is added ahead of the cursor rows when the take-photo cell is shown.
        return mShowTakePhoto ? super.getCount() + 1 : super.getCount();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (mShowTakePhoto) {
            if (position == TAKE_PHOTO) {
                // The take-photo cell is inflated fresh, with a null convertView, on every call
                // and is never recycled.
                ViewHolder holder = ViewHolder.getViewHolder(mLayoutInflater, null, R.layout.item_photo_select, null, position);
                ImageView photo = (ImageView) holder.getView(R.id.photo);
                ImageView selected = (ImageView) holder.getView(R.id.selected);
                setLayoutParams(photo);
                setLayoutParams(selected);
                selected.setVisibility(View.GONE);
                photo.setOnClickListener(mTakePhotoClick);
                photo.setImageResource(R.drawable.select_take_photo_seleector);
                return holder.getConvertView();
            } else {
                // Later positions move back by one to their cursor row. With 5 images, cells 1 to
                // 5 map to cursor rows 0 to 4.
                return super.getView(position - 1, convertView, parent);
            }
        } else {
            return super.getView(position, convertView, parent);
        }
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // Both image views are sized on creation only. bindView reuses that sizing for recycled
        // cells.
        ViewHolder holder = ViewHolder.getViewHolder(mLayoutInflater, null, R.layout.item_photo_select, null, cursor.getPosition());
        ImageView photo = (ImageView) holder.getView(R.id.photo);
        ImageView selected = (ImageView) holder.getView(R.id.selected);
        setLayoutParams(photo);
        setLayoutParams(selected);
        return holder.getConvertView();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = ViewHolder.getViewHolder(mLayoutInflater, view, R.layout.item_photo_select, null, cursor.getPosition());
        final ImageView photo = (ImageView) holder.getView(R.id.photo);
        final ImageView selected = (ImageView) holder.getView(R.id.selected);
        final String fileName = getData(cursor);
        // The raw path is wrapped as a file-scheme URI so the image loader reads it from local
        // storage.
        ImageLoaderUtil.displayImage(ImageDownloader.Scheme.FILE.wrap(fileName), photo, mDisplayImageOptions, mImageSize);
        // The check mark is recomputed from mSelectList on each bind, so a recycled cell never
        // shows a stale selection.
        if (mSelectList.contains(fileName)) {
            selected.setVisibility(View.VISIBLE);
        } else {
            selected.setVisibility(View.GONE);
        }
        photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In single-photo mode, once one photo is chosen, taps on other photos are
                // ignored. Tapping the chosen photo still deselects it.
                if (mSinglePhoto && !mSelectList.isEmpty() && !mSelectList.contains(fileName)) {
                    return;
                }
                photo.setSelected(!photo.isSelected());
                if (mSelectList.contains(fileName)) {
                    mSelectList.remove(fileName);
                    selected.setVisibility(View.GONE);
                } else {
                    mSelectList.add(fileName);
                    selected.setVisibility(View.VISIBLE);
                }
                // The select button is hidden when nothing is chosen or when auto-accept is on.
                if (mSelectList.isEmpty() || mAutoAccept) {
                    mSelectBtn.setVisibility(View.GONE);
                } else {
                    mSelectBtn.setVisibility(View.VISIBLE);
                }
                // The item listener runs after mSelectList and the check mark are updated, so it
                // sees the new selection.
                mPhotoItemClick.onClick(v);
            }
        });
    }

    private void setLayoutParams(View view) {
        // Without screen metrics, cells keep the size from the layout.
        if (mMetrics == null) {
            return;
        }
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) view.getLayoutParams();
        // Each cell side is a third of the screen width minus half the view's horizontal margins,
        // using integer division. For example, 1080 px with margins of 4 and 4 gives 360 - 4 =
        // 356.
        params.width = params.height = mMetrics.widthPixels / 3 - (params.leftMargin + params.rightMargin) / 2;
        view.setLayoutParams(params);
    }

    private String getData(Cursor cursor) {
        return cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA));
    }

    public void setOnTakePhotoClickListener(View.OnClickListener listener) {
        this.mTakePhotoClick = listener;
    }

    public void setOnPhotoItemClickListener(View.OnClickListener listener) {
        mPhotoItemClick = listener;
    }


}
