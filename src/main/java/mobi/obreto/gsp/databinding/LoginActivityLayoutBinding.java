package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class LoginActivityLayoutBinding extends ViewDataBinding {
  protected LoginActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LoginActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LoginActivityLayoutBinding>inflateInternal(inflater, R.layout.login_activity_layout, root, attachToRoot, component);
  }

  public static LoginActivityLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LoginActivityLayoutBinding>inflateInternal(inflater, R.layout.login_activity_layout, null, false, component);
  }

  public static LoginActivityLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginActivityLayoutBinding bind(View view, Object component) {
    return (LoginActivityLayoutBinding)bind(component, view, R.layout.login_activity_layout);
  }
}
