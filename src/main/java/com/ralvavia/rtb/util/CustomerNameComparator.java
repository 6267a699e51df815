/*
 * Sorts customers by the uppercased initial string that PinyinUtils gives for each name. Names
 * whose initial is all letters A to Z come first, in string order, and the rest follow, also in
 * string order among themselves.
 */
package com.ralvavia.rtb.util;

import com.ralvavia.rtb.customer.bean.CustomerNewResponse;

import java.util.Comparator;

public class CustomerNameComparator implements Comparator<CustomerNewResponse.CustomerBean> {
    public int compare(CustomerNewResponse.CustomerBean  o1, CustomerNewResponse.CustomerBean  o2) {
        return  compareByName(o1, o2);
    }

    //名字的比较
    public int compareByName(CustomerNewResponse.CustomerBean  o1, CustomerNewResponse.CustomerBean  o2) {
        //名字的比较
        String firstLetter1 = PinyinUtils.getFirstLetter(o1.name).toUpperCase();
        String firstLetter2 = PinyinUtils.getFirstLetter(o2.name).toUpperCase();
        //首字母不是字母的名字排在后面
        if (!firstLetter1.matches("[A-Z]+")) {
            // Example: initials # and B give 1, so # sorts after B.
            return firstLetter2.matches("[A-Z]+") ? 1 : firstLetter1.compareTo(firstLetter2);
        } else if (!firstLetter2.matches("[A-Z]+")) {
            return -1;
        } else {
            return firstLetter1.compareTo(firstLetter2);
        }
    }
}
