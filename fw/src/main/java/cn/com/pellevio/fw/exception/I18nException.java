/*
 * Contract for exceptions that expose an error code alongside their message.
 */
package cn.com.pellevio.fw.exception;

public interface I18nException {

	/**
	 * 错误编码
	 * 
	 * @return
	 */
	public String getCode();

}
