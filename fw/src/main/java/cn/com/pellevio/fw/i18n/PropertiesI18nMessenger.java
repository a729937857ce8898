package cn.com.pellevio.fw.i18n;

import java.util.Locale;

import javax.annotation.Resource;

import org.springframework.context.MessageSource;

/**
 * Delegates every lookup to the injected Spring MessageSource.
 */
public class PropertiesI18nMessenger implements I18nMessenger {

	@Resource
	private MessageSource messageSource;

	@Override
	public String getMessage(String code) {
		return messageSource.getMessage(code, null, null, Locale.getDefault());
	}

	@Override
	public String getMessage(String code, Locale locale) {
		return messageSource.getMessage(code, null, null, locale);
	}

	@Override
	public String getMessage(String code, String args0) {
		// args0 is passed as the default text for an unknown code, not as a format argument.
		return messageSource.getMessage(code, null, args0, Locale.getDefault());
	}

	@Override
	public String getMessage(String code, String args0, Locale locale) {
		return messageSource.getMessage(code, null, args0, locale);
	}

	@Override
	public String getMessage(String code, Object[] args, Locale localeString) {
		// This three-argument form throws NoSuchMessageException when the code is missing.
		return messageSource.getMessage(code, args, localeString);
	}

	@Override
	public String getMessage(String code, Object[] args) {
		return messageSource.getMessage(code, args, Locale.getDefault());
	}

}
