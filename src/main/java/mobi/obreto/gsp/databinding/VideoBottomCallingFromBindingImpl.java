/*
 * Binds a bottom bar of VideoButtonView buttons inside a ConstraintLayout. The pickup, refuse and
 * toVoice buttons get fixed titles from string resources, and toVoice is shown only when the phone
 * status is 1. The constructor resolves the views through mapBindings, then calls invalidateAll,
 * which sets the full-refresh bit and schedules a rebind. setPhoneStatus and invalidateAll record
 * pending work as bits in mDirtyFlags under the object's lock. executeBindings takes and clears
 * those bits in one locked step and updates only the views that the set bits cover.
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

public class VideoBottomCallingFromBindingImpl extends VideoBottomCallingFromBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // refuse and pickup are found by id and placed in binding slots 2 and 3 of the array that
        // mapBindings builds; slot 0 holds the root layout.
        sViewsWithIds.put(R.id.refuse, 2);
        sViewsWithIds.put(R.id.pickup, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public VideoBottomCallingFromBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 4 must be larger than the highest slot index read in the private
        // constructor, which is 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoBottomCallingFromBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VideoButtonView) bindings[3]
            , (VideoButtonView) bindings[2]
            , (VideoButtonView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Tags are cleared on the root and toVoice once they are mapped, and setRootTag ties the
        // root view to this binding. invalidateAll comes last so every field is assigned before
        // the first rebind is requested.
        this.mboundView0.setTag(null);
        this.toVoice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns the flags rather than OR-ing them, leaving only the full-refresh bit
            // 0x2. Because the 0x3 mask also covers that bit, the next executeBindings applies the
            // fixed titles and also recomputes toVoice's visibility.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed. The read happens inside the lock, so it
            // cannot interleave with executeBindings clearing the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 18 is handled. The cast unboxes the argument, so null throws
        // NullPointerException and a non-Integer throws ClassCastException; any other id returns
        // false and changes nothing.
        if (18 == variableId) {
            setPhoneStatus((int) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPhoneStatus(int PhoneStatus) {
        this.mPhoneStatus = PhoneStatus;
        synchronized(this) {
            // Bit 0x1 marks phoneStatus as changed, and executeBindings tests it through the 0x3
            // mask. The field is written before the bit is set, so the rebind reads the new value.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so no change report is acted on and the method returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags in one locked step means a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int phoneStatus = mPhoneStatus;
        boolean phoneStatusIsOne = false;
        int toVoiceVisibility = 0;

        // The check runs when either the phoneStatus bit or the full-refresh bit is set. For
        // example, phoneStatus 1 gives VISIBLE for toVoice, while 0, 2 or any other value gives
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                // read phoneStatus == 1
                phoneStatusIsOne = (phoneStatus) == (1);
            if((dirtyFlags & 0x3L) != 0) {
                if(phoneStatusIsOne) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read phoneStatus == 1 ? View.VISIBLE : View.GONE
                toVoiceVisibility = ((phoneStatusIsOne) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.toVoice.setVisibility(toVoiceVisibility);
        }
        // The titles depend on no variable, so they are set only on a full refresh and not on each
        // phoneStatus change.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.pickup.setVideo_title(pickup.getResources().getString(R.string.answer));
            this.refuse.setVideo_title(refuse.getResources().getString(R.string.refuse));
            this.toVoice.setVideo_title(toVoice.getResources().getString(R.string.to_voice));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneStatus
        flag 1 (0x2L): null
        flag 2 (0x4L): phoneStatus == 1 ? View.VISIBLE : View.GONE
        flag 3 (0x8L): phoneStatus == 1 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
