/*
 * Posted by loadConfigs2, telling receivers whether registering needs an SMS code first.
 */
package com.valnero.net.net.event;

public class ConfigEvent {

    private final boolean needVerificationCode;

    public ConfigEvent(boolean needVerificationCode) {
        this.needVerificationCode = needVerificationCode;
    }

    public boolean isNeedVerificationCode() {
        return needVerificationCode;
    }
}
