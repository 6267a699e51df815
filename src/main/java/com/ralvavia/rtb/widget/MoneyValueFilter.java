package com.ralvavia.rtb.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Input filter for amounts: digits and one decimal point, with at most the set number of
 * decimals (2 unless set). Input that would break this is dropped.
 */
public class MoneyValueFilter implements InputFilter {

    private int digits = 2;

    public MoneyValueFilter setDigits(int digits) {
        this.digits = digits;
        return this;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        if (!result.matches("[0-9]*\\.?[0-9]*")) {
            return "";
        }
        int point = result.indexOf('.');
        if (point >= 0 && result.length() - point - 1 > digits) {
            return "";
        }
        return null;
    }
}
