/*
 * Resolves resources, optionally choosing a locale-specific variant, and fetches the shared i18n
 * messenger bean from AppContext.
 */
package cn.com.pellevio.fw;

import cn.com.pellevio.fw.i18n.I18nMessenger;

import java.util.Locale;

import org.apache.commons.io.FilenameUtils;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.LocalizedResourceHelper;

public class AppUtilsHelper {

	public static Resource getResource(String location) {
		return new DefaultResourceLoader().getResource(location);
	}

	public static Resource getResource(String location, Locale locale) {
		// For "msg/help.html" this gives path "msg/help" and extension ".html". Spring's helper
		// then tries names such as msg/help_zh_CN.html before falling back to msg/help.html.
		String path = FilenameUtils.removeExtension(location);
		String extension = "." + FilenameUtils.getExtension(location);
		LocalizedResourceHelper helper = new LocalizedResourceHelper(AppContext
				.getApplicationContext());
		return helper.findLocalizedResource(path, extension, locale);
	}

	public static I18nMessenger getMessenger() {
		return AppContext.getBean("i18nMessenger", I18nMessenger.class);
	}
}
