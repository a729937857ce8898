/*
 * Narrower CodisException for connection-pool failures. Its three constructors delegate unchanged,
 * so a handler for CodisException also catches this type.
 */
package cn.com.pellevio.fw.cache.codis.exception;

/**
 * 基于codis的缓存池异常类
 * 
 * 
 */
public class CodisPoolException extends CodisException {

    private static final long serialVersionUID = 1852663325L;

    /**
     * 构造函数
     * 
     * @param message
     */
    public CodisPoolException(String message)
    {
        super(message);
    }

    /**
     * 构造函数
     * 
     * @param cause
     */
    public CodisPoolException(Throwable cause)
    {
        super(cause);
    }

    /**
     * 构造函数
     * 
     * @param message
     * @param cause
     */
    public CodisPoolException(String message, Throwable cause)
    {
        super(message, cause);
    }

}
