/*
 * Request body for sendSms, holding the phone number the code goes to.
 */
package com.valnero.net.net.common.dto;

import com.valnero.net.net.BaseDto;

public class SendSmsCodeDto extends BaseDto {

    private final String phone;

    public SendSmsCodeDto(String phone) {
        this.phone = phone;
    }
}
