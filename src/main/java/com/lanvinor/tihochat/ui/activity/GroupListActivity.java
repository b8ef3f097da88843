package com.lanvinor.tihochat.ui.activity;

import android.os.Bundle;

import com.dallenor.app.ui.fragment.ChatSessiongroupFragment;
import com.dallenor.core.component.activity.BaseAppCompatActivity;

import mobi.obreto.gsp.common.utils.GSPSharedPreferences;

/**
 * The user's discussion groups (contact list's "groups" entry): hosts ChatSessiongroupFragment.
 */
public class GroupListActivity extends BaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ChatSessiongroupFragment.newInstance(GSPSharedPreferences.getInstance().getUid()))
                    .commit();
        }
    }
}
