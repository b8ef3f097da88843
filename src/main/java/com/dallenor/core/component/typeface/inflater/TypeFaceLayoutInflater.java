/*
 * Wraps a platform LayoutInflater so every view it inflates, or the root it returns, is passed to
 * TypeFaceUtil with the given typeface name. Clones keep both the wrapping and the name.
 */
package com.dallenor.core.component.typeface.inflater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallenor.core.component.typeface.util.TypeFaceUtil;

public class TypeFaceLayoutInflater extends LayoutInflater {
    /**
     * This is set only by the (inflater, typefaceName) constructor. cloneInContext and both
     * inflate overrides go through it.
     */
    private LayoutInflater mLayoutInflater;
    private String mTypefaceName;

    protected TypeFaceLayoutInflater(Context context) {
        super(context);
    }

    protected TypeFaceLayoutInflater(android.view.LayoutInflater original, Context newContext, String typefaceName) {
        super(original, newContext);
        mTypefaceName = typefaceName;
    }

    protected TypeFaceLayoutInflater(android.view.LayoutInflater inflater, String typefaceName) {
        super(inflater.getContext());
        mLayoutInflater = inflater;
        mTypefaceName = typefaceName;
    }

    @Override
    public LayoutInflater cloneInContext(Context newContext) {
        // The delegate is cloned into the new context and then wrapped again, so inflaters derived
        // through cloneInContext still apply the typeface.
        return new TypeFaceLayoutInflater(mLayoutInflater.cloneInContext(newContext), mTypefaceName);
    }

    /**
     * This wraps the context's standard inflater for the given typeface name.
     */
    public static LayoutInflater from(Context context, String typefaceName) {
        final android.view.LayoutInflater inflater = android.view.LayoutInflater.from(context);
        return new TypeFaceLayoutInflater(inflater, typefaceName);
    }

    @Override
    public View inflate(int resource, ViewGroup root) {
        // When root is non-null, LayoutInflater returns root instead of the inflated layout, so
        // the typeface is applied to the whole root.
        final View view = mLayoutInflater.inflate(resource, root);
        TypeFaceUtil.typeface(view, mTypefaceName);
        return view;
    }

    @Override
    public View inflate(int resource, ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, the inflated layout itself is returned and styled. With true
        // and a non-null root, root is returned and styled.
        final View view = mLayoutInflater.inflate(resource, root, attachToRoot);
        TypeFaceUtil.typeface(view, mTypefaceName);
        return view;
    }
}
