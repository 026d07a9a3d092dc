/*
 * Tests strings for emptiness without throwing on null; keeps no state.
 */
package com.renvalor.utils;

public class StringUtil {

    private StringUtil() {
    }

    /**
     * true for null and "". Whitespace and the text "null" are not empty.
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
