package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ItemMoreinfoBinding extends ViewDataBinding {
  public final ImageView avatar;

  public final TextView displayName;

  protected ItemMoreinfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatar,
      TextView displayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.displayName = displayName;
  }

  public static ItemMoreinfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreinfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemMoreinfoBinding>inflateInternal(inflater, R.layout.item_moreinfo, root, attachToRoot, component);
  }

  public static ItemMoreinfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreinfoBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemMoreinfoBinding>inflateInternal(inflater, R.layout.item_moreinfo, null, false, component);
  }

  public static ItemMoreinfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMoreinfoBinding bind(View view, Object component) {
    return (ItemMoreinfoBinding)bind(component, view, R.layout.item_moreinfo);
  }
}
