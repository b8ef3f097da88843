/*
 * Observable double holder: set writes the value and then calls notifyChange unconditionally, so
 * bound views refresh even when the number has not changed. The default is 0.0.
 */
package com.dallenor.core.mvvm.observable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlwaysObservableDouble extends BaseObservable implements Serializable{static final long serialVersionUID=1;
   private double mValue;
   public AlwaysObservableDouble(double value){mValue=value;
}
public AlwaysObservableDouble(){}
public double get(){return mValue;
}
public void set(double value){mValue=value;
notifyChange();
}
}
