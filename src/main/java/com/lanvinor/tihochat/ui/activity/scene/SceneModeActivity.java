package com.lanvinor.tihochat.ui.activity.scene;

import android.widget.RadioGroup;

import androidx.lifecycle.ViewModelProviders;

import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.base.ToolBarActivity;
import com.lanvinor.tihochat.entity.ProfileEntity;
import com.lanvinor.tihochat.ui.model.SceneViewModel;

import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivitySceneModeBinding;

/**
 * 情景模式: the device's profile (the choices' tags are the profile ids); the one the device reports is checked,
 * and checking another sends it to the device.
 */
public class SceneModeActivity extends ToolBarActivity<ActivitySceneModeBinding> {
    private SceneViewModel viewModel;
    private ProfileEntity profile;

    @Override
    public int getContentViewId() {
        return R.layout.activity_scene_mode;
    }

    @Override
    public void initContentView() {
        final RadioGroup modes = findViewById(R.id.scene_modes);
        viewModel = ViewModelProviders.of(this).get(SceneViewModel.class);
        liveDataLoadingObserve(viewModel.profileData, new DialogObserver<List<ProfileEntity>>(this) {
            @Override
            protected void success(List<ProfileEntity> data) {
                if (data == null || data.isEmpty()) {
                    return;
                }
                profile = data.get(0);
                android.view.View current = modes.findViewWithTag(profile.getSelectId());
                if (current != null) {
                    modes.check(current.getId());
                }
                modes.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(RadioGroup group, int checkedId) {
                        update(String.valueOf(group.findViewById(checkedId).getTag()));
                    }
                });
            }
        }, true);
    }

    private void update(String selectId) {
        profile.setSelectId(selectId);
        liveDataLoadingObserve(viewModel.updateSceneMode(profile),
                new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
                    @Override
                    protected void success(CommonDataProtos.CommonDataResultProto data) {
                        ToastUtils.showShort(R.string.operation_success);
                    }
                }, true);
    }
}
