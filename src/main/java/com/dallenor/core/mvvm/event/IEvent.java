/*
 * A listener attachment that bind adds to a view and unbind removes.
 */
package com.dallenor.core.mvvm.event;

public interface IEvent {

    void bind();

    void unbind();

}
