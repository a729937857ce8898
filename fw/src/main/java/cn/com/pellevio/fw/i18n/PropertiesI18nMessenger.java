/*
 * Implements I18nMessenger by delegating every lookup to an injected Spring MessageSource. The
 * overloads without a locale use the JVM default locale. The overloads taking a default message
 * return it, even when null, for an unknown code. The overloads taking args use MessageSource's
 * three-argument lookup, which throws NoSuchMessageException for an unknown code.
 */
package cn.com.pellevio.fw.i18n;

import java.util.Locale;

import javax.annotation.Resource;

import org.springframework.context.MessageSource;

public class PropertiesI18nMessenger implements I18nMessenger {

	/**
	 * Set by the container; an instance created with new has a null source.
	 */
	@Resource
	private MessageSource messageSource;

	@Override
	public String getMessage(String code) {
		// Without a default, an unknown code yields null here rather than an exception.
		return messageSource.getMessage(code, null, null, Locale.getDefault());
	}

	@Override
	public String getMessage(String code, Locale locale) {
		return messageSource.getMessage(code, null, null, locale);
	}

	@Override
	public String getMessage(String code, String defaultMessage) {
		// defaultMessage is the text for an unknown code, not a format argument.
		return messageSource.getMessage(code, null, defaultMessage, Locale.getDefault());
	}

	@Override
	public String getMessage(String code, String defaultMessage, Locale locale) {
		return messageSource.getMessage(code, null, defaultMessage, locale);
	}

	@Override
	public String getMessage(String code, Object[] args, Locale locale) {
		return messageSource.getMessage(code, args, locale);
	}

	@Override
	public String getMessage(String code, Object[] args) {
		return messageSource.getMessage(code, args, Locale.getDefault());
	}

}
