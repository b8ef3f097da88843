package com.lanvinor.tihochat.ui.activity.vol;

import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProviders;

import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.base.ToolBarActivity;
import com.lanvinor.tihochat.entity.VolEntity;
import com.lanvinor.tihochat.ui.model.vol.VolumeViewModel;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivityVolumeBinding;

/**
 * 音量: the device's current volume as it reports it.
 */
public class VolumeActivity extends ToolBarActivity<ActivityVolumeBinding> {

    @Override
    public int getContentViewId() {
        return R.layout.activity_volume;
    }

    @Override
    public void initContentView() {
        final SeekBar volume = findViewById(R.id.volume);
        volume.setEnabled(false);
        VolumeViewModel viewModel = ViewModelProviders.of(this).get(VolumeViewModel.class);
        liveDataLoadingObserve(viewModel.list, new DialogObserver<List<VolEntity>>(this) {
            @Override
            protected void success(List<VolEntity> data) {
                if (data != null && !data.isEmpty()) {
                    volume.setProgress(data.get(0).getCurVol());
                }
            }
        }, true);
    }
}
