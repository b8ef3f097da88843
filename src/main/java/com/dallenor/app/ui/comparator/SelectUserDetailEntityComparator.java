/*
 * Sorts selectable user entries by their upper-cased nickname through one shared comparator
 * instance. Entries with an empty nickname go after the others, and the rest follow
 * String.compareTo order.
 */
package com.dallenor.app.ui.comparator;

import android.text.TextUtils;

import com.dallenor.core.entity.SelectUserDetailEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectUserDetailEntityComparator implements Comparator<SelectUserDetailEntity> {
	private final static SelectUserDetailEntityComparator mComparator = new SelectUserDetailEntityComparator();

	private SelectUserDetailEntityComparator() {
	}

	public static void sort(List<SelectUserDetailEntity> data) {
		Collections.sort(data, mComparator);
	}

	@Override
	public int compare(SelectUserDetailEntity first, SelectUserDetailEntity second) {
		String firstString = first.getNick().toUpperCase();
		String secondString = second.getNick().toUpperCase();

		// An empty nickname on either side puts that entry after the other one, before any text
		// comparison is made.
		if (TextUtils.isEmpty(firstString)) {
			return 1;
		} else if (TextUtils.isEmpty(secondString)) {
			return -1;
		} else if (firstString.compareTo(secondString) > 0) {
			return 1;
		} else if (firstString.compareTo(secondString) < 0) {
			return -1;
		} else {
			return 0;
		}
	}
}
