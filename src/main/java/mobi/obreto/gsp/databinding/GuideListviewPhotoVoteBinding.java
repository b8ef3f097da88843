package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class GuideListviewPhotoVoteBinding extends ViewDataBinding {
  public final TextView guidePhotoVote;

  protected GuideListviewPhotoVoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guidePhotoVote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guidePhotoVote = guidePhotoVote;
  }

  public static GuideListviewPhotoVoteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideListviewPhotoVoteBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<GuideListviewPhotoVoteBinding>inflateInternal(inflater, R.layout.guide_listview_photo_vote, root, attachToRoot, component);
  }

  public static GuideListviewPhotoVoteBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideListviewPhotoVoteBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<GuideListviewPhotoVoteBinding>inflateInternal(inflater, R.layout.guide_listview_photo_vote, null, false, component);
  }

  public static GuideListviewPhotoVoteBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideListviewPhotoVoteBinding bind(View view, Object component) {
    return (GuideListviewPhotoVoteBinding)bind(component, view, R.layout.guide_listview_photo_vote);
  }
}
