/*
 * Declares the typed handle for the video_bottom_calling_voice layout: the cancel, handFree and
 * silence buttons, plus bindable phoneType and phoneStatus ints whose setters a subclass provides.
 * The static inflate overloads create the layout and bind attaches to an existing root view. The
 * short forms fill in the default binding component and pass this layout's id to ViewDataBinding.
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

public abstract class VideoBottomCallingVoiceBinding extends ViewDataBinding {
    @NonNull
    public final VideoButtonView cancel;
    @NonNull
    public final VideoButtonView handFree;
    @NonNull
    public final VideoButtonView silence;
    /**
     * Both ints read 0 until a subclass setter stores a value, and the getters return them as
     * stored.
     */
    @Bindable
    protected int mPhoneType;
    @Bindable
    protected int mPhoneStatus;

    /**
     * The views arrive already resolved from the layout, in the order cancel, handFree, silence.
     */
    protected VideoBottomCallingVoiceBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VideoButtonView cancel
        , VideoButtonView handFree
        , VideoButtonView silence
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancel = cancel;
        this.handFree = handFree;
        this.silence = silence;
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
    public static VideoBottomCallingVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoBottomCallingVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only lends layout parameters and the new view is
        // not added to it.
        return ViewDataBinding.<VideoBottomCallingVoiceBinding>inflateInternal(inflater, R.layout.video_bottom_calling_voice, root, attachToRoot, component);
    }
    @NonNull
    public static VideoBottomCallingVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static VideoBottomCallingVoiceBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates without a parent, so the returned root is unattached and gets no parent layout
        // parameters.
        return ViewDataBinding.<VideoBottomCallingVoiceBinding>inflateInternal(inflater, R.layout.video_bottom_calling_voice, null, false, component);
    }
    public static VideoBottomCallingVoiceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static VideoBottomCallingVoiceBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be this layout's root; the cast assumes the binding found for it is of
        // this type.
        return (VideoBottomCallingVoiceBinding)bind(component, view, R.layout.video_bottom_calling_voice);
    }
}
