/*
 * Covers the login form's phone and password checks one rule at a time: blank and spaced phone
 * input, phone length, password length and disallowed characters.
 */
package com.ralvavia.rtb.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone and password checks in the order LoginActivity runs them. */
@RunWith(RobolectricTestRunner.class)
public class LoginChecksTest {

    @Test
    public void blankPhoneCountsAsEmpty() {
        // The Object cast selects that overload; whitespace-only text counts as empty.
        assertTrue(ObjectUtils.isEmpty((Object) "   "));
    }

    @Test
    public void phoneWithSpaceInsideIsRejectedBeforeTheFormatCheck() {
        // A phone with inner spaces is not empty, so it is the space check that rejects it.
        assertFalse(ObjectUtils.isEmpty((Object) "138 0013 800"));
        assertTrue(ObjectUtils.containsBlank("138 0013 800"));
    }

    @Test
    public void phoneMustBeElevenDigits() {
        // Eleven digits pass; ten fail.
        assertTrue(RoleUtils.isPhoneNumber("13800138000"));
        assertFalse(RoleUtils.isPhoneNumber("1380013800"));
    }

    @Test
    public void passwordShorterThanSixIsInvalid() {
        // Five characters, below the six-character minimum.
        assertFalse(RoleUtils.isValidPassword("ab12c"));
    }

    @Test
    public void underscorePassesTheLengthRuleButIsAnInvalidChar() {
        // isValidPassword accepts the underscore while hasInvalidChar flags it, so both checks are
        // needed; upper-case letters are allowed.
        assertTrue(RoleUtils.isValidPassword("abc_123"));
        assertTrue(RoleUtils.hasInvalidChar("abc_123"));
        assertFalse(RoleUtils.hasInvalidChar("Abc123"));
    }
}
