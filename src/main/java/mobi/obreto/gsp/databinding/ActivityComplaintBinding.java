package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class ActivityComplaintBinding extends ViewDataBinding {
  public final RelativeLayout complaintHarass;

  public final TextView complaintHarassText;

  public final RelativeLayout complaintOther;

  public final RelativeLayout complaintSteal;

  public final TextView complaintStealText;

  public final RelativeLayout complaintSwindle;

  public final TextView complaintSwindleText;

  public final Toolbar toolbar;

  protected ActivityComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout complaintHarass,
      TextView complaintHarassText,
      RelativeLayout complaintOther,
      RelativeLayout complaintSteal,
      TextView complaintStealText,
      RelativeLayout complaintSwindle,
      TextView complaintSwindleText,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.complaintHarass = complaintHarass;
    this.complaintHarassText = complaintHarassText;
    this.complaintOther = complaintOther;
    this.complaintSteal = complaintSteal;
    this.complaintStealText = complaintStealText;
    this.complaintSwindle = complaintSwindle;
    this.complaintSwindleText = complaintSwindleText;
    this.toolbar = toolbar;
  }

  public static ActivityComplaintBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, root, attachToRoot, component);
  }

  public static ActivityComplaintBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityComplaintBinding>inflateInternal(inflater, R.layout.activity_complaint, null, false, component);
  }

  public static ActivityComplaintBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintBinding bind(View view, Object component) {
    return (ActivityComplaintBinding)bind(component, view, R.layout.activity_complaint);
  }
}
