package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivitySetDiscussionGroupNameBinding extends ViewDataBinding {
  public final EditText editText;

  public final Toolbar toolbar;

  protected ActivitySetDiscussionGroupNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.toolbar = toolbar;
  }

  public static ActivitySetDiscussionGroupNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetDiscussionGroupNameBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySetDiscussionGroupNameBinding>inflateInternal(inflater, R.layout.activity_set_discussion_group_name, root, attachToRoot, component);
  }

  public static ActivitySetDiscussionGroupNameBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetDiscussionGroupNameBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivitySetDiscussionGroupNameBinding>inflateInternal(inflater, R.layout.activity_set_discussion_group_name, null, false, component);
  }

  public static ActivitySetDiscussionGroupNameBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetDiscussionGroupNameBinding bind(View view, Object component) {
    return (ActivitySetDiscussionGroupNameBinding)bind(component, view, R.layout.activity_set_discussion_group_name);
  }
}
