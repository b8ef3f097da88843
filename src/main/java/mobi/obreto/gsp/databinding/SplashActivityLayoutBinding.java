package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class SplashActivityLayoutBinding extends ViewDataBinding {
  protected SplashActivityLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static SplashActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<SplashActivityLayoutBinding>inflateInternal(inflater, R.layout.splash_activity_layout, root, attachToRoot, component);
  }

  public static SplashActivityLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<SplashActivityLayoutBinding>inflateInternal(inflater, R.layout.splash_activity_layout, null, false, component);
  }

  public static SplashActivityLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashActivityLayoutBinding bind(View view, Object component) {
    return (SplashActivityLayoutBinding)bind(component, view, R.layout.splash_activity_layout);
  }
}
