package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivityCallUpBinding extends ViewDataBinding {
  public final EditText phoneEt;

  protected ActivityCallUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText phoneEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.phoneEt = phoneEt;
  }

  public static ActivityCallUpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallUpBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCallUpBinding>inflateInternal(inflater, R.layout.activity_call_up, root, attachToRoot, component);
  }

  public static ActivityCallUpBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallUpBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityCallUpBinding>inflateInternal(inflater, R.layout.activity_call_up, null, false, component);
  }

  public static ActivityCallUpBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCallUpBinding bind(View view, Object component) {
    return (ActivityCallUpBinding)bind(component, view, R.layout.activity_call_up);
  }
}
