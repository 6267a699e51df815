/*
 * Converts decimal numbers held as strings into BigDecimal for exact arithmetic and rounding, and
 * returns the results as strings. The string helpers return an empty string for null or empty
 * input, and most also return it for non-numeric text. toBigDecimal, and truncate and
 * setScaleWithMode built on it, treat such input as zero instead. Rounding is half-even for one or
 * two decimals and for division, half-up in toTenDecimalString and toTwoDecimalHalfUp, and toward
 * zero in truncate.
 */
package com.ralvavia.rtb.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 处理小数位数
 */
public class DecimalUtils {

    /**
     * 乘法
     */
    public static String multiply2(String multiplier1, String multiplier2) {
        if (!TextUtils.isEmpty(multiplier1) && !TextUtils.isEmpty(multiplier2)) {
            // The product is exact, with a scale equal to the sum of both scales: 1.5 × 2.25 =
            // 3.375. Non-numeric text is not caught here and throws NumberFormatException.
            String result = new BigDecimal(multiplier1).multiply(new BigDecimal(multiplier2)).toString();
            return result;
        }
        return "";
    }

    /**
     * 除法
     */
    public static String divide2(String divide1, String divide2) {
        if (!TextUtils.isEmpty(divide1) && !TextUtils.isEmpty(divide2)) {
            // The quotient is rounded to one decimal, half-even: 7 / 2 gives 3.5, and 1 / 4 gives
            // 0.2 because 0.25 rounds to the even neighbour. A zero divisor throws
            // ArithmeticException.
            String result = new BigDecimal(divide1).divide(new BigDecimal(divide2), 1, BigDecimal.ROUND_HALF_EVEN).toString();
            return result;
        }
        return "";

    }


    /**
     * 保留1个小数点
     * @param value 需要处理的字符串
     * @return 返回字符串
     */
    public static String toOneDecimalString(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // Half-even rounds ties to the even digit, so both 2.35 and 2.45 become 2.4.
                final BigDecimal arg1 = new BigDecimal(value).setScale(1, RoundingMode.HALF_EVEN);
                return arg1.toString();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 保留两位小数，银行家舍入
     *
     * @param value 需要处理的字符串
     * @return 返回字符串
     */
    public static String toTwoDecimalString(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // 1.005 becomes 1.00 and 1.015 becomes 1.02. setScale also pads, so 3 becomes
                // 3.00.
                final BigDecimal arg1 = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_EVEN);
                return arg1.toString();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }


    /**
     * 金额显示：保留两位小数，银行家舍入。null 或无法解析时返回 ""
     */
    public static String formatMoney(Object value) {
        // The object's toString is parsed, so numbers and numeric strings both work. Whitespace is
        // trimmed first because BigDecimal rejects it.
        return value == null ? "" : toTwoDecimalString(value.toString().trim());
    }

    /**
     * 保留10位小数，四舍五入
     *
     * @param value 需要处理的字符串
     * @return 返回字符串
     */
    public static String toTenDecimalString(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // Half-up rounds ties away from zero. setScale pads short values, so 0.5 becomes
                // 0.5000000000.
                final BigDecimal arg1 = new BigDecimal(value).setScale(10, BigDecimal.ROUND_HALF_UP);
                return arg1.toString();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * 保留两位小数，四舍五入
     *
     * @param value 需要处理的字符串
     * @return 返回字符串
     */
    public static String toTwoDecimalHalfUp(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                // Unlike toTwoDecimalString, ties go away from zero: 1.005 becomes 1.01 and -1.005
                // becomes -1.01.
                final BigDecimal arg1 = new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP);
                return arg1.toString();
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return "";
            }
        } else {
            return "";
        }
    }
    /**
     * 保留多位小数，舍弃小数后边一位
     *
     * @param value 需要处理的字符串
     * @return 返回字符串
     */
    public static String truncate(String value, int scale) {
        // DOWN drops extra digits toward zero without rounding: at scale 2, 1.239 gives 1.23 and
        // -1.239 gives -1.23. Empty or unparseable input gives zero at the requested scale, such
        // as 0.00.
        BigDecimal bigDecimal = toBigDecimal(value);
        return bigDecimal.setScale(scale, RoundingMode.DOWN).toString();
    }

    // 设置精度 和 处理模式, 获取 BigDecimal 对象
    public static BigDecimal setScaleWithMode(String value, int scale, RoundingMode mode){
        // An empty or unparseable value becomes zero before scaling.
        return toBigDecimal(value).setScale(scale, mode);
    }

    /**
     * 转换并获取 BigDecimal
     * @param value
     * @return
     */
    public static BigDecimal toBigDecimal(String value) {
        // Null and empty strings both become 0.
        if (TextUtils.isEmpty(value)) {
            value = "0";
        }
        // Stays zero if parsing fails; the catch only prints the stack trace.
        BigDecimal arg1 = new BigDecimal("0");
        try {
            arg1 = new BigDecimal(value);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return arg1;
    }
}
