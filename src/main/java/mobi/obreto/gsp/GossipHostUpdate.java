package mobi.obreto.gsp;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.dallenor.core.util.GsonUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import mobi.obreto.base.common.base.md.UpdateApp;
import mobi.obreto.gsp.chat.callBack.ITProgressCallBack;
import mobi.obreto.gsp.chat.callBack.ITValueCallBack;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.PathUtils;
import mobi.obreto.gsp.common.utils.SystemUtils;

/**
 * 版本更新：向更新服务器(ProtoConstant.updateUrl)询问最新版本，比当前新时记下需要更新；下载新的安装包
 */
public class GossipHostUpdate {
    private static GossipHostUpdate instance;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private UpdateApp mUpdateApp;

    public static synchronized GossipHostUpdate instance(Context context) {
        if (instance == null) {
            instance = new GossipHostUpdate();
        }
        return instance;
    }

    /** 回调在主线程：有新版本 onSuccess，已是最新或失败 onError */
    public void checkVersion(final ITValueCallBack<UpdateApp> callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(ProtoConstant.updateUrl).openConnection();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    copy(connection.getInputStream(), body, -1, null);
                    final UpdateApp updateApp = GsonUtil.fromJson(body.toString("UTF-8"), UpdateApp.class);
                    final boolean newer = updateApp.versionCode > SystemUtils.getPackageInfo().versionCode;
                    mUpdateApp = updateApp;
                    GSPSharedPreferences.getInstance().setNeedUpdate(newer);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (newer) {
                                callBack.onSuccess(updateApp);
                            } else {
                                callBack.onError(0, "latest version");
                            }
                        }
                    });
                } catch (final Exception e) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onError(-1, e.toString());
                        }
                    });
                }
            }
        }).start();
    }

    /** 下载安装包到 PathUtils.rootPath，进度(0-100)在下载线程上回调 */
    public void download(final ITProgressCallBack callBack) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String url = mUpdateApp != null && !TextUtils.isEmpty(mUpdateApp.url) ? mUpdateApp.url : ProtoConstant.downloadUrl;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    copy(connection.getInputStream(), new FileOutputStream(PathUtils.rootPath + "update.apk"),
                            connection.getContentLength(), callBack);
                    callBack.onSuccess();
                } catch (IOException e) {
                    callBack.onError(-1, e.toString());
                }
            }
        }).start();
    }

    private static void copy(InputStream in, OutputStream out, int length, ITProgressCallBack callBack) throws IOException {
        try (InputStream input = in; OutputStream output = out) {
            byte[] buffer = new byte[8192];
            long done = 0;
            for (int n; (n = input.read(buffer)) > 0; ) {
                output.write(buffer, 0, n);
                done += n;
                if (callBack != null && length > 0) {
                    callBack.onProgress((int) (done * 100 / length), null);
                }
            }
        }
    }
}
