package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivityChatsBinding extends ViewDataBinding {
  public final ImageView option;

  public final Toolbar toolbar;

  protected ActivityChatsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView option,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.option = option;
    this.toolbar = toolbar;
  }

  public static ActivityChatsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityChatsBinding>inflateInternal(inflater, R.layout.activity_chats, root, attachToRoot, component);
  }

  public static ActivityChatsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityChatsBinding>inflateInternal(inflater, R.layout.activity_chats, null, false, component);
  }

  public static ActivityChatsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChatsBinding bind(View view, Object component) {
    return (ActivityChatsBinding)bind(component, view, R.layout.activity_chats);
  }
}
