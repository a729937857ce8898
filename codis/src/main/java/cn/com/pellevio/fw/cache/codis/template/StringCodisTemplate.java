package cn.com.pellevio.fw.cache.codis.template;

import cn.com.pellevio.fw.cache.codis.CodisCacheKey;

import redis.clients.jedis.Jedis;

/**
 * 保存的key下对应一String，其值为序列化后的bytes[]对象。若set时对应key下不为String或无对应key则会覆盖
 *
 */
public class StringCodisTemplate extends CodisTemplateSupport {
    
    /**
     * SET replaces whatever value of any type is at this key, as the list and set templates delete
     * it before they add.
     */
    @Override
    protected void set(Jedis jedis, CodisCacheKey cacheKey, Object cacheValue) throws Exception{
        byte[] value = valueSerializer.serialize(cacheValue);
        jedis.set(cacheKey.getPrefixedKey(),value);
    }
    
    @Override
    protected Object get(Jedis jedis, CodisCacheKey cacheKey) {
        byte[] value = jedis.get(cacheKey.getPrefixedKey());
        return valueSerializer.deserialize(value);
    }
}
