package com.dallenor.core.mvvm;

/**
 * 实现ViewModel绑定View的接口
 */
public interface IBindViewModel {
    /**
     * 绑定ViewModel到View层
     */
    void bind();

    /**
     * 解绑ViewModel到View层
     */
    void unbind();

}
