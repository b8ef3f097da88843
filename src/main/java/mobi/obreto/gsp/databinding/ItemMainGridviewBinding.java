package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ItemMainGridviewBinding extends ViewDataBinding {
  public final ImageView bk;

  protected ItemMainGridviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bk = bk;
  }

  public static ItemMainGridviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainGridviewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemMainGridviewBinding>inflateInternal(inflater, R.layout.item_main_gridview, root, attachToRoot, component);
  }

  public static ItemMainGridviewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainGridviewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemMainGridviewBinding>inflateInternal(inflater, R.layout.item_main_gridview, null, false, component);
  }

  public static ItemMainGridviewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMainGridviewBinding bind(View view, Object component) {
    return (ItemMainGridviewBinding)bind(component, view, R.layout.item_main_gridview);
  }
}
