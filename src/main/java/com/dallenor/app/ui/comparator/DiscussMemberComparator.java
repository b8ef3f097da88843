/*
 * Orders discussion-group members by their in-group nickname, compared after upper-casing so case
 * does not matter. Empty nicknames go to the end, nicknames starting with a digit come after all
 * other non-empty ones, and the rest follow String.compareTo order.
 */
package com.dallenor.app.ui.comparator;

import android.text.TextUtils;

import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.util.NumberUtil;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DiscussMemberComparator implements Comparator<DiscussGroupEntity.DiscussMember> {
	/**
	 * One stateless instance is shared by every sort call, and the private constructor keeps
	 * callers on the static sort.
	 */
	private final static DiscussMemberComparator mComparator = new DiscussMemberComparator();

	private DiscussMemberComparator() {
	}

	public static void sort(List<DiscussGroupEntity.DiscussMember> data) {
		Collections.sort(data, mComparator);
	}

	@Override
	public int compare(DiscussGroupEntity.DiscussMember first, DiscussGroupEntity.DiscussMember second) {
		String firstString = first.getNickInDiscuss().toUpperCase();
		String secondString = second.getNickInDiscuss().toUpperCase();

		// An empty nickname ranks after any non-empty one, and two empty nicknames compare equal.
		if (TextUtils.isEmpty(firstString)) {
			return TextUtils.isEmpty(secondString) ? 0 : 1;
		} else if (TextUtils.isEmpty(secondString)) {
			return -1;
		} else {
			// nicks starting with a digit go last
			if (NumberUtil.isNumber(firstString.charAt(0))) {
				if (!NumberUtil.isNumber(secondString.charAt(0))) {
					return 1;
				}
			} else if (NumberUtil.isNumber(secondString.charAt(0))) {
				return -1;
			}

			// Both nicknames now start with a digit, or neither does, so plain string order
			// decides; for example "ANNA" against "BOB" gives -1.
			if (firstString.compareTo(secondString) > 0) {
				return 1;
			} else if (firstString.compareTo(secondString) < 0) {
				return -1;
			} else {
				return 0;
			}
		}
	}
}
