package com.anythink.core.common.task;

import android.content.Context;

public interface Action {
    String getName();

    void execute(Context context, ActionCallback cb);
}
