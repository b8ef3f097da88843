/*
 * A general two-button dialog whose title, message and button texts are filled in after
 * construction. The constructor looks up the dialog_normal views, so the setters can be called
 * before show(). Each setter that takes text acts only when given non-null text, and then makes
 * its view visible.
 */
package com.lanvinor.tihochat.ui.diaglog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dallenor.core.component.dialog.BaseDialog;
import com.dallenor.core.util.DensityUtil;

import mobi.obreto.gsp.R;

public class NormalDialog extends BaseDialog {

    private Context context;
    private TextView title;
    private TextView content;
    private Button cancel;
    private Button ok;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(DensityUtil.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public NormalDialog(@NonNull Context context) {
        this(context, R.style.Dialog);
    }

    public NormalDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        init();
    }

    private void init() {
        setContentView(R.layout.dialog_normal);
        title = (TextView)findViewById(R.id.title);
        content = (TextView)findViewById(R.id.message);
        cancel = (Button)findViewById(R.id.cancel_btn);
        ok = (Button)findViewById(R.id.ok_btn);
    }

    /**
     * Null text leaves the button as the layout has it, listener included. The given listener
     * replaces any earlier one, and nothing here dismisses the dialog, so a listener that should
     * close it must call dismiss itself.
     */
    public void setOkButton(String text,View.OnClickListener onClickListener){
        if(text!=null){
            ok.setVisibility(View.VISIBLE);
            ok.setText(text);
            ok.setOnClickListener(onClickListener);
        }
    }

    public void setCancelButton(String text,View.OnClickListener onClickListener){
        if(text!=null){
            cancel.setVisibility(View.VISIBLE);
            cancel.setText(text);
            cancel.setOnClickListener(onClickListener);
        }
    }
    /**
     * Overloads Dialog's setTitle(CharSequence). A String argument selects this version, which
     * writes to the layout's title view.
     */
    public void setTitle(String tl){
        if(tl!=null){
            title.setVisibility(View.VISIBLE);
            title.setText(tl);
        }

    }
    public void setMessage(String message){
        if(message!=null){
            content.setVisibility(View.VISIBLE);
            content.setText(message);
        }
    }

    /**
     * Works whether or not setMessage has been called.
     */
    public void setMessageColor(int color){
        content.setTextColor(color);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }
}
