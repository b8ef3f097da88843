package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.welmelin.video.ui.widget.MoonTextView;
import com.welmelin.video.ui.widget.TouchMoveVideoSurfaceView;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.support.shapeimageview.mask.PorterShapeImageView;

public abstract class ActivityVideoBinding extends ViewDataBinding {
  public final ConstraintLayout content;

  public final VideoBottomCallingBinding callVideo;

  public final VideoBottomCallingPickupBinding pickupVideo;

  public final VideoBottomCallingFromBinding ringVideo;

  public final VideoBottomCallingFromVoiceBinding ringVoice;

  public final VideoBottomCallingVoiceBinding voiceContainer;

  public final TouchMoveVideoSurfaceView decodeSurfaceView;

  public final TouchMoveVideoSurfaceView surfaceView;

  public final PorterShapeImageView fromIcon;

  public final PorterShapeImageView fromIcon2;

  public final MoonTextView hangupTip;

  public final TextView nameTv;

  public final TextView nameTv2;

  public final TextView timeTv;

  public final LinearLayout topinfo;

  @Bindable
  protected boolean mCameraPermission;

  @Bindable
  protected int mPhoneStatus;

  @Bindable
  protected int mPhoneType;

  protected ActivityVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout content,
      VideoBottomCallingBinding callVideo,
      VideoBottomCallingPickupBinding pickupVideo,
      VideoBottomCallingFromBinding ringVideo,
      VideoBottomCallingFromVoiceBinding ringVoice,
      VideoBottomCallingVoiceBinding voiceContainer,
      TouchMoveVideoSurfaceView decodeSurfaceView,
      TouchMoveVideoSurfaceView surfaceView,
      PorterShapeImageView fromIcon,
      PorterShapeImageView fromIcon2,
      MoonTextView hangupTip,
      TextView nameTv,
      TextView nameTv2,
      TextView timeTv,
      LinearLayout topinfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.callVideo = callVideo;
    this.pickupVideo = pickupVideo;
    this.ringVideo = ringVideo;
    this.ringVoice = ringVoice;
    this.voiceContainer = voiceContainer;
    this.decodeSurfaceView = decodeSurfaceView;
    this.surfaceView = surfaceView;
    this.fromIcon = fromIcon;
    this.fromIcon2 = fromIcon2;
    this.hangupTip = hangupTip;
    this.nameTv = nameTv;
    this.nameTv2 = nameTv2;
    this.timeTv = timeTv;
    this.topinfo = topinfo;
  }

  public abstract void setCameraPermission(boolean cameraPermission);

  public boolean getCameraPermission() {
    return mCameraPermission;
  }

  public abstract void setPhoneStatus(int phoneStatus);

  public int getPhoneStatus() {
    return mPhoneStatus;
  }

  public abstract void setPhoneType(int phoneType);

  public int getPhoneType() {
    return mPhoneType;
  }

  public static ActivityVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, root, attachToRoot, component);
  }

  public static ActivityVideoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<ActivityVideoBinding>inflateInternal(inflater, R.layout.activity_video, null, false, component);
  }

  public static ActivityVideoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoBinding bind(View view, Object component) {
    return (ActivityVideoBinding)bind(component, view, R.layout.activity_video);
  }
}
