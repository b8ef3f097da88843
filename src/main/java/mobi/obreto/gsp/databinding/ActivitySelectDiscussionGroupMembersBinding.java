package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import me.yokeyword.indexablerv.IndexableLayout;
import mobi.obreto.gsp.R;

public abstract class ActivitySelectDiscussionGroupMembersBinding extends ViewDataBinding {
  public final IndexableLayout indexLayout;

  public final SearchView searchview;

  public final GridView selectDiscussionGroupMembersGridView;

  public final LinearLayout selectDiscussionGroupMembersView;

  public final Toolbar toolbar;

  protected ActivitySelectDiscussionGroupMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IndexableLayout indexLayout,
      SearchView searchview,
      GridView selectDiscussionGroupMembersGridView,
      LinearLayout selectDiscussionGroupMembersView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indexLayout = indexLayout;
    this.searchview = searchview;
    this.selectDiscussionGroupMembersGridView = selectDiscussionGroupMembersGridView;
    this.selectDiscussionGroupMembersView = selectDiscussionGroupMembersView;
    this.toolbar = toolbar;
  }

  public static ActivitySelectDiscussionGroupMembersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDiscussionGroupMembersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySelectDiscussionGroupMembersBinding>inflateInternal(inflater, R.layout.activity_select_discussion_group_members, root, attachToRoot, component);
  }

  public static ActivitySelectDiscussionGroupMembersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDiscussionGroupMembersBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySelectDiscussionGroupMembersBinding>inflateInternal(inflater, R.layout.activity_select_discussion_group_members, null, false, component);
  }

  public static ActivitySelectDiscussionGroupMembersBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySelectDiscussionGroupMembersBinding bind(View view, Object component) {
    return (ActivitySelectDiscussionGroupMembersBinding)bind(component, view, R.layout.activity_select_discussion_group_members);
  }
}
