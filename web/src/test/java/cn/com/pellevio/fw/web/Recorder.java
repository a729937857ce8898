/*
 * Test executor that implements the interceptor, filter and listener executor interfaces at once,
 * so one bean type can serve every extension point. Each callback appends its name and step to the
 * static LOG, which the tests compare against expected orders.
 */
package cn.com.pellevio.fw.web;

import cn.com.pellevio.fw.web.filter.FilterExecutor;
import cn.com.pellevio.fw.web.interceptor.MvcInterceptorExecutor;
import cn.com.pellevio.fw.web.interceptor.MvcInterceptorHandler;
import cn.com.pellevio.fw.web.listener.ListenerExecutor;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletContextEvent;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

/**
 * Executor bean of every kind that notes each call as "name:step" in LOG.
 */
public class Recorder implements MvcInterceptorExecutor, FilterExecutor, ListenerExecutor {

	/**
	 * Static and shared by all instances, so tests clear it before the run they check.
	 */
	public static final List<String> LOG = new ArrayList<String>();

	private final String name;
	private final int order;

	public Recorder(String name, int order) {
		this.name = name;
		this.order = order;
	}

	@Override
	public void execute(MvcInterceptorHandler handler) {
		// getPosition gives the phase, seen in the tests as BEFORE, AFTER or COMPLETE.
		LOG.add(name + ":" + handler.getPosition());
	}

	@Override
	public void initialize(FilterConfig filterConfig) {
		LOG.add(name + ":filterInit");
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain) {
		LOG.add(name + ":doFilter");
		try {
			filterChain.doFilter(request, response);
		} catch (Exception e) {
			// The chain's checked exceptions are wrapped because this doFilter declares none.
			throw new IllegalStateException(e);
		}
	}

	@Override
	public void initialize(ServletContextEvent servletContextEvent) {
		LOG.add(name + ":listenerInit");
	}

	@Override
	public void destroy() {
		LOG.add(name + ":destroy");
	}

	@Override
	public int getOrder() {
		return order;
	}

	/** Its own class, so that AnnotationInterceptor can find it by type. */
	public static class Late extends Recorder {
		public Late() {
			// Fixed name late and order 2.
			super("late", 2);
		}
	}
}
