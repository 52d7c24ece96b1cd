/*
 * Known server config keys, each with the string used when the configs map lacks that key; for
 * example need_sms_code falls back to false.
 */
package com.valnero.net.net.constants;

public enum SysConfigEnum {
    MAPVR_CHINA_ID("mapvr_china_id", "1"),
    NEED_PAY("need_pay", "true"),
    NEED_SMS_CODE("need_sms_code", "false"),
    NEED_LOC_PERMISSION("need_loc_permission", "false");

    private final String key;
    private final String defaultValue;

    SysConfigEnum(String key, String defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public String getKey() {
        return key;
    }

    public String getDefaultValue() {
        return defaultValue;
    }
}
