package com.lanvinor.tihochat.base;

/**
 * The result of a device-data call, as the observers read it: a state, the data on success, a message otherwise.
 */
public class Resource<T> {
    public enum State {
        LOADING,
        SUCCESS,
        ERROR,
        NOPERMISSION,
        OFFLINE
    }

    private final State state;
    private final T data;
    private final String msg;

    private Resource(State state, T data, String msg) {
        this.state = state;
        this.data = data;
        this.msg = msg;
    }

    public static <T> Resource<T> loading() {
        return new Resource<>(State.LOADING, null, null);
    }

    public static <T> Resource<T> success(T data) {
        return new Resource<>(State.SUCCESS, data, null);
    }

    public static <T> Resource<T> error(String msg) {
        return new Resource<>(State.ERROR, null, msg);
    }

    public static <T> Resource<T> noPermission(String msg) {
        return new Resource<>(State.NOPERMISSION, null, msg);
    }

    public static <T> Resource<T> offline(String msg) {
        return new Resource<>(State.OFFLINE, null, msg);
    }

    public State getState() {
        return state;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }
}
