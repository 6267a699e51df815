package com.ralvavia.rtb.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 18位居民身份证号校验（GB 11643）
 */
public class IdCardUtils {

    /** Weights of the first 17 digits. */
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    /** Check character for each weighted sum modulo 11. */
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Returns "" for a valid number, otherwise the reason it is invalid. The pattern check is
     * StringValidator.isIdCard; on top of it the birth date must be a real past date and the last
     * character must match the checksum (x and X are the same).
     *
     * @throws ParseException declared for the callers; an impossible birth date is reported as
     *                        text instead, so it never reaches them as a passed check
     */
    public static String validate(String idNumber) throws ParseException {
        if (idNumber == null || !StringValidator.isIdCard(idNumber)) {
            return "身份证号码格式不正确";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        String birth = idNumber.substring(6, 14);
        Date birthDate;
        try {
            birthDate = format.parse(birth);
        } catch (ParseException e) {
            return "身份证生日无效";
        }
        if (birthDate.after(new Date())) {
            return "身份证生日不在有效范围";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idNumber.charAt(i) - '0') * WEIGHTS[i];
        }
        char expected = CHECK_CODES.charAt(sum % 11);
        if (Character.toUpperCase(idNumber.charAt(17)) != expected) {
            return "身份证校验码错误";
        }
        return "";
    }
}
