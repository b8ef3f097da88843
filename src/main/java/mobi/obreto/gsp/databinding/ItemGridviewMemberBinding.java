package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public abstract class ItemGridviewMemberBinding extends ViewDataBinding {
  public final PorterShapeImageView avatarIv;

  public final TextView nickTv;

  protected ItemGridviewMemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PorterShapeImageView avatarIv,
      TextView nickTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarIv = avatarIv;
    this.nickTv = nickTv;
  }

  public static ItemGridviewMemberBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridviewMemberBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemGridviewMemberBinding>inflateInternal(inflater, R.layout.item_gridview_member, root, attachToRoot, component);
  }

  public static ItemGridviewMemberBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridviewMemberBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ItemGridviewMemberBinding>inflateInternal(inflater, R.layout.item_gridview_member, null, false, component);
  }

  public static ItemGridviewMemberBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGridviewMemberBinding bind(View view, Object component) {
    return (ItemGridviewMemberBinding)bind(component, view, R.layout.item_gridview_member);
  }
}
