package com.ralvavia.rtb.util;

/**
 * 性别代码：0 女，1 男
 */
public class GenderUtil {

    /** The numeric gender code, or -1 when the value is not a whole number. */
    public static int parseGender(String gender) {
        return StringUtils.isNumeric(gender) ? NumberUtils.toInt(gender) : -1;
    }
}
