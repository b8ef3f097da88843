/*
 * Debug screen with a single button that seeds the local contact store with a fixed set of
 * recommended friends for the current user. It then announces the change by broadcast and sets the
 * stored recommend flag.
 */
package com.dallenor.test.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.dallenor.core.access.db.IContactDao;
import com.dallenor.core.common.push.message.impl.BaseMessageProcessor;
import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.component.application.DaggerApplication;

import java.util.ArrayList;
import java.util.List;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.databinding.ActivityDebugBinding;

public class DebugActivity extends BaseAppCompatActivity {
    private ActivityDebugBinding mBinding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(DebugActivity.this, R.layout.activity_debug);
        mBinding.recommendFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> uids = new ArrayList<>();
                uids.add("1000132");
                uids.add("1000284");
                uids.add("1000109");
                IContactDao contactDao = DaggerApplication.getAppComponent().getContactDao();
                // Clearing the user's existing recommendations first means the insert below leaves
                // exactly these three ids, not these merged with older rows.
                contactDao.deleteRecommendFriend(GSPSharedPreferences.getInstance().getUid());
                contactDao.insertRecommendFriend(GSPSharedPreferences.getInstance().getUid(), uids);

                // Sent only after the rows are written, so anything reacting to this action finds
                // the new recommendations already stored.
                Intent intent = new Intent(BaseMessageProcessor.ACTION_RECOMMEND_FRIEND_BROADCAST);
                sendBroadcast(intent);

                // Set last, once both the data and the broadcast are done.
                GSPSharedPreferences.getInstance().setRecommendFriend(true);

            }
        });

    }


}
