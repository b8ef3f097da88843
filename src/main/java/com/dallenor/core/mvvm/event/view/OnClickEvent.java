/*
 * Attaches a click listener to a view on bind and removes it on unbind. Unbind sets null, so it
 * also clears any click listener set on the view after bind.
 */
package com.dallenor.core.mvvm.event.view;

import android.view.View;

import com.dallenor.core.mvvm.event.IEvent;

public class OnClickEvent implements IEvent{private final View mView;
   private final View.OnClickListener mListener;
   public OnClickEvent(View view, View.OnClickListener clickListener){mView=view;
mListener=clickListener;
}
@Override public void bind(){mView.setOnClickListener(mListener);
}
@Override public void unbind(){mView.setOnClickListener(null);
}
}
