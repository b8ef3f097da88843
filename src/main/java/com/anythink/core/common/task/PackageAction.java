package com.anythink.core.common.task;

import android.content.Context;
import android.text.TextUtils;

public final class PackageAction extends BaseAction {

    public PackageAction(int type, String packageName, String name) {
        super(type, packageName, name);
    }

    @Override
    public final void execute(Context context, ActionCallback cb) {
        if (TextUtils.isEmpty(packageName)) {
            cb.onFail(3, "");
            return;
        }
        if (checkInstalled(context, packageName)) {
            cb.onSuccess(packageName);
        } else {
            cb.onFail(2, packageName);
        }
    }
}
