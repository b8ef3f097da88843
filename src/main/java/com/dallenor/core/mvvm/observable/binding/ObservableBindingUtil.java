/*
 * Static factories that pair an Observable or ObservableList with its callback in an
 * ObservableBinding. Each calls bind before returning and hands back the binding so the caller can
 * unbind it later.
 */
package com.dallenor.core.mvvm.observable.binding;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

public final class ObservableBindingUtil {
    private ObservableBindingUtil() {
    }

    public static ObservableBinding bind(Observable observable, Observable.OnPropertyChangedCallback callback) {
        ObservableBinding binding = new PropertyBinding(observable, callback);
        binding.bind();
        return binding;
    }

    public static ObservableBinding bind(ObservableList observableList, ObservableList.OnListChangedCallback callback) {
        ObservableBinding binding = new ListBinding(observableList, callback);
        binding.bind();
        return binding;
    }
}
