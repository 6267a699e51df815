/*
 * Two separate checks under Robolectric: the order CustomerNameComparator gives a mixed list of
 * customer names, and the resource name behind a fixed raw resource id.
 */
package com.ralvavia.rtb.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ralvavia.rtb.customer.bean.CustomerNewResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The customer list is sorted by the pinyin initial of each name; the splash plays its pinned raw video. */
@RunWith(RobolectricTestRunner.class)
public class CustomerNameComparatorTest {

    /**
     * Only the name is set; the comparator is checked on names alone.
     */
    private static CustomerNewResponse.CustomerBean customer(String name) {
        CustomerNewResponse.CustomerBean bean = new CustomerNewResponse.CustomerBean();
        bean.name = name;
        return bean;
    }

    @Test
    public void sortsByPinyinInitialWithOtherNamesLast() {
        // Mixes Chinese names, Latin names in both cases and one starting with a digit.
        List<CustomerNewResponse.CustomerBean> list = new ArrayList<>(Arrays.asList(
                customer("张三"), customer("8号"), customer("bob"), customer("李四"), customer("Amy")));
        Collections.sort(list, new CustomerNameComparator());
        List<String> names = new ArrayList<>();
        for (CustomerNewResponse.CustomerBean bean : list) {
            names.add(bean.name);
        }
        // Latin names come first, then the Chinese ones by pinyin initial (L before Z), and a name
        // starting with a digit comes last.
        assertEquals(Arrays.asList("Amy", "bob", "李四", "张三", "8号"), names);
    }

    @Test
    public void splashVideoIdNamesTheRawResource() {
        Context context = RuntimeEnvironment.getApplication();
        // getResourceName returns "package:type/entry"; splitting on ':' keeps type and entry, so
        // the package name does not matter.
        assertEquals("raw/splash_video", context.getResources().getResourceName(2131230720).split(":")[1]);
    }
}
