/*
 * InterfaceManager passes smsCode as null except when registering by SMS code, and Gson leaves
 * null fields out of the JSON.
 */
package com.valnero.net.net.common.dto;

import com.valnero.net.net.BaseDto;

/** Body of login, register and deleteUser. */
public class UserDto extends BaseDto {

    private final String userName;
    private final String password;
    private final String smsCode;

    public UserDto(String userName, String password, String smsCode) {
        this.userName = userName;
        this.password = password;
        this.smsCode = smsCode;
    }
}
