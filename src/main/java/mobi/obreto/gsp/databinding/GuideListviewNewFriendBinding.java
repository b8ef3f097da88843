package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class GuideListviewNewFriendBinding extends ViewDataBinding {
  public final TextView guideNewFriend;

  protected GuideListviewNewFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guideNewFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideNewFriend = guideNewFriend;
  }

  public static GuideListviewNewFriendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideListviewNewFriendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<GuideListviewNewFriendBinding>inflateInternal(inflater, R.layout.guide_listview_new_friend, root, attachToRoot, component);
  }

  public static GuideListviewNewFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideListviewNewFriendBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<GuideListviewNewFriendBinding>inflateInternal(inflater, R.layout.guide_listview_new_friend, null, false, component);
  }

  public static GuideListviewNewFriendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideListviewNewFriendBinding bind(View view, Object component) {
    return (GuideListviewNewFriendBinding)bind(component, view, R.layout.guide_listview_new_friend);
  }
}
