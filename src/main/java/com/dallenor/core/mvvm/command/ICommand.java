/*
 * A single-argument action run by view bindings; click bindings pass null.
 */
package com.dallenor.core.mvvm.command;

public interface ICommand<T> {

    void execute(T object);

}
