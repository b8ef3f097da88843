/*
 * Observable int holder. Set notifies observers on every call whether or not the value changed,
 * and the default constructor leaves the value at 0.
 */
package com.dallenor.core.mvvm.observable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlwaysObservableInt extends BaseObservable implements Serializable{static final long serialVersionUID=1;
   private int mValue;
   public AlwaysObservableInt(int value){mValue=value;
}
public AlwaysObservableInt(){}
public int get(){return mValue;
}
public void set(int value){mValue=value;
notifyChange();
}
}
