package mobi.obreto.gsp.ui.audio;

import android.media.MediaPlayer;
import android.os.Handler;

/**
 * Plays a voice message file. When the file ends (or can not be played) it sends the chat screen's handler
 * message 62, on which the screen stops the playing voice message (its animation and state).
 */
public class ITMediaPlayer {
    public static final int MSG_PLAY_STOPPED = 62;

    private final Handler handler;
    private MediaPlayer player;

    public ITMediaPlayer(Handler handler) {
        this.handler = handler;
    }

    public void startPlay(String filePath) {
        stopPlayer();
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                handler.sendEmptyMessage(MSG_PLAY_STOPPED);
            }
        });
        try {
            player.setDataSource(filePath);
            player.prepare();
            player.start();
        } catch (Exception e) {
            handler.sendEmptyMessage(MSG_PLAY_STOPPED);
        }
    }

    public void stopPlayer() {
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException ignored) {
            }
            player.release();
            player = null;
        }
    }
}
