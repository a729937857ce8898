package cn.com.pellevio.fw.web;

import cn.com.pellevio.fw.web.listener.ExtensibleListener;

import javax.servlet.ServletContextEvent;

import org.springframework.mock.web.MockServletContext;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.RequestBuilder;
import org.springframework.test.web.servlet.setup.MockMvcBuilders;
import org.springframework.web.context.ContextLoaderListener;
import org.springframework.web.context.WebApplicationContext;
import org.springframework.web.context.support.WebApplicationContextUtils;

/**
 * Starts the application once per JVM as the example's web.xml does: ContextLoaderListener over
 * classpath:spring.xml, then ExtensibleListener, then Spring MVC on that context.
 */
public abstract class WebTestBase {

	protected static final MockServletContext SERVLET_CONTEXT = new MockServletContext();
	protected static final WebApplicationContext CONTEXT;
	protected static final MockMvc MVC;

	static {
		SERVLET_CONTEXT.addInitParameter("contextConfigLocation", "classpath:spring.xml");
		// not the default classpath:conf.xml, so the test sees that the parameter is read
		SERVLET_CONTEXT.addInitParameter("configLocation", "classpath:web-conf.xml");
		ServletContextEvent event = new ServletContextEvent(SERVLET_CONTEXT);
		new ContextLoaderListener().contextInitialized(event);
		new ExtensibleListener().contextInitialized(event);
		CONTEXT = WebApplicationContextUtils.getWebApplicationContext(SERVLET_CONTEXT);
		MVC = MockMvcBuilders.webAppContextSetup(CONTEXT).build();
	}

	/** The message of what the handler chain threw, or null if the request went through. */
	protected static String failure(RequestBuilder request) {
		try {
			MVC.perform(request);
		} catch (Exception e) {
			return e.getCause().getMessage();
		}
		return null;
	}
}
