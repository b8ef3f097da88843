package mobi.obreto.gsp.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.ui.adapter.DialogListAdapter;

/**
 * 选项列表对话框
 */
public class ListDialog extends Dialog {

    private final ListView mListView;
    private final DialogListAdapter mAdapter;

    public ListDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_list);
        mListView = (ListView) findViewById(R.id.dialog_lv);
        mAdapter = new DialogListAdapter(context);
        mListView.setAdapter(mAdapter);
    }

    /**
     * 设置选项和点击回调（position为选项序号）
     */
    public void setListItem(String[] items, AdapterView.OnItemClickListener listener) {
        mAdapter.setList(items);
        mAdapter.notifyDataSetChanged();
        mListView.setOnItemClickListener(listener);
    }
}
