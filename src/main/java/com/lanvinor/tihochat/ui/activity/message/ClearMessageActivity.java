package com.lanvinor.tihochat.ui.activity.message;

import android.view.Menu;
import android.view.MenuItem;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanvinor.tihochat.base.DialogObserver;
import com.lanvinor.tihochat.base.ToolBarActivity;
import com.lanvinor.tihochat.entity.FPMessageEntity;
import com.lanvinor.tihochat.ui.adapter.MessageAdapter;
import com.lanvinor.tihochat.ui.model.message.ClearMessageViewModel;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.chat.proto.CommonDataProtos;
import mobi.obreto.gsp.common.utils.ToastUtils;
import mobi.obreto.gsp.databinding.ActivityClearMessageBinding;

/**
 * 短信和通话记录: the device's text messages (MessageAdapter). The menu's delete switches the list to its delete
 * mode and, pressed again, deletes the checked messages from the device; "clear call records" deletes all its
 * call records (ClearMessageViewModel).
 */
public class ClearMessageActivity extends ToolBarActivity<ActivityClearMessageBinding> {
    private ClearMessageViewModel viewModel;
    private MessageAdapter adapter;
    private boolean deleting;

    @Override
    public int getContentViewId() {
        return R.layout.activity_clear_message;
    }

    @Override
    public void initContentView() {
        viewModel = ViewModelProviders.of(this).get(ClearMessageViewModel.class);
        RecyclerView list = findViewById(R.id.recycler_view);
        list.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MessageAdapter();
        list.setAdapter(adapter);
        liveDataLoadingObserve(viewModel.list, new DialogObserver<List<FPMessageEntity>>(this) {
            @Override
            protected void success(List<FPMessageEntity> data) {
                adapter.setMsgList(data);
            }
        }, true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.activity_clear_message, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.delete_sms) {
            if (!deleting || adapter.getDeleteList().isEmpty()) {
                deleting = !deleting;
                adapter.setIfDelete(deleting);
            } else {
                deleteMessages();
            }
            return true;
        } else if (item.getItemId() == R.id.clear_calls) {
            liveDataLoadingObserve(viewModel.clearCallRecords(), new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
                @Override
                protected void success(CommonDataProtos.CommonDataResultProto data) {
                    ToastUtils.showShort(R.string.operation_success);
                }
            }, true);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void deleteMessages() {
        liveDataLoadingObserve(viewModel.deleteMessage(new ArrayList<>(adapter.getDeleteList())),
                new DialogObserver<CommonDataProtos.CommonDataResultProto>(this) {
                    @Override
                    protected void success(CommonDataProtos.CommonDataResultProto data) {
                        ToastUtils.showShort(R.string.operation_success);
                        adapter.delListSuccess();
                        deleting = false;
                        adapter.setIfDelete(false);
                    }
                }, true);
    }
}
