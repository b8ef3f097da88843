/*
 * Binds the photo wall tab layout, whose root is a SwipeRefreshLayout wrapping a PageListView, and
 * has no variables or expressions to evaluate. The constructor maps the view tree once, hands both
 * views to the parent class, stores this binding on the root and schedules a first pass.
 * executeBindings then only clears the dirty flag.
 */
package mobi.obreto.gsp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.obreto.gsp.R;

public class FragmentPhotoWallTabBindingImpl extends FragmentPhotoWallTabBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 1 holds the view with id list_view and slot 0 is the root, so mapBindings below is
        // asked for an array of 2.
        sViewsWithIds.put(R.id.list_view, 1);
    }

    public FragmentPhotoWallTabBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoWallTabBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.dallenor.core.component.view.pageview.PageListView) bindings[1]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[0]
            );
        // Clearing the root's tag removes the marker that mapBindings used to find it, before
        // setRootTag puts this binding there instead.
        this.refresh.setTag(null);
        setRootTag(root);
        // Flag 0x1 set here makes hasPendingBindings report true until the scheduled pass runs
        // executeBindings and zeroes it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
