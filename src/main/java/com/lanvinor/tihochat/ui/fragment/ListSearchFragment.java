package com.lanvinor.tihochat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.obreto.gsp.R;

/**
 * The search over a list shown above it (fragment_search): the items whose name holds the query text, one
 * item_contact row each.
 */
public abstract class ListSearchFragment<T> extends Fragment {
    private final List<T> datas = new ArrayList<>();
    private final List<T> results = new ArrayList<>();
    private TextView noResult;
    private String queryText = "";

    /** the text an item is found by */
    protected abstract String nameOf(T item);

    /** fills an item_contact row */
    protected abstract void bindRow(View row, T item);

    protected boolean matches(T item, String query) {
        String name = nameOf(item);
        return name != null && name.toLowerCase(Locale.ROOT).contains(query);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        noResult = view.findViewById(R.id.no_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void bindDatas(List<T> items) {
        datas.clear();
        if (items != null) {
            datas.addAll(items);
        }
        bindQueryText(queryText);
    }

    public void bindQueryText(String text) {
        queryText = text == null ? "" : text.trim();
        results.clear();
        String query = queryText.toLowerCase(Locale.ROOT);
        if (query.length() > 0) {
            for (T item : datas) {
                if (matches(item, query)) {
                    results.add(item);
                }
            }
        }
        adapter.notifyDataSetChanged();
        if (noResult != null) {
            noResult.setVisibility(query.length() > 0 && results.isEmpty() ? View.VISIBLE : View.GONE);
        }
    }

    private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            T item = results.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(nameOf(item));
            bindRow(holder.itemView, item);
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    };
}
