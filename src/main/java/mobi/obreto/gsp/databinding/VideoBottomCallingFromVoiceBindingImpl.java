/*
 * Fills the two-button bar of the video_bottom_calling_from_voice layout with fixed titles: answer
 * for pickup and refuse for refuse. The constructor maps the root ConstraintLayout and both
 * buttons into a three-slot array, passes the buttons to the superclass, and calls invalidateAll
 * to schedule the first pass. executeBindings takes the dirty bits under the lock and sets the
 * titles when the full-refresh bit 0x2 is among them.
 */
package mobi.obreto.gsp.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanvinor.tihochat.video.VideoButtonView;

import mobi.obreto.gsp.R;

public class VideoBottomCallingFromVoiceBindingImpl extends VideoBottomCallingFromVoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, slot 1 is refuse and slot 2 is pickup. This matches the constructor,
        // which passes pickup from slot 2 and refuse from slot 1.
        sViewsWithIds.put(R.id.refuse, 1);
        sViewsWithIds.put(R.id.pickup, 2);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public VideoBottomCallingFromVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private VideoBottomCallingFromVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VideoButtonView) bindings[2]
            , (VideoButtonView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only bit 0x2 is set, and it is the bit executeBindings checks before setting the
            // titles.
            mDirtyFlags = 0x2L;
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
        if (18 == variableId) {
            // A null or non-Integer value fails in the unboxing cast; ids other than 18 return
            // false.
            setPhoneStatus((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoneStatus(int PhoneStatus) {
        // The value is kept for getPhoneStatus; no view in this layout depends on it.
        this.mPhoneStatus = PhoneStatus;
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
            dirtyFlags = mDirtyFlags;
            // Taking and zeroing the flags together means bits set during this pass are kept for
            // the next one.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.pickup.setVideo_title(pickup.getResources().getString(R.string.answer));
            // Each title is resolved from its own button's resources, so it follows the resource
            // configuration in effect when the pass runs.
            this.refuse.setVideo_title(refuse.getResources().getString(R.string.refuse));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneStatus
        flag 1 (0x2L): null
    flag mapping end*/
}
