/*
 * Declares the view holder for the discussion-group detail layout: eleven final view fields, four
 * bindable values (notify status, show-quit flag, group name, group nickname) and factories that
 * inflate or bind the layout. The getters read the protected fields directly. The setters are
 * abstract so that the subclass can record which value changed and schedule a rebind. Factories
 * without a component argument forward to deprecated overloads with the default component, and
 * those overloads pass the layout id to the base class.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallenor.core.component.view.pageview.scroll.ScrollGridView;

import mobi.obreto.gsp.R;

public abstract class ActivityDiscussionGroupDetailBinding extends ViewDataBinding {
  /**
   * Written only through setNotifyStatus; the subclass copies it into the switch's checked state.
   */
  @Bindable
  protected boolean mNotifyStatus;

  /**
   * Drives the quit button: true makes it VISIBLE, false makes it GONE.
   */
  @Bindable
  protected boolean mShowquit;

  /**
   * Shown both in the group-name text view and as the toolbar title; may be null.
   */
  @Bindable
  protected String mGroupName;

  /**
   * Text for the group nickname view; may be null.
   */
  @Bindable
  protected String mGroupNickName;

  public final RelativeLayout allMembers;

  public final Button clear;

  public final ScrollGridView discussionGroupMembersGridView;

  public final TextView discussionGroupName;

  public final RelativeLayout discussionGroupNameItem;

  public final TextView groupNickName;

  public final RelativeLayout groupNickNameItem;

  public final RelativeLayout notifyDisturbingItem;

  public final SwitchCompat notifyDisturbingSwitch;

  public final Button quit;

  public final Toolbar toolbar;

  /**
   * Receives views that the subclass has already cast from its array and keeps them in final
   * fields, in parameter order; _localFieldCount goes to the base class unchanged.
   */
  protected ActivityDiscussionGroupDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout allMembers, Button clear,
      ScrollGridView discussionGroupMembersGridView, TextView discussionGroupName,
      RelativeLayout discussionGroupNameItem, TextView groupNickName,
      RelativeLayout groupNickNameItem, RelativeLayout notifyDisturbingItem,
      SwitchCompat notifyDisturbingSwitch, Button quit, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allMembers = allMembers;
    this.clear = clear;
    this.discussionGroupMembersGridView = discussionGroupMembersGridView;
    this.discussionGroupName = discussionGroupName;
    this.discussionGroupNameItem = discussionGroupNameItem;
    this.groupNickName = groupNickName;
    this.groupNickNameItem = groupNickNameItem;
    this.notifyDisturbingItem = notifyDisturbingItem;
    this.notifyDisturbingSwitch = notifyDisturbingSwitch;
    this.quit = quit;
    this.toolbar = toolbar;
  }

  /**
   * Abstract so that the implementation can flag the change and request a rebind; the getter below
   * only returns the stored field.
   */
  public abstract void setNotifyStatus(boolean notifyStatus);

  public boolean getNotifyStatus() {
    return mNotifyStatus;
  }

  public abstract void setShowquit(boolean showquit);

  public boolean getShowquit() {
    return mShowquit;
  }

  public abstract void setGroupName(String groupName);

  public String getGroupName() {
    return mGroupName;
  }

  public abstract void setGroupNickName(String groupNickName);

  public String getGroupNickName() {
    return mGroupNickName;
  }

  public static ActivityDiscussionGroupDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscussionGroupDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller attaches the
    // view.
    return ViewDataBinding.<ActivityDiscussionGroupDetailBinding>inflateInternal(inflater, R.layout.activity_discussion_group_detail, root, attachToRoot, component);
  }

  public static ActivityDiscussionGroupDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscussionGroupDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityDiscussionGroupDetailBinding>inflateInternal(inflater, R.layout.activity_discussion_group_detail, null, false, component);
  }

  public static ActivityDiscussionGroupDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDiscussionGroupDetailBinding bind(View view, Object component) {
    // Casts the base-class result to this type for the detail layout id.
    return (ActivityDiscussionGroupDetailBinding)bind(component, view, R.layout.activity_discussion_group_detail);
  }
}
