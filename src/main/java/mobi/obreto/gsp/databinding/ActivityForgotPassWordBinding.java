package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import mobi.obreto.gsp.R;

public abstract class ActivityForgotPassWordBinding extends ViewDataBinding {
  public final Toolbar toolbar;

  public final ViewPager viewPager;

  protected ActivityForgotPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar,
      ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  public static ActivityForgotPassWordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPassWordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityForgotPassWordBinding>inflateInternal(inflater, R.layout.activity_forgot_pass_word, root, attachToRoot, component);
  }

  public static ActivityForgotPassWordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPassWordBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityForgotPassWordBinding>inflateInternal(inflater, R.layout.activity_forgot_pass_word, null, false, component);
  }

  public static ActivityForgotPassWordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgotPassWordBinding bind(View view, Object component) {
    return (ActivityForgotPassWordBinding)bind(component, view, R.layout.activity_forgot_pass_word);
  }
}
