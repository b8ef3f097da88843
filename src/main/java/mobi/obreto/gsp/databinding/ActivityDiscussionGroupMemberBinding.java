/*
 * Declares the view holder for the discussion-group member layout: a list, a position text view, a
 * search field, a side bar and a toolbar, with no bindable values. Static inflate and bind
 * factories return a typed instance. The factories without a component argument pass the default
 * binding component to deprecated overloads, and those overloads call the base class with this
 * layout id.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.ui.widget.SideBar;

public abstract class ActivityDiscussionGroupMemberBinding extends ViewDataBinding {
  public final ListView listView;

  public final TextView position;

  public final EditText searchBar;

  public final SideBar sideBar;

  public final Toolbar toolbar;

  /**
   * Stores the five views that the subclass has already cast from the array it built from the
   * layout; _localFieldCount goes to the base class unchanged.
   */
  protected ActivityDiscussionGroupMemberBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ListView listView, TextView position, EditText searchBar,
      SideBar sideBar, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.position = position;
    this.searchBar = searchBar;
    this.sideBar = sideBar;
    this.toolbar = toolbar;
  }

  public static ActivityDiscussionGroupMemberBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscussionGroupMemberBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDiscussionGroupMemberBinding>inflateInternal(inflater, R.layout.activity_discussion_group_member, root, attachToRoot, component);
  }

  public static ActivityDiscussionGroupMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscussionGroupMemberBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates detached from any parent, so the caller adds the returned root view itself.
    return ViewDataBinding.<ActivityDiscussionGroupMemberBinding>inflateInternal(inflater, R.layout.activity_discussion_group_member, null, false, component);
  }

  public static ActivityDiscussionGroupMemberBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscussionGroupMemberBinding bind(View view, Object component) {
    // Casts the base-class result to this type for the member layout id.
    return (ActivityDiscussionGroupMemberBinding)bind(component, view, R.layout.activity_discussion_group_member);
  }
}
