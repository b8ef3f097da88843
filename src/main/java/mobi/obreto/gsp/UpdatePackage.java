package mobi.obreto.gsp;

import com.dallenor.core.component.application.BaseApplication;

import mobi.obreto.gsp.chat.callBack.ITValueCallBack;
import mobi.obreto.base.common.base.md.UpdateApp;
import mobi.obreto.base.common.logger.Logger;

/**
 * 后台检查新版本(ITService)：结果由 GossipHostUpdate 记下(GSPSharedPreferences.isNeedUpdate)
 */
public class UpdatePackage {
    private static final UpdatePackage INSTANCE = new UpdatePackage();

    public static UpdatePackage getInstance() {
        return INSTANCE;
    }

    public void checkVersion() {
        GossipHostUpdate.instance(BaseApplication.getInstance()).checkVersion(new ITValueCallBack<UpdateApp>() {
            @Override
            public void onError(int errCode, String errDescription) {
                Logger.d("checkVersion: " + errDescription);
            }

            @Override
            public void onSuccess(UpdateApp updateApp) {
                Logger.d("checkVersion: new version " + updateApp.versionName);
            }

            @Override
            public void onProgress(int position, String error) {
            }
        });
    }
}
