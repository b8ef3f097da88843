/*
 * Shared base for screens that pick members for a discussion group. It holds the observable
 * candidate list and the flags the view binds to, and turns the checked entries into members for a
 * new group. onAttach must run before any accessor: it injects the group logic through the app
 * component, then creates the list, the flags and the current uid, and until then those fields are
 * null. A subclass reads the selection with getSelectedMemberList and passes it to
 * createDiscussGroup. That method adds the current user in front, builds a topic, shows the
 * progress flag and, on success, opens the group chat and closes the screen.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import android.content.Intent;
import android.text.TextUtils;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.dallenor.app.ui.activity.ChatActivity;
import com.dallenor.app.ui.activity.InviteAddressBookFriendActivity;
import com.dallenor.app.ui.activity.SelectDiscussionGroupMemberActivity;
import com.dallenor.app.ui.mvvm.viewmodel.ISelectDiscussionGroupMemberViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.entity.SelectUserDetailEntity;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.exception.DataException;
import com.dallenor.core.logic.IDiscussGroupLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.ToastUtils;

public abstract class AbstractSelectDiscussionGroupMemberViewModel extends
        ViewModel<SelectDiscussionGroupMemberActivity> implements
        ISelectDiscussionGroupMemberViewModel {
    /**
     * Candidate users shown by the view. Each entry's select flag is the selection state that
     * getSelectedMemberList reads and startInviteAddressBookFriendActivity clears.
     */
    private ObservableArrayList<SelectUserDetailEntity> mList;
    /**
     * True when the one-time hint for picking members should be shown; only showSelectMembersTeach
     * sets it.
     */
    private ObservableBoolean mSelectMembersTeachStatus;
    /**
     * Bound to the progress dialog. createDiscussGroup raises it before the request, and both the
     * success and the error callback lower it again.
     */
    private ObservableBoolean mProgressDialogStatus;
    /**
     * Exposed here only through a setter and change callbacks, so its meaning is decided by
     * subclasses or the view.
     */
    private ObservableBoolean mSelectMembersStatus;
    @Inject
    IDiscussGroupLogic mDiscussGroupLogic;
    /**
     * Current user's id, read from shared preferences in initData.
     */
    private String mUid;
    /**
     * Maximum length, in chars, of the topic that createDiscussGroup builds from member nicknames.
     */
    private static final int MAX_WORD_COUNT = 32;

    public AbstractSelectDiscussionGroupMemberViewModel(SelectDiscussionGroupMemberActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);
    }

    @Override
    protected void onAttach() {
        // Injection runs first so that mDiscussGroupLogic is set before a subclass can use
        // getDiscussGroupLogic.
        initLogic();
        initData();
    }

    public IDiscussGroupLogic getDiscussGroupLogic() {
        return mDiscussGroupLogic;
    }

    public String getUid() {
        return mUid;
    }

    private void initLogic() {
        DaggerApplication.getAppComponent().inject(this);
    }

    private void initData() {
        mUid = GSPSharedPreferences.getInstance().getUid();
        mList = new ObservableArrayList<>();
        mSelectMembersTeachStatus = new ObservableBoolean();
        mProgressDialogStatus = new ObservableBoolean();
        mSelectMembersStatus = new ObservableBoolean();
    }

    /**
     * Empty hook; nothing in this class calls it, so ordering the list is left to subclasses.
     */
    protected void sort(List<SelectUserDetailEntity> entityList) {
    }

    @Override
    public ObservableArrayList<SelectUserDetailEntity> list() {
        return mList;
    }

    @Override
    public ObservableBoolean selectMembersTeachStatus() {
        return mSelectMembersTeachStatus;
    }

    @Override
    public ObservableBoolean progressDialogStatus() {
        return mProgressDialogStatus;
    }

    @Override
    public void showSelectMembersTeach() {
        // The preference works as a one-shot flag. When it is true the hint is shown and the flag
        // is cleared at once, so every later call sets the status to false.
        if (!GSPSharedPreferences.getInstance().isSelectMembersTeach()) {
            mSelectMembersTeachStatus.set(false);
        } else {
            mSelectMembersTeachStatus.set(true);
            GSPSharedPreferences.getInstance().setSelectMembersTeach(false);
        }
    }

    @Override
    public void startInviteAddressBookFriendActivity() {
        // Clears every selection before leaving, so coming back to this screen starts with nothing
        // checked.
        for (SelectUserDetailEntity entity : mList) {
            entity.setSelect(false);
        }
        Intent intent = new Intent(getContainer(), InviteAddressBookFriendActivity.class);
        getContainer().startActivity(intent);
    }

    @Override
    public void setSelectMembersStatus(boolean status) {
        mSelectMembersStatus.set(status);
    }

    @Override
    public void addSelectMembersStatusCallback(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mSelectMembersStatus, callback);
    }

    /**
     * 将list转换
     *
     * @return 群成员
     */
    protected List<DiscussGroupEntity.DiscussMember> getSelectedMemberList() {
        // Copies the uid, icon and nickname of each checked entry into a new member object,
        // keeping list order.
        List<DiscussGroupEntity.DiscussMember> discussMemberList = new ArrayList<>();
        DiscussGroupEntity.DiscussMember member;
        for (SelectUserDetailEntity list : mList) {
            if (list.getSelect()) {
                member = new DiscussGroupEntity.DiscussMember();
                member.setUid(list.getUid());
                member.setIconUrl(list.getIcon());
                member.setNickInDiscuss(list.getNick());
                discussMemberList.add(member);
            }
        }
        // An empty selection is treated as an error. Callers get a DataException instead of an
        // empty list, so they should only call this after something is checked.
        if (discussMemberList.isEmpty()) {
            throw new DataException("数据异常");
        }
        return discussMemberList;
    }

    protected void startChatActivity(String uid) {
        Intent intent = new Intent(getContainer(), ChatActivity.class);
        // A single chat is identified by the SINGLE_CHAT ordinal plus the peer's uid under userId.
        intent.putExtra("chat_type", ITMessage.ChatType.SINGLE_CHAT.ordinal());
        intent.putExtra("userId", uid);
        getContainer().startActivity(intent);
    }

    protected void createDiscussGroup(List<DiscussGroupEntity.DiscussMember> memberList) {
        List<DiscussGroupEntity.DiscussMember> discussMemberList = new ArrayList<>();
        // The current user always goes first, so the list is never empty here and the topic starts
        // with the user's own name.
        discussMemberList.add(getSelf());
        discussMemberList.addAll(memberList);

        // The topic is the nicknames joined by commas, with the trailing comma removed and the
        // text cut to MAX_WORD_COUNT chars. For example, "Me,Ann,Bob," becomes "Me,Ann,Bob", and a
        // 40-char join keeps only its first 32 chars, which can cut a name midway.
        StringBuffer sb = new StringBuffer();
        for (DiscussGroupEntity.DiscussMember members : discussMemberList) {
            sb.append(members.getNickInDiscuss());
            sb.append(",");
        }
        sb.deleteCharAt(sb.length() - 1);
        if (sb.length() > MAX_WORD_COUNT) {
            sb.delete(MAX_WORD_COUNT, sb.length());
        }

        String topic = sb.toString();
        progressDialogStatus().set(true);
        // The callback is tied to the container's lifecycle observable; 0 is passed as the first
        // argument along with the topic and the full member list.
        getDiscussGroupLogic().createDiscussGroup(0, topic, discussMemberList,
                new ProxyLogicCallBack<DiscussGroupEntity>(getContainer().getLifecycleObservable()) {
                    @Override
                    protected void onProxySuccess(DiscussGroupEntity entity) {
                        progressDialogStatus().set(false);
                        Intent intent = new Intent(getContainer(), ChatActivity.class);
                        intent.putExtra("chat_type",
                                ITMessage.ChatType.DISCUSS_CHAT.ordinal());
                        intent.putExtra("gid", entity.getId());
                        getContainer().startActivity(intent);
                        // Finishing after starting the chat removes this picker from the back
                        // stack.
                        getContainer().finish();
                    }

                    @Override
                    protected void onProxyError(Object responseError) {
                        progressDialogStatus().set(false);
                        // On failure the screen stays open with the selection intact, so the user
                        // can try again.
                        ToastUtils.showShort(R.string.create_discussion_group_failed);
                    }
                });
    }

    /**
     * Builds the entry for the signed-in user. The uid comes from preferences, the nickname from
     * the first non-empty of display name, nick name and user name, and the icon from the avatar
     * thumb. If all three names are empty, the nickname is left unset.
     */
    private DiscussGroupEntity.DiscussMember getSelf() {
        DiscussGroupEntity.DiscussMember member = new DiscussGroupEntity.DiscussMember();
        FriendEntity user = DaggerApplication.getAppComponent().getAccountLogic().getCurrentUser();
        member.setUid(GSPSharedPreferences.getInstance().getUid());
        if (!TextUtils.isEmpty(user.getUserInfo().getDisplayName())) {
            member.setNickInDiscuss(user.getUserInfo().getDisplayName());
        } else if (!TextUtils.isEmpty(user.getUserInfo().getNickName())) {
            member.setNickInDiscuss(user.getUserInfo().getNickName());
        } else if (!TextUtils.isEmpty(user.getUserInfo().getUserName())) {
            member.setNickInDiscuss(user.getUserInfo().getUserName());
        }
        member.setIconUrl(user.getUserInfo().getAvatarThumb());
        return member;
    }

}
