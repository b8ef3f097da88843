package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import mobi.obreto.gsp.R;

public abstract class GuideFragmentChatSessionBinding extends ViewDataBinding {
  public final TextView guideChatSession;

  protected GuideFragmentChatSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guideChatSession) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideChatSession = guideChatSession;
  }

  public static GuideFragmentChatSessionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideFragmentChatSessionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<GuideFragmentChatSessionBinding>inflateInternal(inflater, R.layout.guide_fragment_chat_session, root, attachToRoot, component);
  }

  public static GuideFragmentChatSessionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideFragmentChatSessionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<GuideFragmentChatSessionBinding>inflateInternal(inflater, R.layout.guide_fragment_chat_session, null, false, component);
  }

  public static GuideFragmentChatSessionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static GuideFragmentChatSessionBinding bind(View view, Object component) {
    return (GuideFragmentChatSessionBinding)bind(component, view, R.layout.guide_fragment_chat_session);
  }
}
