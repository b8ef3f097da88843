/*
 * Shows a complaint notice from the dialog_complaint layout, with a single OK button that only
 * closes it. The constructor sets up the layout and the button, while onCreate centres the window
 * at 300 dp wide with height following the content.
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

public class ComplaintTipDialog extends BaseDialog {

    private Context context;
    private Button ok;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(DensityUtil.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public ComplaintTipDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public ComplaintTipDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    /**
     * Called from the constructor. setContentView has to come first, or findViewById would find no
     * button to wire.
     */
    private void init() {
        setContentView(R.layout.dialog_complaint);
        ok = (Button)findViewById(R.id.ok_btn);

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {{
                dismiss();
            }}
        });

    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

}
