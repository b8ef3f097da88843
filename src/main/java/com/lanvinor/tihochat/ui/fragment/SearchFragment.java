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

import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.obreto.gsp.R;

/**
 * The search over a contact list (activity_contact's search_fragment): the contacts whose name or number holds
 * the query text; a click reaches the list's OnItemViewClick.
 */
public class SearchFragment extends Fragment {
    private final List<FPContactEntity> datas = new ArrayList<>();
    private final List<FPContactEntity> results = new ArrayList<>();
    private OnItemViewClick<FPContactEntity> itemViewClick;
    private RecyclerView recyclerView;
    private TextView noResult;
    private String queryText = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        recyclerView = view.findViewById(R.id.recyclerView);
        noResult = view.findViewById(R.id.no_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void setItemViewClick(OnItemViewClick<FPContactEntity> itemViewClick) {
        this.itemViewClick = itemViewClick;
    }

    public void bindDatas(List<FPContactEntity> contacts) {
        datas.clear();
        if (contacts != null) {
            datas.addAll(contacts);
        }
        bindQueryText(queryText);
    }

    public void bindQueryText(String text) {
        queryText = text == null ? "" : text.trim();
        results.clear();
        String query = queryText.toLowerCase(Locale.ROOT);
        if (query.length() > 0) {
            for (FPContactEntity contact : datas) {
                String name = contact.getName() == null ? "" : contact.getName().toLowerCase(Locale.ROOT);
                String phone = contact.getPhoneNum() == null ? "" : contact.getPhoneNum();
                if (name.contains(query) || phone.contains(query)) {
                    results.add(contact);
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
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false);
            row.findViewById(R.id.checkbox).setVisibility(View.GONE);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            final FPContactEntity contact = results.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(contact.getName());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemViewClick != null) itemViewClick.onClick(v, contact);
                }
            });
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    };
}
