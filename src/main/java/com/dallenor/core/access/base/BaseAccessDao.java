/*
 * Adds the ContentResolver of the stored Context, fetched once in the constructor and kept in a
 * protected field that subclasses may also read directly.
 */
package com.dallenor.core.access.base;

import android.content.ContentResolver;
import android.content.Context;

public abstract class BaseAccessDao extends BaseAccess {
    protected ContentResolver mContentResolver;

    public ContentResolver getContentResolver() {
        return mContentResolver;
    }

    public BaseAccessDao(Context context) {
        super(context);
        mContentResolver = getContext().getContentResolver();
    }
}
