package com.dallenor.app.ui;

import com.dallenor.app.ui.setup.rom.FactoryUtils;
import com.dallenor.core.common.push.component.PushApplication;
import com.dallenor.core.component.typeface.DefaultTypefaceStyle;
import com.dallenor.core.component.typeface.TypefaceStyle;
import com.dallenor.core.component.typeface.util.TypeFaceUtil;

import java.util.HashMap;
import java.util.Map;

public class DallenorApplication extends PushApplication {
    public static DallenorApplication app;

    public static DallenorApplication getInstance() {
        return app;
    }

    public static DallenorApplication getDallenorApplication() {
        return app;
    }

    @Override
    public void onCreate() {
        app = this;
        super.onCreate();
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        // the typeface the view layers name (its font file is not in the tree: the default style stands for it)
        Map<String, TypefaceStyle> typefaces = new HashMap<>();
        typefaces.put("fonts/Girls Have Many Secrets.ttf", new DefaultTypefaceStyle());
        TypeFaceUtil.init(typefaces);
        FactoryUtils.initPush(this);
    }
}
