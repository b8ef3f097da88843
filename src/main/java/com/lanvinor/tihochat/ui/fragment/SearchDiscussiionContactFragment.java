package com.lanvinor.tihochat.ui.fragment;

import android.view.View;
import android.widget.CheckBox;

import com.dallenor.core.entity.SelectUserDetailEntity;
import com.lanvinor.tihochat.ui.adapter.SelectDiscussionGroupMemberAbleAdapter;

import mobi.obreto.gsp.R;

/**
 * The search over the members to pick for a discussion group (searchcontact_fragment): the members whose name holds
 * the query text; ticking one selects it and tells the picker that the selection changed.
 */
public class SearchDiscussiionContactFragment extends ListSearchFragment<SelectUserDetailEntity> {
    private SelectDiscussionGroupMemberAbleAdapter.OnSelectCountChangedListener selectCountChangedListener;

    public void setSelectCountChangedListener(SelectDiscussionGroupMemberAbleAdapter.OnSelectCountChangedListener listener) {
        this.selectCountChangedListener = listener;
    }

    @Override
    protected String nameOf(SelectUserDetailEntity member) {
        return member.getNick();
    }

    @Override
    protected void bindRow(View row, final SelectUserDetailEntity member) {
        final CheckBox checkBox = row.findViewById(R.id.checkbox);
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
}
