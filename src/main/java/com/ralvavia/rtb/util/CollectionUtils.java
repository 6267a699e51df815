/*
 * Null-safe emptiness check: a null collection counts as empty.
 */
package com.ralvavia.rtb.util;

import java.util.Collection;

public class CollectionUtils {

    public static boolean isEmpty(Collection collection){
        return collection==null||collection.size()<=0;
    }

}
