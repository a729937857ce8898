package cn.com.pellevio.fw.cache.codis;

import com.google.common.collect.Lists;

import java.util.Collection;
import java.util.List;

import org.springframework.cache.Cache;
import org.springframework.cache.support.AbstractCacheManager;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.util.CollectionUtils;

/**
 * Codis缓存的CacheManager
 * 
 * 
 */
public class CodisCacheManager extends AbstractCacheManager {

    /** 默认过期时间(秒) */
    private int defaultExpireTime = 30 * 60;

    // 缓存定义
    private List<CodisCacheDefinition> definitions = Lists.newArrayList();

    /** 键序列化，默认JdkSerializationRedisSerializer */
    private RedisSerializer<Object> keySerializer = new JdkSerializationRedisSerializer();

    /**
     * 使用给定的缓存定义列表来创建一个 CodisCacheManager 对象
     * 
     * @param definitions CodisCacheDefinition 对象列表 
     */
    public CodisCacheManager(List<CodisCacheDefinition> definitions)
    {
        // The list is kept by reference, not copied.
        this.definitions = definitions;
    }

    /**
     * Spring's AbstractCacheManager calls this during initialization, so definitions, serializer
     * and default expiry must be set before then.
     */
    @Override
    protected Collection<? extends Cache> loadCaches()
    {
        List<Cache> caches = Lists.newArrayList();
        // A null or empty list yields a manager with no caches rather than failing.
        if (CollectionUtils.isEmpty(definitions)) {
            return caches;
        }
        for (CodisCacheDefinition definition : definitions) {
            // 如果未指定过期时间则使用默认过期时间
            if (definition.getExpiration() < 1) {
                definition.setExpiration(this.defaultExpireTime);
            }
            // Every cache gets the same key serializer instance.
            CodisCache cache = new CodisCache(definition, keySerializer);
            caches.add(cache);
        }
        return caches;
    }

    public void setDefinitions(List<CodisCacheDefinition> definitions)
    {
        this.definitions = definitions;
    }

    /**
     * @param defaultExpireTime the defaultExpireTime to set
     */
    public void setDefaultExpireTime(int defaultExpireTime)
    {
        this.defaultExpireTime = defaultExpireTime;
    }


    /**
     * The Serializer used to serialize keys for entries in the cache.
     * 
     * @return keySerializer used for caches, defaulted to
     *         JdkSerializationRedisSerializer
     */
    public RedisSerializer<?> getKeySerializer()
    {
        return keySerializer;
    }

    /**
     * Set the serializer to be used to serialize keys for entries in the cache.
     * 
     * @param keySerializer the keySerializer used for caches.
     */
    public void setKeySerializer(RedisSerializer<Object> keySerializer)
    {
        this.keySerializer = keySerializer;
    }

    public static void main(String[] args)
    {
    }

}
