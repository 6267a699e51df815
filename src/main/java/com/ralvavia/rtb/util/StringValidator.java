/*
 * Static checks of user input strings. Most rules are a full-string regular expression run through
 * matchesPattern, which returns false instead of throwing for a null string or a bad pattern.
 * Others parse the string or count its characters directly, and normalizeRole maps a role title to
 * a group title.
 */
package com.ralvavia.rtb.util;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述信息
 * 1.判断手机号码是不是正确的
 */

public class StringValidator {
    /**
     * Holds the last result of matchesPattern; every call writes it and then returns it.
     */
    static boolean matchResult;
    static String placeholder = "";

    /**
     * $功能$  判断11位的手机号码是否正确
     */
    public static boolean isMobilePhone(String phoneNoStr){
        /*输入为空或为null*/
        if(TextUtils.isEmpty(phoneNoStr) || phoneNoStr.length()<11){
            return false;
        }
        if(StringUtils.isEmptyObject(phoneNoStr)){
            return false;
        }
        String regex="[1][3456789]\\d{9}";
        return phoneNoStr.matches(regex);
    }

    /**
     *判断是不是特定的职业
     */
    public static String normalizeRole(String roleName){
        // Empty or null input gives 店员, and the four listed titles also collapse to 店员. Any other
        // non-empty title gives an empty string.
        if(!TextUtils.isEmpty(roleName)){
            if ("店主".equals(roleName)){
                return "店主";
            }else if ("店长".equals(roleName)){
                return "店长";
            }else if ("发型师".equals(roleName)||"美甲师".equals(roleName)||"技师".equals(roleName)||"助理".equals(roleName)){
                return "店员";
            }else if ("总监".equals(roleName)){
                return "总监";
            }
        }else {
            return "店员";
        }
        return "";
    }

    /**$功能 $判断手机号码是否正确*/
    public static boolean isPhoneNumber(String phoneNoStr){
        if(StringUtils.isEmptyObject(phoneNoStr)){
            return false;
        }
        // Either branch must match the whole string, and the length must be 11. So 1 followed by
        // ten digits passes, and so does a form such as 010-1234567.
        String regex="1([\\d]{10})|((\\+[0-9]{2,4})?\\(?[0-9]+\\)?-?)?[0-9]{7,8}";
        return (phoneNoStr.matches(regex) && phoneNoStr.length()==11);
    }
    /**$功能 $判断字符串的字节长度是不是未超过阈值*/
    public static boolean isByteLengthAtMost(String note, int length){
        if(StringUtils.isEmptyObject(note))return false;
        int byteLength = StringValidator.getByteLength(note);
        // Less than length + 1 means at most length; ab against 2 gives 2 < 3, so true. Empty or
        // null input gives false.
        return byteLength<length+1;
    }

    /**$功能$  判断身份证是否合法*/
    public static boolean isIdCard(String str){
        Pattern p = null;
        Matcher m = null;
        boolean b = false;
        // Eighteen characters: a first digit from 1 to 9, five digits, a year from 1800 to 3999, a
        // month from 01 to 12, a day from 01 to 31, three digits, and a final digit, X or x.
        p = Pattern.compile("^[1-9]\\d{5}(18|19|([23]\\d))\\d{2}((0[1-9])|(10|11|12))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$"); // 验证身份证
        m = p.matcher(str);
        b = m.matches();
        return b;
    }

    /**
     * $func$  判断字符串是否是一段正常的文字
     * @param contentStr
     * @return
     */
    public static boolean isValidText(String contentStr) {
        String str_judge = "^[\\u002d\\u4E00-\\u9FA5A-Za-z0-9\\\\\uff0c\\\\\u3002\\\\\uff1f\\\\\uff01\\\\\u2026\u2026\\\\\uff5e\\\\#\\\\\uff1a\\\\\u3001\\\\\u201c\\\\\u201d\\\\\u2018\\\\\u2019\\\\\uff08\\\\\uff09\\\\-\\\\\u2014\u2014\\\\\uff1b\\\\@\\\\*\\\\_\\\\~\\\\%\\\\&\\\\\u00b7\\\\\u2022\\\\/\\\\\u300a\\\\\u300b\\\\\u3008\\\\\u3009\\\\\u300c\\\\\u300d\\\\\u300e\\\\\u300f\\\\\u3014\\\\\u3015\\\\\u3010\\\\\u3011\\\\\uff3b\\\\\uff3d\\\\[\\\\]\\\\\uff5b\\\\\uff5d\\\\{\\\\}\\\\(\\\\)\\\\<\\\\>\\\\+\\\\\u2212\\\\\u00d7\\\\\u00f7\\\\=\\\\^\\\\\u00a5\\\\$\\\\\u00a3\\\\\u20ac\\\\\u00b0C\\\\\u00b0F\\\\,\\\\.\\\\:\\\\;\\\\?\\\\!\\\\|\\\\\u00b0\\\\\u2190\\\\\u2191\\\\\u2192\\\\\u2193\\\\\\\"\\\\'\\\\\u2026\\\\\uffe5\\\\\uff04\\\\\uffe1\\\\\uff0b\\\\\uff0d\\\\\uff0f\\\\\uff3c\\\\\uff1d\\\\\uff3e\\\\\uff0a\\\\\uff03\\\\\uff20\\\\\uff05\\\\\uff06\\\\\uff3f\\\\ \\\\\\\\]*$";
        // The pattern is compiled on each call and must match the whole string.
        return Pattern.compile(str_judge).matcher(contentStr).matches();
    }

    /**
     * $func$ 判断字符串是不是数字 0.00
     * @param str
     * @return
     */
    public static boolean isZeroValue(String str){
        if(TextUtils.isEmpty(str)){
            return false;
        }else{
            BigDecimal b=null;
            try {
                b = new BigDecimal(str);
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
            // compareTo ignores scale, so 0, 0.00 and -0.0 all count as zero; text BigDecimal
            // cannot parse gives false.
            int i = b.compareTo(BigDecimal.ZERO);
           return i==0;
        }
    }

    /**
     * $func$ 计算字符串所占字节长度
     * @param value
     * @return
     */
    public static int getByteLength(String value) {
        int length = 0;
        for (int i = 0; i < value.length(); i++) {
            String temp = value.substring(i, i + 1);
            // Each UTF-16 unit is tested alone. A unit inside the pattern's range counts 2 and any
            // other counts 1, so a three-unit string with one such unit gives 4.
            if (temp.matches("[\u4E00-\u9FA5]")) {
                length += 2;
            } else {
                length ++;
            }
        }
        return length;
    }

    /**
     * $func$ 判断字符串是否包含中文
     *
     * @param s 待校验字符串
     * @return true 包含中文字符   false 不包含中文字符
     */
    public static boolean containsChinese(String s) {
        // Any exception, such as the one a null string causes, ends in the empty catch and gives
        // false.
        try {
            for (int i = 0; i < s.length(); i++) {
                String stringTemp = String.valueOf(s.charAt(i));
                Pattern zhongwen = Pattern.compile("[\u4E00-\u9FA5]");
                Matcher m = zhongwen.matcher(stringTemp);
                if (m.find()) {
                    return true;
                }
            }
        }catch (Exception e){
        }
        return false;

    }

    /**$func$ 金额文本编辑框规则验证（0~99999.99） */
    public static boolean isPriceFormat(String str){
        // The dot is required, with up to five integer digits and up to two decimals: 12.5 and 12.
        // pass, but 12 fails.
        return matchesPattern(str, "^\\d{0,5}\\.\\d{0,2}$");
    }

    /**
     * $func$ 五位数以内整数
     * @param str
     * @return
     */
    public static boolean isFiveDigitInteger(String str){
        // One to five digits; leading zeros are allowed, e.g. 00012.
        return matchesPattern(str,"^[0-9]\\d{0,4}$");
    }

    /**
     * $func$ 金额福建（整数位不高于6位，小数位不高于2位）
     * @param str
     * @return
     */
    public static boolean isAmountFormat(String str){
        // Accepts a one-to-six-digit integer, or up to six digits, a dot and up to two decimals.
        boolean flag=matchesPattern(str,"^[0-9]\\d{0,5}$");
        flag=flag||matchesPattern(str,"^\\d{0,6}\\.\\d{0,2}$");
        return flag;
    }

    /**
     * $func$ 最简单的密码判断。必须是数字字母构成
     * 长度在6到12之间
     * @param str
     * @return
     */
    public static boolean isValidPassword(String str){
        return matchesPattern(str,"^(\\w){6,12}$");
    }
    /**
     * $func$ 必须是单词字符（等价于[a-zA-Z_0-9]）构成
     * @param str
     * @return
     */
    public static boolean isWordCharacters(String str){
        return matchesPattern(str,"^(\\w)*$");
    }

    public static boolean matchesLengthRange(String str){
        return matchesPattern(str,"^.{6,12}$");
    }

    /**
     * 判断是否是非负值,只允许两位小数点
     */
    public static boolean isNonNegativeAmount(String str){
        if(TextUtils.isEmpty(str)){
           return false;
        }else if("0".equals(str)) return true;
        else{
            // The integer part has no leading zero and at most ten digits, and any decimals need
            // one or two digits after the point: 0.5 and 12.34 pass, while 01 and 1. fail.
            String regex="^((0)|([1-9]\\d{0,9}[.]\\d{1,2})|([1-9]\\d{0,9})|([0][.]\\d{1,2}))$";
            boolean b = matchesPattern(str, regex);
            return b;
        }
    }

    /**$func$ 1位到4位的数字*/
    public static boolean isOneToFourDigits(String str){
        return matchesPattern(str,"^[1-9]\\d{0,3}$");
    }
    /**$func$ 判断字符串是否完整匹配正则，正则无效时返回false*/
    public static boolean matchesPattern(String str,String regex){
        try {
            // A null string or an invalid regex throws here and gives false.
            matchResult = Pattern.compile(regex).matcher(str).matches();
        }catch (Exception e){
            matchResult=false;
        }
        return matchResult;
    }
    /**$func$ 判断字符串是不是为0*/
    public static boolean isZeroString(String price) {
        // Only the exact text 0 counts; 0.00 gives false, unlike in isZeroValue.
        if("0".equals(price)){
            return true;
        }
        return false;
    }
}
