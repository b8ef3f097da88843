/*
 * Observable byte holder whose set notifies observers every time, whether the new value equals the
 * old one or not. The no-arg constructor leaves the value at 0.
 */
package com.dallenor.core.mvvm.observable;

import androidx.databinding.BaseObservable;

import java.io.Serializable;

public class AlwaysObservableByte extends BaseObservable implements Serializable{static final long serialVersionUID=1;
   private byte mValue;
   public AlwaysObservableByte(byte value){mValue=value;
}
public AlwaysObservableByte(){}
public byte get(){return mValue;
}
public void set(byte value){mValue=value;
notifyChange();
}
}
