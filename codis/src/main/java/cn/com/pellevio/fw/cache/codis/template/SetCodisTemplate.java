/*
 * Stores a Java Set under the key's prefixed key as a Redis set of serialized members, and reads
 * it back as a new HashSet of deserialized values.
 */
package cn.com.pellevio.fw.cache.codis.template;

import cn.com.pellevio.fw.cache.codis.CodisCacheKey;
import cn.com.pellevio.fw.cache.exception.CacheException;

import com.google.common.collect.Sets;

import java.util.Set;

import redis.clients.jedis.Jedis;

/**
 * 单独保存的key下对应一Set，其值为序列化后的bytes[]对象
 *
 */
public class SetCodisTemplate extends CodisTemplateSupport {
    
    /**
     * Only Set values are accepted. The set replaces any existing one under the key, and items
     * with equal serialized bytes become one member.
     */
    @Override
    protected void set(Jedis jedis, CodisCacheKey cacheKey, Object cacheValue) throws Exception{
    	if(!(cacheValue instanceof Set)){
    		throw new CacheException("Error type of cache for " + this.getClass().getSimpleName());
    	}

        byte[] key = cacheKey.getPrefixedKey() ;
        // Deleting first makes the stored set match the given one instead of merging with members
        // left from an earlier set.
        jedis.del(key);
        for(Object value: (Set<Object>)cacheValue){
        	jedis.sadd(key, valueSerializer.serialize(value));
        }

    }
    
    @Override
    protected Object get(Jedis jedis, CodisCacheKey cacheKey) {
    	Set<byte[]> valueSet = jedis.smembers(cacheKey.getPrefixedKey());
    	// An empty Set stores nothing after the delete, so reading it back gives null, as for a
    	// missing key.
    	if(valueSet == null || valueSet.isEmpty()){
    		return null;
    	}
    	
    	Set<Object> retVal = Sets.newHashSet();
    	for(byte[] bytes: valueSet){
    		retVal.add(valueSerializer.deserialize(bytes));
    	}
    	return retVal;
    }

}
