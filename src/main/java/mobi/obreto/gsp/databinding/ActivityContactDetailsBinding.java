package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.calvemex.adlibrary.view.MoonAdLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public abstract class ActivityContactDetailsBinding extends ViewDataBinding {
  public final PorterShapeImageView avatar;

  public final CollapsingToolbarLayout collapsingBar;

  public final ImageView cover;

  public final TextView dallenorId;

  public final IncludeContactDetailsBinding detailContent;

  public final FloatingActionButton fab;

  public final MoonAdLayout moonAdLayout;

  public final ImageView sex;

  public final Toolbar toolbar;

  protected ActivityContactDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PorterShapeImageView avatar,
      CollapsingToolbarLayout collapsingBar,
      ImageView cover,
      TextView dallenorId,
      IncludeContactDetailsBinding detailContent,
      FloatingActionButton fab,
      MoonAdLayout moonAdLayout,
      ImageView sex,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.collapsingBar = collapsingBar;
    this.cover = cover;
    this.dallenorId = dallenorId;
    this.detailContent = detailContent;
    this.fab = fab;
    this.moonAdLayout = moonAdLayout;
    this.sex = sex;
    this.toolbar = toolbar;
  }

  public static ActivityContactDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactDetailsBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityContactDetailsBinding>inflateInternal(inflater, R.layout.activity_contact_details, root, attachToRoot, component);
  }

  public static ActivityContactDetailsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactDetailsBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityContactDetailsBinding>inflateInternal(inflater, R.layout.activity_contact_details, null, false, component);
  }

  public static ActivityContactDetailsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityContactDetailsBinding bind(View view, Object component) {
    return (ActivityContactDetailsBinding)bind(component, view, R.layout.activity_contact_details);
  }
}
