package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ItemBindpersonBinding extends ViewDataBinding {
  protected ItemBindpersonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ItemBindpersonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindpersonBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemBindpersonBinding>inflateInternal(inflater, R.layout.item_bindperson, root, attachToRoot, component);
  }

  public static ItemBindpersonBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindpersonBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemBindpersonBinding>inflateInternal(inflater, R.layout.item_bindperson, null, false, component);
  }

  public static ItemBindpersonBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemBindpersonBinding bind(View view, Object component) {
    return (ItemBindpersonBinding)bind(component, view, R.layout.item_bindperson);
  }
}
