package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dallenor.core.component.view.pageview.PageListView;
import mobi.obreto.gsp.R;

public abstract class ActivityNewFriendBinding extends ViewDataBinding {
  public final FrameLayout guideNewFriend;

  public final GuideListviewNewFriendBinding guideActivityNewFriend;

  public final PageListView listView;

  public final Toolbar toolbar;

  protected ActivityNewFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout guideNewFriend,
      GuideListviewNewFriendBinding guideActivityNewFriend,
      PageListView listView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideNewFriend = guideNewFriend;
    this.guideActivityNewFriend = guideActivityNewFriend;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  public static ActivityNewFriendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewFriendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityNewFriendBinding>inflateInternal(inflater, R.layout.activity_new_friend, root, attachToRoot, component);
  }

  public static ActivityNewFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewFriendBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityNewFriendBinding>inflateInternal(inflater, R.layout.activity_new_friend, null, false, component);
  }

  public static ActivityNewFriendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewFriendBinding bind(View view, Object component) {
    return (ActivityNewFriendBinding)bind(component, view, R.layout.activity_new_friend);
  }
}
