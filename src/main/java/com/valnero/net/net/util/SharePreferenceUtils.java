/*
 * Reads and writes single values in one private SharedPreferences file taken from the application
 * context. Each method picks the typed getter or putter from the runtime class of the value
 * passed. So get must receive a default of the same type the value was stored with. put removes
 * the key on null and stores anything that is not a Boolean, Integer, Long or Float as its
 * toString text.
 */
package com.valnero.net.net.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.valnero.net.net.NetApplication;

public class SharePreferenceUtils {

    private static final String FILE_NAME = "net_share_data";

    private static SharedPreferences preferences() {
        return NetApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Null and any other type fall through to getString. For example, a Double default of 1.5
     * reads the key as a string with default "1.5". A boolean stored under the key but read with a
     * String default makes SharedPreferences throw ClassCastException.
     */
    public static Object get(String key, Object defaultValue) {
        SharedPreferences sp = preferences();
        if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        }
        return sp.getString(key, defaultValue == null ? null : defaultValue.toString());
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply writes to disk asynchronously. A get right after put still sees the value, but a
        // disk failure is never reported to the caller.
        editor.apply();
    }
}
