package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class TitleLayoutBinding extends ViewDataBinding {
  public final ImageView leftAction;

  public final ImageView rightActionImg;

  public final TextView rightActionTxt;

  public final TextView titleName;

  protected TitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView leftAction,
      ImageView rightActionImg,
      TextView rightActionTxt,
      TextView titleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leftAction = leftAction;
    this.rightActionImg = rightActionImg;
    this.rightActionTxt = rightActionTxt;
    this.titleName = titleName;
  }

  public static TitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleLayoutBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, root, attachToRoot, component);
  }

  public static TitleLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleLayoutBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<TitleLayoutBinding>inflateInternal(inflater, R.layout.title_layout, null, false, component);
  }

  public static TitleLayoutBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TitleLayoutBinding bind(View view, Object component) {
    return (TitleLayoutBinding)bind(component, view, R.layout.title_layout);
  }
}
