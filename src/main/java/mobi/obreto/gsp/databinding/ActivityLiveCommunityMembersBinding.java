package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.dallenor.core.component.view.pageview.PageListView;
import mobi.obreto.gsp.R;

public abstract class ActivityLiveCommunityMembersBinding extends ViewDataBinding {
  public final PageListView listView;

  public final SwipeRefreshLayout refreshLayout;

  public final Toolbar toolbar;

  protected ActivityLiveCommunityMembersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PageListView listView,
      SwipeRefreshLayout refreshLayout,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listView = listView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  public static ActivityLiveCommunityMembersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCommunityMembersBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLiveCommunityMembersBinding>inflateInternal(inflater, R.layout.activity_live_community_members, root, attachToRoot, component);
  }

  public static ActivityLiveCommunityMembersBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCommunityMembersBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLiveCommunityMembersBinding>inflateInternal(inflater, R.layout.activity_live_community_members, null, false, component);
  }

  public static ActivityLiveCommunityMembersBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCommunityMembersBinding bind(View view, Object component) {
    return (ActivityLiveCommunityMembersBinding)bind(component, view, R.layout.activity_live_community_members);
  }
}
