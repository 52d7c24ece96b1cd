/*
 * Posted after register and then login; a failed register carries its own message.
 */
package com.valnero.net.net.event;

public class RegisterLoginEvent extends BaseEvent {

    public RegisterLoginEvent(boolean success, String msg) {
        super(success, msg);
    }
}
