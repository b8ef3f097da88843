/*
 * Declares the typed handle for the video_bottom_calling_from_voice layout: the pickup and refuse
 * buttons, plus a bindable phoneStatus whose setter a concrete subclass supplies. The static
 * inflate and bind methods create an instance or attach one to an existing view. Each shorter
 * overload fills in the default binding component and calls the longer overload, which hands the
 * layout id to ViewDataBinding.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanvinor.tihochat.video.VideoButtonView;

import mobi.obreto.gsp.R;

public abstract class VideoBottomCallingFromVoiceBinding extends ViewDataBinding {
    @NonNull
    public final VideoButtonView pickup;
    @NonNull
    public final VideoButtonView refuse;
    /**
     * getPhoneStatus reads this field; only the subclass setter writes it.
     */
    @Bindable
    protected int mPhoneStatus;

    /**
     * The subclass passes views it has already resolved from the layout, in the order pickup, then
     * refuse.
     */
    protected VideoBottomCallingFromVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoButtonView pickup
        , VideoButtonView refuse
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pickup = pickup;
        this.refuse = refuse;
    }
    public abstract void setPhoneStatus(int phoneStatus);
    public int getPhoneStatus() {
        return mPhoneStatus;
    }

    @NonNull
    public static VideoBottomCallingFromVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoBottomCallingFromVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout parameters and the inflated
        // view is not added to it.
        return ViewDataBinding.<VideoBottomCallingFromVoiceBinding>inflateInternal(inflater, R.layout.video_bottom_calling_from_voice, root, attachToRoot, component);
    }
    @NonNull
    public static VideoBottomCallingFromVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoBottomCallingFromVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the inflated root takes no layout parameters from a parent and is
        // left unattached.
        return ViewDataBinding.<VideoBottomCallingFromVoiceBinding>inflateInternal(inflater, R.layout.video_bottom_calling_from_voice, null, false, component);
    }
    public static VideoBottomCallingFromVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoBottomCallingFromVoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of this layout, and the cast assumes the binding found for it
        // is of this type.
        return (VideoBottomCallingFromVoiceBinding)bind(component, view, R.layout.video_bottom_calling_from_voice);
    }
}
