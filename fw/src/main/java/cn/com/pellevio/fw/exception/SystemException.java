/*
 * Unchecked exception whose code is its raw message, while getMessage looks that raw message up as
 * a code through the application's I18nMessenger.
 */
package cn.com.pellevio.fw.exception;

import cn.com.pellevio.fw.AppUtilsHelper;

public class SystemException extends RuntimeException implements I18nException {

	private static final long serialVersionUID = 3401001009818905280L;

	private String code;

	public SystemException() {
		super();
	}

	public SystemException(String message) {
		super(message);
		code = message;
	}

	/**
	 * Built from a cause alone, code stays null.
	 */
	public SystemException(Throwable cause) {
		super(cause);
	}

	public SystemException(String message, Throwable cause) {
		super(message, cause);
		code = message;
	}

	@Override
	public String getCode() {
		return code;
	}

	@Override
	public String getMessage() {
		// When built from a cause alone, the inherited message is the cause's toString, so that
		// text is what gets looked up.
		return AppUtilsHelper.getMessenger().getMessage(super.getMessage());
	}

}
