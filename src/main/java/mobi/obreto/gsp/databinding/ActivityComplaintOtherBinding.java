package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import mobi.obreto.gsp.R;

public abstract class ActivityComplaintOtherBinding extends ViewDataBinding {
  public final EditText idEditorDetail;

  public final TextView idEditorDetailFontCount;

  public final TextView idRecyclerviewCount;

  public final RecyclerView recyclerview;

  public final Button submit;

  public final Toolbar toolbar;

  protected ActivityComplaintOtherBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText idEditorDetail,
      TextView idEditorDetailFontCount,
      TextView idRecyclerviewCount,
      RecyclerView recyclerview,
      Button submit,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.idEditorDetail = idEditorDetail;
    this.idEditorDetailFontCount = idEditorDetailFontCount;
    this.idRecyclerviewCount = idRecyclerviewCount;
    this.recyclerview = recyclerview;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  public static ActivityComplaintOtherBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintOtherBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityComplaintOtherBinding>inflateInternal(inflater, R.layout.activity_complaint_other, root, attachToRoot, component);
  }

  public static ActivityComplaintOtherBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintOtherBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityComplaintOtherBinding>inflateInternal(inflater, R.layout.activity_complaint_other, null, false, component);
  }

  public static ActivityComplaintOtherBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityComplaintOtherBinding bind(View view, Object component) {
    return (ActivityComplaintOtherBinding)bind(component, view, R.layout.activity_complaint_other);
  }
}
