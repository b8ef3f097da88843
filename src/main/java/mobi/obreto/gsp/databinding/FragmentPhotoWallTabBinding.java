package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dallenor.core.component.view.pageview.PageListView;
import mobi.obreto.gsp.R;

public abstract class FragmentPhotoWallTabBinding extends ViewDataBinding {
  public final PageListView listView;

  public final SwipeRefreshLayout refresh;

  protected FragmentPhotoWallTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageListView listView,
      SwipeRefreshLayout refresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refresh = refresh;
  }

  public static FragmentPhotoWallTabBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoWallTabBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentPhotoWallTabBinding>inflateInternal(inflater, R.layout.fragment_photo_wall_tab, root, attachToRoot, component);
  }

  public static FragmentPhotoWallTabBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoWallTabBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentPhotoWallTabBinding>inflateInternal(inflater, R.layout.fragment_photo_wall_tab, null, false, component);
  }

  public static FragmentPhotoWallTabBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPhotoWallTabBinding bind(View view, Object component) {
    return (FragmentPhotoWallTabBinding)bind(component, view, R.layout.fragment_photo_wall_tab);
  }
}
