/*
 * Renders expression icons from a list of integer ids, reusing the row view when one is passed in
 * and looking up its image view on each call.
 */
package mobi.obreto.gsp.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.SmileUtils;

public class ExpressionAdapter extends ArrayAdapter<Integer> {

	public ExpressionAdapter(Context context, int textViewResourceId, List<Integer> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = View.inflate(getContext(), R.layout.row_expression, null);
		}
		ImageView imageView = (ImageView) convertView.findViewById(R.id.iv_expression);
		int id = getItem(position);
		// -1 marks the delete key and gets its own drawable; any other id is mapped to a drawable
		// by SmileUtils.queryId.
		if (id == -1) {
			imageView.setImageResource(R.drawable.delete_expression);
		} else {
			imageView.setImageResource(SmileUtils.queryId(id));
		}
		return convertView;
	}

}
