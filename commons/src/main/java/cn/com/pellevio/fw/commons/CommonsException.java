package cn.com.pellevio.fw.commons;

/**
 * Unchecked exception for failures inside the commons helpers.
 */
public class CommonsException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CommonsException(String message, Throwable cause) {
        super(message, cause);
    }

    public CommonsException(Throwable cause) {
        super(cause);
    }

}
