package com.dallenor.app.ui.activity;

import android.os.Bundle;

import com.dallenor.core.component.activity.BaseAppCompatActivity;
import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.ActivitySetProfileBinding;

// ISetProfileViewModel has no implementation in the tree (CompleteRegisterViewModel.startCompleteYourProfile, its
// only way in, is called by nothing): the screen shows its layout.
public class SetProfileActivity extends BaseAppCompatActivity {

    private ActivitySetProfileBinding mBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = TypeFaceDataBindingUtil.setContentView(this, R.layout.activity_set_profile);
    }

    @Override
    protected void onDestroy() {
        mBinding.unbind();
        super.onDestroy();
    }
}
