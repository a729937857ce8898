/*
 * Adapts Spring's Cache interface to a Codis cluster. Each key becomes a CodisCacheKey whose bytes
 * start with the definition's prefixed cache name, and that key goes to the CodisTemplate taken
 * from the definition. Reads pass the key straight to template.get. Writes wrap the key and value
 * in a CodisCacheElement stamped with the definition's expiration. Evicting the string "root" in
 * any letter case falls through to clear, which hands the template a key built from ROOT. The
 * typed get and putIfAbsent always throw NotImplementedException.
 */
package cn.com.pellevio.fw.cache.codis;

import cn.com.pellevio.fw.cache.codis.template.CodisTemplate;

import org.apache.commons.lang3.NotImplementedException;
import org.springframework.cache.Cache;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.util.Assert;

/**
 * Codis集群缓存
 * 
 * 
 */
public class CodisCache implements Cache {

    // 定义
    private final CodisCacheDefinition definition;

    // codis集群操作工具类
    private final CodisTemplate template;

    // 键序列化器
    private final RedisSerializer<Object> keySerializer;

    public CodisCache(CodisCacheDefinition definition,
            RedisSerializer<Object> keySerializer)
    {
        this.definition = definition;
        // The template is read once here, so the definition must already hold its template; a
        // later setTemplate on the definition does not reach this cache.
        this.template = definition.getTemplate();
        this.keySerializer = keySerializer;
    }

    /**
     * 返回cache的名称
     */
    public String getName()
    {
        // Returns the plain cache name, not the prefixed bytes that keys are built from.
        return this.definition.getCacheName();
    }

    public Object getNativeCache()
    {
        // The native cache is the shared CodisTemplate rather than a per-cache store, so direct
        // use of it skips the cache-name prefix.
        return this.template;
    }

    /**
     * 获取缓存对象，如果不存在，则返回null
     */
    public Cache.ValueWrapper get(Object key)
    {
        // 创建缓存键
        CodisCacheKey cacheKey = createCacheKey(key);
        // 在缓存中查找
        return this.template.get(cacheKey);
    }

    /**
     * 保存缓存对象
     */
    public void put(Object key, Object value)
    {
        // get has no check of its own; a null key there is rejected by the CodisCacheKey
        // constructor with the same message.
        Assert.notNull(key, "Key must not be null!");

        // 创建缓存元素
        CodisCacheElement element = createCacheElement(key, value);
        // 保存缓存
        this.template.set(element.expireAfter(this.definition.getExpiration()));
    }

    public <T> T get(Object key, Class<T> clazz)
    {
        // Typed lookup is unsupported, so callers must use get(Object) and cast the wrapped value
        // themselves.
        throw new NotImplementedException(
                "Method which named get not implemented!");
    }

    /**
     * 未实现，调用时抛出NotImplementedException
     */
    public Cache.ValueWrapper putIfAbsent(Object key, Object value)
    {
        throw new NotImplementedException(
                "Method which named putIfAbsent not implemented!");
    }

    /**
     * 删除缓存对象
     */
    public void evict(Object key)
    {
        Assert.notNull(key, "Key must not be null!");

        // A key such as "root" or "Root" counts as the whole cache, so evicting it deletes every
        // entry instead of one key.
        if (isRootKey(key)) {
            this.clear();
            return;
        }

        // 创建缓存键
        CodisCacheKey cacheKey = createCacheKey(key);
        // 删除缓存中对象
        this.template.del(cacheKey);
    }

    /**
     * 清空缓存，删除所有对象
     */
    public void clear()
    {
        // 创建缓存键
        CodisCacheKey cacheKey = createCacheKey(CodisCacheKey.ROOT);
        // 删除所有对象
        this.template.clear(cacheKey);
    }

    /**
     * 创建codis缓存键(根据缓存定义)
     * 
     * @param key
     * @return
     */
    private CodisCacheKey createCacheKey(Object key)
    {
        // 创建CodisCacheKey
        CodisCacheKey cacheKey = new CodisCacheKey(key, this.keySerializer);
        // The prefix bytes are recomputed from the definition on every call, so the definition's
        // cachePrefix must be set before any cache operation.
        cacheKey.setCacheNameBytes(this.definition.getCacheNameWithPrefix());
        return cacheKey;
    }

    /**
     * 创建一个CodisCacheElement对象
     * 
     * @param key
     * @param value
     * @return
     */
    private CodisCacheElement createCacheElement(Object key, Object value)
    {
        // 创建CodisCacheKey
        CodisCacheKey cacheKey = createCacheKey(key);
        // 创建缓存元素
        return new CodisCacheElement(cacheKey, value);
    }

    /**
     * 判断key是否为根
     * 
     * @param key
     * @return
     */
    private boolean isRootKey(Object key)
    {
        // Only String keys qualify, and upper-casing uses the default locale; a non-string key is
        // always serialized as an ordinary entry.
        return key instanceof String
                && ((String) key).toUpperCase().equals(CodisCacheKey.ROOT);
    }

}
