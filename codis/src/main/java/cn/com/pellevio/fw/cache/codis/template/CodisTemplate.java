/*
 * Declares the storage operations of a Codis cache: store an element, read it by key, delete one
 * key, and clear a whole instance.
 */
package cn.com.pellevio.fw.cache.codis.template;

import cn.com.pellevio.fw.cache.codis.CodisCacheElement;
import cn.com.pellevio.fw.cache.codis.CodisCacheKey;

public interface CodisTemplate{
	public void set(CodisCacheElement element);
	
	public CodisCacheElement get(CodisCacheKey cacheKey);
	
	public Long del(CodisCacheKey cacheKey);
	
	public void clear(CodisCacheKey cacheKey); //清空整个缓存实例
	
}
