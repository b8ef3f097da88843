/*
 * Base for activities built on data binding: onCreate sets the subclass layout as content, keeps
 * the generated binding in binding and then calls iniView, so subclasses may use binding there.
 * Subclasses may assign dialog, which showDialog shows and onDestroy dismisses.
 */
package com.lanvinor.tihochat.base;

import android.app.AlertDialog;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.dallenor.core.component.activity.BaseAppCompatActivity;

public abstract class BaseActivity<T extends ViewDataBinding> extends BaseAppCompatActivity {
    public T binding;
    protected Toolbar toolbar;
    protected AlertDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The cast to T is unchecked, so T must match the layout that getContentViewId returns.
        binding= (T) DataBindingUtil.setContentView(this,getContentViewId());
        iniView();
    }

    public abstract  int getContentViewId();

    public abstract  void iniView();


    protected void showDialog(){
        if(dialog!=null&&!dialog.isShowing()) {
            dialog.show();
        }
    }


    @Override
    protected void onDestroy() {
        if(dialog!=null){
            if(dialog.isShowing()){
                dismissDialog();
            }
            dialog = null;
        }
        super.onDestroy();
    }

    protected void dismissDialog(){
        dialog.dismiss();
    }

}
