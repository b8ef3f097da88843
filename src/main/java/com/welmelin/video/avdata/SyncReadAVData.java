/*
 * Receive-side buffer. Incoming audio, video or combined packets are split into an audio and a
 * video AVDataQueue and reported to a ReadListener by sequence number. They are handed back one at
 * a time by non-blocking reads that return null when a queue is empty. Video reads keep the
 * speedup flag from the backlog size, while allowdata and alloAudiodata record whether the queues
 * have reached their fill thresholds. Each write cancels the FriendLiveCheck hang-up timer, and an
 * audio read that leaves both queues empty may start it again.
 */
package com.welmelin.video.avdata;

import com.welmelin.video.PhoneManager;
import com.welmelin.video.SingletonManager;
import com.welmelin.video.tlv.TlvData;
import com.welmelin.video.tlv.message.AVData;
import com.welmelin.video.tlv.message.AudioData;
import com.welmelin.video.tlv.message.VideoData;
import com.welmelin.video.utils.AMRUtil;

import java.lang.ref.WeakReference;

import org.solmeza.Logger;
import org.solmeza.LoggerFactory;

/**
 * 音视频同步方法
 * 将接收到的音视频数据放入FIFO队列，再从队列中取出数据进行播放
 */

public class SyncReadAVData implements AVDataStream {
	private Logger logger=LoggerFactory.getLogger(getClass());
	
	private static final boolean DEBUG = false;
	private static final String TAG = "SyncReadAVData";
	private static SyncReadAVData syncReadAVData;
	/**
	 * mRefPts and mRefSysTime pair a reference presentation time with the wall-clock time it was
	 * taken, for use by isAllowPlayedPts.
	 */
	private long mRefPts = 0;
	private long mRefSysTime = 0;
	private boolean allowdata=false;
	private boolean alloAudiodata=false;
	public boolean speedup=false;

	private ReadListener listener;

	//写入videodata 统计 
	private int count=0;
	private int audiocount=0;
	//写入音视频统计
	private int avCount=0;
	private PhoneManager phoneManager=SingletonManager.getInstance().getPhoneManager();
	/**
	 * These thresholds are half and a quarter of the per-queue cap. If frameTime*AudioFrame were
	 * 100, video counts as filled at 10 items and audio at 5, while each AVDataQueue keeps up to
	 * 21.
	 */
	private int cacheSize=1000/(PhoneManager.frameTime*PhoneManager.AudioFrame);
	private int cacheaudioSize=500/(PhoneManager.frameTime*PhoneManager.AudioFrame);
	private AVDataQueue mVideoQuee = new AVDataQueue();
	private AVDataQueue mAudioQuee = new AVDataQueue();
	private AudioData mLstAudioData = null;
	private VideoData mLstVideoData = null;
	private AVData mLastAVData;
	private boolean mIsPrepare = true;
	
	private AudioData mLstReadAudioData;
	private VideoData mLstReadVideoData;
	
	private SyncReadAVData() {
	}
	//根据配置获取当前采用AMR格式
	public AMRUtil.AMRType getAmrType(){
		return PhoneManager.AMRTYPE;
	}
	
	public static SyncReadAVData getInstance() {
		if (syncReadAVData == null)
			syncReadAVData = new SyncReadAVData();
		
		return syncReadAVData;
	}
	@Override
	public synchronized  void writeVideoData(VideoData data) {
		count++;
		if (listener != null) {
			// The listener hears the sequence number before the packet is queued.
			listener.recevieSeq(data.seq);
		}
		logger.info(TAG,"  ==========   writeVideoData:  "+count+"  seq ="+data.seq+"size ="+data.videoData.length);
		putData(data);
		mLstVideoData=data;
		checkPrepare();
	}
	
	@Override
	public synchronized void writeAudioData(AudioData data) {
		// Only the first audio packet since start, clearAudioData or reset is checked. When its
		// first six bytes match, a copy without them replaces the payload before it is queued.
		if (audiocount==0&& data.audioData[0]==(byte)0x23 && data.audioData[1]==(byte)0x21 && data.audioData[2]==(byte)0x41 && data.audioData[3]==(byte)0x4D && data.audioData[4]==(byte)0x52 && data.audioData[5]==(byte)0x0A) {
			byte[] buf=new byte[data.audioData.length-6];
			System.arraycopy(data.audioData, 6, buf, 0,data.audioData.length-6);
			data.audioData = buf;
		}
		
		if (listener != null) {
			listener.recevieSeq(data.seq);
		}
		putData(data);
		mLstAudioData = data;
		checkPrepare();
		
		audiocount++;
	}

	@Override
	public void writeAVData(AVData data) {
//		首包带6个字节的AMR文件头 #!AMR\n，播放前要去掉
		if (avCount==0&& data.audioData[0]==(byte)0x23 && data.audioData[1]==(byte)0x21 && data.audioData[2]==(byte)0x41 && data.audioData[3]==(byte)0x4D && data.audioData[4]==(byte)0x52 && data.audioData[5]==(byte)0x0A) {
			// avCount is reset only by reset and not by clearAudioData, so this header check runs
			// once per reset.
			byte [] buf=new byte[data.audioData.length-6];
			System.arraycopy(data.audioData, 6, buf, 0,data.audioData.length-6);
			data.audioData = buf;
		}
		
		if (listener != null) {
			listener.recevieSeq(data.seq);
		}
		
		putData(data);
		logger.info(TAG,"  ========== startTrack: AmrDecoder   writeAVData: audiocount "+audiocount+"  seq ="+data.seq+" video size= "+data.videoData.length);
		mLastAVData=data;
		checkPrepare();
		
		avCount++;
	}
	
	@Override
	public synchronized VideoData readVideoData() {
		 lastTime = System.currentTimeMillis();
		// poll does not block. An empty queue clears allowdata, so the buffer must refill to
		// cacheSize before that flag is set again.
		VideoData data = (VideoData)peekAVData(mVideoQuee);
		
		if (data != null) {
			if (listener != null) {
				listener.readSeq(data.seq);
			}
			mLstReadVideoData = data;
			logger.info("AVPlayBack",
					"run: decode bitmap ===========  " + 
							"mVideoQuee " + mVideoQuee.getQueueSize());
		} else {
			allowdata=false;
		}
		// With cacheSize 10 and 12 items queued, the first read leaves 11 and sets speedup, and
		// the next two reads keep it. The fourth read starts with 9 items, below 10, so peekAVData
		// clears the flag.
		if (mVideoQuee.getQueueSize() > cacheSize) {
			speedup = true;
		} else if (mVideoQuee.getQueueSize() < cacheSize/2) {
			speedup = false;
		}
		
		checkPrepare();
		return data;
	}

	@Override
	public synchronized AudioData readAudioData() {

		AudioData data = (AudioData)peekAudioData(mAudioQuee);
	
			checkPrepare();

			if (data != null) {
				logger.info(TAG,"readAudioData:  data=="+data);
				// This overwrites the last written audio packet, so getLastRectime and
				// checknulldata then see the packet just read.
				mLstAudioData = data;
			} else {
				alloAudiodata=false;
			}
		
			checknulldata();
		return data;
	}

	@Override
	public synchronized void clearVideoData() {
		mVideoQuee.clear();
		mLstVideoData = null;
		checkPrepare();
		
		allowdata=false;
		
		count=0;
	}

	@Override
	public synchronized void clearAudioData() {
		mAudioQuee.clear();
		mLstAudioData = null;
		checkPrepare();
		// Clears the video readiness flag allowdata, while alloAudiodata is left as it is.
		allowdata=false;
		audiocount=0;
	}
	
	
	public synchronized void reset() {
		mAudioQuee.clear();
		mVideoQuee.clear();
		mLstAudioData = null;
		mLstVideoData = null;
		count=0;
		audiocount=0;
		avCount=0;
		allowdata=false;
		
		// Returns to the buffering state, calling onBuffering on any live SyncEventListener, and
		// cancels a pending hang-up.
		setPrepare(true);
		FriendLiveCheck.getInstance().remove();
	}
	
	private void putData(TlvData data) {
		if (data instanceof AVData) {
			// A combined packet is split into its audio and video parts, one part to each queue.
			// Its audio part becomes mLstAudioData, so getLastRectime reflects it.
			mLstAudioData=((AVData) data).getAudioData();
			mAudioQuee.put(mLstAudioData);
			mVideoQuee.put(((AVData) data).getVideoData());
			logger.info(TAG,"putData: run: decode bitmap ===========  " + 
					"start rec AVData seq = "+mLstAudioData.seq);
		} else if (data instanceof AudioData) {
			mAudioQuee.put(data);
			logger.info(TAG,"putData: run: decode bitmap ===========  " + 
					"start rec AudioData seq = "+((AudioData) data).seq);
		} else if (data instanceof VideoData) {
			mVideoQuee.put(data);
			logger.info(TAG,"putData: run: decode bitmap ===========  " + 
					"start rec VideoData seq = "+((VideoData) data).seq);
		}
		// Once set, allowdata stays true until a video read finds its queue empty or a clear or
		// reset runs. alloAudiodata stays true until an audio read finds its queue empty.
		if (mVideoQuee.getQueueSize()>=cacheSize) {
			allowdata=true;
		}
		if (mAudioQuee.getQueueSize()>=cacheaudioSize) {
			alloAudiodata=true;
		}
		
		// Each received packet cancels the pending hang-up and lets start arm the timer again.
		FriendLiveCheck.getInstance().remove();//取消挂机
	}
	
	private TlvData peekAVData(AVDataQueue quee) {
		if (mVideoQuee.getQueueSize()<cacheSize) {
			speedup=false;
		}
		return quee.poll();
	}
	
	private TlvData peekAudioData(AVDataQueue quee) {
		int state = phoneManager.getCurrentStatus();
		if(state == 2)
			return quee.poll();
			
		return quee.poll();
	}	
	
	private void setPrepare(boolean isPrepare) {
		// The listener is held only weakly, so callbacks stop once it is garbage collected. true
		// reports onBuffering and false reports onPlaying.
		mIsPrepare = isPrepare;
		
		if (mSyncListenerRef != null) {
			SyncEventListener listener = mSyncListenerRef.get();
			if (listener != null) {
				if (mIsPrepare)
					listener.onBuffering();
				else
					listener.onPlaying();
			}
		}
	}
	
	private boolean isPrepared() {
		return mIsPrepare;
	}
	
	private TlvData getLstData(AVDataQueue quee) {
		if (quee == mAudioQuee) {
			return mLstAudioData;
		} else if (quee == mVideoQuee) {
			return mLstVideoData;
		}
		
		return null;
	}
	
	private boolean isPrepareOverflow() {
		AudioData data1 = (AudioData)mAudioQuee.getFstAVData();
		AudioData data2 = (AudioData)getLstData(mAudioQuee);
		
		if(data1 != null && data2 != null && (data2.seq - data1.seq) >= 2) {
			return true;
		}
	
		VideoData vData1 = (VideoData)mVideoQuee.getFstAVData();
		VideoData vData2 = (VideoData)getLstData(mVideoQuee);
		
		if(data1 != null && data2 != null && (data2.seq - data1.seq) >= 3000) {
			return true;
		}
		
		return false;
	}
	
	
	public long getLastRectime(){
		// Returns zero when no audio packet is recorded, for example right after a clear or reset.
		if (mLstAudioData!=null) {
			return mLstAudioData.serviceTime;
		}else {
			return 0;
		}
	}
	
	private boolean isPlayedOverflow() {
		return mAudioQuee.getFstAVData() == null && mVideoQuee.getFstAVData() == null;
	}
	
	private void setSyncPts() {
		mRefPts = Long.MAX_VALUE;
		AudioData data1 = (AudioData)mAudioQuee.getFstAVData();
		
		mRefSysTime = System.currentTimeMillis();
	}
	
	private boolean isAllowPlayedPts(int pts) {
		// Nothing may play while buffering. Otherwise a pts is due once the reference pts plus the
		// time elapsed since mRefSysTime reaches it. For example, a reference of 1000 taken 200 ms
		// ago allows pts up to 1200.
		if (isPrepared()) {
			return false;
		}
		return (((System.currentTimeMillis() - mRefSysTime) + mRefPts) >= pts);
	}
	
	
	private void checkPrepare() {
		
	}
	
	long lastTime;
 public void checkdelay(){
 }
private void checknulldata() {
	// Both queues must be empty, and either the last audio timestamp is more than 100 ms behind
	// the clock or alloAudiodata is set. readAudioData clears alloAudiodata on an empty read
	// before calling this, so in that case only the timestamp test counts.
	if ((mAudioQuee.getQueueSize()==0&&mVideoQuee.getQueueSize()==0)&&((mLstAudioData!=null&&System.currentTimeMillis()>mLstAudioData.timestamp+100)||alloAudiodata)) {
 		FriendLiveCheck.getInstance().start();// 10s 没有数据传输挂机
	}
}
	
	
	private WeakReference<SyncEventListener> mSyncListenerRef;
	public void setSyncEventListener(SyncEventListener l) {
		mSyncListenerRef = new WeakReference<SyncEventListener>(l);
	}
	
	public interface SyncEventListener {
		public void onBuffering();
		
		public void onPlaying();
	}

	public void setListener(ReadListener readlistener3){
		listener =readlistener3;
	}
	public interface ReadListener{
		/**
		 * 收到的包的序号
		 */
		void recevieSeq(long i);
		
		/**
		 * 消耗的包的序号
		 */
		void readSeq(long i);
	}

	@Override
	public AVData readAVData() {
		return null;
	}
}
