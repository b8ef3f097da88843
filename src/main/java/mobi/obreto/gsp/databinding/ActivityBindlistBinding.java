/*
 * Gives typed, final access to the toolbar, the RecyclerView and the tips text of the
 * activity_bindlist layout. The inflate overloads create that layout, and the bind overloads wrap
 * a tree that already exists. The forms without a component forward the default component from
 * DataBindingUtil. The three fields are set once by the protected constructor.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.obreto.gsp.R;

public abstract class ActivityBindlistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tips;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass passes 0 for _localFieldCount, since no observable fields exist in this layout.
   */
  protected ActivityBindlistBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tips, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tips = tips;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBindlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so the result matches the four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root. Otherwise root only provides layout
    // parameters, and a null root provides none.
    return ViewDataBinding.<ActivityBindlistBinding>inflateInternal(inflater, R.layout.activity_bindlist, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindlistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindlistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached: there is no parent, so there are no parent layout parameters either.
    return ViewDataBinding.<ActivityBindlistBinding>inflateInternal(inflater, R.layout.activity_bindlist, null, false, component);
  }

  public static ActivityBindlistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindlistBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of activity_bindlist.
    return (ActivityBindlistBinding)bind(component, view, R.layout.activity_bindlist);
  }
}
