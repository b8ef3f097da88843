/*
 * Base for a view bound to a single ViewModel. The package-private attach and detach methods are
 * called from ViewModel bind and unbind, and they forward to the subclass hooks.
 */
package com.dallenor.core.mvvm;

/**
 * <pre>
 *  Description :视图实现的基类
 * </pre>
 */
public abstract class ViewLayer<T extends ViewModel> {

    public ViewLayer() {
    }

    final void attach(T viewModel) {
        onAttach(viewModel);
    }

    final void detach() {
        onDetach();
    }

    /**
     * 绑定ViewModel
     *
     * @param viewModel 视图依赖的数据模型
     */
    protected abstract void onAttach(T viewModel);

    /**
     * 解除绑定ViewModel
     */
    protected abstract void onDetach();
}
