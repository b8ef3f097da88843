package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivityRecommendFriendBinding extends ViewDataBinding {
  public final ListView recommendFriendList;

  public final Toolbar toolbar;

  protected ActivityRecommendFriendBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ListView recommendFriendList,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendFriendList = recommendFriendList;
    this.toolbar = toolbar;
  }

  public static ActivityRecommendFriendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendFriendBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityRecommendFriendBinding>inflateInternal(inflater, R.layout.activity_recommend_friend, root, attachToRoot, component);
  }

  public static ActivityRecommendFriendBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendFriendBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityRecommendFriendBinding>inflateInternal(inflater, R.layout.activity_recommend_friend, null, false, component);
  }

  public static ActivityRecommendFriendBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecommendFriendBinding bind(View view, Object component) {
    return (ActivityRecommendFriendBinding)bind(component, view, R.layout.activity_recommend_friend);
  }
}
