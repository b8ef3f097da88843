/*
 * Serializable BaseObservable with a fixed serialVersionUID and no state or methods of its own.
 */
package com.dallenor.core.mvvm.observable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlwaysObservable extends BaseObservable implements Serializable{static final long serialVersionUID=1;
}
