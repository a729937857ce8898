/*
 * Starts a throwaway redis-server and an in-process ZooKeeper once per class and registers the
 * redis as an online proxy node. It then loads codis-test.xml and takes its CacheManager and
 * CodisPool. Each test drives the caches through the Spring Cache API and checks the raw keys,
 * TTLs and log output through a pooled Jedis. All state is static and shared, so the order in
 * start matters: redis must answer before the node points at it, and the property must be set
 * before the context loads.
 */
package cn.com.pellevio.fw.cache.codis;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import cn.com.pellevio.fw.cache.codis.pool.CodisPool;
import cn.com.pellevio.fw.cache.codis.pool.CodisRetryPolicy;
import cn.com.pellevio.fw.cache.exception.CacheException;

import java.io.File;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.apache.curator.RetrySleeper;
import org.apache.curator.framework.CuratorFramework;
import org.apache.curator.framework.CuratorFrameworkFactory;
import org.apache.curator.retry.RetryOneTime;
import org.apache.curator.test.TestingServer;
import org.apache.log4j.AppenderSkeleton;
import org.apache.log4j.Logger;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.springframework.cache.Cache;
import org.springframework.cache.CacheManager;
import org.springframework.context.support.GenericXmlApplicationContext;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.exceptions.JedisConnectionException;

/**
 * Runs the caches of codis-test.xml against a real redis-server (standing in for a Codis proxy)
 * that jodis finds through a ZooKeeper TestingServer.
 */
public class CodisCacheTest {

    /**
     * Builds the expected raw bytes, so the assertions hold only while the caches store keys and
     * values in JDK serialized form.
     */
    private static final JdkSerializationRedisSerializer SER = new JdkSerializationRedisSerializer();

    private static Process redis;
    private static TestingServer zk;
    private static GenericXmlApplicationContext context;
    private static CacheManager manager;
    private static CodisPool pool;

    @BeforeClass
    public static void start() throws Exception
    {
        int port;
        // Binding port 0 lets the OS pick a free port. The socket closes before redis binds that
        // port, leaving a short window in which another process could take it.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        // redirectOutput fails if the target folder is missing.
        new File("target").mkdirs();
        // An empty --save value and --appendonly no keep the server from writing data files.
        redis = new ProcessBuilder("redis-server", "--port", String.valueOf(port), "--bind",
                "127.0.0.1", "--save", "", "--appendonly", "no").redirectErrorStream(true)
                .redirectOutput(new File("target/redis-server.log")).start();
        // Polls up to 101 times, 100 ms apart, until redis answers; the last connection failure is
        // rethrown.
        for (int i = 0;; i++) {
            try (Jedis jedis = new Jedis("127.0.0.1", port)) {
                jedis.ping();
                break;
            }
            catch (JedisConnectionException e) {
                if (i == 100) throw e;
                Thread.sleep(100);
            }
        }

        zk = new TestingServer();
        // a Codis proxy registers itself under the folder as JSON; jodis uses the online ones
        try (CuratorFramework client = CuratorFrameworkFactory.newClient(zk.getConnectString(),
                new RetryOneTime(100))) {
            client.start();
            // creatingParentsIfNeeded builds the folders above the node, and the JSON gives the
            // redis address as the proxy address.
            client.create().creatingParentsIfNeeded().forPath("/jodis/test/proxy-1",
                    ("{\"addr\":\"127.0.0.1:" + port + "\",\"state\":\"online\"}")
                            .getBytes(StandardCharsets.UTF_8));
        }

        // Set before the context is created, so the property is present while codis-test.xml
        // loads.
        System.setProperty("zk.address", zk.getConnectString());
        context = new GenericXmlApplicationContext("classpath:codis-test.xml");
        manager = context.getBean(CacheManager.class);
        pool = context.getBean(CodisPool.class);
    }

    @AfterClass
    public static void stop() throws Exception
    {
        // Each field may still be null if start failed partway. The context closes first, so the
        // pool shuts while ZooKeeper and redis still run.
        if (context != null) context.close();
        if (zk != null) zk.close();
        if (redis != null) {
            redis.destroy();
            redis.waitFor(5, TimeUnit.SECONDS);
        }
    }

    @Before
    public void flush()
    {
        // Empties the database before every test, so key counts and dbSize checks see only that
        // test's entries.
        try (Jedis jedis = pool.getResource()) {
            jedis.flushDB();
        }
    }

    @Test
    public void putThenGetGivesBackTheValue()
    {
        // Each row holds the cache name, the value put and the value expected back.
        Object[][] cases = { { "string", "v", "v" },
                { "list", Arrays.asList("a", "b"), Arrays.asList("a", "b") },
                { "set", set("a", "b"), set("a", "b") }, { "zet", set("a"), set("a") },
                { "hash", "v", "v" } };
        for (Object[] c : cases) {
            Cache cache = manager.getCache((String) c[0]);
            cache.put("k", c[1]);
            assertEquals((String) c[0], c[2], cache.get("k").get());
        }
        // a second put replaces the list or set
        manager.getCache("list").put("k", Arrays.asList("c"));
        assertEquals(Arrays.asList("c"), manager.getCache("list").get("k").get());
        manager.getCache("set").put("k", set("c"));
        assertEquals(set("c"), manager.getCache("set").get("k").get());
    }

    @Test
    public void entryIsStoredUnderThePrefixedKeyWithTheExpiry()
    {
        manager.getCache("string").put("k", "v");
        manager.getCache("hash").put("k", "v");
        try (Jedis jedis = pool.getResource()) {
            byte[] key = key("app:string:", "k");
            assertArrayEquals(SER.serialize("v"), jedis.get(key));
            // The caches set a 600 second expiry. TTL counts down in whole seconds, so the window
            // allows up to ten seconds of delay.
            assertTrue(jedis.ttl(key) > 590 && jedis.ttl(key) <= 600);
            // the hash template keeps one hash per cache, and the expiry is on that hash
            byte[] hash = "app:hash:".getBytes(StandardCharsets.UTF_8);
            assertArrayEquals(SER.serialize("v"), jedis.hget(hash, SER.serialize("k")));
            assertTrue(jedis.ttl(hash) > 590 && jedis.ttl(hash) <= 600);
        }
    }

    @Test
    public void evictRemovesOneEntry()
    {
        for (String name : new String[] { "string", "hash" }) {
            Cache cache = manager.getCache(name);
            cache.put("k1", "v1");
            cache.put("k2", "v2");
            cache.evict("k1");
            assertNull(name, cache.get("k1"));
            assertEquals(name, "v2", cache.get("k2").get());
        }
        // the hash template's evict also drops the key from the fields set
        try (Jedis jedis = pool.getResource()) {
            // After k1 is evicted, only k2 is left in the fields set.
            assertEquals(1, jedis.smembers(key("app:hash:", "~FieldsKey")).size());
        }
    }

    @Test
    public void evictRootAndClearEmptyOnlyTheirOwnCache()
    {
        Cache string = manager.getCache("string");
        Cache hash = manager.getCache("hash");
        Cache list = manager.getCache("list");
        for (Cache cache : new Cache[] { string, hash }) {
            cache.put("k1", "v1");
            cache.put("k2", "v2");
        }
        list.put("k1", Arrays.asList("a"));
        // Evicting the key root empties the string cache, as clear does for the hash cache. The
        // list entry checks that neither call reaches another cache.
        string.evict("root");
        hash.clear();
        for (Cache cache : new Cache[] { string, hash }) {
            assertNull(cache.get("k1"));
            assertNull(cache.get("k2"));
        }
        assertEquals(Arrays.asList("a"), list.get("k1").get());
        try (Jedis jedis = pool.getResource()) {
            // clear on the hash cache also deletes its fields set.
            assertFalse(jedis.exists(key("app:hash:", "~FieldsKey")));
        }
    }

    @Test
    public void listAndSetTemplatesLogAndStoreNothingForAnotherType()
    {
        final List<String> logged = new ArrayList<String>();
        // Collects only the rendered messages that begin with the CacheException class name, which
        // is how the templates' type errors show up in the log.
        AppenderSkeleton appender = new AppenderSkeleton() {
            protected void append(LoggingEvent event)
            {
                if (event.getRenderedMessage().startsWith(CacheException.class.getName())) {
                    logged.add(event.getRenderedMessage());
                }
            }

            public void close()
            {
            }

            public boolean requiresLayout()
            {
                return false;
            }
        };
        Logger.getRootLogger().addAppender(appender);
        try {
            manager.getCache("list").put("k", "not a list");
            manager.getCache("set").put("k", "not a set");
        }
        finally {
            // Removed in finally so the appender does not outlive this test on the shared root
            // logger.
            Logger.getRootLogger().removeAppender(appender);
        }
        String prefix = CacheException.class.getName() + ": Error type of cache for ";
        // The list template reports first and the set template second, matching the order of the
        // two puts.
        assertEquals(Arrays.asList(prefix + "ListCodisTemplate", prefix + "SetCodisTemplate"),
                logged);
        try (Jedis jedis = pool.getResource()) {
            assertEquals(Long.valueOf(0), jedis.dbSize());
        }
    }

    @Test
    public void retryPolicySleepsUntilTheElapsedLimitThenRefuses() throws Exception
    {
        // Base sleep is 5 ms, the longest sleep is 10 ms and the elapsed limit is 1000 ms.
        CodisRetryPolicy policy = new CodisRetryPolicy(5, 10, 1000);
        final long[] slept = { -1 };
        // the times are milliseconds, as Curator's elapsed time is
        RetrySleeper sleeper = (time, unit) -> slept[0] = unit.toMillis(time);
        assertTrue(policy.allowRetry(0, 0, sleeper));
        assertEquals(5, slept[0]);
        // the sleep never runs past the limit
        assertTrue(policy.allowRetry(3, 998, sleeper));
        assertEquals(2, slept[0]);
        slept[0] = -1;
        // Elapsed time equal to the limit is refused and the sleeper is never called, so slept
        // keeps its -1 marker.
        assertFalse(policy.allowRetry(1, 1000, sleeper));
        assertEquals(-1, slept[0]);
    }

    private static HashSet<Object> set(Object... items)
    {
        return new HashSet<Object>(Arrays.asList(items));
    }

    /**
     * Builds a raw redis key from the cache prefix in UTF-8 followed by the JDK serialized key,
     * e.g. app:string: then the bytes of k.
     */
    private static byte[] key(String prefix, Object key)
    {
        byte[] p = prefix.getBytes(StandardCharsets.UTF_8);
        byte[] k = SER.serialize(key);
        byte[] rv = Arrays.copyOf(p, p.length + k.length);
        System.arraycopy(k, 0, rv, p.length, k.length);
        return rv;
    }
}
