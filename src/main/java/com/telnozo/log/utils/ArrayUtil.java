/*
 * Formats primitive and object arrays as text for logging. getArrayDimension counts array depth
 * from an object's string form. arrayToString renders a one-dimensional array as a bracketed list,
 * paired with its element count. arrayToObject renders a two-dimensional array row by row through
 * arrayToString, paired with a row and column size. Each method picks its branch by the runtime
 * array type using instanceof, and falls back to an Object-array cast when no primitive type
 * matches.
 */
package com.telnozo.log.utils;

import android.util.Pair;

public final class ArrayUtil {

    /**
     * @param o 对象
     * @return 对象所代表的数组的维数
     */
    public static int getArrayDimension(Object o) {
        // Counts the leading '[' characters of toString(). Arrays do not override toString, so an
        // array's string starts with its JVM class name: an int[][] prints as "[[I@" plus a hash,
        // giving 2. Any string that does not start with '[' gives 0.
        int i = 0;
        while (i < o.toString().length() && o.toString().charAt(i) == '[') {
            i++;
        }
        return i;
    }


    /**
     * 二维数组转字符串
     *
     * @return Pair 下标为0的Pair中first是第一维数组的大小(行数), second是二维数组的大小(列数);
     * 下标为1的second是字符串
     */
    public static Pair<Pair<Integer, Integer>, String> arrayToObject(Object o) {
        // The first branch whose instanceof check matches wins. All nine branches build the same
        // shape of result, so a change to the formatting has to be repeated in each of them.
        Pair<Pair<Integer, Integer>, String> rst;

        Pair<Integer, Integer> size;
        StringBuilder sb = new StringBuilder();
        if (o instanceof int[][]) {
            int[][] typed = (int[][]) o;

            int length = typed.length;
            int width = 0;
            // Width is read from the first row only, so {{1,2,3},{4}} reports (2, 3) even though
            // the second row has one element. An empty outer array keeps width 0.
            if (length != 0) {
                width = typed[0].length;
            }

            for (int[] anArray : typed) {
                // Each row is rendered by arrayToString and followed by a newline, including the
                // last row. {{1,2},{3,4}} becomes "[1, 2]" and "[3, 4]" on separate lines, with a
                // tab rather than a space after each comma.
                sb.append(arrayToString(anArray).second + "\n");
            }

            size = new Pair<>(length, width);
            rst = new Pair<>(size, sb.toString());

        } else if (o instanceof byte[][]) {
            byte[][] typed = (byte[][]) o;

            int length = typed.length;
            int width = 0;
            if (length != 0) {
                width = typed[0].length;
            }

            for (byte[] anArray : typed) {
                sb.append(arrayToString(anArray).second + "\n");
            }

            size = new Pair<>(length, width);
            rst = new Pair<>(size, sb.toString());
        } else if (o instanceof short[][]) {
            short[][] typed = (short[][]) o;

            int length = typed.length;
            int width = 0;
            if (length != 0) {
                width = typed[0].length;
            }

            for (short[] anArray : typed) {
                sb.append(arrayToString(anArray).second + "\n");
            }

            size = new Pair<>(length, width);
            rst = new Pair<>(size, sb.toString());
        } else if (o instanceof long[][]) {
            long[][] typed = (long[][]) o;

            int length = typed.length;
            int width = 0;
            if (length != 0) {
                width = typed[0].length;
            }

            for (long[] anArray : typed) {
                sb.append(arrayToString(anArray).second + "\n");
            }

            size = new Pair<>(length, width);
            rst = new Pair<>(size, sb.toString());
        } else if (o instanceof float[][]) {
            float[][] typed = (float[][]) o;

            int length = typed.length;
            int width = 0;
            if (length != 0) {
                width = typed[0].length;
            }

            for (float[] anArray : typed) {
                sb.append(arrayToString(anArray).second + "\n");
            }

            size = new Pair<>(length, width);
            rst = new Pair<>(size, sb.toString());
        } else if (o instanceof double[][]) {
            double[][] type = (double[][]) o;

            int length = type.length;
            int width = 0;
            if (length != 0) {
                width = type[0].length;
            }

            for (double[] anArray : type) {
                sb.append(arrayToString(anArray).second + "\n");
            }

            size = new Pair<>(length, width);
            rst = new Pair<>(size, sb.toString());
        } else if (o instanceof boolean[][]) {
            boolean[][] typed = (boolean[][]) o;

            int length = typed.length;
            int width = 0;
            if (length != 0) {
                width = typed[0].length;
            }

            for (boolean[] anArray : typed) {
                sb.append(arrayToString(anArray).second + "\n");
            }

            size = new Pair<>(length, width);
            rst = new Pair<>(size, sb.toString());
        } else if (o instanceof char[][]) {
            char[][] typed = (char[][]) o;

            int length = typed.length;
            int width = 0;
            if (length != 0) {
                width = typed[0].length;
            }

            for (char[] anArray : typed) {
                sb.append(arrayToString(anArray).second + "\n");
            }

            size = new Pair<>(length, width);
            rst = new Pair<>(size, sb.toString());
        } else {
            // Object[][] also matches String[][] and other reference-typed two-dimensional arrays,
            // through array covariance. Any other input, such as a one-dimensional array or a
            // non-array object, makes this cast throw ClassCastException.
            Object[][] typed = (Object[][]) o;

            int length = typed.length;
            int width = 0;
            if (length != 0) {
                width = typed[0].length;
            }

            for (Object[] anArray : typed) {
                sb.append(arrayToString(anArray).second + "\n");
            }

            size = new Pair<>(length, width);
            rst = new Pair<>(size, sb.toString());
        }

        return rst;
    }


    /**
     * 数组转字符串
     */
    public static Pair arrayToString(Object o) {
        // The raw Pair holds the element count as first and the formatted text as second.
        // arrayToObject reads only second.
        Pair rst;
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        if (o instanceof int[]) {
            int[] typed = (int[]) o;
            int length = typed.length;
            for (int i : typed) {
                sb.append(i + ",\t");
            }
            // Each element is followed by a comma and a tab, and the last two characters are then
            // replaced with ']'. For {1, 2} the builder holds "[1,", tab, "2,", tab, which is 7
            // characters, so positions 5 and 6 become "]". Math.max(1, ...) protects the opening
            // bracket on an empty array: "[" has length 1, the replace range is 1..1, and the
            // result is "[]".
            rst = Pair.create(length, sb.replace(Math.max(1, sb.length() - 2), sb.length(), "]").toString());
        } else if (o instanceof byte[]) {
            byte[] typed = (byte[]) o;
            int length = typed.length;
            for (byte i : typed) {
                sb.append(i + ",\t");
            }
            rst = Pair.create(length, sb.replace(Math.max(1, sb.length() - 2), sb.length(), "]").toString());
        } else if (o instanceof short[]) {
            short[] typed = (short[]) o;
            int length = typed.length;
            for (short i : typed) {
                sb.append(i + ",\t");
            }
            rst = Pair.create(length, sb.replace(Math.max(1, sb.length() - 2), sb.length(), "]").toString());
        } else if (o instanceof long[]) {
            long[] typed = (long[]) o;
            int length = typed.length;
            for (long i : typed) {
                sb.append(i + ",\t");
            }
            rst = Pair.create(length, sb.replace(Math.max(1, sb.length() - 2), sb.length(), "]").toString());
        } else if (o instanceof float[]) {
            float[] typed = (float[]) o;
            int length = typed.length;
            for (float i : typed) {
                sb.append(i + ",\t");
            }
            rst = Pair.create(length, sb.replace(Math.max(1, sb.length() - 2), sb.length(), "]").toString());
        } else if (o instanceof double[]) {
            double[] typed = (double[]) o;
            int length = typed.length;
            for (double i : typed) {
                sb.append(i + ",\t");
            }
            rst = Pair.create(length, sb.replace(Math.max(1, sb.length() - 2), sb.length(), "]").toString());
        } else if (o instanceof boolean[]) {
            boolean[] typed = (boolean[]) o;
            int length = typed.length;
            for (boolean i : typed) {
                sb.append(i + ",\t");
            }
            rst = Pair.create(length, sb.replace(Math.max(1, sb.length() - 2), sb.length(), "]").toString());
        } else if (o instanceof char[]) {
            char[] typed = (char[]) o;
            int length = typed.length;
            for (char i : typed) {
                // Adding a char to a String concatenates the character itself rather than its
                // numeric code, so {'a','b'} prints a and b. Byte elements, by contrast, print as
                // numbers.
                sb.append(i + ",\t");
            }
            rst = Pair.create(length, sb.replace(Math.max(1, sb.length() - 2), sb.length(), "]").toString());
        } else {
            // Every input that matched no primitive type is cast to Object[], so a non-array
            // object throws ClassCastException here. Each element is rendered through
            // SystemUtil.objectToString.
            Object[] typed = (Object[]) o;
            int length = typed.length;
            for (Object i : typed) {
                sb.append(SystemUtil.objectToString(i) + ",\t");
            }
            rst = Pair.create(length, sb.replace(Math.max(1, sb.length() - 2), sb.length(), "]").toString());
        }
        return rst;
    }
}
