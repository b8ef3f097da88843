package mobi.obreto.gsp;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SystemUtils;

/**
 * 检查新版本：向更新服务器(ProtoConstant.updateUrl)询问最新的 versionCode，比当前版本新则记下需要更新
 */
public class UpdatePackage {
    private static final UpdatePackage INSTANCE = new UpdatePackage();

    public static UpdatePackage getInstance() {
        return INSTANCE;
    }

    public void checkVersion() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(ProtoConstant.updateUrl).openConnection();
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    byte[] buffer = new byte[4096];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        out.write(buffer, 0, n);
                    }
                    in.close();
                    int versionCode = new JSONObject(out.toString("UTF-8")).optInt("versionCode");
                    GSPSharedPreferences.getInstance().setNeedUpdate(versionCode > SystemUtils.getPackageInfo().versionCode);
                } catch (Exception e) {
                    Logger.e("checkVersion: " + e);
                }
            }
        }).start();
    }
}
