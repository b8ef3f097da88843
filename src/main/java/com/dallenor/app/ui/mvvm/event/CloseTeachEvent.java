/*
 * Fades the view given to the constructor from opaque to transparent over 300 ms when the
 * listener's view is clicked, then hides it and calls closed with the clicked view, an empty hook
 * that subclasses can override to act once the view is gone.
 */
package com.dallenor.app.ui.mvvm.event;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

public class CloseTeachEvent implements View.OnClickListener{

    private final View mTeachView;

    public CloseTeachEvent(View mTeachView) {
        this.mTeachView = mTeachView;
    }

    @Override
    public void onClick(final View view) {
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(android.view.animation.Animation animation) {
            }

            @Override
            public void onAnimationRepeat(android.view.animation.Animation animation) {
            }

            @Override
            public void onAnimationEnd(android.view.animation.Animation animation) {
                // A view animation does not change visibility, so without GONE the view would
                // reappear at full opacity once the fade ends.
                mTeachView.setVisibility(View.GONE);
                closed(view);
            }
        });
        mTeachView.startAnimation(animation);
    }

    /**
     * Runs only after the fade has finished and the view is hidden; it receives the clicked view,
     * not the faded one.
     */
    public void closed(View view) {

    }
}
