package com.lanvinor.tihochat.ui.activity.vol;

import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProviders;

import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.base.ToolBarActivity;
import com.lanvinor.tihochat.entity.VolEntity;
import com.lanvinor.tihochat.ui.model.vol.VolumeViewModel;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityVolumeBinding;

/**
 * 音量: the device's current volume as it reports it; moving the bar sends the new volume (VolumeViewModel.updateVol).
 */
public class VolumeActivity extends ToolBarActivity<ActivityVolumeBinding> {
    private VolEntity vol = new VolEntity();

    @Override
    public int getContentViewId() {
        return R.layout.activity_volume;
    }

    @Override
    public void initContentView() {
        final SeekBar volume = findViewById(R.id.volume);
        final VolumeViewModel viewModel = ViewModelProviders.of(this).get(VolumeViewModel.class);
        liveDataLoadingObserve(viewModel.list, new DialogObserver<List<VolEntity>>(this) {
            @Override
            protected void success(List<VolEntity> data) {
                if (data != null && !data.isEmpty()) {
                    vol = data.get(0);
                    volume.setProgress(vol.getCurVol());
                }
            }
        }, true);
        volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                vol.setCurVol(seekBar.getProgress());
                liveDataLoadingObserve(viewModel.updateVol(vol), new DialogObserver<CommonDataProtos.CommonDataResultProto>(VolumeActivity.this) {
                    @Override
                    protected void success(CommonDataProtos.CommonDataResultProto data) {
                        ToastUtils.showShort(R.string.operation_success);
                    }
                }, true);
            }
        });
    }
}
