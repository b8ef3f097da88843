package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ViewInfoWindowBinding extends ViewDataBinding {
  protected ViewInfoWindowBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ViewInfoWindowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInfoWindowBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ViewInfoWindowBinding>inflateInternal(inflater, R.layout.view_info_window, root, attachToRoot, component);
  }

  public static ViewInfoWindowBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInfoWindowBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ViewInfoWindowBinding>inflateInternal(inflater, R.layout.view_info_window, null, false, component);
  }

  public static ViewInfoWindowBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewInfoWindowBinding bind(View view, Object component) {
    return (ViewInfoWindowBinding)bind(component, view, R.layout.view_info_window);
  }
}
