/*
 * Sets fixed titles on the three buttons of the video_bottom_calling_pickup layout: switch camera,
 * hang up and to voice. The constructor maps the root and the buttons into a four-slot array and
 * calls invalidateAll to request the first pass. executeBindings takes and clears the dirty bits
 * under the lock and writes the titles only when the full-refresh bit 0x4 is present. phoneType
 * and phoneStatus are stored but drive no view in this layout.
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

public class VideoBottomCallingPickupBindingImpl extends VideoBottomCallingPickupBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; toVoice, shudown and selectCamera sit in slots 1, 2 and 3. The
        // constructor passes them up in reverse order (3, 2, 1) to match the superclass order
        // selectCamera, shudown, toVoice.
        sViewsWithIds.put(R.id.toVoice, 1);
        sViewsWithIds.put(R.id.shudown, 2);
        sViewsWithIds.put(R.id.select_camera, 3);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public VideoBottomCallingPickupBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count of 4 covers indices 0 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private VideoBottomCallingPickupBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (VideoButtonView) bindings[3]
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
            // Bit 0x4 is the full-refresh bit in this class; bits 0x1 and 0x2 are reserved for
            // phoneType and phoneStatus.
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
        // Both setters only store the field that the matching getter returns.
        this.mPhoneType = PhoneType;
    }
    public void setPhoneStatus(int PhoneStatus) {
        this.mPhoneStatus = PhoneStatus;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // No observable fields are bound, so no change report is acted on.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Zeroing under the same lock that the reads and writes of mDirtyFlags use keeps bits
            // set during this pass for the next one.
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.selectCamera.setVideo_title(selectCamera.getResources().getString(R.string.switch_camera));
            // Titles come from each button's own resources and depend on no variable.
            this.shudown.setVideo_title(shudown.getResources().getString(R.string.hang_up));
            this.toVoice.setVideo_title(toVoice.getResources().getString(R.string.to_voice));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): phoneType
        flag 1 (0x2L): phoneStatus
        flag 2 (0x4L): null
    flag mapping end*/
}
