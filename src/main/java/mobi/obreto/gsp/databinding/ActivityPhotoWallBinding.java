package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivityPhotoWallBinding extends ViewDataBinding {
  protected ActivityPhotoWallBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityPhotoWallBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoWallBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPhotoWallBinding>inflateInternal(inflater, R.layout.activity_photo_wall, root, attachToRoot, component);
  }

  public static ActivityPhotoWallBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoWallBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityPhotoWallBinding>inflateInternal(inflater, R.layout.activity_photo_wall, null, false, component);
  }

  public static ActivityPhotoWallBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoWallBinding bind(View view, Object component) {
    return (ActivityPhotoWallBinding)bind(component, view, R.layout.activity_photo_wall);
  }
}
