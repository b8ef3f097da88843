/*
 * A lazily created singleton that fetches shake info over HTTP on a background task and reports
 * the result to a caller's Handler. The request uses the stored uid and token and an area read
 * from the config ini, with the stored area as default. On code 200 the Handler gets what=1,
 * arg1=type and obj=the data object. Other codes and errors give what=2.
 */
package mobi.obreto.gsp.chat;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.common.http.impl.OkHttpRequestClient;
import com.dallenor.core.component.application.DaggerApplication;

import java.util.concurrent.Callable;

import mobi.obreto.base.common.logger.CfgIni;
import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.proto.ProtoConstant;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

import org.json.JSONObject;

public class ITShakeManager {
	public static final int OFFICIAL_ACCOUNT = 1;
	private static ITShakeManager instance;
	private static Context mContext;

	private final boolean TEST_MOD = false;
	
	private ITShakeManager() {
		mContext = DallenorApplication.getInstance();
	}

	/**
	 * Creation happens under the class lock, so concurrent first calls still produce a single
	 * instance.
	 */
	public static ITShakeManager instance() {
		synchronized (ITShakeManager.class) {
			if (null == instance) {
				instance = new ITShakeManager();
			}
			return instance;
		}
	}

	/**
	 * Returns immediately, and the handler later receives one message per call, either from the
	 * task body or from the continuation.
	 */
	public void getShakeInfo(final Handler handler){
		Task.callInBackground(new Callable<Integer>() {
			
			@Override
			public Integer call() throws Exception {
				String uid = GSPSharedPreferences.getInstance().getUid();
				String token = GSPSharedPreferences.getInstance().getToken();
				String area = GSPSharedPreferences.getInstance().getArea();
				// Reads key area in section dallenor and falls back to the stored area when the
				// key is absent.
				String serverArea = CfgIni.getInstance().getValue(
						"dallenor", "area", area);
				String url = ProtoConstant.SHAKE_URL + "?uid=" + uid + "&token=" + token + "&area=" + serverArea;
				// token 不写入日志
				Logger.d("getShakeInfo url = " + ProtoConstant.SHAKE_URL + "?uid=" + uid + "&area=" + serverArea);
				byte [] ret = DaggerApplication.getAppComponent().getHttpRequestClient().get(url, OkHttpRequestClient.TYPE_JSON);
				// Decodes with the platform default charset.
				String res = new String(ret);
				Logger.d("getShakeInfo res = " + res);
				JSONObject jo = new JSONObject(res);
				// A missing or non-numeric code throws here, outside the try, which faults the
				// task; the continuation then reports it.
				int code = jo.getInt("code");
				Message message = handler.obtainMessage();
				try {
					// For example, {"code":200,"type":1,"data":{}} yields what=1, arg1=1 and obj
					// set to that empty data object.
					if(code == 200) {
						int  type = jo.getInt("type");
						JSONObject data = jo.getJSONObject("data");
						message.what = 1;
						message.arg1 = type;
						message.obj = data;
					} else {
						message.what = 2;
						message.arg1 = code;
						message.obj = "";
					}
				}catch (Exception e) {
					Logger.e(e);
					message.what = 2;
					message.arg1 = code;
					message.obj = e.getMessage();
				}
				handler.sendMessage(message);
				return code;
			}
		}).continueWith(new Continuation<Integer, Object>() {
			
			@Override
			public Object then(Task<Integer> task) throws Exception {
				
				// Only failures before the try reach this branch (network, decoding or a missing
				// code), and they report what=2 with arg1=-1.
				if(task.isFaulted()){
					Message message = handler.obtainMessage();
					message.what = 2;
					message.arg1 = -1;
					message.obj = task.getError().getMessage();
					
					handler.sendMessage(message);
				}
				return null;
			}
		});
		
		
	}

	
}
