package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class DialogShowAgreementBinding extends ViewDataBinding {
  protected DialogShowAgreementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static DialogShowAgreementBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowAgreementBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<DialogShowAgreementBinding>inflateInternal(inflater, R.layout.dialog_show_agreement, root, attachToRoot, component);
  }

  public static DialogShowAgreementBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowAgreementBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<DialogShowAgreementBinding>inflateInternal(inflater, R.layout.dialog_show_agreement, null, false, component);
  }

  public static DialogShowAgreementBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShowAgreementBinding bind(View view, Object component) {
    return (DialogShowAgreementBinding)bind(component, view, R.layout.dialog_show_agreement);
  }
}
