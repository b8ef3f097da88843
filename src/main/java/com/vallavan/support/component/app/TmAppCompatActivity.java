/*
 * Gives an AppCompatActivity the same lifecycle forwarding as TmActivity through a private
 * TmLifecycleObservable exposed by getLifecycleObservable. Callbacks from onCreate to onStop run
 * super before notifying, so observers react after the state change has happened. onDestroy
 * notifies first, then empties the observer set, and only then lets the framework tear the
 * activity down.
 */
package com.vallavan.support.component.app;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.vallavan.support.component.lifecycle.TmLifecycleObservable;

/**
 * 将 Activity 生命周期分发给生命周期观察者
 */
public class TmAppCompatActivity extends AppCompatActivity {
    /**
     * One observable per activity, created at construction time, so it is ready before onCreate.
     */
    private final TmLifecycleObservable mObservable = createLifecycleObservable();

    public TmLifecycleObservable getLifecycleObservable() {
        return mObservable;
    }

    private TmLifecycleObservable createLifecycleObservable() {
        return new TmLifecycleObservable();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnCreate);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnStart);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnRestart);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnResume);
    }

    @Override
    protected void onPause() {
        super.onPause();
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnPause);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnStop);
    }

    @Override
    protected void onDestroy() {
        // Observers must be told before clear, or OnDestroy would reach no one; the status kept
        // afterwards is OnDestroy.
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnDestroy);
        mObservable.clear();
        super.onDestroy();
    }
}
