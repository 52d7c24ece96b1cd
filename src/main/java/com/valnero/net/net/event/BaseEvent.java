/*
 * Immutable outcome shared by the account events; msg is whatever the response carried, and it may
 * be null.
 */
package com.valnero.net.net.event;

public abstract class BaseEvent {

    private final boolean success;
    private final String msg;

    protected BaseEvent(boolean success, String msg) {
        this.success = success;
        this.msg = msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
