package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dallenor.core.component.view.NumberCodeView;
import mobi.obreto.gsp.R;

public abstract class FragmentForgotPassWordVerifyPhoneBinding extends ViewDataBinding {
  public final NumberCodeView code;

  public final Button complete;

  public final TextView country;

  public final EditText passWord;

  public final EditText phone;

  public final Button send;

  public final TextView verificationFailed;

  public final TextView verifyCodeHelp;

  public final LinearLayout verifyPanel;

  protected FragmentForgotPassWordVerifyPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NumberCodeView code,
      Button complete,
      TextView country,
      EditText passWord,
      EditText phone,
      Button send,
      TextView verificationFailed,
      TextView verifyCodeHelp,
      LinearLayout verifyPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.code = code;
    this.complete = complete;
    this.country = country;
    this.passWord = passWord;
    this.phone = phone;
    this.send = send;
    this.verificationFailed = verificationFailed;
    this.verifyCodeHelp = verifyCodeHelp;
    this.verifyPanel = verifyPanel;
  }

  public static FragmentForgotPassWordVerifyPhoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPassWordVerifyPhoneBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentForgotPassWordVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_forgot_pass_word_verify_phone, root, attachToRoot, component);
  }

  public static FragmentForgotPassWordVerifyPhoneBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPassWordVerifyPhoneBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentForgotPassWordVerifyPhoneBinding>inflateInternal(inflater, R.layout.fragment_forgot_pass_word_verify_phone, null, false, component);
  }

  public static FragmentForgotPassWordVerifyPhoneBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPassWordVerifyPhoneBinding bind(View view, Object component) {
    return (FragmentForgotPassWordVerifyPhoneBinding)bind(component, view, R.layout.fragment_forgot_pass_word_verify_phone);
  }
}
