package com.dallenor.core.util;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallenor.core.component.typeface.util.TypeFaceUtil;

/**
 * Data binding helpers that apply a named typeface to the bound views. A null name applies no
 * typeface.
 */
public final class TypeFaceDataBindingUtil {
    private TypeFaceDataBindingUtil() {
    }

    /**
     * Sets the content of an activity to a view which is bound to the provided
     * variable.
     *
     * @param activity An activity that needs to use DataBinding
     * @param layoutId The layout resource id of the content view to be used for
     *                 that activity
     * @param <T>      The type of the ViewDataBinding
     * @return The ViewDataBinding which is bound to the View whose id is
     * provided and that is linked to the given activity.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity,
            int layoutId) {
        // Passes a null name, so no typeface is applied.
        return setContentView(activity, null, layoutId);
    }

    /**
     * Inflates a view using the provided LayoutInflater and binds it with a new
     * DataBinding class.
     * <p/>
     * This does not automatically call setContentView.
     *
     * @param inflater The LayoutInflater that is used to inflate the View.
     * @param layoutId The layout resource id of the View to be inflated.
     * @param <T>      The type of the DataBinding
     * @return A new instance of the DataBinding of the given type.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater,
            int layoutId) {
        // Passes a null name, so no typeface is applied.
        return inflate(inflater, null, layoutId);
    }

    /**
     * Inflates a view using the provided LayoutInflater and binds it with a new
     * DataBinding class.
     * <p/>
     * <p>If <code>root</code> is non-null and <code>attachToRoot</code> is true,
     * the root of the inflated hierarchy will automatically attach to root.
     * If root is non-null and attachToRoot is false, root will be used only
     * to create the correct subclass of LayoutParams for the root view in the XML.
     *
     * @param inflater     The LayoutInflater that is used to inflate the View.
     * @param layoutId     The layout resource id of the View to be inflated.
     * @param root         The root ViewGroup that the layout will be inflated into.
     * @param attachToRoot True if the inflated View should be attached to its root.
     * @param <T>          The type of the DataBinding
     * @return A new instance of the DataBinding of the given type.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater,
            int layoutId, ViewGroup root, boolean attachToRoot) {
        // Passes a null name, so no typeface is applied.
        return inflate(inflater, null, layoutId, root, attachToRoot);
    }

    /**
     * Binds the activity's content view, then applies the typeface named by name to the activity
     * when name is not null.
     */
    public static <T extends ViewDataBinding> T setContentView(Activity activity,
            String name, int layoutId) {
        T binding = DataBindingUtil.setContentView(activity, layoutId);
        // The typeface is applied after setContentView so the content views already exist.
        if (name != null)
            TypeFaceUtil.typeface(activity, name);
        return binding;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater,
            String name, int layoutId) {
        // With no parent and attachToRoot false, the root's XML layout params are not resolved
        // against a parent, and the caller must attach the view.
        T binding = DataBindingUtil.inflate(inflater, layoutId, null, false);
        if (name != null)
            TypeFaceUtil.typeface(binding.getRoot(), name);
        return binding;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater,
            String name, int layoutId, ViewGroup root, boolean attachToRoot) {
        T binding = DataBindingUtil.inflate(inflater, layoutId, root, attachToRoot);
        // The typeface is applied to the inflated root whether or not it was attached to root.
        if (name != null)
            TypeFaceUtil.typeface(binding.getRoot(), name);
        return binding;
    }

}
