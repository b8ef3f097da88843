/*
 * Pairs a view with a touch listener. Bind installs it, and unbind sets the touch listener to
 * null, whatever listener the view has at that moment.
 */
package com.dallenor.core.mvvm.event.view;

import android.view.View;

import com.dallenor.core.mvvm.event.IEvent;

public class OnTouchEvent implements IEvent{private final View mView;
   private final View.OnTouchListener mListener;
   public OnTouchEvent(View view, View.OnTouchListener touchListener){mView=view;
mListener=touchListener;
}
@Override public void bind(){mView.setOnTouchListener(mListener);
}
@Override public void unbind(){mView.setOnTouchListener(null);
}
}
