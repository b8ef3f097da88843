package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivityCompleteRegisterBinding extends ViewDataBinding {
  public final Button complete;

  public final TextView dallenorId;

  public final Toolbar toolbar;

  protected ActivityCompleteRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button complete,
      TextView dallenorId,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.dallenorId = dallenorId;
    this.toolbar = toolbar;
  }

  public static ActivityCompleteRegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteRegisterBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCompleteRegisterBinding>inflateInternal(inflater, R.layout.activity_complete_register, root, attachToRoot, component);
  }

  public static ActivityCompleteRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteRegisterBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityCompleteRegisterBinding>inflateInternal(inflater, R.layout.activity_complete_register, null, false, component);
  }

  public static ActivityCompleteRegisterBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompleteRegisterBinding bind(View view, Object component) {
    return (ActivityCompleteRegisterBinding)bind(component, view, R.layout.activity_complete_register);
  }
}
