package cn.com.pellevio.fw.exception;

/**
 * An expected failure of the business rules, whose message is its error code.
 */
public class BusinessException extends RuntimeException implements I18nException {

	private static final long serialVersionUID = 1L;

	private String code;

	public BusinessException(String message) {
		super(message);
		code = message;
	}

	public BusinessException(String message, Throwable cause) {
		super(message, cause);
		code = message;
	}

	@Override
	public String getCode() {
		return code;
	}

}
