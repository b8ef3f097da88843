package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import mobi.obreto.gsp.R;

public abstract class ActivityGenfenceSerchBinding extends ViewDataBinding {
  public final TextView cancelBtn;

  public final TextView clearHistory;

  public final LinearLayout emptyLl;

  public final RecyclerView recyclerView;

  public final EditText search;

  protected ActivityGenfenceSerchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelBtn,
      TextView clearHistory,
      LinearLayout emptyLl,
      RecyclerView recyclerView,
      EditText search) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.clearHistory = clearHistory;
    this.emptyLl = emptyLl;
    this.recyclerView = recyclerView;
    this.search = search;
  }

  public static ActivityGenfenceSerchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenfenceSerchBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityGenfenceSerchBinding>inflateInternal(inflater, R.layout.activity_genfence_serch, root, attachToRoot, component);
  }

  public static ActivityGenfenceSerchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenfenceSerchBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityGenfenceSerchBinding>inflateInternal(inflater, R.layout.activity_genfence_serch, null, false, component);
  }

  public static ActivityGenfenceSerchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityGenfenceSerchBinding bind(View view, Object component) {
    return (ActivityGenfenceSerchBinding)bind(component, view, R.layout.activity_genfence_serch);
  }
}
