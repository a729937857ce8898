/*
 * Looks up localized message text by code, optionally with a locale, fallback text or format
 * arguments for the message.
 */
package cn.com.pellevio.fw.i18n;

import java.util.Locale;

public interface I18nMessenger {

	public String getMessage(String code);

	public String getMessage(String code, Locale locale);

	public String getMessage(String code, String defaultMessage);

	public String getMessage(String code, String defaultMessage, Locale locale);

	public String getMessage(String code, Object[] args);

	public String getMessage(String code, Object[] args, Locale locale);

}
