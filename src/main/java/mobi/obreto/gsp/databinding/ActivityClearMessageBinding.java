package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivityClearMessageBinding extends ViewDataBinding {
  protected ActivityClearMessageBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityClearMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClearMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityClearMessageBinding>inflateInternal(inflater, R.layout.activity_clear_message, root, attachToRoot, component);
  }

  public static ActivityClearMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClearMessageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityClearMessageBinding>inflateInternal(inflater, R.layout.activity_clear_message, null, false, component);
  }

  public static ActivityClearMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityClearMessageBinding bind(View view, Object component) {
    return (ActivityClearMessageBinding)bind(component, view, R.layout.activity_clear_message);
  }
}
