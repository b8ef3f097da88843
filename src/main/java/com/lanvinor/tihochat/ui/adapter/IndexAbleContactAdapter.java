/*
 * Shows contacts in an alphabet-indexed RecyclerView list, with index title rows and contact rows
 * that carry a name and a checkbox. A delete mode, switched by changeDelete, shows the checkboxes
 * and makes a tap toggle the contact in checkedList instead of calling the item click listener;
 * callers read the picks through getCheckedList. addContact, editContact and delContact change the
 * item list returned by getItems in place and then redraw every row, matching existing entries by
 * their md5 value.
 */
package com.lanvinor.tihochat.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvinor.tihochat.entity.FPContactEntity;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableAdapter;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class IndexAbleContactAdapter extends IndexableAdapter<FPContactEntity> {

    private final LayoutInflater mInflater;
    /**
     * Contacts picked in delete mode, compared with equals through contains and remove;
     * getCheckedList returns this same list, so callers see later changes to it.
     */
    private final List<FPContactEntity> checkedList = new LinkedList<>();
    private boolean isDelete = false;
    private OnItemViewClick<FPContactEntity> onItemViewCLick;

    public IndexAbleContactAdapter(Context context){
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_index_contact, parent,false);
        return new IndexVH(view);
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_contact, parent, false);
        return new ContentVH(view);
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH)holder).tv.setText(indexTitle);

    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, final FPContactEntity entity) {
        final ContentVH vh = (ContentVH) holder;

        vh.tvName.setText(entity.getName());

        // Rows are recycled, so the checkbox visibility and checked state are set again on every
        // bind from isDelete and checkedList rather than kept from the previous contact.
        vh.checkBox.setVisibility(isDelete?View.VISIBLE:View.GONE);

        vh.checkBox.setChecked(checkedList.contains(entity));

        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isDelete){
                    // A contact without an md5 cannot be picked: it shows a toast and stays out of
                    // checkedList, so every picked entry has a non-empty md5.
                    if(TextUtils.isEmpty(entity.getMd5())){
                        ToastUtils.showShort(R.string.contact_no_md);
                        return;
                    }
                    // Toggles membership, and updates the checkbox directly so the row changes
                    // without redrawing the list.
                    if (checkedList.contains(entity)){
                        vh.checkBox.setChecked(false);
                        checkedList.remove(entity);
                    }else {
                        vh.checkBox.setChecked(true);
                        checkedList.add(entity);
                    }
                }else {
                    if (onItemViewCLick != null){
                        onItemViewCLick.onClick(view,entity);
                    }
                }
            }
        });
    }

    public void changeDelete() {
        isDelete = !isDelete;
        // entering delete mode starts with an empty selection
        if(isDelete){
            checkedList.clear();
        }
        // Redraws all rows so each bind shows or hides its checkbox for the new mode; leaving
        // delete mode keeps checkedList as it was.
        notifyDataSetChanged();
    }

    private class IndexVH extends RecyclerView.ViewHolder {

        TextView tv;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index);
        }
    }

    private class ContentVH extends RecyclerView.ViewHolder {

        TextView tvName;
        CheckBox checkBox;

        public ContentVH(View itemView) {
            super(itemView);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            checkBox = (CheckBox) itemView.findViewById(R.id.checkbox);
        }
    }

    public void addContact(FPContactEntity contactEntity) {
        if (contactEntity == null) return;
        // With no data set yet, an empty ArrayList is installed first so the add below has a list
        // to go into.
        if (getItems() == null){
            setDatas(new ArrayList<FPContactEntity>());
        }

        getItems().add(contactEntity);

        notifyDataSetChanged();
    }

    public void editContact(FPContactEntity contactEntity){
        if (contactEntity == null) return;

        // Removes only the first entry whose md5 is non-null and equal to the new one's; entries
        // with a null md5 never match, and the break leaves the loop right after the removal.
        for (FPContactEntity e : getItems()) {
            if (e.getMd5() != null && e.getMd5().equals(contactEntity.getMd5())){
                getItems().remove(e);
                break;
            }
        }

        // The incoming entity loses its md5 before being appended at the end, so a later
        // editContact or delContact cannot match it by md5 until one is set again.
        contactEntity.setMd5(null);

        getItems().add(contactEntity);

        notifyDataSetChanged();
    }

    public void delContact(FPContactEntity contactEntity){
        if (contactEntity == null) return;

        List<FPContactEntity> items = getItems();

        // Removes the first entry whose non-null md5 equals the given contact's; if none match,
        // the list is unchanged but still redrawn.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getMd5() != null && items.get(i).getMd5().equals(contactEntity.getMd5())){
                getItems().remove(i);
                break;
            }
        }

        notifyDataSetChanged();
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setOnItemViewCLick(OnItemViewClick<FPContactEntity> onItemViewCLick) {
        this.onItemViewCLick = onItemViewCLick;
    }

    public List<FPContactEntity> getCheckedList() {
        return checkedList;
    }
}
