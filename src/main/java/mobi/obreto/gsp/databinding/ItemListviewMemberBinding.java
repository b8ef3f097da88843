package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public abstract class ItemListviewMemberBinding extends ViewDataBinding {
  public final PorterShapeImageView avatar;

  public final TextView nickname;

  protected ItemListviewMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PorterShapeImageView avatar,
      TextView nickname) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.nickname = nickname;
  }

  public static ItemListviewMemberBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListviewMemberBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemListviewMemberBinding>inflateInternal(inflater, R.layout.item_listview_member, root, attachToRoot, component);
  }

  public static ItemListviewMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListviewMemberBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemListviewMemberBinding>inflateInternal(inflater, R.layout.item_listview_member, null, false, component);
  }

  public static ItemListviewMemberBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemListviewMemberBinding bind(View view, Object component) {
    return (ItemListviewMemberBinding)bind(component, view, R.layout.item_listview_member);
  }
}
