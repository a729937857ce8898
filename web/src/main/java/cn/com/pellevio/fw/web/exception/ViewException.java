package cn.com.pellevio.fw.web.exception;

/**
 * Unchecked failure of a view or view resolver.
 */
public class ViewException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public ViewException(String message) {
		super(message);
	}

	public ViewException(Throwable cause) {
		super(cause);
	}

}
