/*
 * Runs a background thread that repeatedly takes one packet from each of SyncSendAVData's video,
 * audio and combined queues and hands the non-null ones to the video client. Video is sent only
 * when the phone type is 1, and each sent combined packet's sequence number goes to the
 * SendListener. start launches a new thread each time. stop signals that thread, waits for it to
 * end, then empties the send-side audio and video queues.
 */
package com.welmelin.video.avdata;

import com.welmelin.video.PhoneManager;
import com.welmelin.video.SingletonManager;
import com.welmelin.video.socket.AbstractVideoClient;
import com.welmelin.video.tlv.message.AVData;
import com.welmelin.video.tlv.message.AudioData;
import com.welmelin.video.tlv.message.VideoData;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

public class VideoSendManager {
	private Logger logger=LoggerFactory.getLogger(getClass());
	private VideoThread sendThread;
	private SendListener listener;
	private boolean mStoped=false;
	private PhoneManager phoneManager=SingletonManager.getInstance().getPhoneManager();
	private   AbstractVideoClient videoClient=SingletonManager.getInstance().getVideoServiceClient();
	private SyncSendAVData syncSendAVData=SyncSendAVData.getInstance();
	public VideoSendManager() {
		// The manager starts out stopped, so calling stop before any start returns at once.
		mStoped = true;
	}
	
	public void setListener(SendListener r){
		listener=r;
	}
	public void start() {
		mStoped=false;
		sendThread=new VideoThread();
		sendThread.start();
		
		
	}
	
	public void stop() {
		if (mStoped)
			return;
		// isStop is volatile, so the loop sees the change. join waits for the current iteration to
		// finish, including any send in progress.
		sendThread.setStoping();
		try {
			sendThread.join();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		syncSendAVData.clearAudioData();
		syncSendAVData.clearVideoData();
	}
	
	
	public class VideoThread extends Thread {
		private volatile boolean isStop=false;
		
		public void setStoping () {
			isStop = true;
		}
		@Override
		public void run(){
			VideoData videoData;
			AudioData audioData;
			AVData avData=null;
			while (!isStop) {
				try {
					// None of these reads block, so the loop keeps cycling while the queues are
					// empty. A video frame is taken off its queue even when it is not sent, so
					// with a phone type other than 1 it is dropped.
					videoData = syncSendAVData.readVideoData();
					audioData = syncSendAVData.readAudioData();
					avData=syncSendAVData.readAVData();
					if (phoneManager.getPhoneType()==1) {
							if (videoData != null) {
								VideoData videos = videoData;
								logger.info("VideoSendManager", " ==========  seq =" + videos.seq +" fromuid="+videos.fromUid + "Videodata length ="+videos.videoData.length+"serviceTime ="+videos.serviceTime);
								videoClient.sendMessage(videoData);
							}
					}
					if (audioData != null) {
							AudioData audios = audioData;
							logger.info("VideoSendManager", " ==========  seq =" + audios.seq +" fromuid="+audios.fromUid + "Audiodata length ="+audios.audioData.length+"serviceTime ="+audios.serviceTime );
							videoClient.sendMessage(audioData);
					}
					if (avData != null) {
							AVData audios = avData;
							logger.info("VideoSendManager", " ==========  seq =" + audios.seq +" fromuid="+audios.fromUid + "Audiodata length ="+audios.audioData.length+"Videodata length ="+((audios.videoData==null)?0:audios.videoData.length)+"serviceTime ="+audios.serviceTime);
							videoClient.sendMessage(avData);
							if (listener!=null) {
								listener.SendSeq(audios.seq);
							}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}
	
	public interface SendListener{
		
		void SendSeq(long i);
	}
}
