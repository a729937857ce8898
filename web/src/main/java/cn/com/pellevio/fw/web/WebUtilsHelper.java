/*
 * Web-layer subclass of AppUtilsHelper that adds no members of its own.
 */
package cn.com.pellevio.fw.web;

import cn.com.pellevio.fw.AppUtilsHelper;

public class WebUtilsHelper extends AppUtilsHelper {
	
}
