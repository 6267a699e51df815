/*
 * Checks how MoneyUtils, ObjectUtils and NumberUtils turn amounts, counts and discounts into
 * display text or request values, including the cases that give "" or 0.
 */
package com.ralvavia.rtb.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Money, number and discount texts as the billing and card screens produce them. */
@RunWith(RobolectricTestRunner.class)
public class MoneyFormatTest {

    @Test
    public void moneyHasTwoDecimalsWithBankersRounding() {
        // Half-even rounding: 12.345 keeps the even 4, while 12.355 rounds the odd 5 up to 6.
        assertEquals("12.34", MoneyUtils.format("12.345"));
        assertEquals("12.36", MoneyUtils.format("12.355"));
        // A double product such as 300 × 0.85 still formats as 255.00.
        assertEquals("255.00", ObjectUtils.formatAmount(100 * 3 * 0.85));
    }

    @Test
    public void missingOrUnparsableMoneyShowsEmpty() {
        // Null and non-numeric input both give "" rather than throwing.
        assertEquals("", MoneyUtils.formatMoney(null));
        assertEquals("", MoneyUtils.formatMoney("abc"));
    }

    @Test
    public void lineTotalIsExact() {
        // 3 × 25.5 comes out as exactly 76.5, with no trailing zero added.
        assertEquals("76.5", MoneyUtils.multiply("3", "25.5"));
    }

    @Test
    public void amountIsSentInCents() {
        // 30.5 yuan becomes 3050 cents.
        assertEquals("3050", ObjectUtils.toCents("30.5"));
    }

    @Test
    public void countLosesTrailingZerosAndNonIntegersReadAsZero() {
        assertEquals("3", ObjectUtils.formatNumber("3.00"));
        assertEquals(3, NumberUtils.parseNumber(ObjectUtils.formatNumber("3.00")));
        // toInt gives 0 for "1.5" rather than truncating it to 1.
        assertEquals(0, NumberUtils.toInt("1.5"));
    }

    @Test
    public void enteredDiscountIsStoredAsPercentAndShownAsZhe() {
        // A discount entered as 8.5 (zhe) is stored as 85 percent, and 8 as 80.
        assertEquals("85", ObjectUtils.toDiscountRate("8.5"));
        assertEquals("80", ObjectUtils.toDiscountRate("8"));
        assertEquals("8.5", ObjectUtils.formatDiscount("85"));
        // 100 percent is shown as 原价 (original price) instead of a number.
        assertEquals("原价", ObjectUtils.formatDiscount("100"));
    }
}
