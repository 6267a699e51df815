package com.ralvavia.rtb.util;

import android.widget.EditText;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 字符串、金额、折扣的通用处理
 * Most rules live in StringUtils, DecimalUtils and RoleUtils; this class gives them the names the
 * screens call. Discount rates are percentages written as text: "85" is 8.5折, "100" is 原价.
 */
public class ObjectUtils {

    // ---- empty checks ----

    /** Null, blank and the text "null" count as empty. */
    public static boolean isEmpty(Object source) {
        return StringUtils.isEmptyObject(source);
    }

    public static boolean isNotEmpty(Object source) {
        return !StringUtils.isEmptyObject(source);
    }

    /** "" for null or "null", otherwise the trimmed text. */
    public static String toSafeString(String source) {
        return StringUtils.toTrimmedString(source);
    }

    public static boolean isNumeric(Object source) {
        return StringUtils.isNumeric(source);
    }

    public static boolean containsBlank(CharSequence text) {
        return StringUtils.containsWhitespace(text);
    }

    /** Null when text is empty or does not contain the separator (a regular expression). */
    public static String[] split(String text, String separator) {
        return StringUtils.splitIfContains(text, separator);
    }

    // ---- lengths and characters ----

    /** A Chinese character counts 2. */
    public static int getCharLength(String text) {
        return StringUtils.getDisplayWidth(text);
    }

    public static int getLength(String text) {
        return StringUtils.getDisplayWidth(text);
    }

    /** Anything but Chinese characters, letters and digits. */
    public static boolean containsInvalidChars(String text) {
        return !RoleUtils.isChineseEnglishOrDigit(text);
    }

    public static boolean hasIllegalChars(String text) {
        return RoleUtils.containsSpecialChar(text);
    }

    // ---- money ----

    /** Two decimals, e.g. "12.5" gives "12.50". */
    public static String formatPrice(Object value) {
        return DecimalUtils.formatMoney(value);
    }

    public static String formatAmount(Object value) {
        return DecimalUtils.formatMoney(value);
    }

    public static String formatMoney(Object value) {
        return DecimalUtils.formatMoney(value);
    }

    /** Yuan to fen for requests: "30.5" gives "3050". Unparsable text comes back unchanged. */
    public static String toCents(String yuan) {
        try {
            return new BigDecimal(yuan).movePointRight(2).setScale(0, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return yuan;
        }
    }

    public static double parseAmount(String text, int defaultValue) {
        try {
            return Double.parseDouble(text);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static float parseFloat(String text, float defaultValue) {
        return StringUtils.parseFloatOrDefault(text, defaultValue);
    }

    public static int parseId(Object id) {
        return NumberUtils.toInt(id);
    }

    // ---- numbers and discounts ----

    /** The number without trailing zeros: "3.00" gives "3", "85.50" gives "85.5". */
    public static String formatNumber(String number) {
        try {
            return new BigDecimal(number.trim()).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return number;
        }
    }

    public static String formatDiscountRate(String rate) {
        return formatNumber(rate);
    }

    public static String convertDiscountRate(String rate) {
        return formatNumber(rate);
    }

    /** Percentage rate to the price factor: "85" gives "0.85", "100" gives "1.00", "5" gives "0.05". */
    public static String toDiscountFactor(Object rate) {
        return DecimalUtils.toBigDecimal(String.valueOf(rate)).movePointLeft(2).toPlainString();
    }

    /** Percentage rate as 折 text: "85" gives "8.5", "80" gives "8", "100" gives "原价". */
    public static String formatDiscount(String rate) {
        return StringUtils.formatPrice(rate);
    }

    /** part 1 is the integer digit of the 折 value and part 2 its decimal digit. */
    public static String getDiscountPart(String rate, int part) {
        return StringUtils.formatPricePart(rate, part);
    }

    /** Entered 折 value to the stored percentage: "8.5" gives "85", "8" gives "80". */
    public static String toDiscountRate(String discount) {
        try {
            return new BigDecimal(discount.trim()).movePointRight(1).stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return discount;
        }
    }

    // ---- input limits, called from TextWatcher.onTextChanged ----

    /** At most 6 integer digits and 2 decimals. */
    public static void limitAmountInput(CharSequence s, EditText editText) {
        StringUtils.limitPriceInput(s, editText);
    }

    /** At most 9 integer digits and 2 decimals. */
    public static void checkMoneyInput(CharSequence s, EditText editText) {
        StringUtils.limitLongPriceInput(s, editText);
    }

    /** Amount field with a "¥ " prefix. */
    public static void limitDecimal(CharSequence s, EditText editText) {
        StringUtils.limitYuanPriceInput(s, editText);
    }

    public static void formatPriceText(CharSequence s, EditText editText) {
        StringUtils.limitYuanPriceInput(s, editText);
    }

    /** Percentage up to 100 with one decimal. */
    public static void limitRateInput(CharSequence s, EditText editText) {
        StringUtils.limitRatioInput(s, editText);
    }
}
