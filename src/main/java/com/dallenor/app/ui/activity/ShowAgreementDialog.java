package com.dallenor.app.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.GSPSharedPreferences;
import mobi.obreto.gsp.databinding.DialogShowAgreementBinding;

/**
 * The user agreement and privacy policy, asked once before the app goes on (SplashActivity). Accepting is
 * remembered (GSPSharedPreferences.getAgreement); the two links open UserDirectionsActivity (1 = agreement,
 * 2 = privacy policy).
 */
public class ShowAgreementDialog extends DialogFragment {

    public interface AgreementClickListener {
        void confirmClick();

        void cancelClick();

        void jumpClick(int type);
    }

    private AgreementClickListener mAgreementClickListener;
    private DialogShowAgreementBinding mBinding;

    public void setAgreementClickListener(AgreementClickListener agreementClickListener) {
        mAgreementClickListener = agreementClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        mBinding = DialogShowAgreementBinding.inflate(inflater, container, false);
        View root = mBinding.getRoot();
        root.findViewById(R.id.user_agreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAgreementClickListener != null) {
                    mAgreementClickListener.jumpClick(1);
                }
            }
        });
        root.findViewById(R.id.privacy_policy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAgreementClickListener != null) {
                    mAgreementClickListener.jumpClick(2);
                }
            }
        });
        root.findViewById(R.id.agreement_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GSPSharedPreferences.getInstance().setAgreement(true);
                dismiss();
                if (mAgreementClickListener != null) {
                    mAgreementClickListener.confirmClick();
                }
            }
        });
        root.findViewById(R.id.agreement_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mAgreementClickListener != null) {
                    mAgreementClickListener.cancelClick();
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        mBinding.unbind();
        super.onDestroyView();
    }
}
