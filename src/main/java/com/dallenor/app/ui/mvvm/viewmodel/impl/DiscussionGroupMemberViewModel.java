/*
 * Backs the full member list of a discussion group. onAttach injects IDiscussGroupLogic and reads
 * the group id from the launching Intent. loadMember loads the group and publishes its sorted
 * members into an observable list, and startContactDetailsActivity opens the contact page for the
 * member at a given list position.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableBoolean;

import com.dallenor.app.ui.activity.DiscussionGroupMemberActivity;
import com.dallenor.app.ui.comparator.DiscussMemberComparator;
import com.dallenor.app.ui.mvvm.viewmodel.IDiscussionGroupMemberViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.entity.DiscussGroupEntity;
import com.dallenor.core.logic.IDiscussGroupLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.util.StartActivityUtil;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class DiscussionGroupMemberViewModel extends ViewModel<DiscussionGroupMemberActivity>
    implements IDiscussionGroupMemberViewModel {
  private String mDiscussionGroupId;
  private ObservableArrayList<DiscussGroupEntity.DiscussMember> mList;
  private ObservableBoolean mProgressDialogStatus;

  @Inject IDiscussGroupLogic mDiscussGroupLogic;

  public DiscussionGroupMemberViewModel(DiscussionGroupMemberActivity container,
      ViewLayer viewLayer) {
    super(container, viewLayer);
  }

  @Override protected void onAttach() {
    initLogic();
    initData();
  }

  private void initLogic() {
    DaggerApplication.getAppComponent().inject(this);
  }

  private void initData() {
    mDiscussionGroupId =
        getContainer().getIntent().getStringExtra("discussion_group_id");
    mList = new ObservableArrayList<>();
    mProgressDialogStatus = new ObservableBoolean();
  }

  @Override public ObservableArrayList<DiscussGroupEntity.DiscussMember> list() {
    return mList;
  }

  @Override public ObservableBoolean progressDialogStatus() {
    return mProgressDialogStatus;
  }

  @Override public void loadMember() {
    // Unlike the detail screen, the whole roster is shown here, with no COUNT cap.
    mDiscussGroupLogic.loadDiscussGroupDetail(mDiscussionGroupId,
        new ProxyLogicCallBack<DiscussGroupEntity>(
            getContainer().getLifecycleObservable()) {
          @Override protected void onProxySuccess(DiscussGroupEntity result) {
            mProgressDialogStatus.set(false);
            // Sorting is applied to the entity's member list before it is copied into mList, so
            // mList receives the list in sorted order.
            sort(result);
            // clear() then addAll() means a later delivery replaces an earlier one rather than
            // adding to it.
            mList.clear();
            mList.addAll(result.getMembers());
          }

          @Override protected void onProxyDBSuccess(DiscussGroupEntity result) {
            mProgressDialogStatus.set(false);
            sort(result);
            mList.clear();
            mList.addAll(result.getMembers());
          }

          @Override protected void onProxyError(Object error) {
            mProgressDialogStatus.set(false);
            ToastUtils.showShort(R.string.get_discussion_group_member_failed);
          }
        });
  }

  @Override public void startContactDetailsActivity(int position) {
    // position must be within mList's bounds, otherwise get throws IndexOutOfBoundsException.
    DiscussGroupEntity.DiscussMember member = mList.get(position);
    StartActivityUtil.startContactDetailsActivity(getContainer(),
        "userId", member.getUid());
  }

  /**
   * Any return value of DiscussMemberComparator.sort is ignored, so the effect depends on sort
   * reordering data.getMembers() itself.
   */
  private void sort(DiscussGroupEntity data) {
    DiscussMemberComparator.sort(data.getMembers());
  }
}
