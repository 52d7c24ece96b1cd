/*
 * Request body for createOrder; Gson writes payType by its constant name and leaves remark or
 * extra out when they are null.
 */
package com.valnero.net.net.common.dto;

import com.valnero.net.net.BaseDto;
import com.valnero.net.net.constants.PayTypeEnum;

public class CreateOrderDto extends BaseDto {

    private final long productId;
    private final PayTypeEnum payType;
    private final String remark;
    private final String extra;

    public CreateOrderDto(long productId, PayTypeEnum payType, String remark, String extra) {
        this.productId = productId;
        this.payType = payType;
        this.remark = remark;
        this.extra = extra;
    }
}
