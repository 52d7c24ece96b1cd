/*
 * Process-wide holder of an Activity and an IWXAPI, with chaining setters; pay reads getApi and
 * refuses WXPAY_APP while it is null or WeChat is not installed.
 */
package com.valnero.net.net;

import android.app.Activity;

import com.tencent.mm.opensdk.openapi.IWXAPI;

public class PayDao {

    private static final PayDao INSTANCE = new PayDao();
    private Activity activity;
    private IWXAPI api;

    public static PayDao getInstance() {
        return INSTANCE;
    }

    public PayDao setActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public PayDao setApi(IWXAPI api) {
        this.api = api;
        return this;
    }

    public Activity getActivity() {
        return activity;
    }

    public IWXAPI getApi() {
        return api;
    }
}
