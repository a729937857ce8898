package cn.com.pellevio.fw.cache.exception;

/**
 * 缓存异常
 * 
 * 
 */
public class CacheException extends RuntimeException {

    private static final long serialVersionUID = 1302451783L;

    /**
     * 构造函数
     * 
     * @param message
     */
    public CacheException(String message)
    {
        super(message);
    }

    /**
     * 构造函数
     * 
     * @param message
     * @param cause
     */
    public CacheException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * 构造函数
     * 
     * @param cause
     */
    public CacheException(Throwable cause)
    {
        super(cause);
    }

}
