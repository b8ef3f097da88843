/*
 * Runs a timed slideshow over a set of image views, drawable ids and animations, each walked in a
 * loop by its own ObjectChoose. start puts the first drawable on the first view and posts a Task
 * to a Handler. Every 5000 ms the task cancels all the animations, puts the next drawable on the
 * next view, starts the next two animations on the old and new views, then posts itself again.
 * stop cancels the animations, removes pending posts and flags the task so a run already dequeued
 * returns at once.
 */
package com.dallenor.app.ui.activity.welcome;

import android.os.Handler;
import android.view.animation.Animation;
import android.widget.ImageView;

import java.util.List;

public class WelcomeAnimationManager
{
    private static final int TIME = 5000;

    private final Handler mHandler;
    private final Task mTask;

    private final List<ImageView> mImageViewList;
    private final List<Integer> mResList;
    private final List<Animation> mAnimList;

    private final ObjectChoose<ImageView> mImageViewChoose;
    private final ObjectChoose<Integer> mResChoose;
    private final ObjectChoose<Animation> mAnimChoose;

    public WelcomeAnimationManager(List<ImageView> imageViewList, List<Integer> resList, List<Animation> animList)
    {
        // Each view must be able to take a different drawable, so there must be at least as many
        // ids as views; otherwise this throws before any state is built.
        if (imageViewList.size() > resList.size())
            throw new ArrayIndexOutOfBoundsException();

        mImageViewList = imageViewList;
        mResList = resList;
        mAnimList = animList;

        mImageViewChoose = new ObjectChoose<>(imageViewList);
        mResChoose = new ObjectChoose<>(resList);
        mAnimChoose = new ObjectChoose<>(animList);

        // The no-argument Handler uses the looper of the constructing thread, so the manager must
        // be built on a thread that has one, such as the main thread.
        mHandler = new Handler();
        mTask = new Task(this);
    }

    public void start()
    {
        mHandler.postDelayed(mTask, TIME);
        ImageView imageView = mImageViewChoose.next();
        imageView.setImageResource(mResChoose.next());
    }

    public void stop()
    {
        stopAnimation();
        mHandler.removeCallbacksAndMessages(null);
        mTask.stop();
    }

    /**
     * Example with views v1, v2 and ids 1 to 3: after start v1 shows 1; the first run takes last
     * v1 and next v2, sets 2 on v2, and gives v1 animation 1 and v2 animation 2; the next run sets
     * 3 on v1.
     */
    private void startAnimation()
    {
        ImageView imageView0 = mImageViewChoose.last();
        ImageView imageView1 = mImageViewChoose.next();
        imageView1.setImageResource(mResChoose.next());

        imageView0.startAnimation(mAnimChoose.next());
        imageView1.startAnimation(mAnimChoose.next());
    }

    private void stopAnimation()
    {
        for (Animation animation : mAnimList)
            animation.cancel();
    }

    private static class Task implements Runnable
    {
        private final WelcomeAnimationManager mAnimManager;
        private boolean mIsStop;

        public Task(WelcomeAnimationManager animManager)
        {
            mAnimManager = animManager;
            mIsStop = false;
        }

        public void stop()
        {
            mIsStop = true;
        }

        @Override
        public void run()
        {
            if (mIsStop)
                return;

            mAnimManager.stopAnimation();
            mAnimManager.startAnimation();

            // Reposting this same Runnable lets removeCallbacksAndMessages in stop clear it.
            mAnimManager.mHandler.postDelayed(this, TIME);
        }
    }
}
