/*
 * Sorts phone-contact entries by their upper-cased phone-book label through one shared comparator
 * instance, with the "#" label swapped for a character that sorts after the letter labels.
 */
package com.dallenor.app.ui.comparator;

import com.dallenor.core.entity.SelectPhoneContactEntity;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectPhoneContactComparator implements Comparator<SelectPhoneContactEntity> {
	/**
	 * Compares greater than every upper-case letter A to Z, so a label swapped to it orders after
	 * all of them.
	 */
	public static char END = '{';
	private final static SelectPhoneContactComparator mComparator = new SelectPhoneContactComparator();

	private SelectPhoneContactComparator() {
	}

	public static void sort(List<SelectPhoneContactEntity> data) {
		Collections.sort(data, mComparator);
	}

	@Override
	public int compare(SelectPhoneContactEntity first, SelectPhoneContactEntity second) {
		String firstString = first.getPhoneBookLabel().toUpperCase();
		String secondString = second.getPhoneBookLabel().toUpperCase();

		// "#" sorts after the letters
		firstString = firstString.equals("#") ? String.valueOf(END) : firstString;
		secondString = secondString.equals("#") ? String.valueOf(END) : secondString;

		// Example: "#" becomes "{", so it follows "Z".
		return firstString.compareTo(secondString);
	}
}
