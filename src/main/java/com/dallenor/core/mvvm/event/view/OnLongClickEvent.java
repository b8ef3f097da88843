/*
 * Holds a view and a long-click listener. Bind installs the listener, and unbind sets the view's
 * long-click listener to null, which also clears one set later.
 */
package com.dallenor.core.mvvm.event.view;

import android.view.View;

import com.dallenor.core.mvvm.event.IEvent;

public class OnLongClickEvent implements IEvent{private final View mView;
   private final View.OnLongClickListener mListener;
   public OnLongClickEvent(View view, View.OnLongClickListener longClickListener){mView=view;
mListener=longClickListener;
}
@Override public void bind(){mView.setOnLongClickListener(mListener);
}
@Override public void unbind(){mView.setOnLongClickListener(null);
}
}
