/*
 * Binds click and long-click on a View to a command. Each listener is created and attached through
 * ViewEventAdapter, then unbound through bindLifecycle when the lifecycle reaches destroy.
 */
package com.dallenor.core.mvvm.command;

import android.view.View;

import com.dallenor.core.mvvm.event.IEvent;
import com.dallenor.core.mvvm.event.view.ViewEventAdapter;
import com.vallavan.support.component.lifecycle.TmLifecycleObservable;

public class ViewCommandAdapter extends BaseCommandAdapter {

    public static void setOnClickCommand(View view, final ICommand command, TmLifecycleObservable lifecycle) {
        IEvent event = ViewEventAdapter.onClick(view, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clicks carry no data, so the command receives null.
                command.execute(null);
            }
        });
        ViewCommandAdapter.bindLifecycle(lifecycle, event);
    }

    public static void setOnLongClickCommand(View view, final ICommand command, TmLifecycleObservable lifecycle) {
        IEvent event = ViewEventAdapter.onLongClick(view, new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                command.execute(null);
                // Returning true marks the long click as consumed, so Android does not also
                // perform a normal click.
                return true;
            }
        });
        ViewCommandAdapter.bindLifecycle(lifecycle, event);
    }
}
