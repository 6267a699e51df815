/*
 * Checks how RoleUtils.isIdCard and IdCardUtils.validate treat 18-digit ID numbers: the pattern
 * check comes first, then the birth date and the final check character, each with its own message.
 */
package com.ralvavia.rtb.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ID numbers as the employee screens check them: pattern first, then date and checksum. */
@RunWith(RobolectricTestRunner.class)
public class IdCardUtilsTest {

    @Test
    public void validNumberWithLowerCaseCheckCharacterPasses() throws Exception {
        // validate returns "" when a number passes; a lower-case x is accepted as the check
        // character.
        assertEquals("", IdCardUtils.validate("11010519491231002x"));
    }

    @Test
    public void badChecksumPassesThePatternButNotValidate() throws Exception {
        // The pattern allows any final digit, so a wrong check digit passes isIdCard and is caught
        // only by validate.
        assertTrue(RoleUtils.isIdCard("110105194912310021"));
        assertEquals("身份证校验码错误", IdCardUtils.validate("110105194912310021"));
    }

    @Test
    public void impossibleBirthDateIsRejected() throws Exception {
        // February 30 fits the digit pattern but is not a real date.
        assertTrue(RoleUtils.isIdCard("110105194902300025"));
        assertEquals("身份证生日无效", IdCardUtils.validate("110105194902300025"));
    }

    @Test
    public void fifteenDigitNumberFailsThePattern() throws Exception {
        // The older fifteen-digit form fails the pattern, so validate reports a format error.
        assertFalse(RoleUtils.isIdCard("110105491231002"));
        assertEquals("身份证号码格式不正确", IdCardUtils.validate("110105491231002"));
    }
}
