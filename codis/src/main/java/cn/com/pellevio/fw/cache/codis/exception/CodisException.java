/*
 * Codis-specific subtype of the framework's CacheException. Its constructors only pass the message
 * and cause to the superclass, which lets callers catch Codis failures apart from other cache
 * errors.
 */
package cn.com.pellevio.fw.cache.codis.exception;

import cn.com.pellevio.fw.cache.exception.CacheException;

/**
 * 基于codis的缓存异常
 * 
 * 
 */
public class CodisException extends CacheException {

    private static final long serialVersionUID = 2054427928L;

    /**
     * 构造函数
     * 
     * @param message
     * @param cause
     */
    public CodisException(String message, Throwable cause)
    {
        super(message, cause);
    }

    /**
     * 构造函数
     * 
     * @param message
     */
    public CodisException(String message)
    {
        super(message);
    }

    /**
     * 构造函数
     * 
     * @param cause
     */
    public CodisException(Throwable cause)
    {
        super(cause);
    }

}
