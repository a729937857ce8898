/*
 * Wraps a jodis RoundRobinJedisPool that finds Codis proxies through ZooKeeper and hands out their
 * connections in turn. The constructor builds the Curator client and the pool together, and
 * getResource and close pass straight through to that pool.
 */
package cn.com.pellevio.fw.cache.codis.pool;

import io.codis.jodis.RoundRobinJedisPool;

import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;

import redis.clients.jedis.Jedis;

/**
 * 基于jodis的Codis连接池：从ZooKeeper目录下发现codis proxy，轮询使用
 * 
 * 
 */
public class JodisPool implements CodisPool {

    /** 重试起始睡眠时间(毫秒，CodisRetryPolicy按毫秒睡眠) */
    private static final int RETRY_BASE_SLEEP_TIME = 1000;

    /** 重试最大睡眠时间(毫秒) */
    private static final int RETRY_MAX_SLEEP_TIME = 30000;

    private final RoundRobinJedisPool pool;

    /**
     * @param zkAddr ZooKeeper地址，如 127.0.0.1:2181
     * @param zkSessionTimeoutMs ZooKeeper会话超时(毫秒)，也是重试的最大失败时间
     * @param zkProxyDir codis proxy注册的目录，如 /jodis/codis-demo
     */
    public JodisPool(String zkAddr, int zkSessionTimeoutMs, String zkProxyDir)
    {
        // Each retry sleeps between one second and at most 30 seconds. Retries stop once the
        // elapsed time reaches the session timeout, so a ZooKeeper that stays down fails after
        // that long.
        CuratorFramework curatorClient = CuratorFrameworkFactory.builder()
                .connectString(zkAddr).sessionTimeoutMs(zkSessionTimeoutMs)
                .retryPolicy(new CodisRetryPolicy(RETRY_BASE_SLEEP_TIME,
                        RETRY_MAX_SLEEP_TIME, zkSessionTimeoutMs))
                .build();
        // jodis starts the client and closes it with the pool
        this.pool = RoundRobinJedisPool.create()
                .curatorClient(curatorClient, true).zkProxyDir(zkProxyDir)
                .build();
    }

    @Override
    public Jedis getResource()
    {
        return this.pool.getResource();
    }

    @Override
    public void close()
    {
        this.pool.close();
    }

}
