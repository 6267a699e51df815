package com.ralvavia.rtb.util;

/**
 * 金额计算与显示
 * Display goes through DecimalUtils.formatMoney (two decimals); products are exact.
 */
public class MoneyUtils {

    /** Two decimals, e.g. "12.5" gives "12.50"; null or unparsable gives "". */
    public static String format(Object value) {
        return DecimalUtils.formatMoney(value);
    }

    public static String formatMoney(Object value) {
        return DecimalUtils.formatMoney(value);
    }

    public static String formatAmount(Object value) {
        return DecimalUtils.formatMoney(value);
    }

    /** Exact product of two decimal strings, e.g. "25.5" × "3" gives "76.5"; "" if either is empty. */
    public static String multiply(String multiplier1, String multiplier2) {
        return DecimalUtils.multiply2(multiplier1, multiplier2);
    }
}
