/*
 * Holds web-layer constant names and, through InitParam, the values of servlet init parameters
 * read via WebContext. getConfigLocation hands the configLocation value to the AppConstants base.
 */
package cn.com.pellevio.fw.web;

import cn.com.pellevio.fw.AppConstants;

public class WebConstants extends AppConstants {
	
	@Override
	protected String getConfigLocation() {
		return InitParam.CONFIG_LOCATION;
	}
	
	public static void main(String[] args) throws Exception {
	}

	public interface InitParamName {
		String WEB_APP_ROOT = "webAppRootKey";
		String CONFIG_LOCATION = "configLocation";
		String SPRING_LOCATION = "contextConfigLocation";
	}
	
	public interface InitParam {
		/**
		 * Interface fields are set on first use from WebContext's static ServletContext, so that
		 * context must be set before InitParam is touched.
		 */
		String WEB_APP_ROOT = WebContext.getInitParam(InitParamName.WEB_APP_ROOT);
		String CONFIG_LOCATION = WebContext.getInitParam(InitParamName.CONFIG_LOCATION);
		String SPRING_LOCATION = WebContext.getInitParam(InitParamName.SPRING_LOCATION);
	}
	
	public interface RequestParamName {
		String FORMAT = "format";
		String TOKEN = "token";
	}
	
	public interface SessionParamName {
		
	}

}
