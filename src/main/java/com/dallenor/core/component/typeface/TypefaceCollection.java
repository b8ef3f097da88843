/*
 * Holds named TypefaceStyle sets plus a built-in default set. Instances are built only through
 * Builder, which fills the map and attaches the default set in create.
 */
package com.dallenor.core.component.typeface;

import android.graphics.Typeface;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class TypefaceCollection {
    private final Map<String, TypefaceStyle> mTypefaces;
    /**
     * This is assigned only in Builder.create, so every collection obtained from the builder has
     * it.
     */
    private TypefaceStyle mDefaultTypefaceStyle;

    private TypefaceCollection() {
        mTypefaces = new HashMap<>();
    }

    public Typeface getDefaultTypeface(int style) {
        return mDefaultTypefaceStyle.getTypeface(style);
    }

    public Typeface getTypeface(String key, int style) {
        // An unknown key makes requireNonNull throw NullPointerException instead of returning a
        // null typeface.
        return Objects.requireNonNull(mTypefaces.get(key)).getTypeface(style);
    }

    public static class Builder {
        private TypefaceCollection mCollection;

        public Builder() {
            mCollection = new TypefaceCollection();
        }

        /**
         * Adding an existing key replaces the earlier style.
         */
        public Builder add(String key, TypefaceStyle style) {
            mCollection.mTypefaces.put(key, style);
            return this;
        }

        public TypefaceCollection create() {
            mCollection.mDefaultTypefaceStyle = new DefaultTypefaceStyle();
            TypefaceCollection collection = mCollection;
            // After create, the builder drops its collection, so any later add or create on the
            // same builder throws NullPointerException.
            mCollection = null;
            return collection;
        }
    }
}
