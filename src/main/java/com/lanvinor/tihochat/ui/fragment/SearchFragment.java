package com.lanvinor.tihochat.ui.fragment;

import android.view.View;

import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import mobi.obreto.gsp.R;

/**
 * The search over a contact list (activity_contact's search_fragment): the contacts whose name or number holds
 * the query text; a click reaches the list's OnItemViewClick.
 */
public class SearchFragment extends ListSearchFragment<FPContactEntity> {
    private OnItemViewClick<FPContactEntity> itemViewClick;

    public void setItemViewClick(OnItemViewClick<FPContactEntity> itemViewClick) {
        this.itemViewClick = itemViewClick;
    }

    @Override
    protected String nameOf(FPContactEntity contact) {
        return contact.getName();
    }

    @Override
    protected boolean matches(FPContactEntity contact, String query) {
        return super.matches(contact, query) || (contact.getPhoneNum() != null && contact.getPhoneNum().contains(query));
    }

    @Override
    protected void bindRow(View row, final FPContactEntity contact) {
        row.findViewById(R.id.checkbox).setVisibility(View.GONE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemViewClick != null) itemViewClick.onClick(v, contact);
            }
        });
    }
}
