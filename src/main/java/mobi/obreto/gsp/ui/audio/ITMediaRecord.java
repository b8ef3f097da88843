package mobi.obreto.gsp.ui.audio;

import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import java.io.File;

import mobi.obreto.gsp.common.utils.PathUtils;

/**
 * Push-to-talk recorder of the chat screen: records AMR-NB into PathUtils.voicePath. While recording it sends the
 * screen's handler message 60 with the volume (0-100) as obj, and 61 when the time limit is reached.
 */
public class ITMediaRecord {
    public static final int MSG_VOLUME = 60;
    public static final int MSG_TIME_LIMIT = 61;
    private static final int MAX_RECORD_SECONDS = 60;
    private static final int VOLUME_INTERVAL_MS = 100;

    private final Handler handler;
    private MediaRecorder recorder;
    private boolean isRecording = false;
    private long startTime;
    private int recordTime;
    private String fileName;

    private final Runnable volumePoll = new Runnable() {
        @Override
        public void run() {
            if (!isRecording) {
                return;
            }
            if (SystemClock.elapsedRealtime() - startTime >= MAX_RECORD_SECONDS * 1000L) {
                stopRecoding();
                handler.sendEmptyMessage(MSG_TIME_LIMIT);
                return;
            }
            int volume = 0;
            try {
                // getMaxAmplitude is 0..32767
                volume = Math.min(100, recorder.getMaxAmplitude() * 100 / 32767);
            } catch (RuntimeException ignored) {
            }
            handler.sendMessage(Message.obtain(handler, MSG_VOLUME, volume));
            handler.postDelayed(this, VOLUME_INTERVAL_MS);
        }
    };

    public ITMediaRecord(Handler handler) {
        this.handler = handler;
    }

    public boolean isRecording() {
        return isRecording;
    }

    /** Starts recording a voice message to the given chat partner; the file is named after them and the time. */
    public String startRecording(String toChatUid) throws Exception {
        if (isRecording) {
            discardRecording();
        }
        fileName = new File(PathUtils.voicePath, toChatUid + "_" + System.currentTimeMillis() + ".amr").getAbsolutePath();
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setAudioChannels(1);
        recorder.setAudioSamplingRate(8000);
        recorder.setOutputFile(fileName);
        recorder.prepare();
        recorder.start();
        isRecording = true;
        recordTime = 0;
        startTime = SystemClock.elapsedRealtime();
        handler.post(volumePoll);
        return fileName;
    }

    /** Stops recording and keeps the file; getRecordTime() then gives its length in seconds. */
    public int stopRecoding() {
        if (!isRecording) {
            return recordTime;
        }
        isRecording = false;
        handler.removeCallbacks(volumePoll);
        recordTime = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // stopped right after start: nothing was recorded
            recordTime = 0;
        }
        recorder.release();
        recorder = null;
        return recordTime;
    }

    /** Stops recording and deletes what was recorded. */
    public void discardRecording() {
        if (isRecording) {
            stopRecoding();
        }
        if (fileName != null) {
            File file = new File(fileName);
            if (file.exists()) {
                file.delete();
            }
        }
        recordTime = 0;
    }

    public int getRecordTime() {
        return recordTime;
    }

    public String getFileName() {
        return fileName;
    }
}
