/*
 * An order as returned by createOrder and orderStatus; Gson sets payStatus to null for a status
 * name it does not know.
 */
package com.valnero.net.net.common.vo;

import com.valnero.net.net.constants.PayStatusEnum;

public class OrderVO {

    private String orderNo;
    private long productId;
    private PayStatusEnum payStatus;

    public String getOrderNo() {
        return orderNo;
    }

    public long getProductId() {
        return productId;
    }

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }
}
