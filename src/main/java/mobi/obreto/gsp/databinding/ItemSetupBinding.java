package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ItemSetupBinding extends ViewDataBinding {
  public final Button setBtn;

  public final ImageView setImg;

  public final TextView setTitle;

  protected ItemSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button setBtn,
      ImageView setImg,
      TextView setTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.setBtn = setBtn;
    this.setImg = setImg;
    this.setTitle = setTitle;
  }

  public static ItemSetupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemSetupBinding>inflateInternal(inflater, R.layout.item_setup, root, attachToRoot, component);
  }

  public static ItemSetupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetupBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemSetupBinding>inflateInternal(inflater, R.layout.item_setup, null, false, component);
  }

  public static ItemSetupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetupBinding bind(View view, Object component) {
    return (ItemSetupBinding)bind(component, view, R.layout.item_setup);
  }
}
