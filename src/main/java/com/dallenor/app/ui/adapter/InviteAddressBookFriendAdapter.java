/*
 * Lists phone contacts with a selection toggle, alphabetic section headers and filtering by name.
 * getView binds each contact through a data-binding holder and shows a header letter only where
 * the label changes from the previous row. It also wires the select button to flip the contact's
 * flag and report a running count to an optional listener. getPositionForSection scans for the
 * first row whose label starts with a given character. getFilter lazily builds one WordFilter over
 * the same list that matches on display name.
 */
package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dallenor.app.ui.filter.WordFilter;
import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;
import com.dallenor.core.entity.SelectPhoneContactEntity;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.BindViewHolder;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ItemSelectMemberBinding;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public class InviteAddressBookFriendAdapter extends BaseAdapter implements
        Filterable, SectionIndexer {

    private final List<SelectPhoneContactEntity> mList;
    private final LayoutInflater mLayoutInflater;

    /**
     * Starts at zero and moves by one only through select clicks in getView, so contacts that are
     * already flagged in the list passed in are not counted.
     */
    private int mSelectCount;

    private OnSelectCountChangedListener mOnSelectCountChangedListener;
    private WordFilter<SelectPhoneContactEntity> mWordFilter;

    public InviteAddressBookFriendAdapter(Context context,
            List<SelectPhoneContactEntity> list) {
        super();
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
        mList = list;
    }

    public int getCount() {
        return mList.size();
    }

    public SelectPhoneContactEntity getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        BindViewHolder bindViewHolder = BindViewHolder.getBindViewHolder(mLayoutInflater,
                convertView, R.layout.item_select_member, null, position);
        ItemSelectMemberBinding binding = (ItemSelectMemberBinding) bindViewHolder.getViewDataBinding();
        final TextView letter = binding.letter;
        final PorterShapeImageView avatar = binding.avatar;
        final ImageView gender = binding.gender;
        final TextView nickname = binding.nickname;
        final ImageButton select = binding.select;

        final SelectPhoneContactEntity contact = getItem(position);
        // Every row shows the default avatar and hides the gender icon; only the name and the
        // selection state come from the contact.
        avatar.setImageResource(R.drawable.default_avatar);
        nickname.setText(contact.getDisplayName());
        gender.setVisibility(View.GONE);
        select.setSelected(contact.isSelect());

        showLetter(contact, letter, position);

        // The listener is replaced on each bind, so a recycled button acts on the contact now
        // shown. The new state is the inverse of the button's selected state, which was just set
        // from that same contact, and the count then moves up or down to match.
        ViewEventAdapter.onClick(select, new View.OnClickListener() {

            public void onClick(View v) {
                contact.setSelect(!select.isSelected());
                select.setSelected(contact.isSelect());
                if (contact.isSelect()) {
                    mSelectCount++;
                } else {
                    mSelectCount--;
                }
                if (mOnSelectCountChangedListener != null) {
                    mOnSelectCountChangedListener.onSelectCountChanged(mSelectCount);
                }
            }
        });
        return bindViewHolder.getConvertView();
    }

    /**
     * Shows the header at position zero, or when the first character of the previous row's
     * upper-cased label differs from this row's whole upper-cased label. Example: a previous label
     * "b" gives "B", and a current label "b" gives "B", so they match and the header is hidden. A
     * current label "bo" gives "BO", which differs, so the header shows "BO". An empty label is
     * shown as "*".
     */
    private void showLetter(SelectPhoneContactEntity entity, TextView letter,
            int position) {
        final String num = entity.getPhoneBookLabel().toUpperCase();
        if (letter != null) {
            if (position == 0) {
                letter.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(num)) {
                    letter.setText("*");
                } else {
                    letter.setText(num);
                }

            } else {
                SelectPhoneContactEntity preEntity = getItem(position - 1);
                String preNum = preEntity.getPhoneBookLabel().toUpperCase();
                // str stays empty when the previous label is empty, so in that case only an empty
                // current label matches it.
                String str = "";
                if (preNum.length() > 0) {
                    char c = preNum.charAt(0);
                    str += c;
                }

                if (str.equalsIgnoreCase(num)) {
                    letter.setVisibility(View.GONE);
                } else {
                    letter.setVisibility(View.VISIBLE);
                    letter.setText(num);
                    if (TextUtils.isEmpty(num)) {
                        letter.setText("*");
                    } else {
                        letter.setText(num);
                    }
                }
            }
        }
    }

    public int getSectionForPosition(int position) {
        return 0;
    }

    /**
     * 根据分类的首字母的Char ascii值获取其第一次出现该首字母的位置
     */
    public int getPositionForSection(int section) {

        // A linear scan compares section, as a character code, with the first upper-cased
        // character of each label, treating empty labels as "*". It returns the first match, or -1
        // when none matches. Example: section 67 ('C') returns the first index whose label starts
        // with c or C.
        for (int i = 0; i < getCount(); i++) {
            String sortStr = getItem(i).getPhoneBookLabel();
            if (TextUtils.isEmpty(sortStr)) {
                sortStr = "*";
            }
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }

        return -1;
    }

    public Object[] getSections() {
        return null;
    }

    @Override
    public Filter getFilter() {
        synchronized (InviteAddressBookFriendAdapter.class) {
            // Created once and reused on later calls. It receives this adapter's list and matches
            // each contact by its display name.
            if (mWordFilter == null) {
                mWordFilter = new WordFilter<SelectPhoneContactEntity>(mList) {
                    @Override
                    public String getString(SelectPhoneContactEntity entity) {
                        return entity.getDisplayName();
                    }
                };
            }
        }
        return mWordFilter;
    }

    public void setOnSelectCountChangedListener(OnSelectCountChangedListener listener) {
        this.mOnSelectCountChangedListener = listener;
    }

    /**
     * 选中数量变化回调
     */
    public interface OnSelectCountChangedListener {
        void onSelectCountChanged(int count);
    }
}
