/*
 * Contract for tracking push-session authentication state, sending the login request and notifying
 * registered listeners as that state changes among the four Status values.
 */
package com.dallenor.core.common.push.manager;

import com.dallenor.core.common.push.callback.AuthListener;

public interface IAuthManager {

    Status getStatus();

    void setStatus(Status status);

    void login();

    void logout();

    void init();

    void addAuthListener(AuthListener listener);

    void removeAuthListener(AuthListener listener);

    void clear();

    enum Status {

        UnAuth,

        AuthSuccess,

        AuthError,

        KickOut

    }

}
