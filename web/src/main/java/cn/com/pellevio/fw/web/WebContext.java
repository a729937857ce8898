/*
 * Keeps the ServletContext that Spring passes to setServletContext in a static field, so static
 * code can read context init parameters through getInitParam.
 */
package cn.com.pellevio.fw.web;

import cn.com.pellevio.fw.AppContext;

import javax.servlet.ServletContext;

import org.springframework.web.context.ServletContextAware;

public class WebContext extends AppContext implements ServletContextAware {
	
	private static ServletContext servletContext;
	
	public static String getInitParam(String paramName) {
		return servletContext.getInitParameter(paramName);
	}

	@Override
	public void setServletContext(ServletContext servletContext) {
		WebContext.servletContext = servletContext;
	}
	
}
