package com.welmelin.video;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.Handler;

/**
 * 铃声播放（raw 资源）
 */
public class ITMediaPlayer {
    private static ITMediaPlayer instance;
    private final Handler handler;
    private MediaPlayer player;

    private ITMediaPlayer(Handler handler) {
        this.handler = handler;
    }

    public static synchronized ITMediaPlayer getInstance(Handler handler) {
        if (instance == null) {
            instance = new ITMediaPlayer(handler);
        }
        return instance;
    }

    public void startRawPlay(final Context context, final int rawId, final boolean loop) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                stop();
                player = MediaPlayer.create(context, rawId, new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build(), 0);
                if (player == null) {
                    return;
                }
                player.setLooping(loop);
                player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                    @Override
                    public void onCompletion(MediaPlayer mp) {
                        if (!loop) {
                            stop();
                        }
                    }
                });
                player.start();
            }
        });
    }

    public void stopPlayer() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                stop();
            }
        });
    }

    private void stop() {
        if (player != null) {
            player.stop();
            player.release();
            player = null;
        }
    }
}
