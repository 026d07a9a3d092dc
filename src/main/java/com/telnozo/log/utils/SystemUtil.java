/*
 * Turns any value into log text. Null and non-array values are handled here. Arrays go to
 * ArrayUtil, chosen by dimension, and only the second part of the pair it returns is used.
 */
package com.telnozo.log.utils;

import java.lang.reflect.Array;

/**
 * Text rendering of single values for the log helpers. Arrays are handed to ArrayUtil, so an
 * element that is itself an array prints as its contents instead of "[I@1b6d3586".
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    /**
     * @return "null" for null, the contents for an array ("[1,\t2]" for {1, 2}, one line per row
     * for two or more dimensions, "[]" when empty) and toString() for anything else.
     */
    public static String objectToString(Object o) {
        if (o == null) {
            return "null";
        }
        if (!o.getClass().isArray()) {
            return o.toString();
        }
        // ArrayUtil overwrites the last ",\t" with "]", which needs at least one element.
        if (Array.getLength(o) == 0) {
            return "[]";
        }
        // A one-dimensional array goes through arrayToString. Deeper arrays go through
        // arrayToObject, which lays out one line per row.
        if (ArrayUtil.getArrayDimension(o) == 1) {
            return String.valueOf(ArrayUtil.arrayToString(o).second);
        }
        return ArrayUtil.arrayToObject(o).second;
    }
}
