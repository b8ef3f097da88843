package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class FragmentForgotPassWordSetPassWordBinding extends ViewDataBinding {
  public final Button complete;

  public final EditText passWord;

  protected FragmentForgotPassWordSetPassWordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button complete,
      EditText passWord) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complete = complete;
    this.passWord = passWord;
  }

  public static FragmentForgotPassWordSetPassWordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPassWordSetPassWordBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentForgotPassWordSetPassWordBinding>inflateInternal(inflater, R.layout.fragment_forgot_pass_word_set_pass_word, root, attachToRoot, component);
  }

  public static FragmentForgotPassWordSetPassWordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPassWordSetPassWordBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentForgotPassWordSetPassWordBinding>inflateInternal(inflater, R.layout.fragment_forgot_pass_word_set_pass_word, null, false, component);
  }

  public static FragmentForgotPassWordSetPassWordBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentForgotPassWordSetPassWordBinding bind(View view, Object component) {
    return (FragmentForgotPassWordSetPassWordBinding)bind(component, view, R.layout.fragment_forgot_pass_word_set_pass_word);
  }
}
