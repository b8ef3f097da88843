package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivityLoctionUploadSetingBinding extends ViewDataBinding {
  protected ActivityLoctionUploadSetingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static ActivityLoctionUploadSetingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoctionUploadSetingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLoctionUploadSetingBinding>inflateInternal(inflater, R.layout.activity_loction_upload_seting, root, attachToRoot, component);
  }

  public static ActivityLoctionUploadSetingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoctionUploadSetingBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLoctionUploadSetingBinding>inflateInternal(inflater, R.layout.activity_loction_upload_seting, null, false, component);
  }

  public static ActivityLoctionUploadSetingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoctionUploadSetingBinding bind(View view, Object component) {
    return (ActivityLoctionUploadSetingBinding)bind(component, view, R.layout.activity_loction_upload_seting);
  }
}
