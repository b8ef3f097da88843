/*
 * Contract for a link that is attached with bind and detached again with unbind.
 */
package com.dallenor.core.mvvm.observable.binding;

public interface ObservableBinding{void bind();
void unbind();
}
