// Stand-in for the IndexableLayout of me.yokeyword:indexablerecyclerview (not served by Maven Central), written from
// the app's callers: a RecyclerView showing the header adapters' rows (the last added on top), then the adapter's
// items sorted and grouped under their index letter (A-Z from the pinyin of getFieldIndexBy(), '#' last for the
// rest), each group under a title row. No side index bar or letter overlay is drawn; the overlay colour is kept.
package me.yokeyword.indexablerv;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class IndexableLayout extends FrameLayout {
    private final RecyclerView mRecy;
    private final List<IndexableHeaderAdapter<?>> mHeaderAdapters = new ArrayList<>();
    private final List<EntityWrapper<?>> mRows = new ArrayList<>();
    private IndexableAdapter<?> mAdapter;
    private int mCompareMode;
    private int mOverlayColor;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecy = new RecyclerView(context);
        mRecy.setAdapter(new RealAdapter());
        addView(mRecy, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        mRecy.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        mAdapter = adapter;
        adapter.mLayout = this;
        refresh();
    }

    /** 0: items ordered by their index letter only (given order kept within a letter); else also by whole pinyin. */
    public void setCompareMode(int mode) {
        mCompareMode = mode;
        refresh();
    }

    public void setOverlayStyle_MaterialDesign(int color) {
        mOverlayColor = color;
    }

    public <T> void addHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        adapter.mLayout = this;
        mHeaderAdapters.add(0, adapter);
        refresh();
    }

    public <T> void removeHeaderAdapter(IndexableHeaderAdapter<T> adapter) {
        if (mHeaderAdapters.remove(adapter)) {
            adapter.mLayout = null;
            refresh();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    List<EntityWrapper<?>> refresh() {
        List<EntityWrapper<?>> items = mAdapter == null ? new ArrayList<EntityWrapper<?>>()
                : (List) group((List) mAdapter.getItems(), mCompareMode);
        mRows.clear();
        for (IndexableHeaderAdapter header : mHeaderAdapters) {
            if (header.mIndexTitle != null) {
                mRows.add(new EntityWrapper<>(EntityWrapper.TYPE_TITLE, header.mIndexTitle, null, null, -1));
            }
            List datas = header.mDatas;
            for (int i = 0; datas != null && i < datas.size(); i++) {
                mRows.add(new EntityWrapper<>(header.getItemViewType(), null, datas.get(i), header, i));
            }
        }
        mRows.addAll(items);
        mRecy.getAdapter().notifyDataSetChanged();
        return items;
    }

    /** The items' rows: a title row per index letter, the letters A-Z then '#', each with its items. */
    static <T extends IndexableEntity> List<EntityWrapper<T>> group(List<T> datas, final int compareMode) {
        List<EntityWrapper<T>> rows = new ArrayList<>();
        if (datas == null) {
            return rows;
        }
        final List<String[]> keys = new ArrayList<>();
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            T entity = datas.get(i);
            String pinyin = PinyinUtil.getPingYin(entity.getFieldIndexBy());
            entity.setFieldPinyinIndexBy(pinyin);
            char first = pinyin.isEmpty() ? '#' : Character.toUpperCase(pinyin.charAt(0));
            keys.add(new String[]{first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#", pinyin});
            order.add(i);
        }
        Collections.sort(order, new Comparator<Integer>() {
            @Override
            public int compare(Integer a, Integer b) {
                String[] ka = keys.get(a), kb = keys.get(b);
                if (!ka[0].equals(kb[0])) {
                    return ka[0].equals("#") ? 1 : kb[0].equals("#") ? -1 : ka[0].compareTo(kb[0]);
                }
                return compareMode == 0 ? 0 : ka[1].compareTo(kb[1]);
            }
        });
        String index = null;
        for (int i : order) {
            if (!keys.get(i)[0].equals(index)) {
                index = keys.get(i)[0];
                rows.add(new EntityWrapper<T>(EntityWrapper.TYPE_TITLE, index, null, null, -1));
            }
            rows.add(new EntityWrapper<T>(EntityWrapper.TYPE_CONTENT, index, datas.get(i), null, -1));
        }
        return rows;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private class RealAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return mRows.size();
        }

        @Override
        public int getItemViewType(int position) {
            return mRows.get(position).itemType;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == EntityWrapper.TYPE_TITLE) {
                return mAdapter.onCreateTitleViewHolder(parent);
            } else if (viewType == EntityWrapper.TYPE_CONTENT) {
                return mAdapter.onCreateContentViewHolder(parent);
            }
            for (IndexableHeaderAdapter header : mHeaderAdapters) {
                if (header.getItemViewType() == viewType) {
                    return header.onCreateContentViewHolder(parent);
                }
            }
            throw new IllegalStateException("no header adapter of view type " + viewType);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            final EntityWrapper row = mRows.get(position);
            if (row.itemType == EntityWrapper.TYPE_TITLE) {
                mAdapter.onBindTitleViewHolder(holder, row.indexTitle);
            } else if (row.itemType == EntityWrapper.TYPE_CONTENT) {
                ((IndexableAdapter) mAdapter).onBindContentViewHolder(holder, (IndexableEntity) row.data);
            } else {
                row.header.onBindContentViewHolder(holder, row.data);
                holder.itemView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (row.header.mListener != null) {
                            row.header.mListener.onItemClick(v, row.headerPosition, row.data);
                        }
                    }
                });
            }
        }
    }
}
