/*
 * Holds a static application context, set in onCreate, that HttpUtils needs for the base URL; it
 * is null until onCreate runs.
 */
package com.valnero.net.net;

import android.app.Application;
import android.content.Context;

public class NetApplication extends Application {

    private static Context appContext;

    public static Context getAppContext() {
        return appContext;
    }

    static void setAppContext(Context context) {
        if (context != null) {
            appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        setAppContext(this);
    }
}
