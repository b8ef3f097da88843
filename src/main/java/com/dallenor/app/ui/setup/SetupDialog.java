package com.dallenor.app.ui.setup;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.dallenor.core.util.TypeFaceDataBindingUtil;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.databinding.DialogSetupBinding;

public class SetupDialog extends Dialog {

    private DialogSetupBinding mBinding;
    private int page=0;

    private SetupData setupData=new SetupData();
    private SetupAdapter adapter=new SetupAdapter();

    public SetupDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public SetupDialog(Context context) {
        this(context, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = (DialogSetupBinding) TypeFaceDataBindingUtil.inflate(getLayoutInflater(), R.layout.dialog_setup);

        if (getWindow() != null) {
            getWindow().setBackgroundDrawableResource(R.color.transparent);
        }
        setContentView(mBinding.getRoot());

        mBinding.setupRv.setAdapter(adapter);
        adapter.setItems(setupData.page1);

        //complete 下一步的确定按钮
        mBinding.complete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (page==0){
                    page=1;
                    initPage2();
                }else if (page==1){
                    page=2;
                    initPage3();
                }else {
                    dismiss();
                }
            }
        });

    }


    private void initPage2(){
        mBinding.permissionTip.setText(R.string.permission_tip2);
        adapter.setItems(setupData.page2);
        adapter.notifyDataSetChanged();
    }


    private void initPage3(){
        mBinding.permissionTip.setText(R.string.permission_tip3);
        mBinding.complete.setText(R.string.setup_2);
        adapter.setItems(setupData.page3);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setTitle(int titleId) {
        super.setTitle(titleId);
    }
}
