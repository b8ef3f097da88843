/*
 * Starts an AsyncTask on the shared thread-pool executor from SDK 11 on, otherwise with plain
 * execute.
 */
package mobi.obreto.gsp.common.utils;

import android.os.AsyncTask;
import android.os.Build;

public class TaskUtils {
	public  static <Params, Progress, Result> void executeAsyncTask(AsyncTask<Params, Progress, Result> asyncTask,Params... params) {
		if (Build.VERSION.SDK_INT >= 11) {
			asyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,	params);
		} else {
			asyncTask.execute(params);
		}
	}
}
