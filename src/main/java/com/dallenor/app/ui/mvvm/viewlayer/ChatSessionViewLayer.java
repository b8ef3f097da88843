/*
 * Builds the chat session screen for a fragment. It inflates the layout and sets up a toolbar
 * whose navigation button flips the pager between its first two pages. It also sets up a
 * three-page pager kept in step with a tab strip. It then listens to view-model properties to
 * update the toolbar title, the unread tips on the first two tabs, and a recommend-friend banner
 * that slides in and out with the pager and shimmers while shown. onAttach must run first, since
 * it fills every field that the listeners and onDetach use; onDetach stops the banner effects and
 * releases the click events and the binding.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.content.Intent;
import android.os.Build;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.dallenor.app.ui.activity.AddFriendActivity;
import com.dallenor.app.ui.activity.SelectDiscussionGroupMemberActivity;
import com.dallenor.app.ui.adapter.SimpleFragmentPagerAdapter;
import com.dallenor.app.ui.fragment.ChatSession4PrivateFragment;
import com.dallenor.app.ui.fragment.ContactListFragment;
import com.dallenor.app.ui.fragment.LiveCommunityFragment;
import com.dallenor.app.ui.mvvm.viewmodel.IChatSessionViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ChatSessionViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.fragment.BaseFragment;
import com.dallenor.core.component.typeface.util.TypeFaceUtil;
import com.dallenor.core.component.view.SessionTabView;
import com.dallenor.core.logic.push.IPushLogic;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.TypeFaceDataBindingUtil;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.DisplayUtil;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.databinding.FragmentChatSessionBinding;

public class ChatSessionViewLayer extends ViewLayer<ChatSessionViewModel> {

    private BaseAppCompatActivity mAppCompatActivity;
    private BaseFragment mFragment;
    private IChatSessionViewModel mViewModel;
    private FragmentChatSessionBinding mBinding;

    /**
     * Maps each of three push connection statuses to its toolbar title text; it is filled in
     * onAttach before initView reads it for the first title.
     */
    private Map<IPushLogic.Status, String> mChatSessionTitleMap;

    //TabLayout viewpager
    private SimpleFragmentPagerAdapter mPagerAdapter;
    private List<Fragment> mFragmentList;
    private ChatSession4PrivateFragment chatSession4PrivateFragment;
    private ContactListFragment contactListFragment;
    private SessionTabView mPrivateTabView;
    private SessionTabView mPublicTabView;
    private TabLayout mTabLayout;
    private Toolbar mToolbar;
    /**
     * Which of the first two pages the navigation button last selected, 0 or 1; it is set only in
     * initView and the navigation click, so choosing a tab or swiping leaves it unchanged.
     */
    private int currentindex;

    //event
    private IEvent mGuideChatSessionEvent;
    private IEvent mRecommendFriendEvent;

    //animation
    private TranslateAnimation mTranslateAnimationShow;
    /**
     * The hide animations run when the banner goes away and the show animations when it appears;
     * all four last 2000 ms.
     */
    private TranslateAnimation mTranslateAnimationHide;
    private TranslateAnimation mTranslateAnimationShowPage;
    private TranslateAnimation mTranslateAnimationHidePage;
    private Shimmer mShimmer;
    private ShimmerTextView mRecommendFriend;

    @Override
    protected void onAttach(ChatSessionViewModel container) {
        mViewModel = container;
        mFragment = container.getContainer();
        // The cast requires the host fragment to sit in a BaseAppCompatActivity; the activity is
        // also the context for the dp conversions in initView.
        mAppCompatActivity = (BaseAppCompatActivity) mFragment.getActivity();
        mBinding = (FragmentChatSessionBinding)TypeFaceDataBindingUtil.inflate(mFragment.getActivity().getLayoutInflater(),
                R.layout.fragment_chat_session);
        TypeFaceUtil.typeface(mBinding.guideFragmentChatSession.guideChatSession,
                "fonts/Girls Have Many Secrets.ttf");
        mFragment.setRootView(mBinding.getRoot());
        mChatSessionTitleMap = new HashMap<>();
        mChatSessionTitleMap.put(IPushLogic.Status.Disconnect, mFragment.getString(R.string.chat_not_connected));
        mChatSessionTitleMap.put(IPushLogic.Status.Connecting, mFragment.getString(R.string.connecting));
        mChatSessionTitleMap.put(IPushLogic.Status.Connected, mFragment.getString(R.string.session));
        // Order matters: initView reads the title map and creates the toolbar, tab views, shimmer
        // and animations that the callbacks registered in initDataBinding touch.
        initView();
        initDataBinding();
    }

    @Override
    protected void onDetach() {
        // Stops any running slide and the endless shimmer before the click events and the binding
        // are released.
        mRecommendFriend.clearAnimation();
        if (mShimmer.isAnimating()) {
            mShimmer.cancel();
        }
        mGuideChatSessionEvent.unbind();
        mRecommendFriendEvent.unbind();
        mBinding.unbind();
    }

    private void initView() {
        mToolbar = mBinding.toolbar;
        // not the activity's action bar: that rebuilt this menu empty and titled the toolbar with the app's name
        mToolbar.setTitle(mChatSessionTitleMap.get(DaggerApplication.getAppComponent().getPushLogic().getStatus()));
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between chat sessions on page 0 and contacts on page 1, swapping icon,
                // title and menu to match; when the user is on page 2, the button acts on whatever
                // value currentindex last held.
                if (currentindex == 0) {
                    mBinding.chatSession.setCurrentItem(1);
                    currentindex = 1;
                    mToolbar.setNavigationIcon(R.drawable.material_live_community_chat);
                    mToolbar.setTitle(R.string.contact);
                    // Clearing first stops inflateMenu from appending the new items after the old
                    // ones.
                    mToolbar.getMenu().clear();
                    mToolbar.inflateMenu(R.menu.fragment_contact_list);
                } else if (currentindex == 1) {
                    mBinding.chatSession.setCurrentItem(0);
                    currentindex = 0;
                    mToolbar.setNavigationIcon(R.drawable.contact);
                    mToolbar.setTitle(R.string.chat);
                    mToolbar.getMenu().clear();
                    mToolbar.inflateMenu(R.menu.fragment_group_list);
                }
            }
        });
        mToolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Each add action opens its activity; the click is reported as handled for every
                // item, including items matched by neither branch.
                if (R.id.add_contact == item.getItemId()) {
                    Intent intent = new Intent(mFragment.getContext(), AddFriendActivity.class);
                    mFragment.startActivity(intent);
                } else if (R.id.add_group == item.getItemId()) {
                    Intent intent = new Intent(mFragment.getContext(), SelectDiscussionGroupMemberActivity.class);
                    // The picker activity learns its purpose from this string extra, so the key
                    // and value must match what that activity reads.
                    intent.putExtra("select_more_member_action", "create_discussion_group");
                    mFragment.startActivity(intent);
                }
                return true;
            }
        });
        chatSession4PrivateFragment = ChatSession4PrivateFragment.newInstance(mViewModel.getUid());
        contactListFragment = new ContactListFragment();
        // Page order here must match the tab order added below: private sessions, contacts, live
        // community.
        mFragmentList = new ArrayList<>();
        mFragmentList.add(chatSession4PrivateFragment);
        mFragmentList.add(contactListFragment);
        // the live rooms by country, the rooms whose chats ChatActivity (GROUP_CHAT) and LiveCommunityDetail open
        mFragmentList.add(new LiveCommunityFragment());
        // The child fragment manager ties the pages to this fragment's lifecycle rather than the
        // activity's.
        mPagerAdapter = new SimpleFragmentPagerAdapter(mFragment.getChildFragmentManager(), mFragmentList);
        mBinding.chatSession.setAdapter(mPagerAdapter);
        //set TabLayout
        mTabLayout = mBinding.chatSessionTab;
        mPrivateTabView = new SessionTabView(mFragment.getContext());
        mPrivateTabView.setTitle(R.string.private_session);
        mPublicTabView = new SessionTabView(mFragment.getContext());
        mPublicTabView.setTitle(R.string.public_session);
        // The boolean selects only the first tab; the custom tab views are kept in fields so the
        // notification callbacks can toggle their tips.
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(mPrivateTabView), true);
        mTabLayout.addTab(mTabLayout.newTab().setCustomView(mPublicTabView), false);
        mTabLayout.addTab(mTabLayout.newTab().setText(R.string.live_community), false);
        // These two listeners keep pager and tabs in step both ways: swiping moves the tab
        // indicator, and tapping a tab moves the pager.
        mBinding.chatSession.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout));
        mTabLayout.setOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(mBinding.chatSession));
        mBinding.chatSession.setCurrentItem(0);
        currentindex = 0;
        // Starts on page 0 with the group list menu, matching the page 0 branch of the navigation
        // click.
        mToolbar.getMenu().clear();
        mToolbar.inflateMenu(R.menu.fragment_group_list);
        // The guide overlay shows only while the stored flag is true; its click handler clears the
        // flag.
        if (GSPSharedPreferences.getInstance().getGuideNavigation()) {
            mBinding.guideChatSession.setVisibility(View.VISIBLE);
        }
        mRecommendFriend = mBinding.recommend;
        mShimmer = new Shimmer();
        // A repeat count of -1 runs the shimmer without end, each pass 2000 ms after a 100 ms
        // delay, so it stops only when cancelled.
        mShimmer.setRepeatCount(-1).setDuration(2000).setStartDelay(100);
        // Slides the banner down from one banner height above to its resting place; it needs no
        // fill-after because it ends at rest.
        mTranslateAnimationShow = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f);
        mTranslateAnimationShow.setDuration(2000);
        mTranslateAnimationHide = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        mTranslateAnimationHide.setDuration(2000);
        // Fill-after holds the banner at its shifted-up end position instead of snapping it back
        // when the slide ends.
        mTranslateAnimationHide.setFillAfter(true);
        // the pager slides by the 48dp height of the recommend banner
        mTranslateAnimationShowPage = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, -DisplayUtil.dip2px(mAppCompatActivity, 48f), Animation.ABSOLUTE, 0f);
        mTranslateAnimationShowPage.setDuration(2000);
        mTranslateAnimationShowPage.setFillAfter(true);
        // Starts the pager 48dp lower and moves it up to rest, following the banner as it
        // collapses.
        mTranslateAnimationHidePage = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.ABSOLUTE, DisplayUtil.dip2px(mAppCompatActivity, 48f), Animation.ABSOLUTE, 0f);
        mTranslateAnimationHidePage.setDuration(2000);
        mTranslateAnimationHidePage.setFillAfter(true);
    }

    private void initDataBinding() {
        mViewModel.addTitleChangedCallback(new TitleChangedCallBack());
        mViewModel.addPrivateSessionNotifyChangedCallback(new PrivateSessionChangedCallBack());
        mViewModel.addPublicSessionNotifyChangedCallback(new PublicSessionChangedCallBack());
        // The sender must be an ObservableBoolean; true shows the banner, and false hides it.
        mViewModel.addRecommendFriendChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                ObservableBoolean field = (ObservableBoolean) sender;
                if (field.get()) {
                    mRecommendFriend.setVisibility(View.VISIBLE);
                    // The slides run only on Lollipop and later; older versions get the visibility
                    // change and shimmer without motion.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mRecommendFriend.startAnimation(mTranslateAnimationShow);
                        mBinding.chatSession.startAnimation(mTranslateAnimationShowPage);
                    }
                    // Guarded so a repeated true notification leaves a running shimmer alone.
                    if (!mShimmer.isAnimating()) {
                        mShimmer.start(mRecommendFriend);
                    }
                } else {
                    // Visibility is set to GONE before the hide slides start, so the pager's slide
                    // starts from the offset the banner leaves.
                    mRecommendFriend.setVisibility(View.GONE);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        mRecommendFriend.startAnimation(mTranslateAnimationHide);
                        mBinding.chatSession.startAnimation(mTranslateAnimationHidePage);
                    }
                    mShimmer.cancel();
                }
            }
        });
        // The returned event handles are kept so onDetach can unbind both listeners.
        mGuideChatSessionEvent = ViewEventAdapter.onClick(mBinding.guideFragmentChatSession.guideChatSession, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mBinding.guideChatSession.setVisibility(View.GONE);
                // Persisting false keeps the guide hidden on later attaches as well.
                GSPSharedPreferences.getInstance().setGuideNavigation(false);
            }
        });
        mRecommendFriendEvent = ViewEventAdapter.onClick(mRecommendFriend, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.onRecommendFriendClick();
            }
        });
    }

    /**
     * The sender is expected to be an ObservableField holding text; its value replaces whatever
     * title initView or the navigation click last set.
     */
    private class TitleChangedCallBack extends Observable.OnPropertyChangedCallback{

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ObservableField title = (ObservableField) sender;
            mToolbar.setTitle((CharSequence) title.get());
        }
    }

    /**
     * Shows the unread tip on the first tab while the private-session flag is true, and hides it
     * otherwise.
     */
    private class PrivateSessionChangedCallBack extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ObservableBoolean field = (ObservableBoolean) sender;
            if (field.get()) {
                mPrivateTabView.setNotificationTipVisible(View.VISIBLE);
            } else {
                mPrivateTabView.setNotificationTipVisible(View.GONE);
            }
        }
    }
    /**
     * Does the same for the second tab, driven by the public-session flag.
     */
    private class PublicSessionChangedCallBack extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            ObservableBoolean field = (ObservableBoolean) sender;
            if (field.get()) {
                mPublicTabView.setNotificationTipVisible(View.VISIBLE);
            } else {
                mPublicTabView.setNotificationTipVisible(View.GONE);
            }
        }
    }
}
