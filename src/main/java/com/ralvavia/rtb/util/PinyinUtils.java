/*
 * Gets the first pinyin letter of a string's first character through pinyin4j, and tests text for
 * being only Latin letters or for containing Chinese characters.
 */
package com.ralvavia.rtb.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;

/**
 * 汉字转字母的工具
 *
 */
public class PinyinUtils {

    /**
     * 字母缓冲池
     */
    public static StringBuffer pinyinBuffer = new StringBuffer();

    /**
     * 取第一个汉字的第一个字符
     */
    public static String getFirstLetter(String string) {
        // The buffer is one static object reused by every call, so calls from different threads
        // must not overlap. An empty string throws StringIndexOutOfBoundsException at charAt(0).
        pinyinBuffer.setLength(0);
        char firstPinyinChar = string.charAt(0);
        // pinyin4j returns readings with tone digits, such as "zhong1" for 中, and only the first
        // reading's first letter is kept. Characters it does not know return null and are copied
        // as they are, so "A" gives "A".
        String[] strings = PinyinHelper.toHanyuPinyinStringArray(firstPinyinChar);
        if (strings != null) {
            pinyinBuffer.append(strings[0].charAt(0));
        } else {
            pinyinBuffer.append(firstPinyinChar);
        }
        return pinyinBuffer.toString();
    }

    /**
     * 判断是否全为英文字母
     */
    public static boolean isLetters(String string) {
        // The star allows zero letters, so "" returns true.
        return string.matches("^[a-zA-Z]*");
    }


    /**
     * 判断字符串是否包含中文字符
     *
     * @param str  待校验字符串
     * @return  是否包含中文
     * @warn 不能校验是否为中文标点符号
     */
    public static boolean containsChinese(String str){
        // Matches U+4E00 to U+9FA5, the common CJK ideograph range; one such character anywhere in
        // the text is enough.
        String regEx = "[\\u4e00-\\u9fa5]+";
        Pattern pat= Pattern.compile(regEx);
        Matcher matcher = pat.matcher(str);
        if (matcher.find()) {
            return true;
        }
        return false;
    }

}
