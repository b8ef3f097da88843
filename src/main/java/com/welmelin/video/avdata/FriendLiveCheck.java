/*
 * A singleton hang-up timer. start posts a task to a main-thread Handler that calls the listener's
 * frinedoffline after ten seconds, and remove cancels that task. The receive path calls remove for
 * each packet, so every arrival pushes the hang-up back.
 */
package com.welmelin.video.avdata;

import android.os.Handler;
import android.os.Looper;

public class FriendLiveCheck{
	public interface LiveCheckHangUpListner{
		void frinedoffline();
	}
	
	private static final long delaytime=1000*10;
	private static FriendLiveCheck instance;
	private boolean istart=false;
	private LiveCheckHangUpListner liveCheckHangUpListner;
	private Runnable hangupRunnable=new Runnable() {
		@Override
		public void run() {
			if (liveCheckHangUpListner != null) {
				liveCheckHangUpListner.frinedoffline();
			}
		}
	};
	private Handler handler;
	private FriendLiveCheck() {
		handler=new Handler(Looper.getMainLooper());
	}
	
	public static FriendLiveCheck getInstance(){
		if (instance==null) {
			instance=new FriendLiveCheck();
		}
		return instance;
	}

	public void start(){
		// istart stays true after the task has run, so once it fires, later start calls do nothing
		// until remove is called.
		if (istart) {
			return;
		}else {
			istart=true;
		}
		handler.removeCallbacks(hangupRunnable);
		handler.postDelayed(hangupRunnable, delaytime);
	}
	public void remove(){
		istart=false;
		handler.removeCallbacks(hangupRunnable);
	}
	public void setLiveCheckHangUpListner(LiveCheckHangUpListner liveCheckHangUpListner) {
		this.liveCheckHangUpListner = liveCheckHangUpListner;
	}
}
