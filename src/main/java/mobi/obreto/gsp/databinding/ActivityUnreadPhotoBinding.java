package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivityUnreadPhotoBinding extends ViewDataBinding {
  public final ListView listView;

  public final Toolbar toolbar;

  protected ActivityUnreadPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView listView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.toolbar = toolbar;
  }

  public static ActivityUnreadPhotoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnreadPhotoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityUnreadPhotoBinding>inflateInternal(inflater, R.layout.activity_unread_photo, root, attachToRoot, component);
  }

  public static ActivityUnreadPhotoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnreadPhotoBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityUnreadPhotoBinding>inflateInternal(inflater, R.layout.activity_unread_photo, null, false, component);
  }

  public static ActivityUnreadPhotoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUnreadPhotoBinding bind(View view, Object component) {
    return (ActivityUnreadPhotoBinding)bind(component, view, R.layout.activity_unread_photo);
  }
}
