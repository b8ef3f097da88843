/*
 * Holds one boolean for data binding. Set calls notifyChange on every call, even when the value is
 * unchanged, and the no-arg constructor starts at false.
 */
package com.dallenor.core.mvvm.observable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlwaysObservableBoolean extends BaseObservable implements Serializable{static final long serialVersionUID=1;
   private boolean mValue;
   public AlwaysObservableBoolean(boolean value){mValue=value;
}
public AlwaysObservableBoolean(){}
public boolean get(){return mValue;
}
public void set(boolean value){mValue=value;
notifyChange();
}
}
