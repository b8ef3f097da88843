package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dallenor.core.component.view.FaceView;
import com.dallenor.core.component.view.pageview.PageListView;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.ui.widget.PasteEditText;

public abstract class ActivityPhotoCommentBinding extends ViewDataBinding {
  public final FrameLayout guidePhotoComment;

  public final GuideActivityPhotoCommentBinding guideActivityPhotoComment;

  public final PasteEditText content;

  public final FaceView face;

  public final ImageView faceStatus;

  public final PageListView listView;

  public final Button sendBtn;

  public final Toolbar toolbar;

  protected ActivityPhotoCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout guidePhotoComment,
      GuideActivityPhotoCommentBinding guideActivityPhotoComment,
      PasteEditText content,
      FaceView face,
      ImageView faceStatus,
      PageListView listView,
      Button sendBtn,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidePhotoComment = guidePhotoComment;
    this.guideActivityPhotoComment = guideActivityPhotoComment;
    this.content = content;
    this.face = face;
    this.faceStatus = faceStatus;
    this.listView = listView;
    this.sendBtn = sendBtn;
    this.toolbar = toolbar;
  }

  public static ActivityPhotoCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoCommentBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPhotoCommentBinding>inflateInternal(inflater, R.layout.activity_photo_comment, root, attachToRoot, component);
  }

  public static ActivityPhotoCommentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoCommentBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityPhotoCommentBinding>inflateInternal(inflater, R.layout.activity_photo_comment, null, false, component);
  }

  public static ActivityPhotoCommentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoCommentBinding bind(View view, Object component) {
    return (ActivityPhotoCommentBinding)bind(component, view, R.layout.activity_photo_comment);
  }
}
