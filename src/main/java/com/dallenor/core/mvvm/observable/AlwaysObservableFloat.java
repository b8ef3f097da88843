/*
 * Holds a float for binding. Each set triggers notifyChange without comparing to the old value,
 * and the no-arg constructor starts from 0.0f.
 */
package com.dallenor.core.mvvm.observable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlwaysObservableFloat extends BaseObservable implements Serializable{static final long serialVersionUID=1;
   private float mValue;
   public AlwaysObservableFloat(float value){mValue=value;
}
public AlwaysObservableFloat(){}
public float get(){return mValue;
}
public void set(float value){mValue=value;
notifyChange();
}
}
