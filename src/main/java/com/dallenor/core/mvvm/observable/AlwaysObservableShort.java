/*
 * Observable short holder: every set stores the value and calls notifyChange with no equality
 * check. The no-arg constructor leaves the value at 0.
 */
package com.dallenor.core.mvvm.observable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlwaysObservableShort extends BaseObservable implements Serializable{static final long serialVersionUID=1;
   private short mValue;
   public AlwaysObservableShort(short value){mValue=value;
}
public AlwaysObservableShort(){}
public short get(){return mValue;
}
public void set(short value){mValue=value;
notifyChange();
}
}
