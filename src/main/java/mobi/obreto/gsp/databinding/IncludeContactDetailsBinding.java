package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class IncludeContactDetailsBinding extends ViewDataBinding {
  public final TextView age;

  public final TextView location;

  public final TextView photoTitle;

  public final TextView status;

  public final GridView summeryPhotos;

  protected IncludeContactDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView age,
      TextView location,
      TextView photoTitle,
      TextView status,
      GridView summeryPhotos) {
    super(_bindingComponent, _root, _localFieldCount);
    this.age = age;
    this.location = location;
    this.photoTitle = photoTitle;
    this.status = status;
    this.summeryPhotos = summeryPhotos;
  }

  public static IncludeContactDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeContactDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<IncludeContactDetailsBinding>inflateInternal(inflater, R.layout.include_contact_details, root, attachToRoot, component);
  }

  public static IncludeContactDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeContactDetailsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<IncludeContactDetailsBinding>inflateInternal(inflater, R.layout.include_contact_details, null, false, component);
  }

  public static IncludeContactDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeContactDetailsBinding bind(View view, Object component) {
    return (IncludeContactDetailsBinding)bind(component, view, R.layout.include_contact_details);
  }
}
