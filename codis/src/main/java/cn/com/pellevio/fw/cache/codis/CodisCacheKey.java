/*
 * Builds byte keys by serializing a key object with the supplied RedisSerializer and prepending
 * the cache-name bytes given to setCacheNameBytes. The same prefix serves both the entry key and a
 * fixed "~FieldsKey" companion key used for hash-type data. setCacheNameBytes must be called
 * before either prefixed key is requested, because the concatenation reads that array's length.
 */
package cn.com.pellevio.fw.cache.codis;

import java.util.Arrays;

import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.util.Assert;

/**
 * 创建一个带前缀的字节格式的缓存键
 * 
 * 
 */
public class CodisCacheKey {

    /** 缓存根键 */
    public static final String ROOT = "ROOT";

    /** 存储hash类型数据的键 */
    private static final String FIELDS_KEY = "~FieldsKey";

    /** 键名称 */
    private final Object key;

    /** 缓存名称，字节类型 */
    private byte[] cacheNameBytes;

    /** 键序列化 */
    private final RedisSerializer<Object> keySerializer;

    /**
     * 由给定key值创建一个新实例.
     * 
     * @param key 不可以为空
     * @param keySerializer key序列化器，不能为null
     */
    public CodisCacheKey(Object key, RedisSerializer<Object> keySerializer)
    {
        Assert.notNull(key, "Key must not be null!");
        this.key = key;
        this.keySerializer = keySerializer;
    }

    /**
     * 返回一个经过序列化的key的字节数组。
     * 
     * @return
     */
    public byte[] getPrefixedKey()
    {
        // Each call serializes the key again and returns a new array.
        return getPrefixedKey(this.key);
    }

    /**
     * 返回fieldsKey字段，主要用于存储hash类型
     * 
     * @return
     */
    public byte[] getFieldsKey()
    {
        // Every key under the same cache name yields an identical fields key, since only the
        // prefix varies.
        return getPrefixedKey(FIELDS_KEY);
    }

    /**
     * 返回键值.
     * 
     * @return
     */
    public Object getKey()
    {
        return this.key;
    }

    /**
     * 返回带缓存前缀的key
     */
    private byte[] getPrefixedKey(Object k)
    {
        byte[] ks = this.keySerializer.serialize(k);
        // The name bytes are copied into a longer array and the serialized key is written after
        // them. For example, a 6-byte prefix and a 10-byte key give 16 bytes, with the key
        // starting at index 6. The stored prefix array itself is left unchanged.
        byte[] rv = Arrays.copyOf(this.cacheNameBytes,
                this.cacheNameBytes.length + ks.length);
        System.arraycopy(ks, 0, rv, this.cacheNameBytes.length, ks.length);
        return rv;
    }

    /**
     * @return the cacheNameBytes
     */
    public byte[] getCacheNameBytes()
    {
        return cacheNameBytes;
    }

    /**
     * @param prefix the cacheNameBytes to set
     */
    public void setCacheNameBytes(byte[] prefix)
    {
        this.cacheNameBytes = prefix;
    }

    public static void main(String[] args) throws Exception
    {

    }

}
