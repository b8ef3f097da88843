package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dallenor.core.component.view.pageview.scroll.ScrollGridView;
import com.dallenor.core.entity.group.LiveRoomEntity;
import mobi.obreto.gsp.R;

public abstract class ActivityLiveCommunityDetailContentBinding extends ViewDataBinding {
  public final TextView allMembers;

  public final ScrollGridView gridView;

  @Bindable
  protected LiveRoomEntity mGroup;

  protected ActivityLiveCommunityDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView allMembers,
      ScrollGridView gridView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allMembers = allMembers;
    this.gridView = gridView;
  }

  public abstract void setGroup(@Nullable LiveRoomEntity group);

  @Nullable
  public LiveRoomEntity getGroup() {
    return mGroup;
  }

  public static ActivityLiveCommunityDetailContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCommunityDetailContentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLiveCommunityDetailContentBinding>inflateInternal(inflater, R.layout.activity_live_community_detail_content, root, attachToRoot, component);
  }

  public static ActivityLiveCommunityDetailContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCommunityDetailContentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLiveCommunityDetailContentBinding>inflateInternal(inflater, R.layout.activity_live_community_detail_content, null, false, component);
  }

  public static ActivityLiveCommunityDetailContentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCommunityDetailContentBinding bind(View view, Object component) {
    return (ActivityLiveCommunityDetailContentBinding)bind(component, view, R.layout.activity_live_community_detail_content);
  }
}
