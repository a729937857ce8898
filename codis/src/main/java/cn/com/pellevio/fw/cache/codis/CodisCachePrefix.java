/*
 * Builds the byte prefix for a cache name by joining an optional global prefix and the cache name,
 * each followed by the delimiter. The joined string is encoded through StringRedisSerializer.
 * CodisCacheDefinition uses these bytes as the start of every key.
 */
package cn.com.pellevio.fw.cache.codis;

import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;
import cn.com.pellevio.fw.commons.utils.ValueUtilsHelper;

import org.springframework.data.redis.cache.RedisCachePrefix;
import org.springframework.data.redis.serializer.RedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

/**
 * Codis缓存前缀设置
 * 
 * 
 */
public class CodisCachePrefix implements RedisCachePrefix {

    /** 序列化器 */
    private final RedisSerializer<String> serializer = new StringRedisSerializer();

    private static final String DEFAULT_DELIMITER = ":";

    /** 前缀分隔符 */
    private final String delimiter;

    /** 前缀 */
    private String prefix;

    public CodisCachePrefix()
    {
        this(DEFAULT_DELIMITER);
    }

    public CodisCachePrefix(String delimiter)
    {
        this.delimiter = ValueUtilsHelper.defaultValueIfBlank(delimiter,
                DEFAULT_DELIMITER);
    }

    @Override
    public byte[] prefix(String cacheName)
    {
        // With prefix "app", cache name "users" and delimiter ":", the result is "app:users:".
        // Without a prefix it is "users:".
        StringBuffer sb = new StringBuffer();
        if (ValidateUtilsHelper.isNotBlank(this.prefix)) {
            sb.append(this.prefix).append(this.delimiter);
        }
        if (ValidateUtilsHelper.isNotBlank(cacheName)) {
            sb.append(cacheName).append(this.delimiter);
        }
        // The string serializer turns the joined text into the bytes that CodisCacheKey copies in
        // front of each serialized key.
        return this.serializer.serialize(sb.toString());
    }

    /**
     * @param prefix the prefix to set
     */
    public void setPrefix(String prefix)
    {
        // The prefix is read on every prefix() call, so changing it alters the keys built
        // afterwards.
        this.prefix = prefix;
    }

}
