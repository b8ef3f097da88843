package mobi.obreto.gsp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import com.romainpiel.shimmer.ShimmerTextView;
import mobi.obreto.gsp.R;

public abstract class FragmentChatSessionBinding extends ViewDataBinding {
  public final FrameLayout guideChatSession;

  public final GuideFragmentChatSessionBinding guideFragmentChatSession;

  public final ViewPager chatSession;

  public final TabLayout chatSessionTab;

  public final ShimmerTextView recommend;

  public final Toolbar toolbar;

  protected FragmentChatSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout guideChatSession,
      GuideFragmentChatSessionBinding guideFragmentChatSession,
      ViewPager chatSession,
      TabLayout chatSessionTab,
      ShimmerTextView recommend,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideChatSession = guideChatSession;
    this.guideFragmentChatSession = guideFragmentChatSession;
    this.chatSession = chatSession;
    this.chatSessionTab = chatSessionTab;
    this.recommend = recommend;
    this.toolbar = toolbar;
  }

  public static FragmentChatSessionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatSessionBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentChatSessionBinding>inflateInternal(inflater, R.layout.fragment_chat_session, root, attachToRoot, component);
  }

  public static FragmentChatSessionBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatSessionBinding inflate(LayoutInflater inflater, Object component) {
    return ViewDataBinding.<FragmentChatSessionBinding>inflateInternal(inflater, R.layout.fragment_chat_session, null, false, component);
  }

  public static FragmentChatSessionBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChatSessionBinding bind(View view, Object component) {
    return (FragmentChatSessionBinding)bind(component, view, R.layout.fragment_chat_session);
  }
}
