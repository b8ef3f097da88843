/*
 * Declares the typed handle for the video_bottom_calling_pickup layout: the selectCamera, shudown
 * and toVoice buttons, plus two bindable ints, phoneType and phoneStatus, whose setters a concrete
 * subclass supplies. The static inflate and bind overloads create an instance or attach one to an
 * existing view. The short forms supply the default binding component and delegate to the forms
 * that pass this layout's id to ViewDataBinding.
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

public abstract class VideoBottomCallingPickupBinding extends ViewDataBinding {
    @NonNull
    public final VideoButtonView selectCamera;
    @NonNull
    public final VideoButtonView shudown;
    @NonNull
    public final VideoButtonView toVoice;
    /**
     * Both bindable fields are plain ints, so they read 0 until a subclass setter stores a value.
     */
    @Bindable
    protected int mPhoneType;
    @Bindable
    protected int mPhoneStatus;

    /**
     * The subclass passes the views in the order selectCamera, shudown, toVoice, and the
     * constructor assigns them to the final fields in that order.
     */
    protected VideoBottomCallingPickupBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoButtonView selectCamera
        , VideoButtonView shudown
        , VideoButtonView toVoice
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.selectCamera = selectCamera;
        this.shudown = shudown;
        this.toVoice = toVoice;
    }
    public abstract void setPhoneType(int phoneType);
    public int getPhoneType() {
        return mPhoneType;
    }
    public abstract void setPhoneStatus(int phoneStatus);
    public int getPhoneStatus() {
        return mPhoneStatus;
    }

    @NonNull
    public static VideoBottomCallingPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoBottomCallingPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only provides layout parameters and the new view
        // is not added to it.
        return ViewDataBinding.<VideoBottomCallingPickupBinding>inflateInternal(inflater, R.layout.video_bottom_calling_pickup, root, attachToRoot, component);
    }
    @NonNull
    public static VideoBottomCallingPickupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoBottomCallingPickupBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attachment, so the caller must add the returned root to a
        // hierarchy.
        return ViewDataBinding.<VideoBottomCallingPickupBinding>inflateInternal(inflater, R.layout.video_bottom_calling_pickup, null, false, component);
    }
    public static VideoBottomCallingPickupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoBottomCallingPickupBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root; the cast assumes the binding found for it is of
        // this type.
        return (VideoBottomCallingPickupBinding)bind(component, view, R.layout.video_bottom_calling_pickup);
    }
}
