package cn.com.pellevio.fw.cache.codis.template;

import cn.com.pellevio.fw.cache.codis.CodisCacheElement;
import cn.com.pellevio.fw.cache.codis.CodisCacheKey;

import redis.clients.jedis.Jedis;

/**
 * 以cacheName为key保存一hash，field为序列化后的key，value为序列化后的bytes[]；hash型不支持单field超时
 *
 */
public class HashCodisTemplate extends CodisTemplateSupport {
    
    /**
     * All entries of one cache name share a single hash, so each set adds or replaces a field
     * rather than a key.
     */
    @Override
    protected void set(Jedis jedis, CodisCacheKey cacheKey, Object cacheValue){
        byte[] key = cacheKey.getCacheNameBytes() ;
        byte[] field = keySerializer.serialize(cacheKey.getKey());
        byte[] value = valueSerializer.serialize(cacheValue);
        jedis.hset(key, field, value);
    }
    
    @Override
    protected Object get(Jedis jedis, CodisCacheKey cacheKey){
        byte[] key = cacheKey.getCacheNameBytes() ;
        byte[] field = keySerializer.serialize(cacheKey.getKey());
        byte[] value = jedis.hget(key,field);
        return valueSerializer.deserialize(value);
    }

    /**
     * Returns the number of fields removed, 0 or 1. The key leaves the fields set that set records
     * it in.
     */
    @Override
    public Long del(Jedis jedis, CodisCacheKey cacheKey){
        byte[] key = cacheKey.getCacheNameBytes() ;
        byte[] field = keySerializer.serialize(cacheKey.getKey());
        jedis.srem(cacheKey.getFieldsKey(), cacheKey.getPrefixedKey());
        return jedis.hdel(key, field);
    }
    
    /**
     * Drops the whole hash, so every entry of this cache name goes at once, and the fields set
     * with it.
     */
    @Override
    public void clear(Jedis jedis, CodisCacheKey cacheKey){
    	jedis.del(cacheKey.getCacheNameBytes());
    	jedis.del(cacheKey.getFieldsKey());
    }
    
    /**
     * The timeout applies to the whole hash, and each set restarts it for every field.
     */
    @Override
    public Long expire(Jedis jedis,CodisCacheElement element){
      return jedis.expire(element.getCacheKey().getCacheNameBytes(), element.getExpireTime());
    }
}
