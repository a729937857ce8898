/*
 * Provides the shared connection handling and bookkeeping for cache templates that keep elements
 * in Codis through pooled Jedis connections. Each public operation borrows a connection, hands it
 * to a protected overload that subclasses implement or override, and releases it in finally. set
 * writes the value, applies the element's timeout and records the prefixed key in a per-cache
 * fields set, which del and clear later use. setCodisPool must be called before any operation.
 */
package cn.com.pellevio.fw.cache.codis.template;

import cn.com.pellevio.fw.cache.codis.CodisCacheElement;
import cn.com.pellevio.fw.cache.codis.CodisCacheKey;
import cn.com.pellevio.fw.cache.codis.pool.CodisPool;

import java.util.Set;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.RedisSerializer;

import redis.clients.jedis.Jedis;

/**
 * 
 * CodisTemplate实现配置开发
 */
public abstract class CodisTemplateSupport implements CodisTemplate {

	protected final Log logger = LogFactory.getLog(getClass());
	
	/**
	 * Both serializers default to JDK serialization; subclasses use them to turn keys and values
	 * into bytes.
	 */
	protected RedisSerializer<Object> keySerializer = new JdkSerializationRedisSerializer();
	
	protected RedisSerializer<Object> valueSerializer = new JdkSerializationRedisSerializer();
	
	private CodisPool codisPool;
	
	@Override
	public void set(CodisCacheElement element) {
		CodisCacheKey cacheKey = element.getCacheKey();
		Object cacheValue = element.get();
		// A null value writes nothing and takes no connection, so an older entry under the key
		// stays.
		if (cacheValue == null) {
			return ;
		}
		
		// This call sits outside the try, so a pool failure reaches the caller rather than the
		// log.
		Jedis jedis = this.getJedis();
		try{
			this.set(jedis, cacheKey,cacheValue);
			this.expire(jedis, element);
			// The prefixed key is recorded in the fields set so that clear can find and delete it
			// later.
			jedis.sadd(cacheKey.getFieldsKey(), cacheKey.getPrefixedKey());
		}catch(Exception e){
			// A failed write, timeout or recording is logged and swallowed; steps already done
			// stay in place.
			logger.error(e);
		}finally {
			this.release(jedis);
		}
	}

	@Override
	public CodisCacheElement get(CodisCacheKey cacheKey) {
		Jedis jedis = this.getJedis();
		try{
			Object cacheValue = this.get(jedis, cacheKey);
			// A null from the subclass counts as a miss, and read failures are logged and also
			// look like a miss.
			return cacheValue == null ? null : new CodisCacheElement(cacheKey, cacheValue);
		}catch(Exception e){
			logger.error(e);
			return null;
		}finally {
			this.release(jedis);
		}
	}

	@Override
	public Long del(CodisCacheKey cacheKey) {
		// Unlike set, exceptions here reach the caller; the connection is still released.
		Jedis jedis = this.getJedis();
		try{
			return this.del(jedis, cacheKey);
		}finally {
			this.release(jedis);
		}
	}
	

	 @Override
	 public void clear(CodisCacheKey cacheKey) {
		 Jedis jedis = this.getJedis();
		 try{
			 this.clear(jedis,cacheKey);
		 }finally {
			 this.release(jedis);
		 }
	 }
	 
	 /**
	  * Subclasses override this to choose which key receives the timeout.
	  */
	 protected Long expire(Jedis jedis,CodisCacheElement element){
		 return jedis.expire(element.getKeyBytes(), element.getExpireTime());
	 }
	
	protected abstract void set(Jedis jedis, CodisCacheKey cacheKey, Object cacheValue) throws Exception;
	
	protected abstract Object get(Jedis jedis, CodisCacheKey cacheKey) throws Exception;
	
	protected Long del(Jedis jedis, CodisCacheKey cacheKey) {
		 // DEL gives 0 or 1 here, so the result tells whether the entry existed.
		 long result = jedis.del(cacheKey.getPrefixedKey());
		 jedis.srem(cacheKey.getFieldsKey(), cacheKey.getPrefixedKey());
		 return result;
	}
	
	protected void clear(Jedis jedis, CodisCacheKey cacheKey) {
		// Deletes every key that set recorded, then the index set itself. Keys written without
		// going through set are left alone.
		Set<byte[]> fields = jedis.smembers(cacheKey.getFieldsKey());
		for(byte[] field: fields){
			jedis.del(field);
		}
		jedis.del(cacheKey.getFieldsKey());
	}
	
	protected void release(Jedis jedis){
		if(jedis != null){
			jedis.close();
		}
	}
	
	private Jedis getJedis(){
		return this.codisPool.getResource();
	}

	public void setKeySerializer(RedisSerializer<Object> keySerializer) {
		this.keySerializer = keySerializer;
	}

	public void setValueSerializer(RedisSerializer<Object> valueSerializer) {
		this.valueSerializer = valueSerializer;
	}

	public void setCodisPool(CodisPool codisPool) {
		this.codisPool = codisPool;
	}
	
}
