package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivitySetDisucssionGroupNicknameBinding extends ViewDataBinding {
  public final EditText editText;

  public final TextView nameText;

  public final Toolbar toolbar;

  protected ActivitySetDisucssionGroupNicknameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      TextView nameText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.nameText = nameText;
    this.toolbar = toolbar;
  }

  public static ActivitySetDisucssionGroupNicknameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetDisucssionGroupNicknameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySetDisucssionGroupNicknameBinding>inflateInternal(inflater, R.layout.activity_set_disucssion_group_nickname, root, attachToRoot, component);
  }

  public static ActivitySetDisucssionGroupNicknameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetDisucssionGroupNicknameBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySetDisucssionGroupNicknameBinding>inflateInternal(inflater, R.layout.activity_set_disucssion_group_nickname, null, false, component);
  }

  public static ActivitySetDisucssionGroupNicknameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetDisucssionGroupNicknameBinding bind(View view, Object component) {
    return (ActivitySetDisucssionGroupNicknameBinding)bind(component, view, R.layout.activity_set_disucssion_group_nickname);
  }
}
