/*
 * True for null or zero-length text; a lone space counts as non-empty.
 */
package com.valnero.a3dworldpanorama.util;

public class StringUtils {

    private StringUtils() {
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
