/*
 * Base for the controllers, giving each one a logger and two shared view names.
 */
package cn.com.pellevio.fw.web.controller;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.stereotype.Controller;

@Controller
public class SpiritController {

	/**
	 * getClass() names the logger after the concrete subclass.
	 */
	protected final Log logger = LogFactory.getLog(getClass());
	
	protected static final String CONTENT_VIEW = "contentView";
	protected static final String JSON_VIEW = "jsonView";
	
}
