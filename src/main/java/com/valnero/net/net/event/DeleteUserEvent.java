/*
 * Posted by logoutAccount; on success the local login has already been cleared.
 */
package com.valnero.net.net.event;

public class DeleteUserEvent extends BaseEvent {

    public DeleteUserEvent(boolean success, String msg) {
        super(success, msg);
    }
}
