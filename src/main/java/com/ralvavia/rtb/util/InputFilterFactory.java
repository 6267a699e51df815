package com.ralvavia.rtb.util;

import android.text.InputFilter;

/**
 * 输入框过滤器
 * Each filter drops the characters it rejects from the typed or pasted text and keeps the rest.
 */
public class InputFilterFactory {

    /** Drops spaces, tabs and line breaks. */
    public static InputFilter blankFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            CharSequence input = source.subSequence(start, end);
            if (!StringUtils.containsWhitespace(input)) {
                return null;
            }
            return input.toString().replaceAll("\\s", "");
        };
    }

    /** Drops the symbols RoleUtils.containsSpecialChar rejects. */
    public static InputFilter specialCharFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            CharSequence input = source.subSequence(start, end);
            if (!RoleUtils.containsSpecialChar(input.toString())) {
                return null;
            }
            StringBuilder kept = new StringBuilder();
            for (int i = 0; i < input.length(); i++) {
                String c = String.valueOf(input.charAt(i));
                if (!RoleUtils.containsSpecialChar(c)) {
                    kept.append(c);
                }
            }
            return kept.toString();
        };
    }

    /** Drops emoji: characters outside the basic plane and the U+2600 to U+27BF symbol blocks. */
    public static InputFilter emojiFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            CharSequence input = source.subSequence(start, end);
            StringBuilder kept = new StringBuilder();
            boolean dropped = false;
            for (int i = 0; i < input.length(); ) {
                int codePoint = Character.codePointAt(input, i);
                int count = Character.charCount(codePoint);
                if (codePoint > 0xFFFF || (codePoint >= 0x2600 && codePoint <= 0x27BF)) {
                    dropped = true;
                } else {
                    kept.append(input, i, i + count);
                }
                i += count;
            }
            return dropped ? kept.toString() : null;
        };
    }
}
