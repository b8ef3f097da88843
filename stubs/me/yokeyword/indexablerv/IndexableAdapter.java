// Stand-in for the IndexableAdapter of me.yokeyword:indexablerecyclerview (not served by Maven Central), written
// from the app's callers: holds the items, makes the title and content views of an IndexableLayout, and has the
// layout sort and group the items again on notifyDataSetChanged().
package me.yokeyword.indexablerv;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private List<T> mDatas;
    IndexableLayout mLayout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        setDatas(datas, null);
    }

    /** Sorts and groups the items at once; the callback gets the rows as shown. */
    public void setDatas(List<T> datas, IndexCallback<T> callback) {
        mDatas = datas;
        List<EntityWrapper<T>> rows = refresh();
        if (callback != null) {
            callback.onFinished(rows);
        }
    }

    public List<T> getItems() {
        return mDatas;
    }

    public void notifyDataSetChanged() {
        refresh();
    }

    @SuppressWarnings("unchecked")
    private List<EntityWrapper<T>> refresh() {
        if (mLayout == null) {
            return IndexableLayout.group(mDatas, 0);
        }
        return (List<EntityWrapper<T>>) (List<?>) mLayout.refresh();
    }

    public interface IndexCallback<T> {
        void onFinished(List<EntityWrapper<T>> datas);
    }
}
