package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanvinor.tihochat.video.VideoButtonView;
import mobi.obreto.gsp.R;

public abstract class VideoBottomCallingBinding extends ViewDataBinding {
  public final VideoButtonView cancel;

  public final VideoButtonView toVoice;

  protected VideoBottomCallingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoButtonView cancel,
      VideoButtonView toVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.toVoice = toVoice;
  }

  public static VideoBottomCallingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBottomCallingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<VideoBottomCallingBinding>inflateInternal(inflater, R.layout.video_bottom_calling, root, attachToRoot, component);
  }

  public static VideoBottomCallingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBottomCallingBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<VideoBottomCallingBinding>inflateInternal(inflater, R.layout.video_bottom_calling, null, false, component);
  }

  public static VideoBottomCallingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBottomCallingBinding bind(View view, Object component) {
    return (VideoBottomCallingBinding)bind(component, view, R.layout.video_bottom_calling);
  }
}
