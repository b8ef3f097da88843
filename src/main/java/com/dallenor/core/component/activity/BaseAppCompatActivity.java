package com.dallenor.core.component.activity;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import com.dallenor.core.util.AlertDialogUtils;
import com.dallenor.core.util.StartActivityUtil;
import com.vallavan.support.component.handler.TmLifecycleHandler;

import java.util.List;

import mobi.obreto.gsp.R;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * <pre>
 *  Description :Activity基类，提供随生命周期失效的Handler和权限回调
 * </pre>
 */
public class BaseAppCompatActivity extends AnalyticsActivity implements EasyPermissions.PermissionCallbacks {

    private Handler mHandler;

    public Handler getHandler() {
        if (mHandler == null) {
            mHandler = new TmLifecycleHandler(getLifecycleObservable()) {
                @Override
                public void handleMessage(Message msg) {
                    BaseAppCompatActivity.this.handleMessage(msg);
                }
            };
        }
        return mHandler;
    }

    protected void handleMessage(Message msg) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
    }

    /**
     * 权限被永久拒绝时提示，去应用详情页手动授权
     */
    public void showAlwayDeniedDialog(String title) {
        AlertDialogUtils.showNormalAlert(this, getString(R.string.permission_tip), title,
                (dialog, which) -> startActivity(StartActivityUtil.getAppDetailSettingIntent(this)),
                null, false);
    }
}
