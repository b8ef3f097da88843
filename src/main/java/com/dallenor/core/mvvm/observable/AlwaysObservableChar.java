/*
 * Wraps one char for data binding. Each set stores the value and then fires notifyChange, and the
 * empty constructor starts at char zero.
 */
package com.dallenor.core.mvvm.observable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlwaysObservableChar extends BaseObservable implements Serializable{static final long serialVersionUID=1;
   private char mValue;
   public AlwaysObservableChar(char value){mValue=value;
}
public AlwaysObservableChar(){}
public char get(){return mValue;
}
public void set(char value){mValue=value;
notifyChange();
}
}
