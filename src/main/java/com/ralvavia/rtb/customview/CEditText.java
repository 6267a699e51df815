/*
 * Numeric text field that keeps a decoration inside its text: a unit prefix plus a space in modes
 * 0 and 1, or a trailing suffix in mode 2. loadAttributes reads the XML attributes. configureInput
 * then installs one TextWatcher, a length filter sized for digits plus decoration, and a key
 * listener limited to digits and the decoration's characters. After each edit, the watchers put
 * the decoration back in place or restore the previous text when a decimal is invalid.
 * onSelectionChanged keeps the cursor out of the decoration, getRealText returns the text without
 * it, and losing focus cuts modes 0 and 1 to two decimals.
 */
package com.ralvavia.rtb.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.util.DecimalUtils;
import com.ralvavia.rtb.util.LogUtils;
import com.ralvavia.tools.image.ResourceUtils;

/**
 * Numeric input with three modes: 0 is an amount with the unit in front, 1 is an amount with up to
 * two decimals, 2 is an integer with a trailing suffix. Mode, length and suffix come from XML
 * attributes; setCType can switch the mode later.
 */
public class CEditText extends AppCompatEditText {

    /**
     * The unit string is read once, when the class loads, and shared by all instances; charAt(0)
     * requires it to be non-empty.
     */
    public static char unitChar = ResourceUtils.getString(R.string.sum_type).charAt(0);
    public static String unitText = ResourceUtils.getString(R.string.sum_type);
    /**
     * The prefix written before amounts, for example "U " for a one-character unit U.
     */
    private static String unitTextWithSpace = unitText + " ";

    /**
     * Removes every whitespace character and every character of unitText anywhere in the string,
     * not only in the prefix; with unit U, "U 1 200" becomes "1200", and null or empty input gives
     * an empty string.
     */
    public static String stripUnit(String string) {
        if (TextUtils.isEmpty(string)) {
            return "";
        }
        return string.replaceAll("[\\s" + unitText + "]*", "");
    }

    /**
     * Largest number of digits allowed before any decimal point; read from XML, with 6 when the
     * attribute is absent.
     */
    private int maxLength;

    private int inputMode = 0; // 0 钱模式(默认)  1 浮点数保留两位小数模式 2 自定义后缀整数模式
    private String suffix = "";//自定义后缀
    /**
     * The watcher configureInput installed last, so a mode change can replace it.
     */
    private TextWatcher inputWatcher;

    public String getRealText() {
        String textInside = "";
        switch (inputMode) {
            case 0: // 去除钱后单位模式
                textInside = stripUnit(getText().toString());
                break;
            case 1: // 去除钱后单位模式
                textInside = stripUnit(getText().toString());
                break;
            case 2: //自定义后缀模式  去除空格以及自定义后缀
                // Strips whitespace and each suffix character by character class, so with suffix
                // km the text "12km" yields "12".
                textInside = getText().toString().replaceAll("[\\s" + suffix + "]*", "");
                break;
            default:
                textInside = getText().toString();
                break;
        }
        return textInside;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        switch (inputMode) {
            case 0:
            case 1: // 去除钱后单位模式
                if (!focused) { //隐藏后处理
                    if (!TextUtils.isEmpty(getRealText())) {
                        String decimalStr = getRealText();
                        String newStr = DecimalUtils.truncate(decimalStr, 2);//去小数点后两位后格式化
                        setText(newStr);
                    }
                }
                break;
            case 2: //自定义后缀模式  去除空格以及自定义后缀
                break;
        }
    }

    /**
     * Without an AttributeSet nothing is configured, so no watcher, length filter or number key
     * listener exists until setCType is called.
     */
    public CEditText(Context context) {
        super(context);
        loadAttributes(context, null);
    }

    public CEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs);
    }

    public CEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs);
    }

    /**
     * Reads the suffix, mode and maxLength at indices 0, 1 and 2 of the CEditText styleable, so
     * those indices must follow the styleable's attribute order; the TypedArray is recycled before
     * configuring.
     */
    public void loadAttributes(Context context, AttributeSet attrs) {
        // Load attributes
        if (attrs == null) {
            return;
        }
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CEditText);
        inputMode = a.getInteger(1, 0);
        maxLength = a.getInteger(2, 6);
        String suffixAttr = a.getString(0);
        suffix = suffixAttr != null ? suffixAttr : "";
        a.recycle();

        configureInput();
    }

    /**
     * Switches the input mode (0, 1 or 2, as the inputMode attribute) and sets the field up again
     * for it.
     */
    public void setCType(int type) {
        // The old watcher is removed first, otherwise both would rewrite every edit;
        // configureInput replaces the filters and key listener itself, and the current text is
        // left alone until the next edit.
        inputMode = type;
        if (inputWatcher != null) {
            removeTextChangedListener(inputWatcher);
        }
        configureInput();
    }

    /**
     * Sizes the length filter for the digits plus decoration. With a one-character unit and
     * maxLength 6, mode 0 allows 2 + 6 = 8 characters and mode 1 allows 11, three more for the
     * point and two decimals. Mode 2 with suffix km allows 8, and any other mode keeps 6 and gets
     * no watcher.
     */
    private void configureInput() {

        int totalLength = 6; //默认最大六位

        switch (inputMode) {
            case 0:
                // 钱模式&&可更改后单位且小数模式
            case 1: {
                totalLength = unitTextWithSpace.length();
                totalLength += maxLength;
                if (inputMode == 1) {
                    totalLength += 3;
                }

                AmountTextWatcher amountTextWatcher = new AmountTextWatcher(inputMode, maxLength);
                addTextChangedListener(amountTextWatcher);
                inputWatcher = amountTextWatcher;

                break;
            }
            case 2: {
                totalLength = maxLength;
                totalLength += suffix.length();//自定义后缀

                SuffixTextWatcher suffixTextWatcher = new SuffixTextWatcher(inputMode, maxLength, suffix);
                addTextChangedListener(suffixTextWatcher);
                inputWatcher = suffixTextWatcher;

                break;
            }
        }
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(totalLength)});
        // getAcceptedChars reads inputMode on each call, so the accepted set follows the current
        // mode; the unit and the space are accepted so the prefix can stay in the text.
        setKeyListener(new NumberKeyListener() {

            @NonNull
            @Override
            protected char[] getAcceptedChars() {
                switch (inputMode) {
                    case 0: {
                        char[] numberChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                                unitChar, ' '};
                        return numberChars;
                    }
                    case 1: {
                        char[] numberChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9',
                                unitChar, ' ', '.'};

                        return numberChars;
                    }
                    case 2: {
                        char[] numberChars = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                        char[] suffixChars = suffix.toCharArray();

                        // Digits first, then each suffix character, in one array.
                        char[] acceptedChars = new char[numberChars.length + suffixChars.length];
                        for (int i = 0; i < acceptedChars.length; i++) {
                            if (i < numberChars.length) {
                                acceptedChars[i] = numberChars[i];
                            } else {
                                acceptedChars[i] = suffixChars[i - numberChars.length];
                            }
                        }

                        return acceptedChars;
                    }
                    default:
                        return new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9'};
                }
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_NUMBER;
            }
        });
    }


    /**
     * Suffix text watcher
     */
    static class SuffixTextWatcher implements TextWatcher {
        private int mode = 0;
        private StringBuilder builder;
        private final int length;
        private String previousText;
        private final String suffix;

        public SuffixTextWatcher(int mode, int length, String suffix) {
            super();
            this.mode = mode;
            this.length = length;
            this.suffix = suffix;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Counts non-overlapping matches from left to right; an empty needle is found at index 0
         * without advancing, so the check after counting ends the loop with a count of 1.
         */
        static public int countOccurrences(String haystack, String needle) {
            int from = 0;
            int count = 0;
            while (true) {
                int index = haystack.indexOf(needle, from);
                if (index == -1) {
                    return count;
                }
                from = index + needle.length();
                count++;
                if (needle.isEmpty()) {
                    return count;
                }
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                return;
            }
            // Only the suffix left means every digit was erased, so the field is emptied.
            if (s.toString().equals(suffix)) {
                s.clear();
                return;
            }
            builder = new StringBuilder();

            int countUnitText = countOccurrences(s.toString(), suffix);
            // One suffix means the text is already well formed; because onSelectionChanged keeps
            // the cursor in front of the suffix, typed digits land before it.
            if (countUnitText == 1) {   //后缀唯一
                //不进行处理
                return;
            }

            // 处理插入后单位并将其往后放
            String newText = s.toString().replaceAll("[\\s" + suffix + "]*", "");
            builder.append(newText).append(suffix);
            // Replacing the Editable calls afterTextChanged again; that pass finds one suffix and
            // returns, which ends the recursion. With suffix km, typing 5 into an empty field
            // gives "5", which is rewritten to "5km".
            s.replace(0, s.length(), builder.toString());
        }
    }


    /**
     * Amount text watcher
     */
    static class AmountTextWatcher implements TextWatcher {
        private int mode = 0;
        private StringBuilder builder;
        private final int maxLength;
        private String previousText;

        public AmountTextWatcher(int mode, int maxLength) {
            super();
            this.mode = mode;
            this.maxLength = maxLength;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Saved before each edit so afterTextChanged can undo it.
            previousText = s.toString();
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        /**
         * Same non-overlapping count as in SuffixTextWatcher but without the empty-needle check;
         * callers here pass the unit, a space or a point.
         */
        static public int countOccurrences(String haystack, String needle) {
            int from = 0;
            int count = 0;
            while (true) {
                int index = haystack.indexOf(needle, from);
                if (index == -1) {
                    return count;
                }
                from = index + needle.length();
                count++;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                return;
            }
            // Only the prefix left means every digit was erased, so the field is emptied rather
            // than left showing the unit.
            if (s.toString().equals(unitTextWithSpace)) {
                s.clear();
                return;
            }
            builder = new StringBuilder();

            //钱模式单位后置
            if (mode == 0) {

                int countUnitText = countOccurrences(s.toString(), unitText);
                int countSpace = countOccurrences(s.toString(), " ");
                // One unit and one space means the prefix is intact; anything else is stripped and
                // re-prefixed. For example, typing 7 into an empty field gives "7", rewritten to
                // "U 7" for unit U, and the replace re-enters this method, which then returns
                // here.
                if (countUnitText == 1 && countSpace == 1) {
                    return;
                }
                // 处理插入后单位并将其往后放
                String newText = s.toString().replaceAll("[\\s" + unitText + "]*", "");
                newText = unitTextWithSpace + newText;
                builder.append(newText);

                s.replace(0, s.length(), builder.toString());
            } else //浮点数默认保留两位小数
            {
                int countUnitText = countOccurrences(s.toString(), unitText);
                int countSpace = countOccurrences(s.toString(), " ");
                int countDot = countOccurrences(s.toString(), ".");

                // An integer with an intact prefix is undone when it has more than maxLength
                // digits: with maxLength 6, typing a seventh digit restores the six-digit text.
                if (countUnitText == 1 && countSpace == 1 && countDot == 0) {
                    String textInside = s.toString().replaceAll("[\\s" + unitText + "]*", "");
                    if (textInside.length() > maxLength) {
                        s.replace(0, s.length(), previousText);
                    }
                    return;
                } else if (countUnitText == 1 && countSpace == 1) {
                    int indexCursor = s.toString().indexOf(".");
                    int length = s.toString().length();
                    // With one point and at most two characters after it, the text is kept unless
                    // the integer part, measured as the point's index in the stripped text, is
                    // longer than maxLength.
                    if (countDot == 1 && indexCursor >= length - 3) {
                        String textInside = s.toString().replaceAll("[\\s" + unitText + "]*", "");
                        if (textInside.indexOf(".") > maxLength) {
                            s.replace(0, s.length(), previousText);
                        }
                        return;
                    }
                }

                int indexCursor = s.toString().indexOf(".");
                int length = s.toString().length();
                // A point followed by three or more characters undoes the edit: "U 1.234" has
                // length 7 and the point at 3, and 3 < 4, so it reverts to "U 1.23".
                if (countDot == 1 && indexCursor < length - 3) {
                    s.replace(0, s.length(), previousText);
                    return;
                }

                //判断如果小数点个数大于一则错误
                int countPoint = countOccurrences(s.toString(), ".");
                if (countPoint > 1) {
                    s.replace(0, s.length(), previousText);
                    return;
                }

                // 处理插入后单位并将其往后放
                String newText = s.toString().replaceAll("[\\s" + unitText + "]*", "");
                // Reached when the prefix is missing or damaged, as on the first digit typed;
                // re-prefixing triggers another pass, which then passes the checks above.
                newText = unitTextWithSpace + newText;
                builder.append(newText);
                s.replace(0, s.length(), builder.toString());
            }

            LogUtils.logTaggedLevel("222", s.toString() + ";", 12);
        }
    }


    /**
     * @param selStart
     * @param selEnd
     */
    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        // setSelection calls back into this method with the corrected range, which passes the
        // checks; the super call at the end reports the adjusted values.
        switch (inputMode) {
            case 0: {//钱模式空格判断及其往后放
                // Texts of two characters or fewer are left alone, so an empty or prefix-only
                // field can place the cursor anywhere.
                if (TextUtils.isEmpty(getText()) || getText().toString().length() <= 2) {
                    super.onSelectionChanged(selStart, selEnd);
                    return;
                }
                // A start inside the prefix moves to just after it, and an end inside it moves
                // too; with prefix "U ", a tap at 0 puts the cursor at 2.
                if (selStart < unitTextWithSpace.length()) {
                    if (selEnd < unitTextWithSpace.length()) {
                        selEnd = unitTextWithSpace.length();
                    }
                    setSelection(unitTextWithSpace.length(), selEnd);
                    selStart = unitTextWithSpace.length();
                }

                break;
            }
            case 1: {//浮点数默认保留两位小数
                // Same prefix guard as in mode 0.
                if (TextUtils.isEmpty(getText()) || getText().toString().length() <= 2) {
                    super.onSelectionChanged(selStart, selEnd);
                    return;
                }
                if (selStart < unitTextWithSpace.length()) {
                    if (selEnd < unitTextWithSpace.length()) {
                        selEnd = unitTextWithSpace.length();
                    }
                    setSelection(unitTextWithSpace.length(), selEnd);
                    selStart = unitTextWithSpace.length();

                }
                break;
            }
            case 2: {//特殊后缀模式
                // Mode 2 uses the suffix length as its threshold, so a text that is only the
                // suffix is left alone.
                if (TextUtils.isEmpty(getText()) || getText().toString().length() <= suffix.length()) {
                    super.onSelectionChanged(selStart, selEnd);
                    return;
                }


                int strLength = suffix.length();
                int sumString = getText().toString().length();
                int lastIndex = 0;
                // lastIndex is where the suffix begins; for "12km" it is 4 - 2 = 2.
                lastIndex = sumString - strLength;


                // A selection reaching into the suffix is cut back to the suffix's start, so a tap
                // at the end of "12km" puts the cursor at 2.
                if (selEnd > lastIndex) {
                    if (selStart > lastIndex) {
                        selStart = lastIndex;
                    }

                    setSelection(selStart, lastIndex);
                    selEnd = lastIndex;
                }
                break;
            }
        }

        super.onSelectionChanged(selStart, selEnd);
    }
}
