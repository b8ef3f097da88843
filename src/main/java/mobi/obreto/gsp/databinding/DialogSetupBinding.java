package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import mobi.obreto.gsp.R;

public abstract class DialogSetupBinding extends ViewDataBinding {
  public final Button complete;

  public final TextView permissionTip;

  public final RecyclerView setupRv;

  protected DialogSetupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button complete,
      TextView permissionTip,
      RecyclerView setupRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.permissionTip = permissionTip;
    this.setupRv = setupRv;
  }

  public static DialogSetupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetupBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogSetupBinding>inflateInternal(inflater, R.layout.dialog_setup, root, attachToRoot, component);
  }

  public static DialogSetupBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetupBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogSetupBinding>inflateInternal(inflater, R.layout.dialog_setup, null, false, component);
  }

  public static DialogSetupBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSetupBinding bind(View view, Object component) {
    return (DialogSetupBinding)bind(component, view, R.layout.dialog_setup);
  }
}
