/*
 * Declares the typed handle for the profile and settings screen: one final field per view the
 * layout exposes, two bindable variables, and factory methods that either inflate the layout or
 * attach to an existing view tree. The subclass constructor receives every view already found and
 * cast, so each field is set once and never changes. The subclass setters store the lifecycle and
 * view model, and the getters return the last value stored, or null before any. Each inflate and
 * bind overload without a component argument forwards to the one that takes DataBindingUtil's
 * default component.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.calvemex.adlibrary.view.MoonAdLayout;
import com.dallenor.app.ui.mvvm.viewmodel.IProfileAndSettingsViewModel;
import com.vallavan.support.component.lifecycle.TmLifecycleObservable;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public abstract class FragmentProfileAndSettingsBinding extends ViewDataBinding {
  @NonNull
  public final PorterShapeImageView avatar;

  @NonNull
  public final LinearLayout bindlist;

  @NonNull
  public final LinearLayout boundFbAccount;

  @NonNull
  public final LinearLayout contactlist;

  /**
   * The one view the subclass binds to data: its click handling is rebound to the view model's
   * debug command on each pass.
   */
  @NonNull
  public final LinearLayout debug;

  @NonNull
  public final ImageView debugTip;

  @NonNull
  public final LinearLayout feedback;

  @NonNull
  public final Button logout;

  @NonNull
  public final LinearLayout message;

  @NonNull
  public final ImageView messageTip;

  @NonNull
  public final MoonAdLayout moonAdLayout;

  @NonNull
  public final ImageView nameArrow;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout setclock;

  @NonNull
  public final LinearLayout settings;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView updateTip;

  @NonNull
  public final RelativeLayout userInfo;

  @NonNull
  public final LinearLayout versionUpdate;

  /**
   * Set through setLifecycle and passed to the click command adapter together with the command;
   * null until a value is set.
   */
  @Bindable
  protected TmLifecycleObservable mLifecycle;

  /**
   * Source of the debug command read in each binding pass; null until setViewModel runs.
   */
  @Bindable
  protected IProfileAndSettingsViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable fields the binding tracks, and the subclass
   * passes 0. Views arrive in alphabetical parameter order, not in layout slot order, so a new
   * view must be added at the same position here and at the call site.
   */
  protected FragmentProfileAndSettingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, PorterShapeImageView avatar, LinearLayout bindlist,
      LinearLayout boundFbAccount, LinearLayout contactlist, LinearLayout debug,
      ImageView debugTip, LinearLayout feedback, Button logout, LinearLayout message,
      ImageView messageTip, MoonAdLayout moonAdLayout, ImageView nameArrow, TextView nickName,
      LinearLayout setclock, LinearLayout settings, Toolbar toolbar, ImageView updateTip,
      RelativeLayout userInfo, LinearLayout versionUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bindlist = bindlist;
    this.boundFbAccount = boundFbAccount;
    this.contactlist = contactlist;
    this.debug = debug;
    this.debugTip = debugTip;
    this.feedback = feedback;
    this.logout = logout;
    this.message = message;
    this.messageTip = messageTip;
    this.moonAdLayout = moonAdLayout;
    this.nameArrow = nameArrow;
    this.nickName = nickName;
    this.setclock = setclock;
    this.settings = settings;
    this.toolbar = toolbar;
    this.updateTip = updateTip;
    this.userInfo = userInfo;
    this.versionUpdate = versionUpdate;
  }

  public abstract void setLifecycle(@Nullable TmLifecycleObservable lifecycle);

  @Nullable
  public TmLifecycleObservable getLifecycle() {
    return mLifecycle;
  }

  public abstract void setViewModel(@Nullable IProfileAndSettingsViewModel viewModel);

  @Nullable
  public IProfileAndSettingsViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * With attachToRoot false, a non-null root only supplies layout parameters; with true, the
   * inflated view is also added to root.
   */
  @NonNull
  public static FragmentProfileAndSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAndSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileAndSettingsBinding>inflateInternal(inflater, R.layout.fragment_profile_and_settings, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the new root view is detached and gets no layout parameters from a
   * container.
   */
  @NonNull
  public static FragmentProfileAndSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileAndSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileAndSettingsBinding>inflateInternal(inflater, R.layout.fragment_profile_and_settings, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from fragment_profile_and_settings instead of inflating a
   * new one.
   */
  @NonNull
  public static FragmentProfileAndSettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileAndSettingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentProfileAndSettingsBinding)bind(component, view, R.layout.fragment_profile_and_settings);
  }
}
