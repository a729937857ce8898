/*
 * Passes both resolving and setting of the locale straight to a LocaleResolver injected through
 * setLocaleResolver, so the real resolver can be chosen in configuration.
 */
package cn.com.pellevio.fw.web.i18n;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.LocaleResolver;

public class ProxyLocaleResolver implements LocaleResolver {

	/**
	 * Must be set before the first request, because neither method checks it for null.
	 */
	private LocaleResolver localeResolver;

	@Override
	public Locale resolveLocale(HttpServletRequest request) {
		return localeResolver.resolveLocale(request);
	}

	@Override
	public void setLocale(HttpServletRequest request, HttpServletResponse response, Locale locale) {
		localeResolver.setLocale(request, response, locale);
	}

	public void setLocaleResolver(LocaleResolver localeResolver) {
		this.localeResolver = localeResolver;
	}
}
