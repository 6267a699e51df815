package com.ralvavia.rtb.widget.memcache.util;

import com.ralvavia.rtb.widget.memcache.CacheItem;

/**
 * Time checks for cache entries.
 */
public class DateUtil {

    /**
     * @return true while the current time is before the item's expiry time
     */
    public static <K, V> boolean isCacheItemAlive(CacheItem<K, V> item) {
        return System.currentTimeMillis() < item.getExpireTime();
    }
}
