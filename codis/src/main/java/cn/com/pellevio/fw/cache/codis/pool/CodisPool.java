package cn.com.pellevio.fw.cache.codis.pool;

import java.io.Closeable;

import redis.clients.jedis.Jedis;

/**
 * 定义Codis连接池得到的操作入口
 * 
 * 
 */
public interface CodisPool extends Closeable {

    /**
     * 从连接池得到一个resource (连接)
     * 
     * @return
     */
    Jedis getResource();
}
