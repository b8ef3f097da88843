/*
 * Holds a container object and an optional ViewLayer, and ties observable bindings to a
 * bind/unbind cycle. bind creates a fresh binding list, runs the subclass onAttach, and then
 * attaches the view. unbind runs onDetach, releases every binding collected since bind, and then
 * detaches the view.
 */
package com.dallenor.core.mvvm;

import androidx.databinding.Observable;
import androidx.databinding.ObservableList;

import com.dallenor.core.mvvm.observable.binding.ObservableBinding;
import com.dallenor.core.mvvm.observable.binding.ObservableBindingUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *  Description :ViewModel基类，主要作用是封装View视图数据，可以绑定到View层
 * </pre>
 */
public abstract class ViewModel<Container> implements IBindViewModel {

    private ViewLayer mViewLayer;
    private final Container mContainer;
    private List<ObservableBinding> mObservableBindingList;

    public Container getContainer() {
        return mContainer;
    }

    public ViewModel(Container container) {
        this.mContainer = container;
    }

    public ViewModel(Container container, ViewLayer viewLayer) {
        this.mContainer = container;
        this.mViewLayer = viewLayer;
    }

    @Override
    public final void bind() {
        // A new list is created on each bind, and the list exists only after bind. Adding a
        // binding before bind, or calling unbind before bind, therefore hits a null list.
        mObservableBindingList = new ArrayList<>();
        onAttach();
        if (mViewLayer != null) {
            mViewLayer.attach(this);
        }
    }

    @Override
    public final void unbind() {
        // onDetach runs before the bindings are released, so subclass cleanup still sees its
        // observables connected.
        onDetach();
        for (ObservableBinding observableBinding : mObservableBindingList) {
            observableBinding.unbind();
        }
        if (mViewLayer != null) {
            mViewLayer.detach();
        }
    }

    /**
     * 绑定ViewModel
     */
    protected abstract void onAttach();

    /**
     * 解除绑定ViewModel
     */
    protected void onDetach() {

    }

    /**
     * The binding is recorded so that unbind can release it; callers do not need to keep a
     * reference to it.
     */
    protected void addObservableBinding(Observable observable, Observable.OnPropertyChangedCallback callback) {
        ObservableBinding observableBinding = ObservableBindingUtil.bind(observable, callback);
        mObservableBindingList.add(observableBinding);
    }

    protected void addObservableListBinding(ObservableList observableList, ObservableList.OnListChangedCallback callback) {
        ObservableBinding observableBinding = ObservableBindingUtil.bind(observableList, callback);
        mObservableBindingList.add(observableBinding);
    }
}
