package com.ralvavia.rtb.util;

import com.ralvavia.rtb.base.AuthorityMananger;

import java.util.regex.Pattern;

/**
 * 角色与输入校验
 * Role names come from StringValidator.normalizeRole and AuthorityMananger; phone, password,
 * ID-card, amount and length checks reuse StringValidator and StringUtils. Only the character-set
 * rules below are defined here.
 */
public class RoleUtils {

    /** Symbols not allowed in names and passwords: space, underscore, ASCII and full-width punctuation. */
    private static final Pattern SPECIAL_CHAR = Pattern.compile(
            "[ _`~!@#$%^&*()+=|{}':;,\\[\\].<>/?！￥…（）—【】‘；：”“’。，、？]|\n|\r|\t");
    private static final String CHINESE_ENGLISH_DIGIT = "^[\\u4E00-\\u9FA5A-Za-z0-9]+$";
    private static final String CHINESE_ENGLISH = "^[\\u4E00-\\u9FA5A-Za-z]+$";
    private static final String CHINESE_ENGLISH_DIGIT_DASH = "^[\\u4E00-\\u9FA5A-Za-z0-9-]+$";

    // ---- roles ----

    /** 职位名 → 店主/店长/总监/店员 */
    public static String getRoleName(String roleName) {
        return StringValidator.normalizeRole(roleName);
    }

    public static String getRole(String positionName) {
        return StringValidator.normalizeRole(positionName);
    }

    public static String normalizeRole(String roleName) {
        return StringValidator.normalizeRole(roleName);
    }

    public static String getPositionName(String positionName) {
        return StringValidator.normalizeRole(positionName);
    }

    /** The permission level of a position, or null for an unknown one. */
    public static String getPermissionByPosition(String positionName) {
        return AuthorityMananger.getAuthority(positionName);
    }

    /** Gender code "0" is 女. */
    public static boolean isFemale(String gender) {
        return "0".equals(gender);
    }

    // ---- phone, ID card, password ----

    public static boolean isPhoneNumber(String phone) {
        return StringValidator.isPhoneNumber(phone);
    }

    /** 11-digit mainland mobile number starting with 13-19. */
    public static boolean isMobileNumber(String phone) {
        return StringValidator.isMobilePhone(phone);
    }

    public static boolean isMobile(String phone) {
        return StringValidator.isMobilePhone(phone);
    }

    public static boolean isCellphone(String phone) {
        return StringValidator.isMobilePhone(phone);
    }

    public static boolean isIdCard(String idNumber) {
        return StringValidator.isIdCard(idNumber);
    }

    /** 6 to 12 word characters. */
    public static boolean isValidPassword(String password) {
        return StringValidator.isValidPassword(password);
    }

    /** Word characters only; together with hasInvalidChar this leaves letters and digits. */
    public static boolean isAlphanumeric(String text) {
        return StringValidator.isWordCharacters(text);
    }

    public static boolean isLetterOrDigit(String text) {
        return StringValidator.isWordCharacters(text);
    }

    public static boolean isLettersOrDigits(String text) {
        return StringValidator.isWordCharacters(text);
    }

    /** True when the text holds a space, an underscore, punctuation or a line break. */
    public static boolean containsSpecialChar(String text) {
        return text != null && SPECIAL_CHAR.matcher(text).find();
    }

    public static boolean hasInvalidChar(String text) {
        return containsSpecialChar(text);
    }

    public static boolean hasIllegalChar(String text) {
        return containsSpecialChar(text);
    }

    public static boolean containsIllegalChar(String text) {
        return containsSpecialChar(text);
    }

    public static boolean hasInvalidPasswordChar(String text) {
        return containsSpecialChar(text);
    }

    // ---- names and addresses ----

    /** Chinese characters, letters and digits only. */
    public static boolean isChineseEnglishOrDigit(String text) {
        return StringValidator.matchesPattern(text, CHINESE_ENGLISH_DIGIT);
    }

    public static boolean isValidName(String text) {
        return isChineseEnglishOrDigit(text);
    }

    public static boolean isName(String text) {
        return isChineseEnglishOrDigit(text);
    }

    public static boolean isValidUserName(String text) {
        return isChineseEnglishOrDigit(text);
    }

    public static boolean isValidNickname(String text) {
        return isChineseEnglishOrDigit(text);
    }

    public static boolean isNickname(String text) {
        return isChineseEnglishOrDigit(text);
    }

    public static boolean isValidShopName(String text) {
        return isChineseEnglishOrDigit(text);
    }

    /** Chinese characters and letters only (customer names). */
    public static boolean isChineseOrEnglish(String text) {
        return StringValidator.matchesPattern(text, CHINESE_ENGLISH);
    }

    /** Chinese characters, letters, digits and "-" (shop addresses). */
    public static boolean isChineseEnglishDigitOrDash(String text) {
        return StringValidator.matchesPattern(text, CHINESE_ENGLISH_DIGIT_DASH);
    }

    public static boolean isValidAddress(String text) {
        return isChineseEnglishDigitOrDash(text);
    }

    public static boolean isValidShopAddress(String text) {
        return isChineseEnglishDigitOrDash(text);
    }

    /** The first character is a Chinese character or a letter. */
    public static boolean startsWithLetter(String text) {
        return text != null && !text.isEmpty()
                && StringValidator.matchesPattern(text.substring(0, 1), CHINESE_ENGLISH);
    }

    // ---- lengths (a Chinese character counts 2) ----

    public static int getCharLength(String text) {
        return StringUtils.getDisplayWidth(text);
    }

    public static int getLength(String text) {
        return StringUtils.getDisplayWidth(text);
    }

    public static int getTextLength(String text) {
        return StringUtils.getDisplayWidth(text);
    }

    /** Non-empty and at most maxLength wide. */
    public static boolean isWithinLength(String text, int maxLength) {
        return StringValidator.isByteLengthAtMost(text, maxLength);
    }

    public static boolean isLengthWithin(String text, int maxLength) {
        return StringValidator.isByteLengthAtMost(text, maxLength);
    }

    // ---- amounts ----

    /** Salary: at most 6 integer digits and 1 decimal. */
    public static boolean isValidSalary(String amount) {
        return StringValidator.matchesPattern(amount, "^\\d{1,6}(\\.\\d)?$");
    }

    public static boolean isAmount(String amount) {
        return isValidSalary(amount);
    }

    /** Non-negative, at most two decimals. */
    public static boolean isValidMoney(String amount) {
        return StringValidator.isNonNegativeAmount(amount);
    }

    /** Numerically zero, e.g. "0.00". */
    public static boolean isZero(String amount) {
        return StringValidator.isZeroValue(amount);
    }
}
