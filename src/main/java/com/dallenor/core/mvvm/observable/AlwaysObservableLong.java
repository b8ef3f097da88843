/*
 * Wraps a long for data binding and fires notifyChange after each set, even for an equal value.
 * The empty constructor starts at 0L.
 */
package com.dallenor.core.mvvm.observable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlwaysObservableLong extends BaseObservable implements Serializable{static final long serialVersionUID=1;
   private long mValue;
   public AlwaysObservableLong(long value){mValue=value;
}
public AlwaysObservableLong(){}
public long get(){return mValue;
}
public void set(long value){mValue=value;
notifyChange();
}
}
