/*
 * Maps Typeface style constants such as NORMAL or BOLD to the Typeface to use for each.
 */
package com.dallenor.core.component.typeface;

import android.graphics.Typeface;
import android.util.SparseArray;

import java.util.Objects;

public class TypefaceStyle {

    private final SparseArray<Typeface> mTypeface;

    public TypefaceStyle() {
        mTypeface = new SparseArray<>();
    }

    public Typeface getTypeface(int style) {
        // A style with no entry throws NullPointerException rather than returning null.
        return Objects.requireNonNull(mTypeface.get(style));
    }

    /**
     * Putting a style again replaces its previous typeface.
     */
    public void addTypeface(int style, Typeface typeface) {
        mTypeface.put(style, typeface);
    }
}
