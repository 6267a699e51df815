package com.ralvavia.rtb.util;

/**
 * 数字解析
 * Whole numbers only; anything StringUtils.isNumeric rejects (null, "", "1.5", text) reads as 0.
 */
public class NumberUtils {

    public static int toInt(Object value) {
        return StringUtils.toLongOrZero(value).intValue();
    }

    public static int parseInt(Object value) {
        return toInt(value);
    }

    public static int parseNumber(Object value) {
        return toInt(value);
    }
}
