/*
 * Declares the typed handle for the sign-up step that collects a nickname and password: five final
 * view fields, plus inflate and bind factories for fragment_sign_up_set_user_name_pass_word. It
 * declares no bindable variables, so holding the views is all this handle does. The overloads
 * without a component argument delegate to those that take DataBindingUtil's default component,
 * and those call inflateInternal or bind with this layout's id.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import mobi.obreto.gsp.R;

public abstract class FragmentSignUpSetUserNamePassWordBinding extends ViewDataBinding {
  @NonNull
  public final Button complete;

  @NonNull
  public final EditText nickName;

  @NonNull
  public final EditText passWord;

  /**
   * The binding sets nothing on this view, so its text and visibility are left to the code holding
   * the handle.
   */
  @NonNull
  public final TextView passWordError;

  @NonNull
  public final TextView verificationFailed;

  /**
   * Views arrive already cast by the subclass in the order complete, nickName, passWord,
   * passWordError, verificationFailed, which matches the field names rather than the layout slots.
   */
  protected FragmentSignUpSetUserNamePassWordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button complete, EditText nickName, EditText passWord,
      TextView passWordError, TextView verificationFailed) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.nickName = nickName;
    this.passWord = passWord;
    this.passWordError = passWordError;
    this.verificationFailed = verificationFailed;
  }

  /**
   * A non-null root with attachToRoot false lends layout parameters without adding the view to it.
   */
  @NonNull
  public static FragmentSignUpSetUserNamePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpSetUserNamePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpSetUserNamePassWordBinding>inflateInternal(inflater, R.layout.fragment_sign_up_set_user_name_pass_word, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the view is detached and has no container layout parameters.
   */
  @NonNull
  public static FragmentSignUpSetUserNamePassWordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpSetUserNamePassWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpSetUserNamePassWordBinding>inflateInternal(inflater, R.layout.fragment_sign_up_set_user_name_pass_word, null, false, component);
  }

  /**
   * Builds a handle over a view tree already inflated from this layout.
   */
  @NonNull
  public static FragmentSignUpSetUserNamePassWordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpSetUserNamePassWordBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSignUpSetUserNamePassWordBinding)bind(component, view, R.layout.fragment_sign_up_set_user_name_pass_word);
  }
}
