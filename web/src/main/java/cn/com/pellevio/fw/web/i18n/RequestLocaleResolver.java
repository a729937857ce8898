package cn.com.pellevio.fw.web.i18n;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.servlet.i18n.AcceptHeaderLocaleResolver;

public class RequestLocaleResolver extends AcceptHeaderLocaleResolver {

	/**
	 * The locale set is kept on its own request, so other users' requests are not touched. A
	 * request without one resolves from its Accept-Language header.
	 */
	private static final String REQUEST_LOCALE = RequestLocaleResolver.class.getName() + ".LOCALE";

	@Override
	public Locale resolveLocale(HttpServletRequest request) {
		Locale requestLocale = (Locale) request.getAttribute(REQUEST_LOCALE);
		return requestLocale != null ? requestLocale : super.resolveLocale(request);
	}

	@Override
	public void setLocale(HttpServletRequest request, HttpServletResponse response, Locale locale) {
		request.setAttribute(REQUEST_LOCALE, locale);
	}

}
