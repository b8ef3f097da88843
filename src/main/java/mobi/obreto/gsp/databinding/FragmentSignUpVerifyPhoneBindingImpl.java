/*
 * Implements the phone verification binding with no variables or expressions. The constructor asks
 * mapBindings for 15 slots, passes fourteen views to the parent in its parameter order, keeps the
 * RelativeLayout root itself, stores this binding on the root and schedules a pass.
 * executeBindings then only clears the dirty flag, and onFieldChange reports no change because the
 * local field count is 0.
 */
package mobi.obreto.gsp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.obreto.gsp.R;

public class FragmentSignUpVerifyPhoneBindingImpl extends FragmentSignUpVerifyPhoneBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from signin_option_bg at 1 to verify_code_help at 14; slot 0 is the
        // root, giving 15 slots in all.
        sViewsWithIds.put(R.id.signin_option_bg, 1);
        sViewsWithIds.put(R.id.signin_option, 2);
        sViewsWithIds.put(R.id.country, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.verifyPanel, 5);
        sViewsWithIds.put(R.id.code, 6);
        sViewsWithIds.put(R.id.verification_failed, 7);
        sViewsWithIds.put(R.id.send, 8);
        sViewsWithIds.put(R.id.checkboxPanel, 9);
        sViewsWithIds.put(R.id.agree_check_box, 10);
        sViewsWithIds.put(R.id.user_terms1, 11);
        sViewsWithIds.put(R.id.user_terms, 12);
        sViewsWithIds.put(R.id.user_terms2, 13);
        sViewsWithIds.put(R.id.verify_code_help, 14);
    }

    public FragmentSignUpVerifyPhoneBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentSignUpVerifyPhoneBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: agreeCheckBox comes first but is slot 10, and
        // the root at slot 0 is not passed at all.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.dallenor.core.component.view.NumberCodeView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.Button) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            );
        // The root here is a RelativeLayout, unlike the LinearLayout root of the nickname step;
        // its marker tag is cleared before setRootTag stores this binding on it.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value makes hasPendingBindings true, and 0x1 is the only flag this
                // class uses.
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
        // With nothing to bind, a pass just zeroes the flags so that hasPendingBindings turns
        // false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
