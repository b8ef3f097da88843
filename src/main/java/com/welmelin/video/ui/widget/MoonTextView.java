/*
 * Shows a string with its last characters revealed step by step. setTextWithAnim stores targetText
 * and calls runAnim, which shows the text minus position trailing characters, counts position down
 * from 3 to 0, and reposts itself every 300 ms on a main-looper Handler. Any other setText call
 * cancels the pending step; detaching pauses the loop and attaching resumes it.
 */
package com.welmelin.video.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 自定义的TextView 提供了... 动画
 */
public class MoonTextView extends AppCompatTextView {

    public String targetText = "";
    public int position = 3;


    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            runAnim();
        }
    };

    private Handler mHandler;

    private boolean mAnimRunning;

    public MoonTextView(Context context) {
        super(context);
    }

    public MoonTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoonTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    {
        // Instance initializers run after the superclass constructor returns, so a setText from
        // that constructor sees mHandler as null, which the null checks allow for.
        mHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        super.setText(text, type);
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mAnimRunning = false;
        }
    }

    public void setTextWithAnim(int res){
        setTextWithAnim(getResources().getString(res));
    }

    public void setTextWithAnim(String string){
        this.targetText = string;
        runAnim();
    }
    public void runAnim(){
        if(targetText.length()>3) {
            // Example: "Loading..." (10 chars) shows "Loading", then "Loading.", then "Loading..",
            // then the full text, then wraps back. A text of 3 chars or fewer is never set, but
            // the loop still runs. This setText goes through the override, which clears the
            // callback and the flag, so posting must come after it.
            this.setText(targetText.substring(0,targetText.length()-position));
        }
        position--;
        if(position< 0){
            position = 3;
        }
        if (mHandler != null) {
            mHandler.postDelayed(runnable, 300);
            mAnimRunning = true;
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // mAnimRunning stays true after a detach, so a view reattached mid-animation restarts the
        // loop here.
        if (mAnimRunning && mHandler != null) {
            mHandler.removeCallbacks(runnable);
            mHandler.postDelayed(runnable, 300);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mHandler != null) {
            mHandler.removeCallbacks(runnable);
        }
        super.onDetachedFromWindow();
    }

}
