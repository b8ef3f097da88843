/*
 * Maps the four Typeface style constants onto the platform's default faces.
 */
package com.dallenor.core.component.typeface;

import android.graphics.Typeface;

public class DefaultTypefaceStyle extends TypefaceStyle {

    public DefaultTypefaceStyle() {
        addTypeface(Typeface.NORMAL, Typeface.DEFAULT);
        addTypeface(Typeface.BOLD, Typeface.DEFAULT_BOLD);
        // No italic face is set, so ITALIC falls back to DEFAULT and BOLD_ITALIC to DEFAULT_BOLD.
        addTypeface(Typeface.ITALIC, Typeface.DEFAULT);
        addTypeface(Typeface.BOLD_ITALIC, Typeface.DEFAULT_BOLD);
    }

}
