/*
 * Contract for a two-sided audio/video packet buffer: writers push video, audio or combined
 * packets, and readers take them back one at a time or clear either side.
 */
package com.welmelin.video.avdata;

import com.welmelin.video.tlv.message.AVData;
import com.welmelin.video.tlv.message.AudioData;
import com.welmelin.video.tlv.message.VideoData;

public interface AVDataStream {
	public void writeVideoData(VideoData data);
	public void writeAudioData(AudioData data);
	public void writeAVData(AVData data);
	public AVData readAVData();
	public VideoData readVideoData();
	public AudioData readAudioData();
	public void clearVideoData();
	public void clearAudioData();
}
