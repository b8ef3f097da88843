package com.anythink.core.common.task;

import android.content.Context;

import com.anythink.core.common.utils.CommonUtils;

public abstract class BaseAction implements Action {

    protected int type;
    protected String packageName;
    protected String name;

    public BaseAction(int type, String packageName, String name) {
        this.type = type;
        this.packageName = packageName;
        this.name = name;
    }

    @Override
    public final String getName() {
        return name;
    }

    protected static boolean checkInstalled(Context context, String packageName) {
        boolean installed = false;
        try {
            installed = CommonUtils.isAppInstalled(context, packageName);
        } catch (Throwable throwable) {
            // treated as not installed
        }
        return installed;
    }
}
