package com.lanvinor.tihochat.ui.fragment;

import android.view.View;

import com.dallenor.core.entity.user.FriendEntity;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import mobi.obreto.gsp.R;

/**
 * The search over the friend list (fragment_contact_list's searchcontact_fragment): the friends whose name holds
 * the query text; a click reaches the list's OnItemViewClick.
 */
public class SearchContactFragment extends ListSearchFragment<FriendEntity> {
    private OnItemViewClick<FriendEntity> itemViewClick;

    public void setItemViewClick(OnItemViewClick<FriendEntity> itemViewClick) {
        this.itemViewClick = itemViewClick;
    }

    @Override
    protected String nameOf(FriendEntity friend) {
        return friend.getFieldIndexBy();
    }

    @Override
    protected void bindRow(View row, final FriendEntity friend) {
        row.findViewById(R.id.checkbox).setVisibility(View.GONE);
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemViewClick != null) itemViewClick.onClick(v, friend);
            }
        });
    }
}
