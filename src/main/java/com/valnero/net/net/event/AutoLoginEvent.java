/*
 * Posted by loadConfigs and by Login, with the outcome and the server message.
 */
package com.valnero.net.net.event;

public class AutoLoginEvent extends BaseEvent {

    public AutoLoginEvent(boolean success, String msg) {
        super(success, msg);
    }
}
