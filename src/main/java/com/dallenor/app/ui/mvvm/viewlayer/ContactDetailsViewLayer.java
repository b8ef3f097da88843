/*
 * Builds and drives the contact details screen. On attach it inflates the layout, prepares image
 * options, the photo grid adapter and a loading dialog, then subscribes to view-model observables
 * so that changes in user info, friendship, cover, trend list and photo-title state redraw the
 * matching views. Clicks on the floating button, grid items and avatar go straight to the view
 * model. A banner ad is loaded into its own layout, and the ad callback hides that layout when the
 * ad ends or after a timed display. onDetach releases the click bindings and the photo-title
 * subscription, so it expects onAttach to have run first.
 */
package com.dallenor.app.ui.mvvm.viewlayer;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.Observable;
import androidx.databinding.ObservableField;

import com.calvemex.adlibrary.AdCallback;
import com.calvemex.adlibrary.AdConst;
import com.calvemex.adlibrary.utils.BannerAdUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.dallenor.app.ui.mvvm.adapter.ListAdapterChanged;
import com.dallenor.app.ui.mvvm.adapter.ProgressDialogVisibilityStatus;
import com.dallenor.app.ui.mvvm.viewmodel.IContactDetailsViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.ContactDetailsViewModel;
import com.dallenor.core.common.imageloader.ImageLoaderUtil;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.view.progressdialog.ProgressDialog;
import com.dallenor.core.component.view.progressdialog.ProgressDialogFactory;
import com.dallenor.core.entity.type.FriendShip;
import com.dallenor.core.entity.type.Sex;
import com.dallenor.core.entity.user.UserInfoEntity;
import com.dallenor.core.mvvm.ViewLayer;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.listview.AbsListViewEventAdapter;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.mvvm.observable.AlwaysObservableBoolean;
import com.dallenor.core.mvvm.observable.AlwaysObservableField;
import com.dallenor.core.util.TypeFaceDataBindingUtil;
import com.lanvinor.tihochat.entity.BindInfo;
import com.lanvinor.tihochat.ui.activity.TihoChatMainActivity;
import com.vallavan.support.component.handler.TmLifecycleHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityContactDetailsBinding;
import mobi.obreto.gsp.ui.adapter.UserTrendSummeryAdapter;

/**
 * View half of the contact details pair, bound to one ContactDetailsViewModel between onAttach and
 * onDetach.
 */
public class ContactDetailsViewLayer extends ViewLayer<ContactDetailsViewModel> {

    private BaseAppCompatActivity mAppCompatActivity;
    private ActivityContactDetailsBinding mBinding;
    private IContactDetailsViewModel mViewModel;

    private ProgressDialog mProgressDialog;
    private DisplayImageOptions mCoverDisplayImageOptions;
    private DisplayImageOptions mAvatarDisplayImageOptions;
    private UserTrendSummeryAdapter mAdapter;
    private IEvent mFabClick;
    private IEvent mGridViewClick;
    private IEvent mAvatarClick;

    private PhotoTitleStatusChanged mPhotoTitleStatusChanged;


    /**
     * Bound to the main looper so the delayed hide of the ad layout runs on the UI thread, where
     * views may be changed.
     */
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Both paths that close the banner end by hiding moonAdLayout, so the ad space collapses
     * instead of staying blank.
     */
    AdCallback adCallback = new AdCallback() {
        @Override
        public void goToNext() {
            super.goToNext();
            mBinding.moonAdLayout.setVisibility(View.GONE);
        }

        @Override
        public void show(int seconds) {
            super.show(seconds);
        }

        @Override
        public void show(int seconds, int adtype) {
            super.show(seconds, adtype);
            // Only ad type 2 is counted through bannerAdUtil and hidden on a timer; seconds are
            // turned into milliseconds as a long, e.g. 5 becomes 5000 ms.
            if (adtype == 2) {
                bannerAdUtil.onOwnAdShow();//自己的广告展示统计 adtype 2：自己
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mBinding.moonAdLayout.setVisibility(View.GONE);
                    }
                }, seconds * 1000L);
            }
        }
    };
    /**
     * Set by the constructor and read only when the callback fires, so the field initializer above
     * can refer to it even though it is assigned later.
     */
    BannerAdUtil bannerAdUtil;

    public ContactDetailsViewLayer(BannerAdUtil bannerAdUtil) {
        this.bannerAdUtil = bannerAdUtil;
    }

    @Override
    protected void onAttach(ContactDetailsViewModel baseViewModel) {
        // The order matters: the binding must exist before initView, and initView creates
        // mProgressDialog and mAdapter, which initDataBinding then wraps in callbacks.
        mViewModel = baseViewModel;
        mAppCompatActivity = baseViewModel.getContainer();
        mBinding = (ActivityContactDetailsBinding) TypeFaceDataBindingUtil.setContentView(mAppCompatActivity, R.layout.activity_contact_details);
        initView();
        initDataBinding();
        initEventBinding();
        // Runs after the binding is set so moonAdLayout exists to host the banner.
        bannerAdUtil.initAd(mAppCompatActivity, AdConst.INSTANCE.getPLACEMENT_ID_BANNER_FRIEND(), adCallback, mBinding.moonAdLayout,"details_banner");

    }

    private void initView() {
        mAppCompatActivity.setSupportActionBar(mBinding.toolbar);

        // Each option set gets its own handler tied to the activity lifecycle, with a different
        // placeholder for cover and avatar.
        mCoverDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions(new TmLifecycleHandler(mAppCompatActivity.getLifecycleObservable()), R.drawable.default_cover_bg);
        mAvatarDisplayImageOptions = ImageLoaderUtil.getDisplayImageOptions(new TmLifecycleHandler(mAppCompatActivity.getLifecycleObservable()), R.drawable.default_avatar);

        // The adapter is handed the view model's trend list itself, so the ListAdapterChanged
        // callback added later only needs to refresh it.
        mAdapter = new UserTrendSummeryAdapter(mAppCompatActivity, mViewModel.getUserTrendList());
        mBinding.detailContent.summeryPhotos.setAdapter(mAdapter);

        // Grid and title start hidden and appear only when PhotoTitleStatusChanged sees true.
        mBinding.detailContent.summeryPhotos.setVisibility(View.GONE);
        mBinding.detailContent.photoTitle.setVisibility(View.GONE);

        mProgressDialog = ProgressDialogFactory.newInstance(mAppCompatActivity, mAppCompatActivity.getString(R.string.loading));
    }

    private void initDataBinding() {
        // Shows or hides the loading dialog whenever the view model's progress status changes.
        mViewModel.addProgressDialogStatusChangedCallback(new ProgressDialogVisibilityStatus(mProgressDialog));

        mViewModel.addUserInfoChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                UserInfoEntity userInfoEntity = ((ObservableField<UserInfoEntity>) observable).get();
                // A null entity skips every update and leaves the views as they were.
                if (null != userInfoEntity) {
                    mBinding.dallenorId.setText(mAppCompatActivity.getString(R.string.dallenor_id) + userInfoEntity.getUid());

                    // The static map is keyed by uid; when an entry exists the title becomes the
                    // display name followed by the nickname in brackets, e.g. Ann(Annie).
                    BindInfo bindInfo = TihoChatMainActivity.bindInfoHashMap.get(userInfoEntity.getUid());
                    if (bindInfo != null) {
                        mBinding.collapsingBar.setTitle(userInfoEntity.getDisplayName() + "(" + bindInfo.nickname + ")");
                    } else {
                        mBinding.collapsingBar.setTitle(userInfoEntity.getDisplayName());
                    }

                    // Empty fields are skipped rather than cleared, so a view keeps its layout
                    // default or earlier text.
                    if (!TextUtils.isEmpty(userInfoEntity.getLocation())) {
                        mBinding.detailContent.location.setText(userInfoEntity.getLocation());
                    }

                    if (!TextUtils.isEmpty(userInfoEntity.getBirth())) {
                        // Age is the difference of calendar years only, with month and day
                        // ignored; someone born in the current year gives 0, which is shown as 1,
                        // and any result above 0 is shown as is. A birth string that fails to
                        // parse leaves the age view unchanged.
                        SimpleDateFormat dtFormat = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            Date date = dtFormat.parse(userInfoEntity.getBirth());
                            Calendar cal = Calendar.getInstance();
                            cal.setTime(date);
                            int birthYear = cal.get(Calendar.YEAR);

                            int currentYear = Calendar.getInstance().get(Calendar.YEAR);

                            int text = currentYear - birthYear;
                            mBinding.detailContent.age.setText(String.valueOf(text > 0 ? text : 1));
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    }

                    if (!TextUtils.isEmpty(userInfoEntity.getSig())) {
                        mBinding.detailContent.status.setText(userInfoEntity.getSig());
                    }

                    if (!TextUtils.isEmpty(userInfoEntity.getAvatarThumb())) {
                        ImageLoaderUtil.displayImage(userInfoEntity.getAvatarThumb(), mBinding.avatar, mAvatarDisplayImageOptions);
                    }

                    // Sex values other than MALE and FEMALE hide the icon entirely.
                    if (Sex.MALE == userInfoEntity.getSex()) {
                        mBinding.sex.setImageResource(R.drawable.contact_detail_male);
                        mBinding.sex.setVisibility(View.VISIBLE);
                    } else if (Sex.FEMALE == userInfoEntity.getSex()) {
                        mBinding.sex.setImageResource(R.drawable.contact_detail_female);
                        mBinding.sex.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.sex.setVisibility(View.GONE);
                    }
                }
            }
        });
        mViewModel.addFriendShipChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                FriendShip friendShip = ((AlwaysObservableField<FriendShip>) observable).get();

                // IDLE and WAIT share the add icon; a null or unlisted value matches no branch and
                // leaves the button as it was.
                if (FriendShip.IDLE == friendShip || FriendShip.WAIT == friendShip) {
                    mBinding.fab.setImageResource(R.drawable.fab_add);
                    mBinding.fab.setVisibility(View.VISIBLE);
                } else if (FriendShip.FRIENDSHIP == friendShip) {
                    mBinding.fab.setImageResource(R.drawable.material_fab_single_chat);
                    mBinding.fab.setVisibility(View.VISIBLE);
                } else if (FriendShip.SELF == friendShip) {
                    mBinding.fab.setVisibility(View.GONE);
                } else if (FriendShip.ACCEPT == friendShip) {
                    mBinding.fab.setImageResource(R.drawable.material_circle_checked);
                    mBinding.fab.setVisibility(View.VISIBLE);
                }
            }
        });

        mViewModel.addUserCoverChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable observable, int i) {
                String cover = ((ObservableField<String>) observable).get();

                // An empty or null cover keeps the current image instead of loading nothing.
                if (!TextUtils.isEmpty(cover)) {
                    ImageLoaderUtil.displayImage(cover, mBinding.cover, mCoverDisplayImageOptions);
                }
            }
        });

        // Notifies mAdapter whenever the trend list changes, so the grid redraws from the shared
        // list.
        mViewModel.addUserTrendSummaryChangedCallback(new ListAdapterChanged(mAdapter));

        // Kept in a field so onDetach can remove this same instance from the observable.
        mPhotoTitleStatusChanged = new PhotoTitleStatusChanged();
        mViewModel.getPhotoTitleStatus().addOnPropertyChangedCallback(mPhotoTitleStatusChanged);
    }

    private void initEventBinding() {
        // The returned IEvent handles are kept so each listener can be unbound in onDetach.
        mFabClick = ViewEventAdapter.onClick(mBinding.fab, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.handleFabClick();
            }
        });

        mGridViewClick = AbsListViewEventAdapter.onItemClick(mBinding.detailContent.summeryPhotos, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is not passed on; every grid item triggers the same
                // view-model action.
                mViewModel.handleGridViewClick();
            }
        });

        mAvatarClick = ViewEventAdapter.onClick(mBinding.avatar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.handleAvatarClick();
            }
        });
    }

    @Override
    protected void onDetach() {
        // Listeners and the photo-title callback are released before the binding is unbound, while
        // the views they point at are still held.
        mFabClick.unbind();
        mGridViewClick.unbind();
        mAvatarClick.unbind();
        mViewModel.getPhotoTitleStatus().removeOnPropertyChangedCallback(mPhotoTitleStatusChanged);
        mBinding.unbind();
    }

    /**
     * Title and grid always switch together, both visible on true and both gone on false.
     */
    private class PhotoTitleStatusChanged extends Observable.OnPropertyChangedCallback {

        @Override
        public void onPropertyChanged(Observable observable, int i) {
            AlwaysObservableBoolean alwaysObservableBoolean = (AlwaysObservableBoolean) observable;
            if (alwaysObservableBoolean.get()) {
                mBinding.detailContent.photoTitle.setVisibility(View.VISIBLE);
                mBinding.detailContent.summeryPhotos.setVisibility(View.VISIBLE);
            } else {
                mBinding.detailContent.photoTitle.setVisibility(View.GONE);
                mBinding.detailContent.summeryPhotos.setVisibility(View.GONE);
            }
        }
    }
}
