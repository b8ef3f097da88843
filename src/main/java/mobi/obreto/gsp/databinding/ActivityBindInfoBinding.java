/*
 * Exposes typed, final references to the views of the activity_bind_info layout, including a
 * RecyclerView for family entries. The static inflate overloads create that layout, and the bind
 * overloads attach to a tree that already exists. The forms without a component forward
 * DataBindingUtil's default component. All twelve fields are set once by the protected
 * constructor, which a concrete subclass calls with views matched by id.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public abstract class ActivityBindInfoBinding extends ViewDataBinding {
  @NonNull
  public final PorterShapeImageView avatar;

  @NonNull
  public final TextView bindTip;

  @NonNull
  public final Button contact;

  @NonNull
  public final RecyclerView familyRv;

  @NonNull
  public final EditText nickEt;

  @NonNull
  public final TextView nickName;

  @NonNull
  public final LinearLayout nicknameLl;

  @NonNull
  public final LinearLayout phone;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView relationship;

  @NonNull
  public final LinearLayout relationshipLl;

  @NonNull
  public final Toolbar toolbar;

  /**
   * ActivityBindInfoBindingImpl passes 0 for _localFieldCount because this layout declares no
   * observable fields.
   */
  protected ActivityBindInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PorterShapeImageView avatar, TextView bindTip, Button contact, RecyclerView familyRv,
      EditText nickEt, TextView nickName, LinearLayout nicknameLl, LinearLayout phone,
      EditText phoneEt, TextView relationship, LinearLayout relationshipLl, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.bindTip = bindTip;
    this.contact = contact;
    this.familyRv = familyRv;
    this.nickEt = nickEt;
    this.nickName = nickName;
    this.nicknameLl = nicknameLl;
    this.phone = phone;
    this.phoneEt = phoneEt;
    this.relationship = relationship;
    this.relationshipLl = relationshipLl;
    this.toolbar = toolbar;
  }

  @NonNull
  public static ActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and forwards, so both forms produce the same binding.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true the tree joins root. If it is false, root only lends layout
    // parameters, and a null root lends none.
    return ViewDataBinding.<ActivityBindInfoBinding>inflateInternal(inflater, R.layout.activity_bind_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the tree stands alone with no parent
    // layout parameters.
    return ViewDataBinding.<ActivityBindInfoBinding>inflateInternal(inflater, R.layout.activity_bind_info, null, false, component);
  }

  public static ActivityBindInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBindInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build; the cast holds only for a root
    // inflated from activity_bind_info.
    return (ActivityBindInfoBinding)bind(component, view, R.layout.activity_bind_info);
  }
}
