package com.dallenor.core.component.typeface;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * <pre>
 *  Description :按名字把TypefaceCollection里的字体应用到Activity、View树或文字上
 * </pre>
 */
public final class TypefaceHelper {

    private static TypefaceCollection sCollection;

    private TypefaceHelper() {
    }

    public static void init(TypefaceCollection collection) {
        sCollection = collection;
    }

    public static void typeface(Activity activity, String typefaceName) {
        typeface(activity.getWindow().getDecorView(), typefaceName);
    }

    public static <V extends View> V typeface(V view, String typefaceName) {
        if (view instanceof TextView) {
            final TextView textView = (TextView) view;
            final Typeface old = textView.getTypeface();
            final int style = old == null ? Typeface.NORMAL : old.getStyle();
            textView.setTypeface(sCollection.getTypeface(typefaceName, style));
            textView.setPaintFlags(textView.getPaintFlags() | Paint.SUBPIXEL_TEXT_FLAG);
        } else if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                typeface(group.getChildAt(i), typefaceName);
            }
        }
        return view;
    }

    public static SpannableString typeface(CharSequence sequence, String typefaceName) {
        final SpannableString s = new SpannableString(sequence);
        s.setSpan(new TypefaceSpan(sCollection.getTypeface(typefaceName, Typeface.NORMAL)), 0, s.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return s;
    }

    private static final class TypefaceSpan extends MetricAffectingSpan {
        private final Typeface mTypeface;

        TypefaceSpan(Typeface typeface) {
            mTypeface = typeface;
        }

        @Override
        public void updateDrawState(TextPaint paint) {
            paint.setTypeface(mTypeface);
        }

        @Override
        public void updateMeasureState(TextPaint paint) {
            paint.setTypeface(mTypeface);
        }
    }
}
