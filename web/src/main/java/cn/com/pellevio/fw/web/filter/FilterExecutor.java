/*
 * A plug-in step run by ExtensibleFilter: every bean of this type is sorted by its order, then
 * initialized, called for each request and destroyed.
 */
package cn.com.pellevio.fw.web.filter;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.core.Ordered;

public interface FilterExecutor extends Ordered {
	abstract public void initialize(FilterConfig filterConfig);

	/**
	 * The chain leads to the next executor, so not calling it stops the request.
	 */
	abstract public void doFilter(ServletRequest request, ServletResponse response, FilterChain filterChain);

	abstract public void destroy();
}
