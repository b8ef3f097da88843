package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class GuideActivityPhotoCommentBinding extends ViewDataBinding {
  public final TextView guidePhotoComment;

  protected GuideActivityPhotoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guidePhotoComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidePhotoComment = guidePhotoComment;
  }

  public static GuideActivityPhotoCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideActivityPhotoCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<GuideActivityPhotoCommentBinding>inflateInternal(inflater, R.layout.guide_activity_photo_comment, root, attachToRoot, component);
  }

  public static GuideActivityPhotoCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideActivityPhotoCommentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<GuideActivityPhotoCommentBinding>inflateInternal(inflater, R.layout.guide_activity_photo_comment, null, false, component);
  }

  public static GuideActivityPhotoCommentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideActivityPhotoCommentBinding bind(View view, Object component) {
    return (GuideActivityPhotoCommentBinding)bind(component, view, R.layout.guide_activity_photo_comment);
  }
}
