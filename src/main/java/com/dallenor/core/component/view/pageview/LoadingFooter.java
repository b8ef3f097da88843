package com.dallenor.core.component.view.pageview;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

/**
 * The footer of a paged list: a progress bar while the next page loads, nothing once the list is complete.
 */
public class LoadingFooter extends FrameLayout {

    public enum State {
        Idle, TheEnd, Loading
    }

    private final ProgressBar mProgress;
    private State mState = State.Idle;

    public LoadingFooter(Context context) {
        super(context);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setState(State.Idle);
    }

    public State getState() {
        return mState;
    }

    public void setState(State state) {
        mState = state;
        mProgress.setVisibility(state == State.Loading ? View.VISIBLE : View.GONE);
    }
}
