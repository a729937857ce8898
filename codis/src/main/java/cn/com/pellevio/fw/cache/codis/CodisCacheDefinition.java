package cn.com.pellevio.fw.cache.codis;

import cn.com.pellevio.fw.cache.codis.template.CodisTemplate;
import cn.com.pellevio.fw.model.SpiritModel;

import org.springframework.util.Assert;

/**
 * Codis缓存定义对象
 * 
 * 
 */
public class CodisCacheDefinition extends SpiritModel {

    private static final long serialVersionUID = 1155644308L;

    /** 缓存名称 */
    private String cacheName;

    /** 过期时间(秒) */
    private int expiration = 0;

    /** 缓存前缀 */
    private CodisCachePrefix cachePrefix;

    /** codis工具类 */
    private CodisTemplate template;

    public CodisCacheDefinition()
    {
    }

    /**
     * 使用缓存名称和默认过期时间创建一个CodisCacheDefinition的实例
     * 
     * @param cacheName
     */
    public CodisCacheDefinition(String cacheName)
    {
        // Expiration 0 means unset; CodisCacheManager replaces any value below 1 with its default
        // when loading caches.
        this(cacheName, 0);
    }

    /**
     * 使用指定的缓冲名称，过期时间创建一个CodisCacheDefinition的实例
     * 
     * @param cacheName 缓存名称
     * @param expiration 过期时间(秒)
     */
    public CodisCacheDefinition(String cacheName, int expiration)
    {
        // Blank names are rejected here, but the no-argument constructor leaves cacheName null.
        Assert.hasText(cacheName,
                "CacheName must not be null or empty!");
        this.cacheName = cacheName;
        // Expiration is in seconds; negative values are kept here as given.
        this.expiration = expiration;
    }

    /**
     * 返回加上前缀的键
     * 
     * @return
     */
    public byte[] getCacheNameWithPrefix()
    {
        // setCachePrefix must be called before this; the bytes are built fresh on each call, e.g.
        // prefix "app" and name "users" give "app:users:".
        return this.cachePrefix.prefix(this.cacheName);
    }

    /**
     * @return the cacheName
     */
    public String getCacheName()
    {
        return cacheName;
    }

    /**
     * @return the template
     */
    public CodisTemplate getTemplate()
    {
        return template;
    }

    /**
     * @param template the template to set
     */
    public void setTemplate(CodisTemplate template)
    {
        this.template = template;
    }

    /**
     * @return the expiration
     */
    public int getExpiration()
    {
        return expiration;
    }

    /**
     * @param expiration the expiration to set
     */
    public void setExpiration(int expiration)
    {
        this.expiration = expiration;
    }

    /**
     * @param cachePrefix the cachePrefix to set
     */
    public void setCachePrefix(CodisCachePrefix cachePrefix)
    {
        this.cachePrefix = cachePrefix;
    }

    public static void main(String[] args)
    {

    }

}
