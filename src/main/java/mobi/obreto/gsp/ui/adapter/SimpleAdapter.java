/*
 * Shows a list of strings, with optional initial-letter headers and a check mark on one selected
 * row. The row layout is passed in: layouts without letter_tv get no headers, while content_tv
 * must exist. A header appears on the first row and wherever a string's first character differs,
 * ignoring case, from the previous one's, so the list should be sorted. setSelectedPosition stores
 * a row and redraws, and getPositionForSection maps a letter to the first matching row.
 */
package mobi.obreto.gsp.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;

import java.util.List;

import mobi.obreto.gsp.R;

public class SimpleAdapter extends BaseAdapter implements SectionIndexer {

    private final LayoutInflater mLayoutInflater;

    private final Context mContext;

    /**
     * Must not be null; getCount and getItem use it directly.
     */
    private final List<String> mList;

    private final int mLayoutID;

    private final Drawable selectDrawable;

    /**
     * -1 means nothing is selected; while it stays -1, getView leaves compound drawables as they
     * are.
     */
    private int selectedPosition = -1;

    public SimpleAdapter(Context context, List<String> list, int layout) {
        super();
        this.mLayoutInflater = TypeFaceLayoutInflater.from(context);
        this.mContext = context;
        this.mList = list;
        this.mLayoutID = layout;
        // setCompoundDrawables uses the drawable's current bounds, unlike the WithIntrinsicBounds
        // variant. Without these bounds the check mark would have zero size.
        selectDrawable = context.getResources().getDrawable(R.drawable.selected_logo);
        selectDrawable.setBounds(
                0, 0, selectDrawable.getMinimumWidth(), selectDrawable.getMinimumHeight());
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public String getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Declares two view types, but getItemViewType defers to BaseAdapter, which returns 0 for
        // every position, so all rows share one recycled pool.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        HoldView holder;
        View view;
        if (convertView == null) {
            holder = new HoldView();
            view = mLayoutInflater.inflate(mLayoutID, null);
            holder.letter_tv = (TextView) view.findViewById(R.id.letter_tv);
            holder.content = (TextView) view.findViewById(R.id.content_tv);
            view.setTag(holder);
        } else {
            holder = (HoldView) convertView.getTag();
            view = convertView;
        }

        String str = getItem(position);
        String firstLetter;

        // An empty string gets an empty first letter, and its header is then shown as "*".
        if (str.length() > 0) {
            firstLetter = "" + str.charAt(0);
        } else {
            firstLetter = "";
        }

        // A layout passed in without letter_tv yields null here, and header handling is skipped.
        if (holder.letter_tv != null) {
            if (position == 0) {
                holder.letter_tv.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(firstLetter)) {
                    holder.letter_tv.setText("*");
                } else {
                    holder.letter_tv.setText(firstLetter);
                }

            } else {
                // Example: for "apple", "Avocado", "banana", the headers are "a", hidden, then
                // "b", because "A" matches "a" ignoring case. Two empty strings in a row also hide
                // the second header.
                String previewStr = getItem(position - 1);
                String preFirstLetter = "";
                if (previewStr.length() > 0) {
                    preFirstLetter = "" + previewStr.charAt(0);
                }

                if (preFirstLetter.equalsIgnoreCase(firstLetter)) {
                    holder.letter_tv.setVisibility(View.GONE);
                } else {
                    holder.letter_tv.setVisibility(View.VISIBLE);
                    holder.letter_tv.setText(firstLetter);
                    if (TextUtils.isEmpty(firstLetter)) {
                        holder.letter_tv.setText("*");
                    } else {
                        holder.letter_tv.setText(firstLetter);
                    }
                }
            }

        }
        holder.content.setText(str);

        // Once a row is selected, every bound row either sets or clears the mark, so a recycled
        // view never keeps a stale check.
        if (selectedPosition != -1) {
            if (this.selectedPosition == position) {
                holder.content.setCompoundDrawables(null, null, selectDrawable, null); //设置图片位置
            } else {
                holder.content.setCompoundDrawables(null, null, null, null); //设置图片位置
            }
        }

        return view;
    }

    private class HoldView {

        TextView letter_tv;

        TextView content;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Redrawing rebinds the visible rows so the mark moves at once.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public int getSelectedPosition() {
        return this.selectedPosition;
    }

    @Override
    public int getSectionForPosition(int position) {
        // Always section 0, and getSections returns null.
        return 0;
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionIndex is matched as a character code against each upper-cased first character,
        // e.g. 'B' (66) matches "banana". Empty strings are skipped, and -1 is returned when
        // nothing matches.
        for (int i = 0; i < getCount(); i++) {
            String str = mList.get(i);
            if (str.length() > 0) {
                String d = "" + str.charAt(0);
                if (TextUtils.isEmpty(d)) {
                    d = "*";
                }
                char firstChar = d.toUpperCase().charAt(0);
                if (firstChar == sectionIndex) {
                    return i;
                }

            }

        }
        return -1;
    }

    @Override
    public Object[] getSections() {
        return null;
    }
}
