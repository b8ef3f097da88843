/*
 * Shows an array of strings as a simple list, one inflated row per string with the text in its
 * content_tv view. Rows are reused through a Holder kept in each view's tag, so findViewById runs
 * only when a row is first inflated.
 */
package mobi.obreto.gsp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dallenor.core.component.typeface.inflater.TypeFaceLayoutInflater;

import mobi.obreto.gsp.R;

public class DialogListAdapter extends BaseAdapter {

    private final Context context;
    private final LayoutInflater mLayoutInflater;

    private String[] mStrings;

    public DialogListAdapter(Context context) {
        this.context = context;
        mLayoutInflater = TypeFaceLayoutInflater.from(context);
    }

    /**
     * Only swaps the array; the caller must notify the adapter for an attached list to redraw.
     */
    public void setList(String[] strings) {
        mStrings = strings;
    }

    @Override
    public int getCount() {
        // A null array reads as an empty list.
        return mStrings != null ? mStrings.length : 0;
    }

    @Override
    public String getItem(int i) {
        return mStrings != null ? mStrings[i] : null;
    }

    @Override
    public long getItemId(int i) {
        // Ids are just positions, so they shift whenever the array changes.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        View view = convertView;
        if (view == null) {
            holder = new Holder();
            view = mLayoutInflater.inflate(R.layout.row_dialog_list, null);
            holder.content_tv = (TextView) view.findViewById(R.id.content_tv);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        String item = getItem(position);
        holder.content_tv.setText(item);
        return view;
    }

    private final class Holder {
        private TextView content_tv;
    }
}
