package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class LayoutBaseAddEditContactBinding extends ViewDataBinding {
  public final EditText nameEt;

  public final EditText phoneEt;

  protected LayoutBaseAddEditContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText nameEt,
      EditText phoneEt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameEt = nameEt;
    this.phoneEt = phoneEt;
  }

  public static LayoutBaseAddEditContactBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseAddEditContactBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutBaseAddEditContactBinding>inflateInternal(inflater, R.layout.layout_base_add_edit_contact, root, attachToRoot, component);
  }

  public static LayoutBaseAddEditContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseAddEditContactBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutBaseAddEditContactBinding>inflateInternal(inflater, R.layout.layout_base_add_edit_contact, null, false, component);
  }

  public static LayoutBaseAddEditContactBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBaseAddEditContactBinding bind(View view, Object component) {
    return (LayoutBaseAddEditContactBinding)bind(component, view, R.layout.layout_base_add_edit_contact);
  }
}
