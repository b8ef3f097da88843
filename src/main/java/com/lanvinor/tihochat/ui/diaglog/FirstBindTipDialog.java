/*
 * Shows a first-time binding notice from dialog_first_bindtip with a single OK button. OK calls
 * the optional BindTipListener's gotoBind and then dismisses; without a listener it only
 * dismisses. The constructor sets the layout and handler, and onCreate sets the window size.
 */
package com.lanvinor.tihochat.ui.diaglog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;

import com.dallenor.core.component.dialog.BaseDialog;
import com.dallenor.core.util.DensityUtil;

import mobi.obreto.gsp.R;

public class FirstBindTipDialog extends BaseDialog {

    private Context context;
    private BindTipListener relationShipListener;
    private String relationShip;
    private Button ok;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        // 300 dp is converted to pixels so the width looks the same at any screen density; height
        // wraps the content.
        getWindow().setLayout(DensityUtil.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public void setOnClickListener(BindTipListener relationShipListener) {
        this.relationShipListener = relationShipListener;
    }

    public FirstBindTipDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public FirstBindTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_first_bindtip);
        ok = (Button)findViewById(R.id.ok_btn);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (relationShipListener != null){
                    relationShipListener.gotoBind();
                }
                dismiss();
            }
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    /**
     * A separate interface from BindTipDialog.BindTipListener despite having the same method, so a
     * listener written for one is not accepted by the other.
     */
    public interface BindTipListener{
        void gotoBind();
    }

}
