package mobi.obreto.gsp.ui.dialog;

import android.content.Context;

/**
 * 转圈等待框
 */
public class ProgressDialog extends android.app.ProgressDialog {

    public ProgressDialog(Context context) {
        super(context);
        setIndeterminate(true);
        setCanceledOnTouchOutside(false);
    }
}
