/*
 * Shows a dialog pinned to the top of the screen with a title and a text explaining why a request
 * is made. Callers set both texts with setExplain before showing. The views are looked up in
 * onCreateView, then onViewCreated sizes the window and fills them.
 */
package com.lanvinor.tihochat.utils;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import mobi.obreto.gsp.R;

public class ExplainRequestReasonDialog extends DialogFragment {
    private String titleStr;
    private String contentStr;
    private TextView titleTxt;
    private TextView contentTxt;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_explain_request_reason, container, false);
        titleTxt = (TextView) view.findViewById(R.id.request_title);
        contentTxt = (TextView) view.findViewById(R.id.request_reason);
        return view;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The window spans the full width, wraps its content height and sits at the top, with a
        // drawable background replacing the default one.
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.TOP);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = width;
        params.height = height;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.drawable.bg_white_15);
        // The texts are read only here, so setExplain calls made after the view exists do not
        // change what is shown; a null text leaves the layout's own text.
        if (null != this.titleStr && titleTxt != null) {
            titleTxt.setText(this.titleStr);
        }
        if (null != this.contentStr && contentTxt != null) {
            contentTxt.setText(this.contentStr);
        }
    }

    public void setExplain(String title, String content) {
        this.titleStr = title;
        this.contentStr = content;
    }
}
