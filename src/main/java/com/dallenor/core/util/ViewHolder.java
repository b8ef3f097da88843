/*
 * Wraps one list item view and caches its child views by id, so repeated binding skips
 * findViewById. Each holder stores itself as its view's tag, which getViewHolder reads back to
 * reuse it for a recycled convertView.
 */
package com.dallenor.core.util;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private final View mConvertView;
    private final SparseArray<View> mViewSparseArray;
    private int mPosition;

    public ViewHolder(LayoutInflater inflater, int layoutId, ViewGroup parent, int position) {
        mConvertView = inflater.inflate(layoutId, parent, false);
        mPosition = position;
        mViewSparseArray = new SparseArray<>();
        mConvertView.setTag(this);
    }

    public ViewHolder(View convertView, int position) {
        mConvertView = convertView;
        mPosition = position;
        mViewSparseArray = new SparseArray<>();
        mConvertView.setTag(this);
    }

    /**
     * With no convertView, inflates a new item view unattached to parent; otherwise reuses the
     * tagged holder or wraps an untagged view, and updates the position.
     */
    public static ViewHolder getViewHolder(LayoutInflater inflater, View convertView, int layoutId, ViewGroup parent, int position) {
        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder(inflater, layoutId, parent, position);
        } else {
            ViewHolder tempHolder = (ViewHolder) convertView.getTag();
            if (tempHolder != null) {
                viewHolder = tempHolder;
            } else {
                viewHolder = new ViewHolder(convertView, position);
            }
            viewHolder.mPosition = position;
        }
        return viewHolder;
    }

    public <T extends View> T getView(int viewId) {
        View view = mViewSparseArray.get(viewId);
        // A missing id caches null, which reads back as absent, so it is searched again on each
        // call.
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViewSparseArray.put(viewId, view);
        }
        return (T) view;
    }

    public View getConvertView() {
        return mConvertView;
    }

    public int getPosition() {
        return mPosition;
    }
}
