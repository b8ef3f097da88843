/*
 * Shows the app version and an ad identifier, and runs an app update from this screen. onCreate
 * reads the "auto_update" extra, builds the views and a progress dialog, then fills in data. If
 * the saved preferences already say an update is needed, initData shows the update button at once
 * and can start the download straight away. Otherwise it shows a spinner while GossipHostUpdate
 * checks the version. onUpdate starts one download at a time, and the ITProgressCallBack methods
 * at the end post to the UI thread to move the dialog and clear isDownloading.
 */
package mobi.obreto.gsp.ui.activity;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.calvemex.adlibrary.MMKVManageAd;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

import mobi.obreto.base.common.base.md.UpdateApp;
import mobi.obreto.gsp.GossipHostUpdate;
import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.callBack.ITProgressCallBack;
import mobi.obreto.gsp.chat.callBack.ITValueCallBack;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.common.utils.SystemUtils;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class AboutActivity extends BaseAppCompatActivity implements View.OnClickListener, ITProgressCallBack {
    private Toolbar toolbar;
    private TextView version_tx, plugin_version_tv,tv_aid;
    private Button update_btn;
    private ProgressDialog progressDialog;
    private ProgressBar progress_pb;
    /**
     * Stops a second download from starting while one runs; onUpdate sets it and only onSuccess or
     * onError clear it, on the UI thread.
     */
    private boolean isDownloading = false;
    /**
     * When true and an update is already flagged, initData starts the download without waiting for
     * a tap.
     */
    private boolean autoUpdate = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        // Must be read before initData, which branches on it; a missing extra gives false.
        autoUpdate = getIntent().getBooleanExtra("auto_update", false);
        initView();
        initData();
    }

    private void initView() {
        version_tx = findViewById(R.id.version_tx);
        plugin_version_tv = findViewById(R.id.plugin_version_tv);
        update_btn = findViewById(R.id.update_btn);
        progress_pb = findViewById(R.id.progress_pb);
        tv_aid = findViewById(R.id.tv_aid);
        update_btn.setOnClickListener(this);
        // The horizontal style makes the dialog show the numbers that onProgress passes to
        // setProgress; touching outside does not close it.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(getString(R.string.please_wait));
            progressDialog.setCanceledOnTouchOutside(false);
        }
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        findViewById(R.id.user_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, UserDirectionsActivity.class);
                // The "type" extra tells UserDirectionsActivity which row was tapped: 1 for this
                // row, 2 for the privacy row below.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        });

        findViewById(R.id.privacy_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(AboutActivity.this, UserDirectionsActivity.class);
                intent.putExtra("type", 2);
                startActivity(intent);
            }
        });
    }

    private void initData() {
        version_tx.setText("V" + SystemUtils.getPackageInfo().versionName);
        plugin_version_tv.setVisibility(View.GONE);
        // A stored flag skips the network check and shows the button straight away. Without it the
        // spinner shows until checkVersion answers.
        if (GSPSharedPreferences.getInstance().isNeedUpdate()) {
            progress_pb.setVisibility(View.GONE);
            update_btn.setVisibility(View.VISIBLE);
            if (autoUpdate) {
                onUpdate();
            }
        } else {
            progress_pb.setVisibility(View.VISIBLE);
            update_btn.setVisibility(View.GONE);
            GossipHostUpdate.instance(getApplicationContext()).checkVersion(new ITValueCallBack<UpdateApp>() {
                @Override
                public void onSuccess(UpdateApp updateApp) {
                    // The button is shown whatever the UpdateApp holds. On error only the spinner
                    // is hidden, so the button stays gone.
                    progress_pb.setVisibility(View.GONE);
                    update_btn.setVisibility(View.VISIBLE);
                }

                @Override
                public void onProgress(int progress, String msg) {

                }

                @Override
                public void onError(int errCode, String msg) {
                    progress_pb.setVisibility(View.GONE);
                }
            });
        }
        // Tapping the ID copies the same value to the clipboard as plain text with the label
        // "text", then shows a short toast.
        tv_aid.setText(MMKVManageAd.INSTANCE.getAID());
        tv_aid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 ClipboardManager clipboardManager = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                 ClipData aid = ClipData.newPlainText("text", MMKVManageAd.INSTANCE.getAID());
                 clipboardManager.setPrimaryClip(aid);
                 ToastUtils.showShort("复制成功");
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public void onUpdate() {
        // The dialog is reopened on every call, even mid-download, so a second tap shows the
        // progress again without a second download.
        if (!progressDialog.isShowing()) {
            progressDialog.show();
        }
        if (!isDownloading) {
            isDownloading = true;
            // Passing this activity routes the download's progress, success and error to the three
            // methods below.
            GossipHostUpdate.instance(this).download(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.update_btn: {
                onUpdate();
            }
        }
    }

    @Override
    public void onProgress(final int progress, String msg) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Progress that arrives after the dialog has been closed is dropped.
                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.setProgress(progress);
            }
        });
    }

    @Override
    public void onSuccess() {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (progressDialog != null && progressDialog.isShowing()) {
                    // Resetting to 0 makes the next download start from an empty bar.
                    progressDialog.setProgress(0);
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                }
                isDownloading = false;
            }
        });
    }

    @Override
    public void onError(int errCode, String msg) {
        this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Clearing isDownloading after the error lets the next tap start a fresh download.
                ToastUtils.showShort(R.string.update_error);
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                isDownloading = false;
            }
        });
    }
}
