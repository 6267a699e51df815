/*
 * Static string helpers with no shared state: null-safe text conversion, number parsing that falls
 * back to a default, and display-width measuring. Display width counts CJK ideographs in U+4E00 to
 * U+9FA5 as 2 and all other characters as 1. Price and score formatters pick single digits around
 * the decimal point. The input limiters take an EditText's current text and rewrite the field in
 * place, moving the cursor to match. Some helpers build on others: isEmptyObject uses
 * toTrimmedString, getDisplayWidth uses isChineseChar, and formatPrice uses isDigitsOnly.
 */
package com.ralvavia.rtb.util;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * description: 字符串工具类
 */
public class StringUtils {

    /**
     * 返回字符串, 空处理
     */
    public static String toTrimmedString(Object source) {
        // Both null and any object whose text is the word "null" give "", so server placeholders
        // show as blank. Anything else is trimmed.
        if (source == null || "null".equals(source.toString())) {
            return "";
        } else {
            return source.toString().trim();
        }
    }

    /**
     * 判断对象为空或空串
     */
    public static boolean isEmptyObject(Object source) {
        if (source == null) {
            return true;
        }
        // Whitespace-only text counts as empty, since it is trimmed first; "  " and "null" both
        // return true.
        if ("".equals(toTrimmedString(source.toString()))) {
            return true;
        }
        return false;
    }


    /**
     * 判断是否是数字
     */
    public static boolean isNumeric(Object source) {
        try {
            // Only whole numbers that fit in a long pass: "42" is true, "12.5" and "" are false. A
            // null source throws inside the try and also gives false.
            new Long(source.toString());
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * 返回long值, 非数字时返回0
     */
    public static Long toLongOrZero(Object source) {
        // Non-numeric input gives 0; "007" gives 7.
        if (isNumeric(source)) {
            return new Long(source.toString());
        }
        return 0l;
    }

    public static boolean containsWhitespace(CharSequence str) {
        // True if the text has at least one whitespace character anywhere.
        Pattern pattern = Pattern.compile("\\s+");
        Matcher matcher = pattern.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

    /**
     * 包含时 分割字符串，不包含直接为null
     *
     * @param str       字符串
     * @param splitText 分隔符
     */
    public static String[] splitIfContains(String str, String splitText) {
        // splitText is used as a regular expression by String.split, so "." or "|" would not split
        // literally. Returns null when the text is empty or lacks the separator; for example,
        // "a,b" with "," gives [a, b].
        if (!TextUtils.isEmpty(str)) {
            if (str.contains(splitText)) {
                return str.split(splitText);
            }
        }
        return null;
    }

    /**
     * 是否是汉字
     */
    public static boolean isChineseChar(String target) {
        // matches() needs the whole target to be one character in the range: "中" is true, "中文" and
        // "a" are false.
        Pattern p = Pattern.compile("[\u4E00-\u9FA5]");// 这个东西使用来验证汉字的
        Matcher m = p.matcher(target);
        if (m.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @return 返回字符串的显示宽度, 汉字算2个宽度
     **/
    public static int getDisplayWidth(String target) {
        if (isEmptyObject(target)) return 0;
        // Splits into one-character strings and adds 2 for each ideograph and 1 for anything else.
        String[] characters = target.split("");
        int charLength = 0;
        for (int i = 0; i < characters.length; i++) {
            if (isChineseChar(characters[i])) {
                charLength = charLength + 2;
            } else {
                charLength = charLength + 1;
            }
        }
        return charLength;
    }


    public static String truncateByWidth(String target, int maxWidth) {
        if (TextUtils.isEmpty(target)) return target;
        // Text whose StringValidator.getByteLength is at most maxWidth comes back unchanged.
        // Otherwise characters are added while the width is below maxWidth, so the last ideograph
        // can go one past it. Example: "abc中文" with maxWidth 4 gives widths 1, 2, 3, 5, and the
        // result is "abc中...".
        if (StringValidator.getByteLength(target) <= maxWidth) return target;
        StringBuilder builder = new StringBuilder();
        int width = 0;
        for (int i = 0; i < target.length(); ) {
            if (width >= maxWidth) {
                builder.append("...");
                break;
            }
            String hanzi = target.substring(i, i + 1);
            if (hanzi.matches("[\u4E00-\u9FA5]") == true) {
                width = width + 2;
                builder.append(hanzi);
            } else {
                width = width + 1;
                builder.append(hanzi);
            }
            i = i + 1;
        }
        return builder.toString();
    }

    public static float parseFloatOrDefault(String str, float defaultValue) {
        // Empty or unparsable text gives the default; "3.5" gives 3.5.
        if (TextUtils.isEmpty(str)) return defaultValue;
        try {
            return Float.parseFloat(str);
        } catch (Exception e) {
            return defaultValue;
        }
    }

    /**
     * Scores are scaled down by 10, except that an integer part of exactly 100 gives 100.0. For
     * example, "85" gives 8.5, "95.5" gives 9.55, and "100.7" gives 100.0.
     */
    public static float parseScoreOrDefault(String str, float defaultValue) {
        if (TextUtils.isEmpty(str)) return defaultValue;
        try {
            int score = (int) Float.parseFloat(str);
            if (score == 100) {
                return 100.0f;
            }
            return Float.parseFloat(str) / 10;
        } catch (Exception e) {
            return defaultValue;
        }
    }

    public static String formatFloatOneDecimal(String str) {
        // String.format with no locale uses the device's default locale, so the decimal separator
        // may differ. "3.14" gives "3.1".
        return String.format("%.1f", parseFloatOrDefault(str, 0));
    }

    public static String formatScoreOneDecimal(String str) {
        return String.format("%.1f", parseScoreOrDefault(str, 0));
    }

    /**
     * A value equal to 100 becomes "原价". Otherwise the digit just before the point is the fen and
     * the one before that is the yuan. For example, "85.00" gives fen "5" and yuan "8", so "8.5";
     * "90" goes through the digits-only path and gives "9". The code expects at least two digits
     * before the point.
     */
    public static String formatPrice(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (DecimalUtils.toBigDecimal(str).compareTo(DecimalUtils.toBigDecimal("100")) == 0) {
            return "原价";
        }
        if (str.indexOf(".") > 0) {
            int a = str.indexOf(".");
            String fen = str.substring(a - 1, a);
            String yuan = str.substring(a - 2, a - 1);

            if ("0".equals(fen)) {
                return yuan;
            } else {
                return yuan + "." + fen;
            }

        }
        if (isDigitsOnly(str)) {
            int a = str.length();
            String fen = str.substring(a - 1, a);
            String yuan = str.substring(a - 2, a - 1);
            if ("0".equals(fen)) {
                return yuan;
            } else {
                return yuan + "." + fen;
            }
        }
        return str;
    }

    /**
     * type 1 returns only the yuan digit and type 2 only the fen digit; for "85.00" that is "8"
     * and "5". Any other type gives the combined form. Text without a point comes back unchanged,
     * with no check for 100.
     */
    public static String formatPricePart(String str, int type) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.indexOf(".") > 0) {
            int a = str.indexOf(".");
            String fen = str.substring(a - 1, a);
            String yuan = str.substring(a - 2, a - 1);
            if (type == 1) {
                return yuan;
            } else if (type == 2) {
                return fen;
            }
            if ("0".equals(fen)) {
                return yuan;
            } else {
                return yuan + "." + fen;
            }

        }
        return str;
    }

    /**
     * Text that has a zero loses every zero, so "80" gives "8" and "105" gives "15". Other text
     * goes to DecimalUtils.divide2 with "10". A NumberFormatException is printed, and the text is
     * then returned unchanged.
     */
    public static String simplifyNumber(String text) {
        if (!TextUtils.isEmpty(text)) {
            if (text.contains("0")) {
                text = text.replace("0", "");
            } else {
                try {
                    text = DecimalUtils.divide2(text, "10");
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        }
        return text;
    }

    /**
     * Cuts, without rounding, to one decimal place: "5" gives "5.0", "5." gives "5.0", and "5.678"
     * gives "5.6".
     */
    public static String toOneDecimalString(String sourceNum) {
        if (sourceNum.contains(".")) {
            int index = sourceNum.indexOf(".");
            if (index == sourceNum.length() - 1) {
                return sourceNum + "0";
            } else {
                int newIndex = 0 + index + 2;
                return sourceNum.substring(0, newIndex);
            }
        } else {
            return sourceNum + ".0";
        }
    }

    /**
     * Null or unparsable text gives 0, because the NullPointerException or NumberFormatException
     * is caught.
     */
    public static double parseDoubleOrZero(String value) {
        try {
            return Double.parseDouble(value);
        } catch (Exception e) {
            return 0d;
        }
    }


    /**
     * Rewrites the field step by step, and each step works on the text left by the one before it.
     * The integer part is capped at 6 digits, with up to 2 decimals kept. For example, "1234567"
     * becomes "123456" and "1.234" becomes "1.23".
     */
    public static void limitPriceInput(CharSequence s, EditText etPrice) {
        if (s.toString().contains(".")) {
            if (s.toString().indexOf(".") > 6) {
                s = s.toString().subSequence(0, 6) + s.toString().substring(s.toString().indexOf("."));
                etPrice.setText(s);
                etPrice.setSelection(6);
            }
        } else {
            if (s.toString().length() > 6) {
                s = s.toString().subSequence(0, 6);
                etPrice.setText(s);
                etPrice.setSelection(6);
            }
        }

        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                etPrice.setText(s);
                etPrice.setSelection(s.length());
            }
        }
        // substring(0) is the whole string, so this matches only a lone "." and turns it into
        // "0.".
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            etPrice.setText(s);
            etPrice.setSelection(2);
        }

        // A leading zero followed by a digit collapses to "0" ("05" gives "0"); "0.5" is kept.
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                etPrice.setText(s.subSequence(0, 1));
                etPrice.setSelection(1);
                return;
            }
        }
        // Re-reads the field after the rewrites above, then puts "0" in front of a leading point.
        if (etPrice.getText().toString().trim() != null) {
            if (!etPrice.getText().toString().trim().equals("")) {
                if (etPrice.getText().toString().trim().substring(0, 1).equals(".")) {
                    etPrice.setText("0" + etPrice.getText().toString().trim());
                    etPrice.setSelection(1);
                }
            }
        }
    }

    /**
     * Keeps the text as "¥ " (two characters) followed by the amount. A single character typed
     * without the symbol becomes "¥ " plus that character, with the cursor at 3. Text shorter than
     * 2 characters resets to "¥ ". Otherwise each branch below makes at most one correction and
     * returns.
     */
    public static void limitYuanPriceInput(CharSequence s, EditText etPrice) {
        boolean contains = s.toString().indexOf("¥")==-1;
        boolean b = contains && s.toString().length()==1;
        if(b){
            etPrice.setText("¥ " + s.toString());
            etPrice.setSelection(3);
        } else if(s.toString().length()<2){
            etPrice.setText("¥ ");
            etPrice.setSelection(2);
        }else{
            // Removes the symbol and all whitespace so the limits apply to the digits only. For
            // example, "¥ 1234567" gives "1234567", which is cut to "¥ 123456" with the cursor at
            // 8.
            String str = s.toString().replaceAll("[¥\\s]","");
            if (str.contains(".")) {
                if (str.indexOf(".") > 9) {
                    CharSequence temp = str.subSequence(0, 9) + str.substring(str.indexOf("."));
                    etPrice.setText("¥ "+temp);
                    etPrice.setSelection(11);
                    return;
                }
            } else {
                if (str.length() > 6) {
                    etPrice.setText("¥ "+str.subSequence(0, 6));
                    etPrice.setSelection(8);
                    return;
                }
            }
            if (str.contains(".")) {
                // Counts decimals on the prefixed text, which gives the same count because the
                // prefix comes before the point. For example, "¥ 1.234" gives 7 - 1 - 3 = 3, so
                // the field becomes "¥ 1.23" with the cursor at 6.
                if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                    CharSequence temp = str.subSequence(0, str.indexOf(".") + 3);
                    etPrice.setText("¥ "+temp);
                    etPrice.setSelection(temp.length() + 2);
                    return;
                }
            }


            if (str.trim().substring(0).equals(".")) {
                etPrice.setText("¥ 0.");
                etPrice.setSelection(4);
                return;
            }
            if (str.startsWith("0")
                    && str.trim().length() > 1) {
                if (!str.substring(1, 2).equals(".")) {
                    etPrice.setText("¥ "+str.subSequence(0, 1));
                    etPrice.setSelection(3);
                    return;
                }
            }
        }
    }

    /**
     * Same steps as limitPriceInput, except that an integer part before a point may have up to 9
     * digits. For example, "1234567890.5" becomes "123456789.5" with the cursor at 9. Without a
     * point the cap is still 6.
     */
    public static void limitLongPriceInput(CharSequence s, EditText etLongRentPrice) {
        if (s.toString().contains(".")) {
            if (s.toString().indexOf(".") > 9) {
                s = s.toString().subSequence(0, 9) + s.toString().substring(s.toString().indexOf("."));
                etLongRentPrice.setText(s);
                etLongRentPrice.setSelection(9);
            }
        } else {
            if (s.toString().length() > 6) {
                s = s.toString().subSequence(0, 6);
                etLongRentPrice.setText(s);
                etLongRentPrice.setSelection(6);
            }
        }

        if (s.toString().contains(".")) {
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0, s.toString().indexOf(".") + 3);
                etLongRentPrice.setText(s);
                etLongRentPrice.setSelection(s.length());
            }
        }
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            etLongRentPrice.setText(s);
            etLongRentPrice.setSelection(2);
        }

        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
            if (!s.toString().substring(1, 2).equals(".")) {
                etLongRentPrice.setText(s.subSequence(0, 1));
                etLongRentPrice.setSelection(1);
                return;
            }
        }
        if (etLongRentPrice.getText().toString().trim() != null) {
            if (!etLongRentPrice.getText().toString().trim().equals("")) {
                if (etLongRentPrice.getText().toString().trim().substring(0, 1).equals(".")) {
                    etLongRentPrice.setText("0" + etLongRentPrice.getText().toString().trim());
                    etLongRentPrice.setSelection(1);
                }
            }
        }
    }

    /**
     * Because empty text is rejected first, at least one digit is needed; signs and points fail,
     * so "12a" and "-1" are false.
     */
    public static boolean isDigitsOnly(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(s);
        if (isNum.matches()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * "100." becomes "100", and any parsable value above 100 is clamped to "100", for example
     * "150.5". Text that cannot be parsed is ignored, except that a lone "." becomes "0.".
     * Decimals at or below 100 are left as typed.
     */
    public static void limitPercentInput(CharSequence s, EditText etPercent) {
        if ("100.".equals(s.toString())) {
            etPercent.setText("100");
            etPercent.setSelection(3);
        } else if (isDigitsOnly(s.toString())) {
            if (Double.parseDouble(s.toString()) > 100) {
                etPercent.setText("100");
                etPercent.setSelection(3);
            }
        } else {
            try {
                if (Double.parseDouble(s.toString()) > 100) {
                    etPercent.setText("100");
                    etPercent.setSelection(3);
                    return;
                }
            } catch (Exception e) {
            }
            if (s.toString().trim().substring(0).equals(".")) {
                etPercent.setText("0" + s);
                etPercent.setSelection(2);
            }
        }
    }

    /**
     * Whole numbers above 100 become "100.0", and a leading zero before digits collapses to "0".
     * Text with a point is cut to one decimal place: "12.34" gives 5 - 2 = 3 > 2, so the field
     * becomes "12.3".
     */
    public static void limitRatioInput(CharSequence s, EditText etStorePrice) {
        if (isDigitsOnly(s.toString())) {
            if (Double.parseDouble(s.toString()) > 100) {
                etStorePrice.setText("100.0");
                etStorePrice.setSelection(5);
            }
            if (s.toString().startsWith("0") && s.toString().trim().length() > 1) {
                etStorePrice.setText(s.subSequence(0, 1));
                etStorePrice.setSelection(1);
            }
        } else {
            if (s.toString().indexOf(".") > -1 && (s.toString().length() - s.toString().indexOf(".") > 2)) {
                etStorePrice.setText(s.subSequence(0, s.toString().indexOf(".") + 2));
                etStorePrice.setSelection(etStorePrice.getText().toString().length());
            }
        }
    }

    /**
     * @return 去掉String中重复的元素 java代码
     */
    public static List<String> removeDuplicates(List<String> sourceStrArray) {
        // Changes the given list in place and returns that same list, keeping the first copy of
        // each value in order: [a, b, a] gives [a, b]. An unmodifiable list throws on clear.
        Set<String> set = new LinkedHashSet<>();
        set.addAll(sourceStrArray);
        sourceStrArray.clear();
        sourceStrArray.addAll(set);
        return sourceStrArray;
    }

    /**
     * 获取两个数组之间的差异项
     *
     * @param sourceStrArray 源数据
     * @param tagStrArray    目标数据
     */
    public static Map<String, String[]> diffArrays(String[] sourceStrArray, String[] tagStrArray) {
        // "deleteArr" holds source items missing from the target, and "addArr" holds target items
        // missing from the source. Membership is tested with ArrayUtils.contains2. For example,
        // source [a, b] and target [b, c] give deleteArr [a] and addArr [c].
        Map<String, String[]> resultMap = new HashMap<>();
        List<String> addList = new ArrayList<>();
        List<String> deleteList = new ArrayList<>();

        for (String sourceData : sourceStrArray) {
            if (!ArrayUtils.contains2(tagStrArray, sourceData)) {
                deleteList.add(sourceData);
            }
        }

        for (String tagData : tagStrArray) {
            if (!ArrayUtils.contains2(sourceStrArray, tagData)) {
                addList.add(tagData);
            }
        }
        String[] addArr = addList.toArray(new String[addList.size()]);
        String[] deleteArr = deleteList.toArray(new String[deleteList.size()]);
        resultMap.put("addArr", addArr);
        resultMap.put("deleteArr", deleteArr);
        return resultMap;
    }


    /**
     * 以","分割字符串
     */
    public static String[] splitByComma(String text) {
        // Returns null for null or empty text. String.split drops trailing empty parts, so "a,b,"
        // gives [a, b].
        if (!TextUtils.isEmpty(text)) {
            return text.split(",");
        }
        return null;
    }

}
