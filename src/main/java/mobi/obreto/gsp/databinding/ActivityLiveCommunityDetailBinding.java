package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dallenor.core.entity.group.LiveRoomEntity;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import mobi.obreto.gsp.R;

public abstract class ActivityLiveCommunityDetailBinding extends ViewDataBinding {
  public final ImageView backgroundPic;

  public final ActivityLiveCommunityDetailContentBinding detailContent;

  public final FloatingActionButton fab;

  public final Toolbar toolbar;

  @Bindable
  protected LiveRoomEntity mGroup;

  protected ActivityLiveCommunityDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backgroundPic,
      ActivityLiveCommunityDetailContentBinding detailContent,
      FloatingActionButton fab,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundPic = backgroundPic;
    this.detailContent = detailContent;
    this.fab = fab;
    this.toolbar = toolbar;
  }

  public abstract void setGroup(@Nullable LiveRoomEntity group);

  @Nullable
  public LiveRoomEntity getGroup() {
    return mGroup;
  }

  public static ActivityLiveCommunityDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCommunityDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityLiveCommunityDetailBinding>inflateInternal(inflater, R.layout.activity_live_community_detail, root, attachToRoot, component);
  }

  public static ActivityLiveCommunityDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCommunityDetailBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityLiveCommunityDetailBinding>inflateInternal(inflater, R.layout.activity_live_community_detail, null, false, component);
  }

  public static ActivityLiveCommunityDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLiveCommunityDetailBinding bind(View view, Object component) {
    return (ActivityLiveCommunityDetailBinding)bind(component, view, R.layout.activity_live_community_detail);
  }
}
