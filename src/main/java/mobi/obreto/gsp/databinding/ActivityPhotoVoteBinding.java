package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.dallenor.core.component.view.pageview.PageListView;
import mobi.obreto.gsp.R;

public abstract class ActivityPhotoVoteBinding extends ViewDataBinding {
  public final FrameLayout guidePhotoVote;

  public final GuideListviewPhotoVoteBinding guideListviewPhotoVote;

  public final PageListView listView;

  public final Toolbar toolbar;

  protected ActivityPhotoVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout guidePhotoVote,
      GuideListviewPhotoVoteBinding guideListviewPhotoVote,
      PageListView listView,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidePhotoVote = guidePhotoVote;
    this.guideListviewPhotoVote = guideListviewPhotoVote;
    this.listView = listView;
    this.toolbar = toolbar;
  }

  public static ActivityPhotoVoteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoVoteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityPhotoVoteBinding>inflateInternal(inflater, R.layout.activity_photo_vote, root, attachToRoot, component);
  }

  public static ActivityPhotoVoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoVoteBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityPhotoVoteBinding>inflateInternal(inflater, R.layout.activity_photo_vote, null, false, component);
  }

  public static ActivityPhotoVoteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPhotoVoteBinding bind(View view, Object component) {
    return (ActivityPhotoVoteBinding)bind(component, view, R.layout.activity_photo_vote);
  }
}
