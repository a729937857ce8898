package cn.com.pellevio.fw.cache.codis.template;

import cn.com.pellevio.fw.cache.codis.CodisCacheKey;
import cn.com.pellevio.fw.cache.exception.CacheException;

import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import redis.clients.jedis.Jedis;

/**
 * 单独保存的key下对应一List，其值为序列化后的bytes[]对象
 *
 */
public class ListCodisTemplate extends CodisTemplateSupport {
    
    /**
     * Only List values are accepted; anything else throws, which the public set logs. The list
     * replaces any existing one under the key.
     */
    @Override
    protected void set(Jedis jedis, CodisCacheKey cacheKey, Object cacheValue) throws Exception{
    	if(!(cacheValue instanceof List)){
    		throw new CacheException("Error type of cache for " + this.getClass().getSimpleName());
    	}

        byte[] key = cacheKey.getPrefixedKey() ;
        jedis.del(key);
        for(Object value: (List<Object>)cacheValue){
        	// rpush appends each item, so [a, b, c] is stored and read back as [a, b, c].
        	jedis.rpush(key, valueSerializer.serialize(value));
        }

    }
    
    @Override
    protected Object get(Jedis jedis, CodisCacheKey cacheKey) {
    	// Range 0 to -1 reads the whole list. An absent or empty key gives null, not an empty
    	// list.
    	List<byte[]> valueList = jedis.lrange(cacheKey.getPrefixedKey(),0,-1);
    	if(valueList == null || valueList.isEmpty()){
    		return null;
    	}
    	
        List<Object> retVal = Lists.newArrayList();
    	for(byte[] bytes: valueList){
        	retVal.add(valueSerializer.deserialize(bytes));
    	}
    	return retVal;
    }
    
    public static void main(String[] args) throws Exception {
    	List<Object> list = Lists.newArrayList();
    	Set<Object> set = Sets.newHashSet();
    	Object[] objects = new Object[0];
    	System.out.println(list instanceof Collection<?>);
    	System.out.println(set instanceof Collection<?>);
		System.out.println(objects.getClass().isArray());
	}

}
