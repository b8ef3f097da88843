/*
 * Downloads the files attached to chat image and voice messages one at a time in the background,
 * saves each result to the message store and announces it with an ordered broadcast. Callers hand
 * messages to the shared instance through putQueue. putQueue keys them by message id in a
 * synchronized map, so a message already waiting or downloading is not queued twice. startDownload
 * starts one queued message only when no download is running, which it tracks with the isProgress
 * flag under the instance lock. When that task finishes, its continuation broadcasts the outcome,
 * removes the message from the map and calls startDownload again, so the queue drains as a chain.
 */
package mobi.obreto.gsp.chat.provider;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import bolts.Continuation;
import bolts.Task;

import com.dallenor.app.ui.DallenorApplication;
import com.dallenor.core.common.http.IHttpRequestClient;
import com.dallenor.core.common.push.message.impl.BaseMessageProcessor;
import com.dallenor.core.component.application.DaggerApplication;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import mobi.obreto.base.common.logger.Logger;
import mobi.obreto.gsp.chat.ITConversationManager;
import mobi.obreto.gsp.chat.ITMessage;
import mobi.obreto.gsp.chat.msgBody.ImageMessageBody;
import mobi.obreto.gsp.chat.msgBody.VoiceMessageBody;
import mobi.obreto.gsp.common.utils.PathUtils;

public class ChatFileManager {

    private static ChatFileManager instance;

    /**
     * Creates the shared instance lazily; synchronized so two threads making the first call cannot
     * each build one.
     */
    public static synchronized ChatFileManager getInstance() {
        if (instance == null) {
            instance = new ChatFileManager();
        }
        return instance;
    }

    /**
     * True while one message's task and its continuation are running; it is read and written only
     * under the instance lock, and it stops startDownload from starting a second task.
     */
    private boolean isProgress = false;
    private final Context mContext = DallenorApplication.getInstance().getApplicationContext();
    /**
     * Holds queued and in-flight messages by id; an entry stays until its continuation has
     * broadcast the result, so isExist also rejects a message whose download is still running.
     */
    private final Map<Integer, ITMessage> map = Collections.synchronizedMap(new HashMap<>());
    private final IHttpRequestClient mHttpRequestClient;

    public ChatFileManager() {
        mHttpRequestClient = DaggerApplication.getAppComponent().getHttpRequestClient();
    }

    /**
     * Ignores a message whose id is already present; otherwise it queues the message and tries to
     * start a download, which does nothing while another runs because the chain will reach the new
     * entry later.
     */
    public synchronized void putQueue(ITMessage message) {
        if (!isExist(message.id)){
            map.put(message.id, message);
            startDownload();
        }
    }

    private boolean isExist(int id) {
        return map.containsKey(id);
    }

    private synchronized void startDownload() {
        if (isProgress) return;
        // Iterates over a copy so that map.remove in a continuation on another thread cannot
        // disturb the loop; the break at the end means only the first message of the copy is
        // started per call, in HashMap order rather than queuing order.
        for (final ITMessage message : new ArrayList<>(map.values())) {
            isProgress = true;
            Task.call(new Callable<Void>() {
                @Override
                public Void call() throws Exception {
                    // Only IMAGE and AUDIO bodies are fetched; other types skip the switch but
                    // still get the broadcast and the map removal in the continuation.
                    switch (message.type) {
                        case IMAGE:
                            ImageMessageBody body = (ImageMessageBody) message.getBody();
                            try {
                                // Both URLs are needed; if either is empty nothing is fetched, and
                                // the message keeps whatever status it had, which is still written
                                // and broadcast below.
                                if (!TextUtils.isEmpty(body.remoteUrl)
                                        && !TextUtils.isEmpty(body.localUrl)) {
                                    downloadFile(body.remoteUrl, body.localUrl);
                                    // downloaded is set only when a thumbnail URL exists and both
                                    // files were fetched; an image without a thumbnail reaches
                                    // SUCCESS with downloaded unchanged.
                                    if (!TextUtils.isEmpty(body.thumbnailUrl)) {
                                        String thumbPath = PathUtils.thumbImagePath + body.fileName;
                                        downloadFile(body.thumbnailUrl, thumbPath);
                                        body.downloaded = true;
                                    }
                                    message.status = ITMessage.Status.SUCCESS;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                message.status = ITMessage.Status.FAIL;
                            }
                            // Persists only the status column, as the enum ordinal, for this
                            // message id, whether the download succeeded, failed or was skipped.
                            ContentValues values = new ContentValues();
                            values.put("status", message.status.ordinal());
                            ITConversationManager.instance().updateMessage(message.id, values);
                            break;
                        case AUDIO:
                            VoiceMessageBody voiceMessageBody = (VoiceMessageBody) message.getBody();
                            try {
                                if (!TextUtils.isEmpty(voiceMessageBody.remoteUrl)
                                        && !TextUtils.isEmpty(voiceMessageBody.localUrl)) {
                                    downloadFile(voiceMessageBody.remoteUrl, voiceMessageBody.localUrl);
                                    message.status = ITMessage.Status.SUCCESS;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                message.status = ITMessage.Status.FAIL;
                            }
                            values = new ContentValues();
                            values.put("status", message.status.ordinal());
                            ITConversationManager.instance().updateMessage(message.id, values);
                            break;
                        default:
                            break;
                    }
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR).continueWith(new Continuation<Void, Void>() {
                @Override
                public Void then(Task<Void> task) throws Exception {
                    // continueWith runs this even when the background task faulted with an
                    // exception other than IOException, so the queue keeps moving in every case.
                    Intent intent = new Intent(BaseMessageProcessor.ACTION_RECEIVE_FILE_BROADCAST);
                    intent.putExtra("id", message.id);
                    intent.putExtra("status", message.status.ordinal());
                    mContext.sendOrderedBroadcast(intent, null);
                    // Removal comes after the broadcast, so a putQueue for the same id until this
                    // point is still ignored.
                    map.remove(message.id);
                    // Clears the flag and looks for the next message under the same lock that
                    // putQueue and startDownload use; with an empty map the loop does nothing and
                    // the chain stops until the next putQueue.
                    synchronized (ChatFileManager.this) {
                        isProgress = false;
                        startDownload();
                    }
                    return null;
                }
            }, Task.BACKGROUND_EXECUTOR);
            break;
        }
    }

    /**
     * An existing file at filePath counts as already downloaded, and no request is made. Otherwise
     * it sends a GET through the injected client. A non-success code or a missing body throws
     * IOException, which the caller turns into FAIL. On success it creates the parent directories
     * and streams the body to the file in 8 KB chunks.
     */
    private void downloadFile(String url, String filePath) throws IOException {
        if (new File(filePath).exists()) {
            return;
        }

        Request.Builder builder = new Request.Builder();
        builder.addHeader("Content-Type", "application/x-protobuf");
        Request request = builder.url(url).build();
        Response response = mHttpRequestClient.get(request);
        if (response.isSuccessful() && response.body() != null) {
            File file = new File(filePath);
            if (file.exists()) {
                file.delete();
            }
            File parent = new File(file.getParent());
            if (!parent.exists()) {
                parent.mkdirs();
            }
            file.createNewFile();
            // OkHttp reports -1 when the length is unknown, so only an explicit zero length skips
            // the copy and leaves the newly created empty file.
            if (response.body().contentLength() != 0) {
                InputStream is = response.body().byteStream();
                byte[] buff = new byte[1024 * 8];
                OutputStream os = new BufferedOutputStream(new FileOutputStream(file));
                int len;
                while ((len = is.read(buff)) != -1) {
                    os.write(buff, 0, len);
                }
                os.flush();
                os.close();
                is.close();
            }
            Logger.d("downloadFile successful url = " + url + " ,filePath = " + filePath);
        } else {
            throw new IOException("downloadFile failed url = " + url + " ,code = " + response.code());
        }
    }
}
