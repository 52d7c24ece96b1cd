/*
 * Payment channel sent in CreateOrderDto; pay checks for WeChat only for WXPAY_APP.
 */
package com.valnero.net.net.constants;

public enum PayTypeEnum {
    WXPAY_APP, ALIPAY_APP
}
