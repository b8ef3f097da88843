/*
 * Holds typed, final references to the views of the activity_bind_contact layout. The static
 * inflate overloads create that layout, and the bind overloads wrap a view tree that already
 * exists. The overloads without a component delegate with DataBindingUtil's default component. A
 * concrete subclass fills all nine fields once through the protected constructor.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public abstract class ActivityBindContactBinding extends ViewDataBinding {
  @NonNull
  public final PorterShapeImageView avatar;

  @NonNull
  public final Button deleteBtn;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final TextView phone;

  @NonNull
  public final LinearLayout phoneLl;

  @NonNull
  public final TextView relationship;

  @NonNull
  public final LinearLayout relationshipLl;

  @NonNull
  public final Button setadminBtn;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The subclass shown passes 0 for _localFieldCount, since this layout has no observable fields.
   */
  protected ActivityBindContactBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PorterShapeImageView avatar, Button deleteBtn, TextView nickName, TextView phone,
      LinearLayout phoneLl, TextView relationship, LinearLayout relationshipLl, Button setadminBtn,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.deleteBtn = deleteBtn;
    this.nickName = nickName;
    this.phone = phone;
    this.phoneLl = phoneLl;
    this.relationship = relationship;
    this.relationshipLl = relationshipLl;
    this.setadminBtn = setadminBtn;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBindContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, so the result equals the four-argument call given
    // DataBindingUtil.getDefaultComponent().
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the tree to root. With false, root only provides layout parameters,
    // and a null root provides none.
    return ViewDataBinding.<ActivityBindContactBinding>inflateInternal(inflater, R.layout.activity_bind_contact, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false leave the inflated tree detached, with no layout parameters taken
    // from a parent.
    return ViewDataBinding.<ActivityBindContactBinding>inflateInternal(inflater, R.layout.activity_bind_contact, null, false, component);
  }

  public static ActivityBindContactBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindContactBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes the activity_bind_contact layout id so the base class can pick the matching binding;
    // the cast holds only for a root of that layout.
    return (ActivityBindContactBinding)bind(component, view, R.layout.activity_bind_contact);
  }
}
