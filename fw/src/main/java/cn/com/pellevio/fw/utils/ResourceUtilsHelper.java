/*
 * Static helpers returning Spring resources, either plainly through a new DefaultResourceLoader or
 * as the closest locale variant found by LocalizedResourceHelper over AppContext's application
 * context.
 */
package cn.com.pellevio.fw.utils;

import cn.com.pellevio.fw.AppContext;

import java.util.Locale;

import org.apache.commons.io.FilenameUtils;
import org.springframework.core.io.DefaultResourceLoader;
import org.springframework.core.io.Resource;
import org.springframework.core.io.support.LocalizedResourceHelper;

public abstract class ResourceUtilsHelper {

	/**
	 * 读取资源
	 * 
	 * @param location
	 * @return
	 */
	public static Resource getResource(String location) {
		return new DefaultResourceLoader().getResource(location);
	}

	/**
	 * 读取资源受本地化影响
	 * 
	 * @param location
	 * @param locale
	 * @return
	 */
	public static Resource getResource(String location, Locale locale) {
		String path = FilenameUtils.removeExtension(location);
		// For i18n/msg.txt and Locale.CHINA, path is i18n/msg and extension .txt, so
		// i18n/msg_zh_CN.txt is tried, then i18n/msg_zh.txt, then i18n/msg.txt.
		String extension = "."
				+ FilenameUtils.getExtension(location);
		LocalizedResourceHelper helper = new LocalizedResourceHelper(AppContext.getApplicationContext());
		return helper.findLocalizedResource(path, extension, locale);
	}

}
