package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivityVolumeBinding extends ViewDataBinding {
  protected ActivityVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityVolumeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVolumeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityVolumeBinding>inflateInternal(inflater, R.layout.activity_volume, root, attachToRoot, component);
  }

  public static ActivityVolumeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVolumeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityVolumeBinding>inflateInternal(inflater, R.layout.activity_volume, null, false, component);
  }

  public static ActivityVolumeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVolumeBinding bind(View view, Object component) {
    return (ActivityVolumeBinding)bind(component, view, R.layout.activity_volume);
  }
}
