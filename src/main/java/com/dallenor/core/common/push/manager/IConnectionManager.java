/*
 * Contract for setting up, opening and closing the push server connection.
 */
package com.dallenor.core.common.push.manager;

public interface IConnectionManager {

    void init();

    void connect();

    void close();

}
