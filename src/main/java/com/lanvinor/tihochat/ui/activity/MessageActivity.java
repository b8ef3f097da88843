package com.lanvinor.tihochat.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;
import com.dallenor.core.logic.callback.ProxyLogicCallBack;
import com.dallenor.core.logic.impl.NormalDataLogicImpl;
import com.lanvinor.tihochat.entity.SystemMessage;
import com.lanvinor.tihochat.ui.adapter.SystemMessageAdapter;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

/**
 * 系统消息: the notices about the bound devices (location, bind, unbind, admin change) from /ximu/notify/list;
 * loading them acknowledges the unread ones, so the unread flag of the "me" tab goes off.
 */
public class MessageActivity extends BaseAppCompatActivity {
    @Inject
    NormalDataLogicImpl normalDataLogic;

    private SystemMessageAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        DaggerApplication.getAppComponent().inject(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SystemMessageAdapter(new ArrayList<SystemMessage>());
        recyclerView.setAdapter(adapter);

        normalDataLogic.asysGetMessage(new ProxyLogicCallBack<List<SystemMessage>>(getLifecycleObservable()) {
            @Override
            protected void onProxySuccess(List<SystemMessage> data) {
                super.onProxySuccess(data);
                adapter.setBindInfos(data);
                adapter.notifyDataSetChanged();
                GSPSharedPreferences.getInstance().setNeedRed(false);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
