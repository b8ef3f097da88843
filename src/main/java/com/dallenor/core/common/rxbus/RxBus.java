/*
 * Process-wide event bus built on one PublishSubject, wrapped in a SerializedSubject so that post
 * may be called from several threads at once. Subscribers receive only the events posted after
 * they subscribe, and each subscriber filters the stream by type.
 */
package com.dallenor.core.common.rxbus;

import com.dallenor.core.common.rxbus.entity.BusData;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * RxBus
 * <p>Event bus thread 1:N</p>
 */
public final class RxBus {
  private static final Subject mRxBus = new SerializedSubject<Object, Object>(PublishSubject.create());

  private RxBus() {
  }

  public static void post(Object object) {
    mRxBus.onNext(object);
  }

  /**
   * isInstance keeps objects of the type and of its subtypes; cast then narrows the stream, so
   * subscribers never see another type.
   */
  public static <T> Observable<T> toObservable(final Class<T> eventType) {
    return mRxBus.filter(new Func1<Object, Boolean>() {
      @Override
      public Boolean call(Object t) {
        return eventType.isInstance(t);
      }
    }).cast(eventType);
  }

  /**
   * Picked when the argument's static type is BusData; it behaves the same as post(Object).
   */
  public static void post(BusData busData) {
    mRxBus.onNext(busData);
  }

  /**
   * Delivers BusData events on the main thread and buffers them when the subscriber falls behind.
   */
  public static Subscription subscribe(Action1<BusData> action1) {
    return toObservable(BusData.class)
        .onBackpressureBuffer()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(action1);
  }
}
