/*
 * Shared event fields: a success flag and an untyped result payload.
 */
package com.valnero.a3dworldpanorama.event;

public class BaseMessageEvent {
    public boolean success;
    public Object result;
}
