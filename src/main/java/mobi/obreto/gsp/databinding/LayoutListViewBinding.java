package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import mobi.obreto.gsp.R;

public abstract class LayoutListViewBinding extends ViewDataBinding {
  public final SwipeMenuListView listView;

  public final LinearLayout noSesseion;

  public final TextView noSesseionTv;

  protected LayoutListViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeMenuListView listView,
      LinearLayout noSesseion,
      TextView noSesseionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.noSesseion = noSesseion;
    this.noSesseionTv = noSesseionTv;
  }

  public static LayoutListViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListViewBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<LayoutListViewBinding>inflateInternal(inflater, R.layout.layout_list_view, root, attachToRoot, component);
  }

  public static LayoutListViewBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListViewBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<LayoutListViewBinding>inflateInternal(inflater, R.layout.layout_list_view, null, false, component);
  }

  public static LayoutListViewBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutListViewBinding bind(View view, Object component) {
    return (LayoutListViewBinding)bind(component, view, R.layout.layout_list_view);
  }
}
