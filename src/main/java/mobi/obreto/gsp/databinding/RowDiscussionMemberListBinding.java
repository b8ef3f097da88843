package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public abstract class RowDiscussionMemberListBinding extends ViewDataBinding {
  public final PorterShapeImageView avatar;

  public final View divider;

  public final TextView label;

  public final TextView nickname;

  public final ImageButton select;

  protected RowDiscussionMemberListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PorterShapeImageView avatar,
      View divider,
      TextView label,
      TextView nickname,
      ImageButton select) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.divider = divider;
    this.label = label;
    this.nickname = nickname;
    this.select = select;
  }

  public static RowDiscussionMemberListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDiscussionMemberListBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<RowDiscussionMemberListBinding>inflateInternal(inflater, R.layout.row_discussion_member_list, root, attachToRoot, component);
  }

  public static RowDiscussionMemberListBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDiscussionMemberListBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<RowDiscussionMemberListBinding>inflateInternal(inflater, R.layout.row_discussion_member_list, null, false, component);
  }

  public static RowDiscussionMemberListBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RowDiscussionMemberListBinding bind(View view, Object component) {
    return (RowDiscussionMemberListBinding)bind(component, view, R.layout.row_discussion_member_list);
  }
}
