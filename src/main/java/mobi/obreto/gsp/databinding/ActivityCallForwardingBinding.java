package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import mobi.obreto.gsp.R;

public abstract class ActivityCallForwardingBinding extends ViewDataBinding {
  @NonNull
  public final EditText phone;

  @NonNull
  public final SwitchCompat toggleSwitch;

  @Bindable
  protected ObservableBoolean mEditable;

  protected ActivityCallForwardingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phone, SwitchCompat toggleSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phone = phone;
    this.toggleSwitch = toggleSwitch;
  }

  public abstract void setEditable(@Nullable ObservableBoolean editable);

  @Nullable
  public ObservableBoolean getEditable() {
    return mEditable;
  }

  @NonNull
  public static ActivityCallForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCallForwardingBinding>inflateInternal(inflater, R.layout.activity_call_forwarding, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCallForwardingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCallForwardingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCallForwardingBinding>inflateInternal(inflater, R.layout.activity_call_forwarding, null, false, component);
  }

  public static ActivityCallForwardingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallForwardingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCallForwardingBinding)bind(component, view, R.layout.activity_call_forwarding);
  }
}
