/*
 * Posted by getVerificationCode with the server's reply to the SMS request.
 */
package com.valnero.net.net.event;

public class SendSMSEvent extends BaseEvent {

    public SendSMSEvent(boolean success, String msg) {
        super(success, msg);
    }
}
