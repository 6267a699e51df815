package com.ralvavia.rtb.widget.memcache;

/**
 * One entry of {@link MemCache}: the key and value with its creation, last-access and expiry
 * times, all in epoch milliseconds.
 */
public class CacheItem<K, V> {

    private final K key;
    private final V value;
    private long createTime;
    private final long accessTime;
    private final long expireTime;

    public CacheItem(K key, V value, long createTime, long accessTime, long expireTime) {
        this.key = key;
        this.value = value;
        this.createTime = createTime;
        this.accessTime = accessTime;
        this.expireTime = expireTime;
    }

    public V getValue() {
        return value;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
