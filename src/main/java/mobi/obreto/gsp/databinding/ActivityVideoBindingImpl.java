package mobi.obreto.gsp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import mobi.obreto.gsp.R;

public class ActivityVideoBindingImpl extends ActivityVideoBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"video_bottom_calling", "video_bottom_calling_pickup", "video_bottom_calling_from", "video_bottom_calling_from_voice", "video_bottom_calling_voice"},
            new int[] {1, 2, 3, 4, 5},
            new int[] {R.layout.video_bottom_calling,
                R.layout.video_bottom_calling_pickup,
                R.layout.video_bottom_calling_from,
                R.layout.video_bottom_calling_from_voice,
                R.layout.video_bottom_calling_voice});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.decode_surface_view, 6);
        sViewsWithIds.put(R.id.surface_view, 7);
        sViewsWithIds.put(R.id.from_icon, 8);
        sViewsWithIds.put(R.id.from_icon_2, 9);
        sViewsWithIds.put(R.id.hangup_tip, 10);
        sViewsWithIds.put(R.id.name_tv, 11);
        sViewsWithIds.put(R.id.name_tv_2, 12);
        sViewsWithIds.put(R.id.time_tv, 13);
        sViewsWithIds.put(R.id.topinfo, 14);
    }
    // views
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ActivityVideoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityVideoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (mobi.obreto.gsp.databinding.VideoBottomCallingBinding) bindings[1]
            , (mobi.obreto.gsp.databinding.VideoBottomCallingPickupBinding) bindings[2]
            , (mobi.obreto.gsp.databinding.VideoBottomCallingFromBinding) bindings[3]
            , (mobi.obreto.gsp.databinding.VideoBottomCallingFromVoiceBinding) bindings[4]
            , (mobi.obreto.gsp.databinding.VideoBottomCallingVoiceBinding) bindings[5]
            , (com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView) bindings[6]
            , (com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView) bindings[7]
            , (mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView) bindings[8]
            , (mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView) bindings[9]
            , (com.welmelin.video.ui.widget.MoonTextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[14]
            );
        this.content.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        callVideo.invalidateAll();
        pickupVideo.invalidateAll();
        ringVideo.invalidateAll();
        ringVoice.invalidateAll();
        voiceContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (callVideo.hasPendingBindings()) {
            return true;
        }
        if (pickupVideo.hasPendingBindings()) {
            return true;
        }
        if (ringVideo.hasPendingBindings()) {
            return true;
        }
        if (ringVoice.hasPendingBindings()) {
            return true;
        }
        if (voiceContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setCameraPermission((java.lang.Boolean) variable);
        }
        else if (18 == variableId) {
            setPhoneStatus((java.lang.Integer) variable);
        }
        else if (19 == variableId) {
            setPhoneType((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCameraPermission(boolean CameraPermission) {
        this.mCameraPermission = CameraPermission;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setPhoneStatus(int PhoneStatus) {
        this.mPhoneStatus = PhoneStatus;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public void setPhoneType(int PhoneType) {
        this.mPhoneType = PhoneType;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(19);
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
            mDirtyFlags = 0;
        }
        int phoneStatus = mPhoneStatus;
        int phoneType = mPhoneType;
        boolean phoneStatusIsOne = false;
        boolean phoneStatusIsTwo = false;
        boolean phoneTypeIsOne = false;
        boolean phoneTypeIsTwo = false;
        int callVideoVisibility = 0;
        int pickupVideoVisibility = 0;
        int ringVideoVisibility = 0;
        int ringVoiceVisibility = 0;
        int voiceContainerVisibility = 0;

        if ((dirtyFlags & 0xeL) != 0) {



                // read phoneStatus == 1
                phoneStatusIsOne = (phoneStatus) == (1);
                // read phoneStatus == 2
                phoneStatusIsTwo = (phoneStatus) == (2);
                // read phoneType == 1
                phoneTypeIsOne = (phoneType) == (1);
                // read phoneType == 2
                phoneTypeIsTwo = (phoneType) == (2);
                // read phoneType == 1 && phoneStatus != 1 && phoneStatus != 2 ? View.VISIBLE : View.GONE
                callVideoVisibility = ((phoneTypeIsOne && !phoneStatusIsOne && !phoneStatusIsTwo) ? (View.VISIBLE) : (View.GONE));
                // read phoneType == 1 && phoneStatus == 2 ? View.VISIBLE : View.GONE
                pickupVideoVisibility = ((phoneTypeIsOne && phoneStatusIsTwo) ? (View.VISIBLE) : (View.GONE));
                // read phoneType == 1 && phoneStatus == 1 ? View.VISIBLE : View.GONE
                ringVideoVisibility = ((phoneTypeIsOne && phoneStatusIsOne) ? (View.VISIBLE) : (View.GONE));
                // read phoneType == 2 && phoneStatus == 1 ? View.VISIBLE : View.GONE
                ringVoiceVisibility = ((phoneTypeIsTwo && phoneStatusIsOne) ? (View.VISIBLE) : (View.GONE));
                // read phoneType == 2 && phoneStatus != 1 ? View.VISIBLE : View.GONE
                voiceContainerVisibility = ((phoneTypeIsTwo && !phoneStatusIsOne) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            this.pickupVideo.setPhoneStatus(phoneStatus);
            this.ringVideo.setPhoneStatus(phoneStatus);
            this.ringVoice.setPhoneStatus(phoneStatus);
            this.voiceContainer.setPhoneStatus(phoneStatus);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.pickupVideo.setPhoneType(phoneType);
            this.voiceContainer.setPhoneType(phoneType);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.callVideo.getRoot().setVisibility(callVideoVisibility);
            this.pickupVideo.getRoot().setVisibility(pickupVideoVisibility);
            this.ringVideo.getRoot().setVisibility(ringVideoVisibility);
            this.ringVoice.getRoot().setVisibility(ringVoiceVisibility);
            this.voiceContainer.getRoot().setVisibility(voiceContainerVisibility);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): cameraPermission
        flag 1 (0x2L): phoneStatus
        flag 2 (0x4L): phoneType
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}