package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivityEditContactBinding extends ViewDataBinding {
  public final LayoutBaseAddEditContactBinding content;

  protected ActivityEditContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LayoutBaseAddEditContactBinding content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
  }

  public static ActivityEditContactBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditContactBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityEditContactBinding>inflateInternal(inflater, R.layout.activity_edit_contact, root, attachToRoot, component);
  }

  public static ActivityEditContactBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditContactBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityEditContactBinding>inflateInternal(inflater, R.layout.activity_edit_contact, null, false, component);
  }

  public static ActivityEditContactBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditContactBinding bind(View view, Object component) {
    return (ActivityEditContactBinding)bind(component, view, R.layout.activity_edit_contact);
  }
}
