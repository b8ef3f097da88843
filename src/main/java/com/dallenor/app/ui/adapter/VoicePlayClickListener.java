package com.dallenor.app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.AsyncTask;
import android.os.Handler;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.io.File;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.msgBody.VoiceMessageBody;
import mobi.obreto.gsp.chat.provider.ChatFileManager;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.ui.audio.ITMediaPlayer;

public class VoicePlayClickListener implements View.OnClickListener {
    private final ITMessage message;
    private final VoiceMessageBody voiceBody;
    private final ImageView voiceIconView;
    private final ImageView iv_read_status;
    private final BaseAdapter adapter;
    private final Context context;
    private final ITMediaPlayer audioPlayer;
    private final ITMessage.ChatType chatType;
    public static boolean isPlaying = false;
    public static VoicePlayClickListener currentPlayListener = null;

    public VoicePlayClickListener(ITMessage message, ImageView v, ImageView iv_read_status, BaseAdapter adapter, Context context, Handler handler) {
        this.message = message;
        voiceBody = (VoiceMessageBody) message.getBody();
        this.iv_read_status = iv_read_status;
        this.adapter = adapter;
        voiceIconView = v;
        this.context = context;
        this.chatType = message.chatType;
        audioPlayer = new ITMediaPlayer(handler);
    }

    public void stopPlayVoice() {
        voiceAnimation.stop();
        if (message.direct == ITMessage.Direct.RECEIVE) {
            voiceIconView.setImageResource(R.drawable.chatfrom_voice_playing);
        } else {
            voiceIconView.setImageResource(R.drawable.chatto_voice_playing);
        }
        // stop play voice
        audioPlayer.stopPlayer();
        isPlaying = false;
        ((MessageAdapter) adapter).playMsgId = null;
        adapter.notifyDataSetChanged();
    }

    public void playVoice(String filePath) {
        if (!(new File(filePath).exists())) {
            return;
        }
        ((MessageAdapter) adapter).playMsgId = message.msgId;

        isPlaying = true;
        currentPlayListener = this;
        audioPlayer.startPlay(filePath);
        showAnimation();

        // 如果是接收的消息
        if (message.direct == ITMessage.Direct.RECEIVE) {
            try {
                if (!message.isAcked) {
                    message.isAcked = true;
                }
            } catch (Exception e) {
                message.isAcked = false;
            }
            if (!message.isListened() && iv_read_status != null && iv_read_status.getVisibility() == View.VISIBLE) {
                // 隐藏自己未播放这条语音消息的标志
                iv_read_status.setVisibility(View.INVISIBLE);
                message.saveListened(true);
            }
        }
    }

    private AnimationDrawable voiceAnimation = null;

    private void showAnimation() {
        // 播放动画
        if (message.direct == ITMessage.Direct.RECEIVE) {
            voiceIconView.setImageResource(R.drawable.voice_from_icon);
        } else {
            voiceIconView.setImageResource(R.drawable.voice_to_icon);
        }
        voiceAnimation = (AnimationDrawable) voiceIconView.getDrawable();
        voiceAnimation.start();
    }

    @Override
    public void onClick(View v) {
        String st = context.getResources().getString(R.string.is_download_voice_click_later);

        if (isPlaying) {

            if (((MessageAdapter) adapter).playMsgId != null && ((MessageAdapter) adapter).playMsgId.equals(message.msgId)) {
                currentPlayListener.stopPlayVoice();
                return;
            }
            currentPlayListener.stopPlayVoice();
        }
        // 发送方的消息直接播放
        if (message.direct == ITMessage.Direct.SEND) {
            playVoice(voiceBody.localUrl);
        } else {
            // 收方的消息
            if (message.status == ITMessage.Status.SUCCESS) {
                File file = new File(voiceBody.localUrl);
                if (file.exists() && file.isFile()) {
                    playVoice(voiceBody.localUrl);
                } else {
                    System.err.println("file not exist");
                }

            } else if (message.status == ITMessage.Status.INPROGRESS) {
                ToastUtils.showShort(st);
            } else if (message.status == ITMessage.Status.FAIL) {
                ToastUtils.showShort(st);

                // 重新去文件队列去下载语音消息
                new AsyncTask<Void, Void, Void>() {
                    @Override
                    protected Void doInBackground(Void... params) {
                        ChatFileManager.getInstance().putQueue(message);

                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void result) {
                        super.onPostExecute(result);
                        adapter.notifyDataSetChanged();
                    }

                }.execute();

            }

        }

    }

}
