/*
 * Declares the typed view holder for the activity_debug layout: one Button field plus static
 * factories that either inflate that layout or attach to a view that is already inflated. Each
 * factory without a component argument forwards to its deprecated twin with the default binding
 * component, and that twin hands the layout id to the base class.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.obreto.gsp.R;

public abstract class ActivityDebugBinding extends ViewDataBinding {
  /**
   * Button stored under the recommend_friend id; set once in the constructor and never reassigned.
   */
  public final Button recommendFriend;

  protected ActivityDebugBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button recommendFriend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recommendFriend = recommendFriend;
  }

  public static ActivityDebugBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, root, attachToRoot, component);
  }

  public static ActivityDebugBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must add the returned root view itself.
    return ViewDataBinding.<ActivityDebugBinding>inflateInternal(inflater, R.layout.activity_debug, null, false, component);
  }

  public static ActivityDebugBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDebugBinding bind(View view, Object component) {
    return (ActivityDebugBinding)bind(component, view, R.layout.activity_debug);
  }
}
