/*
 * Base for logic classes that holds the Context passed at construction and exposes it to
 * subclasses.
 */
package com.dallenor.core.logic.base;

import android.content.Context;

public abstract class BaseLogic {

    private final Context mContext;

    public Context getContext() {
        return mContext;
    }

    public BaseLogic(Context context) {
        mContext = context;
    }
}
