package com.lanvinor.tihochat.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenor.core.entity.SelectUserDetailEntity;
import com.lanvinor.tihochat.ui.adapter.SelectDiscussionGroupMemberAbleAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import mobi.obreto.gsp.R;

/**
 * The search over the members to pick for a discussion group (searchcontact_fragment): the members whose name holds
 * the query text; ticking one selects it and tells the picker that the selection changed.
 */
public class SearchDiscussiionContactFragment extends Fragment {
    private final List<SelectUserDetailEntity> datas = new ArrayList<>();
    private final List<SelectUserDetailEntity> results = new ArrayList<>();
    private SelectDiscussionGroupMemberAbleAdapter.OnSelectCountChangedListener selectCountChangedListener;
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

    public void setSelectCountChangedListener(SelectDiscussionGroupMemberAbleAdapter.OnSelectCountChangedListener listener) {
        this.selectCountChangedListener = listener;
    }

    public void bindDatas(List<SelectUserDetailEntity> members) {
        datas.clear();
        if (members != null) {
            datas.addAll(members);
        }
        bindQueryText(queryText);
    }

    public void bindQueryText(String text) {
        queryText = text == null ? "" : text.trim();
        results.clear();
        String query = queryText.toLowerCase(Locale.ROOT);
        if (query.length() > 0) {
            for (SelectUserDetailEntity member : datas) {
                String name = member.getNick();
                if (name != null && name.toLowerCase(Locale.ROOT).contains(query)) {
                    results.add(member);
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
            final SelectUserDetailEntity member = results.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(member.getNick());
            final CheckBox checkBox = holder.itemView.findViewById(R.id.checkbox);
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(member.getSelect());
            checkBox.setEnabled(member.getEnabled());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    member.setSelect(checkBox.isChecked());
                    if (selectCountChangedListener != null) selectCountChangedListener.onSelectCountChanged();
                }
            });
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    };
}
