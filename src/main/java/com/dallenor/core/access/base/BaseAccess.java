/*
 * Holds the Context passed at construction so subclasses can read it through getContext.
 */
package com.dallenor.core.access.base;

import android.content.Context;

public abstract class BaseAccess {
    private final Context mContext;

    public Context getContext() {
        return mContext;
    }

    public BaseAccess(Context context) {
        mContext = context;
    }
}
