/*
 * Declares the typed handle for the phone verification step of sign-up: fourteen final view fields
 * covering country and phone entry, the code input and send button, the terms checkbox panel and
 * help text, plus inflate and bind factories for fragment_sign_up_verify_phone. No bindable
 * variables are declared, so anything beyond holding the views is left to the code using the
 * handle. Overloads without a component argument forward to those that take DataBindingUtil's
 * default component.
 */
package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallenor.core.component.view.NumberCodeView;

import mobi.obreto.gsp.R;

public abstract class FragmentSignUpVerifyPhoneBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final LinearLayout checkboxPanel;

  /**
   * A custom NumberCodeView, the only view here not from the platform or AppCompat; the subclass
   * casts it from slot 6.
   */
  @NonNull
  public final NumberCodeView code;

  @NonNull
  public final TextView country;

  @NonNull
  public final EditText phone;

  @NonNull
  public final Button send;

  @NonNull
  public final TextView signinOption;

  @NonNull
  public final ImageView signinOptionBg;

  /**
   * The three terms views are numbered out of name order: userTerms1 is slot 11, userTerms slot 12
   * and userTerms2 slot 13.
   */
  @NonNull
  public final TextView userTerms;

  @NonNull
  public final TextView userTerms1;

  @NonNull
  public final TextView userTerms2;

  @NonNull
  public final TextView verificationFailed;

  @NonNull
  public final TextView verifyCodeHelp;

  @NonNull
  public final LinearLayout verifyPanel;

  /**
   * Parameters run alphabetically, matching the field names, so the subclass reorders its slot
   * array to fit; a new view must be added at the same position in both lists.
   */
  protected FragmentSignUpVerifyPhoneBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox agreeCheckBox, LinearLayout checkboxPanel, NumberCodeView code,
      TextView country, EditText phone, Button send, TextView signinOption,
      ImageView signinOptionBg, TextView userTerms, TextView userTerms1, TextView userTerms2,
      TextView verificationFailed, TextView verifyCodeHelp, LinearLayout verifyPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agreeCheckBox = agreeCheckBox;
    this.checkboxPanel = checkboxPanel;
    this.code = code;
    this.country = country;
    this.phone = phone;
    this.send = send;
    this.signinOption = signinOption;
    this.signinOptionBg = signinOptionBg;
    this.userTerms = userTerms;
    this.userTerms1 = userTerms1;
    this.userTerms2 = userTerms2;
    this.verificationFailed = verificationFailed;
    this.verifyCodeHelp = verifyCodeHelp;
    this.verifyPanel = verifyPanel;
  }

  /**
   * A non-null root with attachToRoot false only supplies layout parameters; with true, the view
   * is also added to root.
   */
  @NonNull
  public static FragmentSignUpVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_sign_up_verify_phone, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so no container layout parameters apply.
   */
  @NonNull
  public static FragmentSignUpVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignUpVerifyPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignUpVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_sign_up_verify_phone, null, false, component);
  }

  /**
   * Wraps an existing view tree inflated from fragment_sign_up_verify_phone instead of inflating a
   * new one.
   */
  @NonNull
  public static FragmentSignUpVerifyPhoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignUpVerifyPhoneBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (FragmentSignUpVerifyPhoneBinding)bind(component, view, R.layout.fragment_sign_up_verify_phone);
  }
}
