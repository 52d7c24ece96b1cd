/*
 * Order payment states, parsed from the payStatus constant name in OrderVO.
 */
package com.valnero.net.net.constants;

public enum PayStatusEnum {
    PENDING, PAID, REFUNDED, CLOSED
}
