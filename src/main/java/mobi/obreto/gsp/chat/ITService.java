/*
 * A started, non-bindable service that reads the action string of each start intent and runs one
 * chat-related job. Depending on the action, it shows a notification, reconnects the chat server
 * and video SDK, checks the version, posts trends, loads room or group details, downloads a file,
 * starts push, syncs offline messages, builds a group icon or fetches a user. Starts that arrive
 * before multidex setup finishes, or that have no intent or action, do nothing. Long work goes to
 * bolts Tasks or logic callbacks, so onStartCommand returns at once.
 */
package mobi.obreto.gsp.chat;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;
import android.util.Log;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.core.common.push.message.impl.BaseMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.component.multidex.InstallMultiDexApplication;
import com.dallenor.core.entity.user.FriendEntity;
import com.dallenor.core.logic.IContactLogic;
import com.dallenor.core.logic.IDiscussGroupLogic;
import com.dallenor.core.logic.IPhotoWallLogic;
import com.dallenor.core.logic.callback.SimpleLogicCallBack;
import com.dallenor.core.logic.push.IPushLogic;
import com.welmelin.video.MoonVideoSDK;

import java.util.concurrent.Callable;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.UpdatePackage;
import mobi.obreto.gsp.chat.model.Notice;
import mobi.obreto.gsp.chat.provider.ITPushManager;
import mobi.obreto.gsp.common.utils.CommonUtils;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

public class ITService extends Service {

    @Override
	public int onStartCommand(final Intent intent, int flags, int startId){
    	// Until the multidex install manager reports completion, the intent is ignored and no
    	// action runs.
    	if (!InstallMultiDexApplication.getInstallMultiDexManager().isCompleted()){//未完成
            Log.d("MultiDexTask", "not Completed");
    		return super.onStartCommand(intent, Service.START_REDELIVER_INTENT, startId);
    	}
        // Android passes a null intent when it restarts a sticky service with no pending start, so
        // such restarts do no work.
        if (null == intent) {
        	Logger.w("启动服务的intent为null");
        	return super.onStartCommand(intent, Service.START_REDELIVER_INTENT, startId);
        }
            
        final String action = intent.getAction();
        if (TextUtils.isEmpty(action)) {
        	Logger.d("启动服务的action为null");
        	return super.onStartCommand(intent, Service.START_REDELIVER_INTENT, startId);
        }
        
        // All four logic objects are looked up from the app component on every start, even when
        // the action uses none of them.
        final IContactLogic mContactLogic = DaggerApplication.getAppComponent().getContactLogic();
        final IDiscussGroupLogic discussLogic = DaggerApplication.getAppComponent().getDiscussLogic();
        final IPushLogic pushLogic = DaggerApplication.getAppComponent().getPushLogic();
        final IPhotoWallLogic photoWallLogic = DaggerApplication.getAppComponent().getPhotoWallLogic();
        
        
        // The first matching action wins; an action that matches no branch falls through to the
        // final return with no work done.
        if (action.equals(ITActions.ACTION_SEND_NOTIFICATION)) {
            Notice notice = ITNotifier.instance().noticeFromIntent(intent);
            ITNotifier.instance().sendNotification(ITService.this, notice);
        } else if (action.equals(ITActions.ACTION_RECONNECT_CHAT_SERVER)) {
            // After reconnecting push, it also logs the video SDK in with the stored uid if that
            // SDK is not already logged in.
            pushLogic.connectChatServer();
            if(!MoonVideoSDK.getInstance(ITService.this).isLogin()) {
                MoonVideoSDK.getInstance(ITService.this).loginChatSDK(GSPSharedPreferences.getInstance().getUid());
            }
        } else if (action.equals(ITActions.ACTION_CHECK_VERSION)) {
        	UpdatePackage.getInstance().checkVersion();
        } else if (action.equals(ITActions.ACTION_UPLOAD_PHOTO)) {
        	final String uid = GSPSharedPreferences.getInstance().getUid();
        	// Posting trends is skipped when no uid is stored.
        	if (!TextUtils.isEmpty(uid)){
        		photoWallLogic.postUserTrends(uid);
        	}	
        } else if (action.equals(ITActions.ACTION_LOAD_LIVE_ROOM_DETAIL)) {
        	String gid = intent.getStringExtra("gid");
        	String token = intent.getStringExtra("token");
        	String area = intent.getStringExtra("area");
        	// The gid, token and area extras are passed on unchecked and may be null.
        	ITGroupManager.instance().loadLiveRoomDetail(gid, token, area, null);
		}else if(action.equals(ITActions.ACTION_DOWNLOAD_FILE)){
		       // id defaults to -1 and the download runs only for positive ids, so an intent
		       // without an id extra does nothing.
		       final int id = intent.getIntExtra("id", -1);
	            final String url = intent.getStringExtra("url");
	            final String from = intent.getStringExtra("from");
	            final String to = intent.getStringExtra("to");
	            final String localUrl = intent.getStringExtra("savePath");
	            if(id > 0){
	            Task.callInBackground(new Callable<Void>() {

	                @Override
	                public Void call() throws Exception {
	                    // Runs off the main thread. It fetches the url's bytes, writes them to
	                    // savePath, and then sets the message row's status to SUCCESS (ordinal 0).
	                    // If any step throws, the task is faulted and the status is not changed.
	                    CommonUtils.writeFile(
	                    		DaggerApplication.getAppComponent().getHttpRequestClient().get(url), 
	                            localUrl);
	                    ContentValues cv = new ContentValues();
	                    cv.put("status", Integer.valueOf(ITMessage.Status.SUCCESS.ordinal()));
	                    ITConversationManager.instance().updateMessage(id, cv);
	                    return null;
	                }
	            }).continueWith(new Continuation<Void, Object>() {

	                @Override
	                public Object then(Task<Void> task) throws Exception {
	                    // The completion broadcast is sent on the UI thread and only when the
	                    // download and update succeeded. It carries from, to and id; a failure
	                    // sends nothing.
	                    if (!task.isFaulted()) {
	                    	Intent intent = new Intent(BaseMessageProcessor.ACTION_VOICE_COMPLETE_BROADCAST);
	                        intent.putExtra("from", from);
	                        intent.putExtra("to", to);
	                        intent.putExtra("id", id);
	                        ITService.this.sendOrderedBroadcast(intent, null);
	                    }
	                    return null;
	                }
	            }, Task.UI_THREAD_EXECUTOR);
	            }
		}else if (action.equals(ITActions.ACTION_CHECK_PUSH)) {
			// Starts push on a background thread, and the task's outcome is not observed.
			Task.callInBackground(new Callable<Object>() {
				
				@Override
				public Object call() throws Exception {
					ITPushManager.getInstance().startPush();
					return null;
				}
			});
        }else if (TextUtils.equals(action, ITActions.ACTION_SYNC_OFFLINE_MESSAGES)) {
        	//联网同步离线消息
        	discussLogic.syncOfflineMessages(new SimpleLogicCallBack<>());
        } else if (TextUtils.equals(action, ITActions.ACTION_LOAD_DISCUSS_GROUP_DETAIL)) {
        	//获取讨论组详情
        	String gid = intent.getStringExtra("gid");
        	if(!TextUtils.isEmpty(gid)){
        		// Passes true along with a callback whose result is ignored here; an empty gid
        		// skips the request.
        		discussLogic.loadDiscussGroupDetail(gid, true, new SimpleLogicCallBack());
        	}
		}else if (TextUtils.equals(action, ITActions.ACTION_GEN_DISCUSS_GROUP_ICON)){
        	//创建讨论组头像
        	final String gid = intent.getStringExtra("gid");
        	if(!TextUtils.isEmpty(gid)){
        		// Only onSuccess is overridden, and it broadcasts the group id so listeners can
        		// refresh the icon.
        		discussLogic.genDiscussIcon(gid, new SimpleLogicCallBack<String>(){

					@Override
					public void onSuccess(String result) {
						Intent intent = new Intent(BaseMessageProcessor.ACTION_GEN_DISCUSS_ICON_BROADCAST);
        				intent.putExtra("gid", gid);
        				ITService.this.sendOrderedBroadcast(intent, null);
					}
        			
        		});
        	}
        }else if (TextUtils.equals(action, ITActions.ACTION_GET_USER_INFO)){
        	//获取用户信息
        	final String userId = intent.getStringExtra("userId");
        	if(!TextUtils.isEmpty(userId)){
					// Fetches the user from the network, and on success the callback stores the
					// result synchronously in the friend store.
					mContactLogic.asyncGetFriendFromNet(userId, new SimpleLogicCallBack<FriendEntity>() {
						@Override
						public void onSuccess(FriendEntity result) {
							//存入到friend 数据库
							mContactLogic.syncSaveFriend(result);
						}
					});
        	}
		}
    	
     
        // Every handled or ignored action ends here; the flags argument passed to super is
        // START_REDELIVER_INTENT, not the incoming flags.
        return super.onStartCommand(intent, Service.START_REDELIVER_INTENT, startId);
    }

	@Override
	public IBinder onBind(Intent arg0) {
		// Returning null means clients cannot bind, so the service is reached only through start
		// intents.
		return null;
	}
}
