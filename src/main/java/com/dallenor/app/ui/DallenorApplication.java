package com.dallenor.app.ui;

import android.graphics.Typeface;

import com.dallenor.app.ui.setup.rom.FactoryUtils;
import com.dallenor.core.common.push.component.PushApplication;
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
        // the typeface the view layers name, from its font file in assets (a copy of a font the machine has stands
        // for the missing one)
        Typeface secrets = Typeface.createFromAsset(getAssets(), "fonts/Girls Have Many Secrets.ttf");
        TypefaceStyle secretsStyle = new TypefaceStyle();
        for (int style : new int[] {Typeface.NORMAL, Typeface.BOLD, Typeface.ITALIC, Typeface.BOLD_ITALIC}) {
            secretsStyle.addTypeface(style, Typeface.create(secrets, style));
        }
        Map<String, TypefaceStyle> typefaces = new HashMap<>();
        typefaces.put("fonts/Girls Have Many Secrets.ttf", secretsStyle);
        TypeFaceUtil.init(typefaces);
        FactoryUtils.initPush(this);
    }
}
