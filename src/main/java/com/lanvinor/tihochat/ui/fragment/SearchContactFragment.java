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

import com.dallenor.core.entity.user.FriendEntity;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.obreto.gsp.R;

/**
 * The search over the friend list (fragment_contact_list's searchcontact_fragment): the friends whose name holds
 * the query text; a click reaches the list's OnItemViewClick.
 */
public class SearchContactFragment extends Fragment {
    private final List<FriendEntity> datas = new ArrayList<>();
    private final List<FriendEntity> results = new ArrayList<>();
    private OnItemViewClick<FriendEntity> itemViewClick;
    private TextView noResult;
    private String queryText = "";

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_search, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        noResult = view.findViewById(R.id.no_result);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        return view;
    }

    public void setItemViewClick(OnItemViewClick<FriendEntity> itemViewClick) {
        this.itemViewClick = itemViewClick;
    }

    public void bindDatas(List<FriendEntity> friends) {
        datas.clear();
        if (friends != null) {
            datas.addAll(friends);
        }
        bindQueryText(queryText);
    }

    public void bindQueryText(String text) {
        queryText = text == null ? "" : text.trim();
        results.clear();
        String query = queryText.toLowerCase(Locale.ROOT);
        if (query.length() > 0) {
            for (FriendEntity friend : datas) {
                String name = friend.getFieldIndexBy();
                if (name != null && name.toLowerCase(Locale.ROOT).contains(query)) {
                    results.add(friend);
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
            final FriendEntity friend = results.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(friend.getFieldIndexBy());
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemViewClick != null) itemViewClick.onClick(v, friend);
                }
            });
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    };
}
