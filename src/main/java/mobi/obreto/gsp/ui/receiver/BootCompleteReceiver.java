package mobi.obreto.gsp.ui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.dallenor.core.component.multidex.InstallMultiDexApplication;
import com.dallenor.core.component.multidex.callback.BootCompleteCallback;
import com.dallenor.core.component.multidex.callback.NetworkChangeCallback;
import com.vallavan.support.multidex.InstallCompleteCallback;
import com.vallavan.support.multidex.InstallMultiDexManager;

/**
 * Boot and network changes: reconnect the chat server (through the multidex-complete callbacks) once start-up is done.
 */
public class BootCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        InstallCompleteCallback callback;
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            callback = new NetworkChangeCallback();
        } else if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            callback = new BootCompleteCallback();
        } else {
            return;
        }
        InstallMultiDexManager manager = InstallMultiDexApplication.getInstallMultiDexManager();
        if (manager.isCompleted()) {
            callback.onCompleted(context.getApplicationContext());
        } else {
            manager.addInstallCompleteCallback(callback);
        }
    }
}
