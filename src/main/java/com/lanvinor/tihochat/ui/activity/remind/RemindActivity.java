package com.lanvinor.tihochat.ui.activity.remind;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.base.ToolBarActivity;
import com.lanvinor.tihochat.entity.RemindEntity;
import com.lanvinor.tihochat.ui.adapter.RemindAdapter;
import com.lanvinor.tihochat.ui.model.remind.EditRemindViewModel;
import com.lanvinor.tihochat.ui.model.remind.RemindViewModel;
import com.lanvinor.tihochat.ui.view.OnItemViewClick;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityRemindBinding;

/**
 * 提醒: the device's reminders; a click turns one on or off on the device.
 */
public class RemindActivity extends ToolBarActivity<ActivityRemindBinding> implements OnItemViewClick<RemindEntity> {
    private RemindAdapter adapter;
    private EditRemindViewModel editViewModel;

    @Override
    public int getContentViewId() {
        return R.layout.activity_remind;
    }

    @Override
    public void initContentView() {
        androidx.recyclerview.widget.RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RemindAdapter();
        adapter.setList(new ArrayList<RemindEntity>());
        adapter.setOnItemViewClick(this);
        recyclerView.setAdapter(adapter);
        editViewModel = ViewModelProviders.of(this).get(EditRemindViewModel.class);
        RemindViewModel viewModel = ViewModelProviders.of(this).get(RemindViewModel.class);
        liveDataLoadingObserve(viewModel.list, new DialogObserver<List<RemindEntity>>(this) {
            @Override
            protected void success(List<RemindEntity> data) {
                adapter.setList(data);
            }
        }, true);
    }

    @Override
    public void onClick(View v, final RemindEntity remind) {
        remind.setState(remind.isOpened() ? "close" : "open");
        liveDataLoadingObserve(editViewModel.editRemind(remind),
                new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
                    @Override
                    protected void success(CommonDataProtos.CommonDataResultProto data) {
                        adapter.editRemind(remind);
                        ToastUtils.showShort(R.string.operation_success);
                    }
                }, true);
    }
}
