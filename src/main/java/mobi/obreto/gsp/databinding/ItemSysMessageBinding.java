package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ItemSysMessageBinding extends ViewDataBinding {
  public final TextView content;

  public final ImageView icon;

  public final TextView time;

  public final TextView title;

  protected ItemSysMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView content,
      ImageView icon,
      TextView time,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.icon = icon;
    this.time = time;
    this.title = title;
  }

  public static ItemSysMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSysMessageBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSysMessageBinding>inflateInternal(inflater, R.layout.item_sys_message, root, attachToRoot, component);
  }

  public static ItemSysMessageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSysMessageBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSysMessageBinding>inflateInternal(inflater, R.layout.item_sys_message, null, false, component);
  }

  public static ItemSysMessageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSysMessageBinding bind(View view, Object component) {
    return (ItemSysMessageBinding)bind(component, view, R.layout.item_sys_message);
  }
}
