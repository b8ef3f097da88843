/*
 * Holds a String for data binding, null by default. Set stores the reference and calls
 * notifyChange each time, even if the text is equal.
 */
package com.dallenor.core.mvvm.observable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlwaysObservableString extends BaseObservable implements Serializable{static final long serialVersionUID=1;
   private String mValue;
   public AlwaysObservableString(String value){mValue=value;
}
public AlwaysObservableString(){}
public String get(){return mValue;
}
public void set(String value){mValue=value;
notifyChange();
}
}
