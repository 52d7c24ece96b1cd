package com.valnero.a3dworldpanorama.utils;

import java.util.regex.Pattern;

public class PhoneValidator {

    /**
     * A 1, then 3-9, then nine more digits. No spaces, dashes or country prefix are allowed.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    private PhoneValidator() {
    }

    /** Whether text is a mainland China mobile number (11 digits, 13x-19x). */
    public static boolean isMobileNumber(String text) {
        return text != null && MOBILE.matcher(text).matches();
    }
}
