/*
 * Reply envelope for every API call: Gson fills success, msg and data through the no-argument
 * constructor, and fail builds a local failure with null data when no usable reply arrives.
 */
package com.valnero.net.net;

public class DataResponse<T> {

    private boolean success;
    private String msg;
    private T data;

    public DataResponse() {
    }

    public DataResponse(boolean success, String msg, T data) {
        this.success = success;
        this.msg = msg;
        this.data = data;
    }

    public static <T> DataResponse<T> fail(String msg) {
        return new DataResponse<>(false, msg, null);
    }

    public boolean success() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
