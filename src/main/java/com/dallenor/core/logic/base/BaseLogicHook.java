/*
 * Reflective InvocationHandler around a wrapped target object: each proxied call runs before, then
 * calls the same method on the target only when before returns true, then runs after. Subclasses
 * supply the two hooks.
 */
package com.dallenor.core.logic.base;

import android.content.Context;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public abstract class BaseLogicHook implements InvocationHandler {

    private final Context mContext;

    private final Object mObject;

    public Context getContext() {
        return mContext;
    }

    public Object getObject() {
        return mObject;
    }

    public BaseLogicHook(Context context, Object o) {
        this.mContext = context;
        this.mObject = o;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        // Stays null when before declines the call; for a method with a primitive return type the
        // proxy then throws NullPointerException.
        Object result = null;

        if (before(proxy, method, args)) {
            result = method.invoke(getObject(), args);
        }

        after(proxy, method, args);

        return result;
    }

    protected abstract boolean before(Object proxy, Method method, Object[] args) throws Throwable;

    protected abstract void after(Object proxy, Method method, Object[] args) throws Throwable;
}
