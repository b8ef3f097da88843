/*
 * Forwards a support Fragment's callbacks, including OnAttach and OnDetach, to a per-fragment
 * TmLifecycleObservable exposed by getLifecycleObservable. There is no OnRestart here because
 * Fragment has no such callback. Entry-side callbacks (onAttach, onCreate, onStart, onResume) and
 * onPause and onStop call super before notifying. onDestroy and onDetach notify before super, and
 * onDestroy also removes all observers after notifying them.
 */
package com.vallavan.support.component.app;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vallavan.support.component.lifecycle.TmLifecycleObservable;

/**
 * 将 Fragment 生命周期分发给生命周期观察者
 */
public class TmFragment extends Fragment {
    /**
     * Created with the fragment object, so observers may register before onAttach.
     */
    private final TmLifecycleObservable mObservable = createLifecycleObservable();

    public TmLifecycleObservable getLifecycleObservable() {
        return mObservable;
    }

    private TmLifecycleObservable createLifecycleObservable() {
        return new TmLifecycleObservable();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Sent after super.onAttach, so observers run once the fragment is attached to its
        // context.
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnAttach);
    }

    @Override
    public void onDetach() {
        // Sent before super.onDetach, so observers still see the fragment attached.
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnDetach);
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnCreate);
    }

    @Override
    public void onStart() {
        super.onStart();
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnStart);
    }

    @Override
    public void onResume() {
        super.onResume();
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnResume);
    }

    @Override
    public void onPause() {
        super.onPause();
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnPause);
    }

    @Override
    public void onStop() {
        super.onStop();
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnStop);
    }

    @Override
    public void onDestroy() {
        mObservable.notifyLifecycleChanged(TmLifecycleObservable.Status.OnDestroy);
        // Clearing after the notify still lets existing observers get OnDestroy; the observable
        // keeps that status for any later addObserver replay.
        mObservable.clear();
        super.onDestroy();
    }
}
