/*
 * Static entry point for typefaces. init builds a TypefaceCollection from a name-to-style map and
 * hands it to TypefaceHelper, and the typeface methods forward to that helper only after init.
 */
package com.dallenor.core.component.typeface.util;

import android.app.Activity;
import android.view.View;

import com.dallenor.core.component.typeface.TypefaceCollection;
import com.dallenor.core.component.typeface.TypefaceHelper;
import com.dallenor.core.component.typeface.TypefaceStyle;

import java.util.Map;

public class TypeFaceUtil {

    /**
     * This stays false until init completes, so calls made before it silently do nothing.
     */
    private static boolean mInit;

    private TypeFaceUtil() {
    }

    public static void init(Map<String, TypefaceStyle> map) {
        final TypefaceCollection.Builder builder = new TypefaceCollection.Builder();
        // Each map entry becomes a named style in the collection. An empty map still yields a
        // collection holding only the default style.
        for (String key : map.keySet()) {
            builder.add(key, map.get(key));
        }
        TypefaceHelper.init(builder.create());
        // The flag is set after TypefaceHelper.init, so the forwarding methods start working only
        // once the helper has its collection.
        mInit = true;
    }

    public static void typeface(Activity activity, String typefaceName) {
        if (!mInit) return;
        TypefaceHelper.typeface(activity, typefaceName);
    }

    public static void typeface(View view, String typefaceName) {
        if (!mInit) return;
        TypefaceHelper.typeface(view, typefaceName);
    }

    public static void typeface(CharSequence charSequence, String typefaceName) {
        if (!mInit) return;
        TypefaceHelper.typeface(charSequence, typefaceName);
    }
}
