/*
 * Expiry time units, each carrying the display text shown after a count.
 */
package com.valnero.net.net;

public enum TimeUnitEnum {
    YEAR("年"), MONTH("个月"), DAY("天");

    private final String desc;

    TimeUnitEnum(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
