/*
 * Generic observable holder for any value type. Set stores the reference and always calls
 * notifyChange, and the empty constructor leaves the value null.
 */
package com.dallenor.core.mvvm.observable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlwaysObservableField<T> extends BaseObservable implements Serializable{static final long serialVersionUID=1;
   private T mValue;
   public AlwaysObservableField(T value){mValue=value;
}
public AlwaysObservableField(){}
public T get(){return mValue;
}
public void set(T value){mValue=value;
notifyChange();
}
}
