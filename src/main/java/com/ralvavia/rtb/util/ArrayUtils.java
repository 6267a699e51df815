/*
 * Checks whether an array holds an element equal to a value, through a list view of the array.
 */
package com.ralvavia.rtb.util;

import java.util.Arrays;

public class ArrayUtils {
    public static <T> boolean contains2(T[] arr, Object targetValue) {
        return Arrays.asList(arr).contains(targetValue);
    }
}
