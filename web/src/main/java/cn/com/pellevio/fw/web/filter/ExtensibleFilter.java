package cn.com.pellevio.fw.web.filter;

import cn.com.pellevio.fw.AppContext;
import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;

import com.google.common.collect.Lists;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import javax.servlet.FilterChain;
import javax.servlet.FilterConfig;
import javax.servlet.ServletException;
import javax.servlet.ServletRequest;
import javax.servlet.ServletResponse;

import org.springframework.core.OrderComparator;

/**
 * Delegates to every FilterExecutor bean in the application context.
 */
public class ExtensibleFilter extends SpiritFilter {

	private List<FilterExecutor> executorList;
	private boolean hasExecutor = true;

	@Override
	public void init(FilterConfig filterConfig) throws ServletException {
		// Beans are looked up once, at init, so beans added later are not seen.
		Map<String, FilterExecutor> executorMap = AppContext.getBeansOfType(FilterExecutor.class);
		if (ValidateUtilsHelper.isEmpty(executorMap)) {
			logger.info("Application has been initialized without custom filters.");
			hasExecutor = false;
			return;
		}
		executorList = Lists.newArrayList(executorMap.values().iterator());
		// Sorted by getOrder() with the lowest first, and both init and filtering follow that
		// order.
		OrderComparator.sort(executorList);
		for (FilterExecutor executor : executorList) {
			executor.initialize(filterConfig);
		}
	}

	@Override
	public void doFilter(ServletRequest request, ServletResponse response, final FilterChain chain)
			throws IOException, ServletException {
		if (!this.hasExecutor) {
			// without custom filters the request passes straight through
			chain.doFilter(request, response);
			return;
		}
		// Each executor gets a chain that leads to the next executor, and the last one to the given
		// chain, so the request goes on once, and only if every executor passes it on.
		new FilterChain() {
			private int index = 0;

			@Override
			public void doFilter(ServletRequest request, ServletResponse response) throws IOException, ServletException {
				if (index < executorList.size()) {
					executorList.get(index++).doFilter(request, response, this);
				} else {
					chain.doFilter(request, response);
				}
			}
		}.doFilter(request, response);
	}

	@Override
	public void destroy() {
		// Returns early because executorList is null when init found no executors.
		if (!this.hasExecutor) {
			return;
		}
		for (FilterExecutor executor : executorList) {
			executor.destroy();
		}
	}
}
