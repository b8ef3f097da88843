/*
 * Backs a paged list of votes on one photo, identified by the container's pid. loadHomePage resets
 * to page 1 and loadNext requests the next page. Both go through loadComment, which fetches votes
 * from IPhotoWallLogic and updates the list, the footer state and the empty-list guide flag.
 * Tapping an entry opens contact details for its uid.
 */
package com.dallenor.app.ui.mvvm.viewmodel.impl;

import androidx.databinding.Observable;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.dallenor.app.ui.activity.PhotoVoteActivity;
import com.dallenor.app.ui.mvvm.viewmodel.IPhotoVoteViewModel;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.view.pageview.LoadingFooter;
import com.dallenor.core.entity.PhotoVoteEntity;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.ViewModel;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.util.StartActivityUtil;

import java.util.List;

public class PhotoVoteViewModel extends ViewModel<PhotoVoteActivity> implements IPhotoVoteViewModel {

    private final IPhotoWallLogic mPhotoWallLogic = DaggerApplication.getAppComponent().getPhotoWallLogic();
    private ObservableArrayList<PhotoVoteEntity> mList;
    private AlwaysObservableBoolean mPhotoVoteGuide;
    private ObservableField<LoadingFooter.State> mState;
    /**
     * Last requested page, starting at 1.
     */
    private int mPage;

    public PhotoVoteViewModel(PhotoVoteActivity container, ViewLayer viewLayer) {
        super(container, viewLayer);
    }

    @Override
    protected void onAttach() {
        mList = new ObservableArrayList<>();
        mState = new ObservableField<>(LoadingFooter.State.Loading);
        mPhotoVoteGuide = new AlwaysObservableBoolean();
        mPage = 1;
    }

    /**
     * Requests the vote list; page is final so the callback checks the page it asked for, not the
     * current mPage.
     */
    private void loadComment(final int page) {
        mState.set(LoadingFooter.State.Loading);
        mPhotoWallLogic.getVoteList(page, getContainer().getPid(), new ProxyLogicCallBack<List<PhotoVoteEntity>>(getContainer().getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(List<PhotoVoteEntity> data) {
                // Page 1 replaces the list only once its response arrives, so a refresh keeps the
                // old rows visible meanwhile.
                if (page == 1) {
                    mList.clear();
                }
                // An empty page means no more data: page 2 returning nothing sets TheEnd and keeps
                // page 1's rows.
                if (data.isEmpty()) {
                    mState.set(LoadingFooter.State.TheEnd);
                } else {
                    mState.set(LoadingFooter.State.Idle);
                    mList.addAll(data);
                }
                listChanged();
            }

            @Override
            protected void onProxyError(Object error) {
                // An error ends paging in the footer and leaves the list and guide flag unchanged.
                mState.set(LoadingFooter.State.TheEnd);
            }
        });
    }

    @Override
    public void loadHomePage() {
        mPage = 1;
        loadComment(mPage);
    }

    @Override
    public void loadNext() {
        mPage++;
        loadComment(mPage);
    }

    @Override
    public void onItemClick(PhotoVoteEntity entity) {
        StartActivityUtil.startContactDetailsActivity(getContainer(), "userId", entity.getUid());
    }


    @Override
    public ObservableField<LoadingFooter.State> getState() {
        return mState;
    }

    @Override
    public ObservableArrayList<PhotoVoteEntity> getList() {
        return mList;
    }

    private void listChanged() {
        // The guide flag is true exactly when no votes are loaded after a successful page.
        mPhotoVoteGuide.set(mList.isEmpty());
    }

    @Override
    public void addPhotoVoteGuideCallBack(Observable.OnPropertyChangedCallback callback) {
        addObservableBinding(mPhotoVoteGuide, callback);
    }
}
