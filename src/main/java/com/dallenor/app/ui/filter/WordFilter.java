/*
 * Filters a caller-owned list in place for an android Filter. On the first pass it takes a
 * snapshot of the list, and each pass matches items from that snapshot against the query.
 * Publishing then replaces the list's contents with the matches. Subclasses supply each item's
 * text through getString, and a lock guards the copies of the snapshot.
 */
package com.dallenor.app.ui.filter;

import android.text.TextUtils;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

public abstract class WordFilter<T> extends Filter {
	private final Object mLock = new Object();
	private List<T> mOriginalValues;
	private final List<T> mTargetList;

	public WordFilter(List<T> targetList) {
		mTargetList = targetList;
	}

	@Override
	protected FilterResults performFiltering(CharSequence constraint) {
		FilterResults results = new FilterResults();

		// The snapshot is taken once and kept, so every later pass starts from the list as it was
		// at the first pass, not from earlier filtered output.
		if (mOriginalValues == null) {
			synchronized (mLock) {
				mOriginalValues = new ArrayList<T>(mTargetList);
			}
		}

		if (constraint == null || constraint.length() == 0) {
			List<T> list;
			synchronized (mLock) {
				list = new ArrayList<T>(mOriginalValues);
			}
			results.values = list;
			results.count = list.size();
		} else {
			// The query and each item's text are both lower-cased, so matching ignores case; for
			// example, "an" matches "Anna".
			String prefixString = constraint.toString().toLowerCase();

			final List<T> values;
			synchronized (mLock) {
				values = new ArrayList<T>(mOriginalValues);
			}

			final int count = values.size();
			final List<T> newValues = new ArrayList<T>();

			for (int i = 0; i < count; i++) {
				final T value = values.get(i);
				final String valueText = getString(value).toLowerCase();

				if (!TextUtils.isEmpty(valueText)) {// 整体文本中包含即匹配
					if (valueText.indexOf(prefixString) != -1) {
						newValues.add(value);
						continue;
					}
				}

				// 按空格拆分后逐个单词匹配
				String[] words = valueText.split(" ");
				final int wordCount = words.length;

				for (int k = 0; k < wordCount; k++) {
					final String word = words[k];

					if (word.indexOf(prefixString) != -1) {
						newValues.add(value);
						break;
					}
				}
			}
			results.values = newValues;
			results.count = newValues.size();
		}

		return results;
	}

	@Override
	protected void publishResults(CharSequence constraint, FilterResults results) {
		List<T> values = (List<T>) results.values;
		mTargetList.clear();
		mTargetList.addAll(values);
	}

	public abstract String getString(T data);
}
