/*
 * Curator RetryPolicy that sleeps for a randomized, capped, exponentially growing time between
 * attempts. It stops retrying once the elapsed time reaches a limit.
 */
package cn.com.pellevio.fw.cache.codis.pool;

import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

import org.apache.curator.RetryPolicy;
import org.apache.curator.RetrySleeper;

/**
 * 
 * codis重试策略
 * 
 */
public class CodisRetryPolicy implements RetryPolicy {

    /** 起始时间 */
    private final int baseSleepTime;

    /** 最大时间 */
    private final int maxSleepTime;

    /** 最大失败时间 */
    private final long maxElapsedTime;

    public CodisRetryPolicy(int baseSleepTime, int maxSleepTime, long maxElapsedTime)
    {
        this.baseSleepTime = baseSleepTime;
        this.maxSleepTime = maxSleepTime;

        // 最大失败时间小于0设置为-1
        if (maxElapsedTime < 0)
            this.maxElapsedTime = -1;
        else
            this.maxElapsedTime = maxElapsedTime;
    }

    /**
     * 获取睡眠时间
     * 
     * @param retry
     * @param elapsedTime
     * @return
     */
    private long getSleepTime(int retry, long elapsedTime)
    {
        // The bound doubles with each retry and is capped at 2^30 to stay within int range: retry
        // 0 gives 2, retry 3 gives 16. The draw is raised to at least 1, multiplied by the base
        // and capped at the maximum. With base 100, max 1000, retry 3 and a draw of 7, the sleep
        // is min(1000, 700) = 700 ms.
        int bound = (1 << Math.min(30, retry + 1));
        int randomNumber = ThreadLocalRandom.current().nextInt(bound);
        return Math.min(this.maxSleepTime, this.baseSleepTime
                * Math.max(1, randomNumber));
    }

    @Override
    public boolean allowRetry(int retry, long elapsedTime, RetrySleeper sleeper)
    {
        // A negative limit is stored as -1, so for any non-negative elapsed time such a policy
        // never retries.
        if (elapsedTime >= this.maxElapsedTime) {
            return false;
        }
        // The sleep is also trimmed to the remaining time budget, so it never runs past
        // maxElapsedTime.
        long sleepTime = Math.min(this.maxElapsedTime - elapsedTime,
                getSleepTime(retry, elapsedTime));
        boolean rst = false;
        try {
            sleeper.sleepFor(sleepTime, TimeUnit.MILLISECONDS);
            rst = true;
        }
        catch (InterruptedException e) {
            // Restoring the interrupt flag and returning false stops retrying while still letting
            // the caller see the interruption.
            Thread.currentThread().interrupt();
        }

        return rst;
    }

}
