package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivitySceneModeBinding extends ViewDataBinding {
  protected ActivitySceneModeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivitySceneModeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneModeBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySceneModeBinding>inflateInternal(inflater, R.layout.activity_scene_mode, root, attachToRoot, component);
  }

  public static ActivitySceneModeBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneModeBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySceneModeBinding>inflateInternal(inflater, R.layout.activity_scene_mode, null, false, component);
  }

  public static ActivitySceneModeBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySceneModeBinding bind(View view, Object component) {
    return (ActivitySceneModeBinding)bind(component, view, R.layout.activity_scene_mode);
  }
}
