package cn.com.pellevio.fw.cache.codis;

import org.springframework.cache.support.SimpleValueWrapper;

/**
 * 代表缓存中的键和值，一个键值对
 * <p>
 * To separate key expiration for redis
 * 
 * 用SimpleValueWrapper封装要缓存的元素
 * 
 * 
 */
public class CodisCacheElement extends SimpleValueWrapper {

    /** 缓存键 */
    private final CodisCacheKey cacheKey;

    /** key失效时间，默认为0 */
    private int expireTime = 0;

    /**
     * 由给定的CodisCacheKey键和缓存值创建一个新实例.
     * 
     * @param cacheKey 不可以为空，CodisCacheKey对象
     * @param value 多数时候非空
     */
    public CodisCacheElement(CodisCacheKey cacheKey, Object value)
    {
        // The wrapped value may be null; a wrapper holding null is what Spring treats as a cached
        // null.
        super(value);
        this.cacheKey = cacheKey;
    }

    /**
     * 返回key的序列化
     * 
     * @return 序列化的key的字节
     */
    public byte[] getKeyBytes()
    {
        return this.cacheKey.getPrefixedKey();
    }

    /**
     * 返回CodisCacheKey实例.
     * 
     * @return 带前缀的key
     */
    public CodisCacheKey getCacheKey()
    {
        return this.cacheKey;
    }

    /**
     * @return the expireTime
     */
    public int getExpireTime()
    {
        return this.expireTime;
    }

    /**
     * @param expireTime the expireTime to set
     */
    public void setExpireTime(int expireTime)
    {
        this.expireTime = expireTime;
    }

    /**
     * 设置当前键的过期时间(秒为单位)
     * 
     * @param seconds
     * @return
     */
    public CodisCacheElement expireAfter(int seconds)
    {
        // Returns this so the expiry can be set while passing the element on, as CodisCache.put
        // does.
        this.setExpireTime(seconds);
        return this;
    }

}
