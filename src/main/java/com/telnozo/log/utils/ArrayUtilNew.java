/*
 * Renders an array of any dimension as text by recursing through its nested levels. Each innermost
 * one-dimensional array is printed with Arrays.toString on its own line. The public traverseArray
 * creates the builder and the private overload fills it. isArray, isSingleArray and getType all
 * read the JVM class name, such as "[[I" for int[][], to choose between plain toString, a
 * one-dimensional print or recursion.
 */
package com.telnozo.log.utils;

import java.util.Arrays;

public class ArrayUtilNew {


    /**
     * 判断是否为数组
     */
    private static boolean isArray(Object o) {
        // Array class names start with '[', for example "[I" or "[Ljava.lang.String;". No other
        // class name does.
        return o.getClass().getName().startsWith("[");
    }

    /**
     * 遍历m * n组
     */
    public static String traverseArray(Object item) {
        StringBuilder builder = new StringBuilder();
        traverseArray(builder, item);
        return builder.toString();
    }

    /**
     * 遍历m * n组
     */
    private static void traverseArray(StringBuilder builder, Object item) {
        if (!isArray(item)) {
            // Non-array values are appended without a trailing newline, unlike array rows.
            builder.append(item.toString());
        } else if (isSingleArray(item)) {
            //只有一维
            char type = getType(item);
            switch (type) {
                case 'I':
                    builder.append(Arrays.toString((int[]) item));
                    builder.append("\n");
                    break;
                case 'B':
                    builder.append(Arrays.toString((byte[]) item));
                    builder.append("\n");
                    break;
                case 'S':
                    builder.append(Arrays.toString((short[]) item));
                    builder.append("\n");
                    break;
                case 'J':
                    builder.append(Arrays.toString((long[]) item));
                    builder.append("\n");
                    break;
                case 'F':
                    builder.append(Arrays.toString((float[]) item));
                    builder.append("\n");
                    break;
                case 'D':
                    builder.append(Arrays.toString((double[]) item));
                    builder.append("\n");
                    break;
                case 'Z':
                    builder.append(Arrays.toString((boolean[]) item));
                    builder.append("\n");
                    break;
                case 'L':
                    builder.append(Arrays.toString((Object[]) item));
                    builder.append("\n");
                    break;
                case 'C':
                    builder.append(Arrays.toString((char[]) item));
                    builder.append("\n");
                    break;
            }
        } else { //有多维,遍历
            // Every level above the innermost is an Object[] at runtime. For example, int[][]
            // {{1,2},{3}} recurses into two int[] rows and yields "[1, 2]" and "[3]", each
            // followed by a newline.
            for (int i = 0; i < ((Object[]) item).length; i++) {
                traverseArray(builder, ((Object[]) item)[i]);
            }
        }
    }


    /**
     * 判断数组是否为n*1维（只有一维）
     *
     * @return true只有一维,false有多维
     */
    private static boolean isSingleArray(Object item) {
        // A single '[' puts its first and last index at the same position, so "[I" counts as
        // single. "[[I" has them at 0 and 1, so it does not.
        return item.getClass().getName().lastIndexOf("[") == item.getClass().getName().indexOf("[");
    }


    /**
     * 返回数组类型名中第一个非'['的字符(I、B、S、J、F、D、Z、L、C)
     *
     * @return char 类型字符,找不到时为0
     */
    private static char getType(Object item) {
        String type = item.getClass().getName();
        for (int i = 0; i < type.length(); i++) {
            if (type.charAt(i) != '[') {
                return type.charAt(i);
            }
        }
        return 0;
    }
}
