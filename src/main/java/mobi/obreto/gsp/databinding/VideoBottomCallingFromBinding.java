package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.lanvinor.tihochat.video.VideoButtonView;
import mobi.obreto.gsp.R;

public abstract class VideoBottomCallingFromBinding extends ViewDataBinding {
  public final VideoButtonView pickup;

  public final VideoButtonView refuse;

  public final VideoButtonView toVoice;

  @Bindable
  protected int mPhoneStatus;

  protected VideoBottomCallingFromBinding(Object _bindingComponent, View _root, int _localFieldCount,
      VideoButtonView pickup,
      VideoButtonView refuse,
      VideoButtonView toVoice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pickup = pickup;
    this.refuse = refuse;
    this.toVoice = toVoice;
  }

  public abstract void setPhoneStatus(int phoneStatus);

  public int getPhoneStatus() {
    return mPhoneStatus;
  }

  public static VideoBottomCallingFromBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBottomCallingFromBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<VideoBottomCallingFromBinding>inflateInternal(inflater, R.layout.video_bottom_calling_from, root, attachToRoot, component);
  }

  public static VideoBottomCallingFromBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBottomCallingFromBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<VideoBottomCallingFromBinding>inflateInternal(inflater, R.layout.video_bottom_calling_from, null, false, component);
  }

  public static VideoBottomCallingFromBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static VideoBottomCallingFromBinding bind(View view, Object component) {
    return (VideoBottomCallingFromBinding)bind(component, view, R.layout.video_bottom_calling_from);
  }
}
