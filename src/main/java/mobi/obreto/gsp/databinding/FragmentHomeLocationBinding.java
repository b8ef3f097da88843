package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.amap.api.maps2d.MapView;
import mobi.obreto.gsp.R;

public abstract class FragmentHomeLocationBinding extends ViewDataBinding {
  public final TextView adNum;

  public final LinearLayout locationChild;

  public final LinearLayout locationFootprint;

  public final LinearLayout locationGeofence;

  public final LinearLayout locationPerson;

  public final LinearLayout locationShop;

  public final LinearLayout locationUploadset;

  public final MapView map;

  public final Toolbar toolbar;

  protected FragmentHomeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adNum,
      LinearLayout locationChild,
      LinearLayout locationFootprint,
      LinearLayout locationGeofence,
      LinearLayout locationPerson,
      LinearLayout locationShop,
      LinearLayout locationUploadset,
      MapView map,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adNum = adNum;
    this.locationChild = locationChild;
    this.locationFootprint = locationFootprint;
    this.locationGeofence = locationGeofence;
    this.locationPerson = locationPerson;
    this.locationShop = locationShop;
    this.locationUploadset = locationUploadset;
    this.map = map;
    this.toolbar = toolbar;
  }

  public static FragmentHomeLocationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLocationBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentHomeLocationBinding>inflateInternal(inflater, R.layout.fragment_home_location, root, attachToRoot, component);
  }

  public static FragmentHomeLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLocationBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentHomeLocationBinding>inflateInternal(inflater, R.layout.fragment_home_location, null, false, component);
  }

  public static FragmentHomeLocationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHomeLocationBinding bind(View view, Object component) {
    return (FragmentHomeLocationBinding)bind(component, view, R.layout.fragment_home_location);
  }
}
