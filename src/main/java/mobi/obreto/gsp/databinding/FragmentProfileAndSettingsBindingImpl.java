/*
 * Implements the profile and settings binding: it locates the twenty views once, then keeps the
 * debug row's click command in step with the view model and lifecycle. Each setter records its
 * variable, sets one dirty bit and asks for a rebind. executeBindings later swaps the accumulated
 * bits out under the lock and, if any of the three bits is set, reads debugCommand from the view
 * model and hands it with the lifecycle to ViewCommandAdapter. Several setter calls before a pass
 * therefore collapse into one evaluation, and invalidateAll uses a bit of its own so a full
 * refresh runs even when no variable changed.
 */
package mobi.obreto.gsp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.obreto.gsp.R;

public class FragmentProfileAndSettingsBindingImpl extends FragmentProfileAndSettingsBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Id-bearing views take slots 2 to 19; slot 0 is the root LinearLayout and slot 1 is the
        // debug row, found by its tag, which gives the 20 slots requested below.
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.user_info, 3);
        sViewsWithIds.put(R.id.nick_name, 4);
        sViewsWithIds.put(R.id.avatar, 5);
        sViewsWithIds.put(R.id.name_arrow, 6);
        sViewsWithIds.put(R.id.bound_fb_account, 7);
        sViewsWithIds.put(R.id.feedback, 8);
        sViewsWithIds.put(R.id.bindlist, 9);
        sViewsWithIds.put(R.id.contactlist, 10);
        sViewsWithIds.put(R.id.setclock, 11);
        sViewsWithIds.put(R.id.message, 12);
        sViewsWithIds.put(R.id.message_tip, 13);
        sViewsWithIds.put(R.id.settings, 14);
        sViewsWithIds.put(R.id.versionUpdate, 15);
        sViewsWithIds.put(R.id.update_tip, 16);
        sViewsWithIds.put(R.id.debug_tip, 17);
        sViewsWithIds.put(R.id.logout, 18);
        sViewsWithIds.put(R.id.moon_ad_layout, 19);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileAndSettingsBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private FragmentProfileAndSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, so the slot numbers jump
        // around: avatar is slot 5, bindlist 9, debug 1.
        super(bindingComponent, root, 0
            , (mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.Button) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[13]
            , (com.calvemex.adlibrary.view.MoonAdLayout) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[14]
            , (androidx.appcompat.widget.Toolbar) bindings[2]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[15]
            );
        // Clears the marker tags that mapBindings read on the debug row and the root, freeing both
        // tags before setRootTag stores this binding on the root.
        this.debug.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets bit 0x4 and schedules the first pass, so the debug row is bound even if no variable
        // is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        // 13 and 28 are the same property ids the setters report through notifyPropertyChanged;
        // any other id returns false, telling the caller this layout has no such variable.
        if (13 == variableId) {
            setLifecycle((com.vallavan.support.component.lifecycle.TmLifecycleObservable) variable);
        }
        else if (28 == variableId) {
            setViewModel((com.dallenor.app.ui.mvvm.viewmodel.IProfileAndSettingsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLifecycle(@Nullable com.vallavan.support.component.lifecycle.TmLifecycleObservable lifecycle) {
        this.mLifecycle = lifecycle;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change at once, while the views are only updated later, on the
        // pass that requestRebind schedules.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.dallenor.app.ui.mvvm.viewmodel.IProfileAndSettingsViewModel viewModel) {
        // Same pattern as setLifecycle, using bit 0x2 and property id 28.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized(this) {
            // Copying and zeroing under the lock means that bits a setter sets during this pass
            // land in mDirtyFlags and trigger the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.vallavan.support.component.lifecycle.TmLifecycleObservable lifecycle = mLifecycle;
        com.dallenor.app.ui.mvvm.viewmodel.IProfileAndSettingsViewModel viewModel = mViewModel;
        com.dallenor.core.mvvm.command.ICommand viewModelDebugCommand = null;
        // Mask 0x7 covers all three bits. For example, after only setViewModel the flags are 0x2,
        // and 0x2 & 0x7 is 0x2, so the command is read again.
        if (((dirtyFlags & 0x7L) != 0)) {

                // A null view model leaves the command null, and that null is still passed to the
                // adapter below.
                if (viewModel != null) {
                    // read viewModel.debugCommand()
                    viewModelDebugCommand = viewModel.debugCommand();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Rebinds the debug row's click on every pass that had any dirty bit, using the
            // snapshot of lifecycle and command taken above.
            com.dallenor.core.mvvm.command.ViewCommandAdapter.setOnClickCommand(this.debug, viewModelDebugCommand, lifecycle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lifecycle
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
