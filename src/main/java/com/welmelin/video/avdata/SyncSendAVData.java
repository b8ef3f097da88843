/*
 * Send-side buffer. Writers push video, audio and combined packets into three separate
 * AVDataQueues, and VideoSendManager's thread drains them with non-blocking reads that return null
 * when a queue is empty. Each queue drops its oldest packet once it is over its cap.
 * isAudioHasData records whether audio was written since the last clear or reset, and one shared
 * instance is reached through getInstance.
 */
package com.welmelin.video.avdata;

import com.welmelin.video.tlv.TlvData;
import com.welmelin.video.tlv.message.AVData;
import com.welmelin.video.tlv.message.AudioData;
import com.welmelin.video.tlv.message.VideoData;

public class SyncSendAVData implements AVDataStream {
	private static final boolean DEBUG = false; 
	private static final String TAG = "SyncAVData";
	private static SyncSendAVData syncSendAVData;
	private int count=0;
	private AVDataQueue mVideoQuee = new AVDataQueue();
	private AVDataQueue mAudioQuee = new AVDataQueue();
	private AVDataQueue mAVDataQuee = new AVDataQueue();
	private boolean isAudioHasData = false;
	
	private SyncSendAVData() {
	}

	public static SyncSendAVData getInstance() {
		if (syncSendAVData == null)
			syncSendAVData = new SyncSendAVData();
		
		return syncSendAVData;
	}
	
	@Override
	public synchronized void writeVideoData(VideoData data) {
		count++;

			putData(data, mVideoQuee, mAudioQuee);
	}
	
	public boolean getisAudioHasData() {
		return isAudioHasData;
	}

	@Override
	public synchronized void writeAudioData(AudioData data) {
		isAudioHasData = true;
		putData(data, mAudioQuee, mVideoQuee);
	}
	@Override
	public synchronized void writeAVData(AVData data) {
			// Combined packets skip putData and go to a third queue, which neither the clear
			// methods nor reset empty.
			mAVDataQuee.put(data);
	}

	@Override
	public AVData readAVData() {
		AVData data = (AVData) peekAVData(mAVDataQuee);
		return data;
	}

	@Override
	public synchronized VideoData readVideoData() {
		VideoData data = (VideoData)peekAVData(mVideoQuee);
		return data;
	}

	@Override
	public synchronized AudioData readAudioData() {
		AudioData data = (AudioData)peekAVData(mAudioQuee);
		return data;
	}

	@Override
	public synchronized void clearVideoData() {
		mVideoQuee.clear();
		// Clearing either queue also clears isAudioHasData.
		isAudioHasData = false;
	}

	@Override
	public synchronized void clearAudioData() {
		mAudioQuee.clear();
		isAudioHasData = false;
	}
	
	
	public synchronized void reset() {
		mAudioQuee.clear();
		mVideoQuee.clear();
		isAudioHasData = false;
	}
	

	
	private void putData(TlvData data, AVDataQueue quee, AVDataQueue slQuee) {
		quee.put(data);
	}
	
	private TlvData peekAVData(AVDataQueue quee) {
		return quee.poll();
	}
}
