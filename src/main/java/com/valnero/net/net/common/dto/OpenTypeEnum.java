/*
 * Ways a scenic spot can be opened, matched by constant name.
 */
package com.valnero.net.net.common.dto;

public enum OpenTypeEnum {
    GOOGLE, BAIDU, URL
}
