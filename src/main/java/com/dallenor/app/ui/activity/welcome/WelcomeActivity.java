/*
 * Shows the welcome screen, with a background slideshow that cycles on its own and buttons to sign
 * in and to sign up. onCreate inflates the data-bound layout and builds the view model. initView
 * then loads the images and animations and starts a WelcomeAnimationManager over two image views.
 * initEvent wires both buttons to the view model and offers to open location settings when
 * location is off. onResume replays the button slide on every return, and onDestroy stops the
 * slideshow and unbinds both click events, so it relies on both init methods having run.
 */
package com.dallenor.app.ui.activity.welcome;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.dallenor.app.ui.mvvm.viewmodel.IWelcomeViewModel;
import com.dallenor.app.ui.mvvm.viewmodel.impl.WelcomeViewModel;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.dallenor.core.util.LocationUtils;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityWelcomeBinding;

/**
 * Welcome page's activity, containing sign in and register two entrance
 */
public class WelcomeActivity extends BaseAppCompatActivity
{
    /**
     * Generated binding for activity_welcome; every view used here is reached through it.
     */
    private ActivityWelcomeBinding mBinding;
    private IWelcomeViewModel mViewModel;

    /**
     * Kept as lists because WelcomeAnimationManager walks each list in order and wraps to the
     * start, so the list order is the order shown.
     */
    private List<ImageView> mImageViewList;
    private List<Integer> mResList;
    private List<Animation> mAnimList;
    private Animation mScaleAnimation;
    private Animation mTranslateAnimation;
    private WelcomeAnimationManager mAnimManager;

    /**
     * Kept so onDestroy can unbind the click handlers returned by ViewEventAdapter.
     */
    private IEvent mSignInEvent;
    private IEvent mSignUpEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_welcome);
        // Created after the binding and before initEvent, whose click handlers call into it.
        mViewModel = new WelcomeViewModel(this);

        initView();
        initEvent();
    }

    private void initView()
    {
        //Initialize ImageView View container.
        mImageViewList = new ArrayList<>();
        // Two views take turns: each cycle the view last shown gets the first animation and the
        // other gets a new image and the second animation.
        mImageViewList.add(mBinding.imageView1);
        mImageViewList.add(mBinding.imageView2);

        //Initialize Image Resource ID container.
        mResList = new ArrayList<>();
        // Three images over two views, so the image each view shows changes from cycle to cycle:
        // view 1, view 2, view 1, then image 1 again on view 2.
        mResList.add(R.drawable.welcome1);
        mResList.add(R.drawable.welcome2);
        mResList.add(R.drawable.welcome3);

        //Initialize animation container.
        mAnimList = new ArrayList<>();

        //Initialize animation.
        Animation alpha0 = AnimationUtils.loadAnimation(this, R.anim.welcome_bg_to_alpha0);
        Animation alpha1 = AnimationUtils.loadAnimation(this, R.anim.welcome_bg_to_alpha1);

        // Order matters: the manager hands the first animation to the outgoing view and the second
        // to the incoming one.
        mAnimList.add(alpha0);
        mAnimList.add(alpha1);

        //Initialize scale animation object.
        mScaleAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_bg_scale);

        //Initialize animation translate object.
        mTranslateAnimation = AnimationUtils.loadAnimation(this, R.anim.welcome_button_up_offset);

        //Initialize animation manager.
        mAnimManager = new WelcomeAnimationManager(mImageViewList, mResList, mAnimList);

        //Start play animation.
        mAnimManager.start();

        //start scale animation.
        mBinding.imageView1.startAnimation(mScaleAnimation);
    }

    private void initEvent()
    {
        mSignInEvent = ViewEventAdapter.onClick(mBinding.signIn, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mViewModel.startSignInActivity();
            }
        });

        mSignUpEvent = ViewEventAdapter.onClick(mBinding.signUp, new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                mViewModel.startSignUpActivity();
            }
        });

        // Checked only once, from onCreate; returning from settings resumes the activity but does
        // not ask again.
        if (!LocationUtils.isLocationEnabled(this))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(R.string.enable_location_services_tips);
            builder.setPositiveButton(R.string.yes, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int which)
                {
                    // Opens the system location settings screen; the No button below just closes
                    // the dialog.
                    startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                }
            });
            builder.setNegativeButton(R.string.no, null);
            builder.create().show();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Runs on first show and on every return to this screen, so the buttons slide in again
        // each time.
        mBinding.buttonLayout.startAnimation(mTranslateAnimation);
    }

    @Override
    protected void onDestroy()
    {
        // Done before super: cancels the animations and drops pending posts so the timed task
        // cannot touch views after teardown.
        mAnimManager.stop();

        mSignInEvent.unbind();
        mSignUpEvent.unbind();

        super.onDestroy();
    }
}
