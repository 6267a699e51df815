package com.ralvavia.rtb.widget.memcache;

import androidx.annotation.NonNull;
import androidx.collection.LruCache;

import com.ralvavia.rtb.widget.memcache.util.DateUtil;

import java.util.Date;

/**
 * 带淘汰策略与生存期的高速缓存
 */
public class MemCache<K, V> {
    /**
     * LRU的缓存池
     */
    private final LruCache<K, CacheItem<K, V>> lruCache;
    /**
     * 没有设定生存期则默认300秒即5分钟
     */
    private long defaultDuring = 300000L;

    /**
     * 构造方法赋值lruCache
     *
     * @param maxSize 当前LRU缓存满的界限
     */
    public MemCache(int maxSize) {
        // LruCache counts each entry as 1 unless sizeOf is overridden, so maxSize here is an entry
        // count.
        this.lruCache = new LruCache<>(maxSize);
    }

    /**
     * 构造方法赋值lruCache与defaultDuring
     *
     * @param maxSize       当前LRU缓存满的界限
     * @param defaultDuring 默认的生存期
     */
    public MemCache(int maxSize, long defaultDuring) {
        this(maxSize);
        this.defaultDuring = defaultDuring;
    }

    /**
     * 从缓存池LRU获取指定key的值，已过期则移除
     *
     * @param key 键
     * @return 值
     */
    public V get(@NonNull K key) {
        // Expiry is checked only on read, so expired items stay in the pool and count toward
        // maxSize until they are read, removed or evicted.
        CacheItem<K, V> item = lruCache.get(key);
        if (item == null) {
            return null;
        }
        if (DateUtil.isCacheItemAlive(item)) {
            return item.getValue();
        } else {
            // Drop the expired item so later reads see it as absent and its slot is freed.
            lruCache.remove(key);
            return null;
        }
    }

    /**
     * 把指定的key-value值以给定的生存期放入缓存池LRU，若已存在则保留其创建时间
     *
     * @param key    键
     * @param value  值
     * @param during 生存时间，毫秒数，如果为0，则马上失效
     * @return 更新后的值，之前不存在时为null
     */
    public V put(@NonNull K key, @NonNull V value, long during) {
        // Zero is allowed: the expiry time then equals the creation time.
        if (during < 0) {
            throw new IllegalArgumentException("during should >= 0");
        }
        long now = new Date().getTime();
        // Creation, access and expiry times are in epoch milliseconds, e.g. now = 1,000,000 and
        // during = 300000 gives expiry 1,300,000.
        CacheItem<K, V> item2Put = new CacheItem<>(key, value, now, now, now + during);

        CacheItem<K, V> old = lruCache.put(key, item2Put);
        if (old != null) {
            //如果强制更新，说明是“更新”操作：更新生存期，但createTime不变
            item2Put.setCreateTime(old.getCreateTime());

            // A non-null result means an existing key was updated; null means a first insert.
            return item2Put.getValue();
        }
        return null;
    }

    /**
     * 把指定的key-value值以默认的生存期放入缓存池
     *
     * @param key   键
     * @param value 值
     * @return 结果
     * @see #put(Object, Object, long)
     */
    public V put(@NonNull K key, @NonNull V value) {
        return put(key, value, defaultDuring);
    }

    /**
     * 从缓存池LRU中移除指定key的key-value值
     *
     * @param key 查找键
     * @return 移除后的值
     */
    public V remove(@NonNull K key) {
        CacheItem<K, V> item = lruCache.remove(key);
        return item == null ? null : item.getValue();
    }
}
