/*
 * Binds the voice-call bar of three VideoButtonView buttons. handFree and silence get fixed
 * titles, and cancel's title depends on phoneStatus: hang up when the status is 2, cancel
 * otherwise. The constructor maps the views and calls invalidateAll to set the full-refresh bit
 * 0x4. setPhoneStatus adds bit 0x2, and executeBindings takes and clears the bits under the lock,
 * recomputing cancel's title when either bit is set and the fixed titles only on a full refresh.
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

public class VideoBottomCallingVoiceBindingImpl extends VideoBottomCallingVoiceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // silence and handFree are found by id in slots 2 and 3. Slot 0 is the root, and slot 1,
        // which has no id entry here, is passed up as cancel.
        sViewsWithIds.put(R.id.silence, 2);
        sViewsWithIds.put(R.id.hand_free, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public VideoBottomCallingVoiceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoBottomCallingVoiceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass order cancel, handFree, silence, which draws them
        // from slots 1, 3 and 2.
        super(bindingComponent, root, 0
            , (VideoButtonView) bindings[1]
            , (VideoButtonView) bindings[3]
            , (VideoButtonView) bindings[2]
            );
        // cancel is assigned by the superclass constructor above, so its tag can be cleared here,
        // before the root is stored.
        this.cancel.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigning 0x4 replaces any other bits. The next pass still recomputes cancel's
            // title, because the 0x6 mask covers 0x4.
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
        // Id 19 routes to phoneType and id 18 to phoneStatus. A null or non-Integer value fails in
        // the unboxing cast, and any other id returns false.
        if (19 == variableId) {
            setPhoneType((int) variable);
        }
        else if (18 == variableId) {
            setPhoneStatus((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoneType(int PhoneType) {
        // Only stores the value; no view in this layout reads phoneType.
        this.mPhoneType = PhoneType;
    }
    public void setPhoneStatus(int PhoneStatus) {
        this.mPhoneStatus = PhoneStatus;
        synchronized(this) {
            // Bit 0x2 marks phoneStatus as changed. The field is written first, so the rebind
            // requested below sees the new value.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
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
            dirtyFlags = mDirtyFlags;
            // Copying and zeroing the flags in one locked step keeps bits set by a concurrent
            // setter for the next pass.
            mDirtyFlags = 0;
        }
        int phoneStatus = mPhoneStatus;
        boolean phoneStatusIsTwo = false;
        String cancelTitle = null;

        // The check runs on a phoneStatus change or a full refresh. For example, phoneStatus 2
        // gives the hang_up string, while 0, 1 or 3 gives the cancel string.
        if ((dirtyFlags & 0x6L) != 0) {



                // read phoneStatus == 2
                phoneStatusIsTwo = (phoneStatus) == (2);
            if((dirtyFlags & 0x6L) != 0) {
                if(phoneStatusIsTwo) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // read phoneStatus == 2 ? @string/hang_up : @string/cancel
                cancelTitle = ((phoneStatusIsTwo) ? (cancel.getResources().getString(R.string.hang_up)) : (cancel.getResources().getString(R.string.cancel)));
        }
        // The title is applied under the same 0x6 condition it was computed under, so cancelTitle
        // is never null when it is set.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cancel.setVideo_title(cancelTitle);
        }
        // handFree and silence titles depend on no variable, so they are written only on a full
        // refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.handFree.setVideo_title(handFree.getResources().getString(R.string.hand_free));
            this.silence.setVideo_title(silence.getResources().getString(R.string.silence));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneType
        flag 1 (0x2L): phoneStatus
        flag 2 (0x4L): null
        flag 3 (0x8L): phoneStatus == 2 ? @string/hang_up : @string/cancel
        flag 4 (0x10L): phoneStatus == 2 ? @string/hang_up : @string/cancel
    flag mapping end*/
}
