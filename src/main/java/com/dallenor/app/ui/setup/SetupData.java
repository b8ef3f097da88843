package com.dallenor.app.ui.setup;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dallenor.app.ui.setup.rom.RomUtils;
import com.dallenor.core.component.application.BaseApplication;

import java.util.ArrayList;

import mobi.obreto.gsp.R;

public class SetupData {

    private StartcallBack vivo1=new StartcallBack() {
        @Override
        public void start() {
            Intent intent = new Intent();
            try {
                //点击跳转事件
                if ((Build.MODEL.contains("Y85")&& !Build.MODEL.contains("Y85A")) ||
                        (Build.MODEL.contains("vivo Y53L"))){
                    intent.setClassName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.PurviewTabActivity");
                    intent.putExtra("packagename", BaseApplication.getInstance().getPackageName());
                    intent.putExtra("tabId", "1");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    BaseApplication.getInstance().startActivity(intent);
                }else {
                    /*
                     *命令行加载方式 adb shell am start -n
                     *com.vivo.permissionmanager/.activity.SoftPermissionDetailActivity -e
                     *packagename 包名
                     */
                    intent.setClassName("com.vivo.permissionmanager",
                            "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity");
                    intent.setAction("secure.intent.action.softPermissionDetail");
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("packagename", BaseApplication.getInstance().getPackageName());
                    BaseApplication.getInstance().startActivity(intent);
                }
            } catch (Exception e) {
                jumpAPPInfo();
            }
        }
    };
    private StartcallBack vivo_battery=new StartcallBack() {
        @Override
        public void start() {
            Intent intent = new Intent();
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.iqoo.powersaving", "com.iqoo.powersaving.PowerSavingManagerActivity"));
                BaseApplication.getInstance().startActivity(intent);
            } catch (Exception e) {
                jumpPowerUsage();
            }
        }
    };
    private StartcallBack huawei1=new StartcallBack() {
        @Override
        public void start() {

            Intent intent = new Intent();
            int sdkInt = Build.VERSION.SDK_INT;
            try{
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (sdkInt >= Build.VERSION_CODES.Q) { // 10.0+
                    ComponentName comp =
                            ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity");
                    intent.setComponent(comp);
                } else if (sdkInt >= Build.VERSION_CODES.P) {    // 9.0
                    ComponentName comp =
                            ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr.ui.StartupNormalAppListActivity");
                    intent.setComponent(comp);
                } else if (sdkInt >= Build.VERSION_CODES.O) {   // 8.0+
                    ComponentName comp =
                            ComponentName.unflattenFromString("com.huawei.systemmanager/.appcontrol.activity.StartupAppControlActivity");
                    intent.setComponent(comp);
                } else if (sdkInt >= Build.VERSION_CODES.M) {    // 6.0+
                    ComponentName comp =
                            ComponentName.unflattenFromString("com.huawei.systemmanager/.startupmgr" +
                                    ".ui.StartupNormalAppListActivity");
                    intent.setComponent(comp);
                } else if (sdkInt >= Build.VERSION_CODES.LOLLIPOP) { //5.0
                    ComponentName comp =
                            ComponentName.unflattenFromString("com.huawei.systemmanager/com.huawei" +
                                    ".permissionmanager.ui.MainActivity");
                    intent.setComponent(comp);
                }
                BaseApplication.getInstance().startActivity(intent);
            } catch (Exception e) {
                try {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1
                            ? new ComponentName("com.huawei.systemmanager",
                            "com.huawei.systemmanager.mainscreen.MainScreenActivity")
                            : Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1
                                            ? new ComponentName("com.huawei.systemmanager",
                                            "com.huawei.systemmanager.startupmgr" +
                                                    ".ui.StartupNormalAppListActivity")
                                            : new ComponentName("com.huawei.systemmanager",
                                                    "com.huawei.systemmanager.optimize" +
                                                            ".process.ProtectActivity"));
                    BaseApplication.getInstance().startActivity(intent);
                } catch (Exception e1) {
                    jumpAPPInfo();
                }
            }

        }
    };
    private StartcallBack huawei_battery=new StartcallBack() {
        @Override
        public void start() {
            Intent intent = new Intent();
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.power.ui.HwPowerManagerActivity"));
                BaseApplication.getInstance().startActivity(intent);
            } catch (Exception e) {
                jumpPowerUsage();
            }
        }
    };
    private StartcallBack xiaomi1=new StartcallBack() {
        @Override
        public void start() {
            Intent intent = new Intent();
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.miui.securitycenter",
                        "com.miui.permcenter.autostart.AutoStartManagementActivity"));
                BaseApplication.getInstance().startActivity(intent);
            } catch (Exception e) {
                jumpAPPInfo();
            }

        }
    };
    private StartcallBack xiaomi_battery=new StartcallBack() {
        @Override
        public void start() {
            try {
                Intent intent = new Intent("miui.intent.action.POWER_MANAGER");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                BaseApplication.getInstance().startActivity(intent);
            } catch (Exception e) {
                jumpPowerUsage();
            }
        }
    };
    private StartcallBack oppo1=new StartcallBack() {
        @Override
        public void start() {
            Intent intent = new Intent();
            try {
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("packageName", BaseApplication.getInstance().getPackageName());
                intent.setComponent(new ComponentName("com.coloros.safecenter",
                        "com.coloros.safecenter.startupapp.StartupAppListActivity"));
                BaseApplication.getInstance().startActivity(intent);
            } catch (Exception e) {
                Intent i = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.fromParts("package", BaseApplication.getInstance().getPackageName(), null));
                BaseApplication.getInstance().startActivity(i);

            }
        }
    };
    private StartcallBack oppo_battery=new StartcallBack() {
        @Override
        public void start() {
            Intent intent = new Intent();
            try {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(new ComponentName("com.coloros.oppoguardelf",
                        "com.coloros.powermanager.fuelgaue.PowerConsumptionActivity"));
                BaseApplication.getInstance().startActivity(intent);
            } catch (Exception e) {
                jumpPowerUsage();
            }
        }
    };

    public ArrayList<SetupTitleData> page1=new ArrayList<>();
    public ArrayList<SetupTitleData> page2=new ArrayList<>();
    public ArrayList<SetupTitleData> page3;

    public SetupData() {
        if (RomUtils.checkIsHuaweiRom()){
            initHuawei();
        }
        else if(RomUtils.checkIsOppoRom()){
            initoppo();
        }else if(RomUtils.checkIsVivoRom()){
            initvivo();
        }else if(RomUtils.checkIsMiuiRom()) {
            initxiaomi();
        }else {
            initother();
        }

        page3=new ArrayList<>();
        page3.add(new SetupTitleData(R.string.other_3_1, -1, -1, null));
        page3.add(new SetupTitleData(R.string.other_3_2, -1, -1, null));
        page3.add(new SetupTitleData(R.string.other_3_3, R.drawable.other_white, -1, null));
    }

    public void initHuawei(){
        page1.add(new SetupTitleData(R.string.huawei_1_1, -1, R.string.huawei_go_1, huawei1));
        page1.add(new SetupTitleData(R.string.huawei_1_2, -1, -1, null));
        page1.add(new SetupTitleData(R.string.huawei_1_3, R.drawable.huawei1, -1, null));

        page2.add(new SetupTitleData(R.string.huawei_2_1, -1, R.string.huawei_go_2, huawei_battery));
        page2.add(new SetupTitleData(R.string.huawei_2_2, R.drawable.huawei2, -1, null));

    }

    public void initoppo(){
        page1.add(new SetupTitleData(R.string.oppo_1_1, -1, R.string.oppo_go_1, oppo1));
        page1.add(new SetupTitleData(R.string.oppo_1_2, -1, -1, null));
        page1.add(new SetupTitleData(R.string.oppo_1_3, R.drawable.oppo1, -1, null));

        page2.add(new SetupTitleData(R.string.oppo_2_1, -1, R.string.oppo_go_2, oppo_battery));
        page2.add(new SetupTitleData(R.string.oppo_2_2, R.drawable.oppo2, -1, null));
    }

    public void initvivo(){
        page1.add(new SetupTitleData(R.string.vivo_1_1, -1, R.string.vivo_go_1, vivo1));
        page1.add(new SetupTitleData(R.string.vivo_1_2, -1, -1, null));
        page1.add(new SetupTitleData(R.string.vivo_1_3, R.drawable.vivo1, -1, null));

        page2.add(new SetupTitleData(R.string.vivo_2_1, -1, R.string.vivo_go_2, vivo_battery));
        page2.add(new SetupTitleData(R.string.vivo_2_2, R.drawable.vivo2, -1, null));
    }

    public void initxiaomi(){
        page1.add(new SetupTitleData(R.string.xiaomi_1_1, -1, R.string.xiaomi_go_1, xiaomi1));
        page1.add(new SetupTitleData(R.string.xiaomi_1_2, -1, -1, null));
        page1.add(new SetupTitleData(R.string.xiaomi_1_3, R.drawable.xiaomi1, -1, null));

        page2.add(new SetupTitleData(R.string.xiaomi_2_1, -1, R.string.xiaomi_go_2, xiaomi_battery));
        page2.add(new SetupTitleData(R.string.xiaomi_2_2, R.drawable.xiaomi2, -1, null));
    }

    public void initother(){
        page1.add(new SetupTitleData(R.string.other_1_1, -1, -1, null));
        page1.add(new SetupTitleData(R.string.other_1_2, -1, -1, null));
        page1.add(new SetupTitleData(R.string.other_1_3, -1, -1, null));
        page1.add(new SetupTitleData(R.string.other_1_4, -1, -1, null));

        page2.add(new SetupTitleData(R.string.other_2_1, -1, -1, null));
        page2.add(new SetupTitleData(R.string.other_2_2, -1, -1, null));
        page2.add(new SetupTitleData(R.string.other_2_3, -1, -1, null));
    }

    public class SetupTitleData{
        public int titleId;
        public int imageId;
        public int buttonTitle;
        public StartcallBack intent;

        public SetupTitleData(@StringRes int titleId,@DrawableRes int imageId,
                              @StringRes int buttonTitle,
                              StartcallBack intent) {
            this.imageId = imageId;
            this.titleId = titleId;
            this.buttonTitle = buttonTitle;
            this.intent = intent;

        }
    }

    private void jumpAPPInfo() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", BaseApplication.getInstance().getPackageName(), null);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setData(uri);
        BaseApplication.getInstance().startActivity(intent);
    }

    private void jumpPowerUsage() {
        Intent powerUsageIntent = new Intent(Intent.ACTION_POWER_USAGE_SUMMARY);
        powerUsageIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        BaseApplication.getInstance().startActivity(powerUsageIntent);
    }

    public interface StartcallBack{
        public void start();
    }
}
