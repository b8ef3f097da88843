/*
 * Holds the settings for one dialog: text, icon, theme, custom view, cancelability and a click
 * listener. Callers chain Builder setters, each returning the same Builder, then call build(). The
 * private constructor then copies every Builder field into the model's public fields.
 * DialogListener carries the positive, negative and cancel callbacks for whatever shows the
 * dialog.
 */
package com.ss.android.download.api.model;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.View;

public class DialogModel {

    public Context context;

    public String title;

    public String message;

    public String positiveText;

    public String negativeText;

    /**
     * Defaults to true, as in the Builder, so a dialog stays cancelable unless
     * setCancelable(false) is called.
     */
    public boolean cancelable = true;

    public Drawable icon;

    public DialogModel.DialogListener listener;

    public View customView;

    public int themeResId;

    /**
     * Private, so build() is the only way to get a model; values are copied once, so later Builder
     * setter calls do not reach a model already built.
     */
    private DialogModel(Builder builder) {
        this.context = builder.context;
        this.title = builder.title;
        this.message = builder.message;
        this.positiveText = builder.positiveText;
        this.negativeText = builder.negativeText;
        this.cancelable = builder.cancelable;
        this.icon = builder.icon;
        this.listener = builder.listener;
        this.customView = builder.customView;
        this.themeResId = builder.themeResId;
    }

    public static final class Builder {

        private Context context;

        private String title;

        private String message;

        private String positiveText;

        private String negativeText;

        private boolean cancelable = true;

        private Drawable icon;

        private DialogModel.DialogListener listener;

        /**
         * Public with no setter, so callers assign it directly on the Builder before build() when
         * a custom view is wanted.
         */
        public View customView;

        /**
         * Stays 0 unless setThemeResId is called.
         */
        public int themeResId;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setPositiveText(String positiveText) {
            this.positiveText = positiveText;
            return this;
        }

        public Builder setNegativeText(String negativeText) {
            this.negativeText = negativeText;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder setIcon(Drawable icon) {
            this.icon = icon;
            return this;
        }

        public Builder setListener(DialogModel.DialogListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public DialogModel build() {
            return new DialogModel(this);
        }
    }

    /**
     * Callbacks for the positive button, the negative button and cancellation; each receives the
     * DialogInterface involved.
     */
    public interface DialogListener {

        void onPositiveClick(DialogInterface dialog);

        void onNegativeClick(DialogInterface dialog);

        void onCancel(DialogInterface dialog);
    }
}
