/*
 * Request body for orderStatus, holding the order number to look up.
 */
package com.valnero.net.net.common.dto;

import com.valnero.net.net.BaseDto;

public class OrderStatusDto extends BaseDto {

    private final String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
