package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class GroupListViewBinding extends ViewDataBinding {
  public final ListView listView;

  protected GroupListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
  }

  public static GroupListViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupListViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<GroupListViewBinding>inflateInternal(inflater, R.layout.group_list_view, root, attachToRoot, component);
  }

  public static GroupListViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupListViewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<GroupListViewBinding>inflateInternal(inflater, R.layout.group_list_view, null, false, component);
  }

  public static GroupListViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GroupListViewBinding bind(View view, Object component) {
    return (GroupListViewBinding)bind(component, view, R.layout.group_list_view);
  }
}
