package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class GuideListviewUserTrendBinding extends ViewDataBinding {
  protected GuideListviewUserTrendBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static GuideListviewUserTrendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideListviewUserTrendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<GuideListviewUserTrendBinding>inflateInternal(inflater, R.layout.guide_listview_user_trend, root, attachToRoot, component);
  }

  public static GuideListviewUserTrendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideListviewUserTrendBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<GuideListviewUserTrendBinding>inflateInternal(inflater, R.layout.guide_listview_user_trend, null, false, component);
  }

  public static GuideListviewUserTrendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideListviewUserTrendBinding bind(View view, Object component) {
    return (GuideListviewUserTrendBinding)bind(component, view, R.layout.guide_listview_user_trend);
  }
}
