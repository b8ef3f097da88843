package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanvinor.tihochat.entity.FPMessageEntity;
import mobi.obreto.gsp.R;

public abstract class ItemMsgHeaderBinding extends ViewDataBinding {
  public final CheckBox checkbox;

  public final TextView tvName;

  @Bindable
  protected FPMessageEntity mMsg;

  protected ItemMsgHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkbox,
      TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
    this.tvName = tvName;
  }

  public abstract void setMsg(@Nullable FPMessageEntity msg);

  @Nullable
  public FPMessageEntity getMsg() {
    return mMsg;
  }

  public static ItemMsgHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemMsgHeaderBinding>inflateInternal(inflater, R.layout.item_msg_header, root, attachToRoot, component);
  }

  public static ItemMsgHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgHeaderBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemMsgHeaderBinding>inflateInternal(inflater, R.layout.item_msg_header, null, false, component);
  }

  public static ItemMsgHeaderBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMsgHeaderBinding bind(View view, Object component) {
    return (ItemMsgHeaderBinding)bind(component, view, R.layout.item_msg_header);
  }
}
