/*
 * Mutable result holder with chaining setters, e.g. new
 * PayResultEvent().setSuccess(true).setResult(text); its fields start as false and null.
 */
package com.valnero.net.net.event;

public class PayResultEvent {

    private boolean success;
    private String result;

    public PayResultEvent setSuccess(boolean success) {
        this.success = success;
        return this;
    }

    public PayResultEvent setResult(String result) {
        this.result = result;
        return this;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getResult() {
        return result;
    }
}
