package cn.com.pellevio.fw.web.i18n;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.i18n.AcceptHeaderLocaleResolver;

public class RequestLocaleResolver extends AcceptHeaderLocaleResolver {

	/**
	 * This is one field per instance, so the last locale set applies to every later request. It is
	 * null until first set.
	 */
	private Locale requestLocale;

	@Override
	public Locale resolveLocale(HttpServletRequest request) {
		return requestLocale;
	}

	@Override
	public void setLocale(HttpServletRequest request, HttpServletResponse response, Locale locale) {
		requestLocale = locale;
	}

}
