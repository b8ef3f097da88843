/*
 * Runs when the multidex install reports completion. If the device has a network, a uid is stored
 * and the push logic reports no connection, it starts ITService with the reconnect-chat-server
 * action.
 */
package com.dallenor.core.component.multidex.callback;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.push.IPushLogic;
import com.vallavan.support.multidex.InstallCompleteCallback;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.ITActions;
import mobi.obreto.gsp.chat.ITService;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.NetworkUtils;

public class BootCompleteCallback implements InstallCompleteCallback {

    @Override
    public void onCompleted(final Context context) {
        Logger.d("InstallCompleteCallback", "BootCompleteCallback");
        final IPushLogic pushLogic = DaggerApplication.getAppComponent().getPushLogic();

        // The && chain short-circuits, so the uid and push state are read only when a network is
        // available. A null or empty uid counts as empty and skips the reconnect.
        if (NetworkUtils.isNetworkAvailable(context)
                && !TextUtils.isEmpty(GSPSharedPreferences.getInstance().getUid())
                && !pushLogic.isConnected()) {
            Intent intent = new Intent(context, ITService.class);
            intent.setAction(ITActions.ACTION_RECONNECT_CHAT_SERVER);
            context.startService(intent);
        }
    }
}
