/*
 * Dispatches a Resource by state to overridable handlers, then calls onComplete; the defaults do
 * nothing on success and show toasts for the error, no-permission and offline states.
 */
package com.lanvinor.tihochat.base;

import android.widget.Toast;

import androidx.lifecycle.Observer;

import mobi.obreto.gsp.R;
import mobi.obreto.gsp.common.utils.ToastUtils;

public class CommonObserver<T> implements  Observer<Resource<T>> {

    @Override
    public void onChanged(Resource<T> tResource) {
        // A null resource triggers no handler and skips onComplete.
        if (tResource ==null){
            return;
        }
        if (tResource.getState() == Resource.State.SUCCESS) {
            success(tResource.getData());
        } else if (tResource.getState() == Resource.State.ERROR) {
            error(tResource.getMsg());
        } else if (tResource.getState() == Resource.State.NOPERMISSION) {
            nopermission(tResource.getMsg());
        } else if (tResource.getState() == Resource.State.OFFLINE) {
            offline(tResource.getMsg());
        }
        // Runs for every non-null resource, including a state that none of the branches match.
        onComplete();
    }

    protected void onComplete(){

    }

    protected void success(T data){

    }

    protected void error(String msg){

        // The message is ignored and a generic retry text is shown.
        ToastUtils.showShort(R.string.try_again);

    }

    protected void nopermission(String msg){
        ToastUtils.ToastCustomerView(msg, Toast.LENGTH_LONG);
    }

    protected void offline(String msg){
        ToastUtils.ToastCustomerView(R.string.bind_unline, Toast.LENGTH_LONG);

    }

}
