/*
 * Carries the package name in requests, empty before NetApplication holds a context.
 */
package com.valnero.net.net;

import android.content.Context;

public class BaseDto {

    public String application;

    public BaseDto() {
        Context context = NetApplication.getAppContext();
        application = context != null ? context.getPackageName() : "";
    }
}
