/*
 * Turns a list of photo tags into tab-style text views, one per tag, each showing the tag's name.
 */
package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.PhotoTagEntity;
import com.dallenor.core.util.ViewHolder;

import java.util.List;

import mobi.obreto.gsp.R;

public class PhotoTagAdapter extends BaseAdapter {

    private final List<PhotoTagEntity> mList;

    private final LayoutInflater mLayoutInflater;

    public PhotoTagAdapter(Context context, List<PhotoTagEntity> list) {
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        this.mList = list;
    }

    @Override
    public int getCount() {
        // Unlike the other adapters, there is no null guard here, so the list must be non-null.
        return mList.size();
    }

    @Override
    public PhotoTagEntity getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The tab layout is reused through the ViewHolder utility, and only its textView is
        // filled.
        ViewHolder viewHolder = ViewHolder.getViewHolder(mLayoutInflater, convertView, R.layout.view_tab_layout, null, position);
        TextView tab = (TextView) viewHolder.getView(R.id.textView);
        tab.setText(getItem(position).getName());
        return viewHolder.getConvertView();
    }
}
