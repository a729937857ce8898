/*
 * Loads every MvcInterceptorExecutor bean once at startup and sorts them by order. It then calls
 * them all before the handler, after it and on completion, each time with an MvcInterceptorHandler
 * carrying that phase's data. The loading depends on Spring setting the application context before
 * afterPropertiesSet runs.
 */
package cn.com.pellevio.fw.web.interceptor;

import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.BeansException;
import org.springframework.beans.factory.InitializingBean;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.core.OrderComparator;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;

/**
 * @see SpiritHandlerInterceptor
 * @see ApplicationContextAware
 * @see InitializingBean
 */
public class ExtensibleInterceptor extends SpiritHandlerInterceptor implements ApplicationContextAware, InitializingBean {
	protected ApplicationContext applicationContext;
	/**
	 * Filled and sorted in afterPropertiesSet; stays null when no executor bean exists.
	 */
	private List<MvcInterceptorExecutor> executorList;
	/**
	 * Set to false when no executor bean exists, so each phase returns at once instead of reading
	 * the null list.
	 */
	private boolean hasExecutor = true;

	/**
	 * 扩展拦截器执行处理
	 * @param handler - {@link MvcInterceptorHandler}
	 */
	protected void execute(MvcInterceptorHandler handler) throws Exception {
		// An exception from one executor skips the rest and propagates to Spring.
		for (MvcInterceptorExecutor executor : executorList) {
			executor.execute(handler);
		}
	}

	/**
	 * 加载所有的扩展拦截器实现类
	 */
	@Override
	public void afterPropertiesSet() throws Exception {
		Map<String, MvcInterceptorExecutor> executorMap = applicationContext.getBeansOfType(MvcInterceptorExecutor.class);
		if (ValidateUtilsHelper.isEmpty(executorMap)) {
			hasExecutor = false;
			return;
		}
		executorList = Lists.newArrayList(executorMap.values().iterator());
		// Lower getOrder values run first, so executors with orders -5 and 10 run -5 then 10.
		OrderComparator.sort(executorList);
	}

	@Override
	protected boolean preHandle(HttpServletRequest request, HttpServletResponse response, HandlerMethod handler) throws Exception {
		if (!hasExecutor) {
			return true;
		}
		MvcInterceptorHandler handlerEntity = new MvcInterceptorHandler(handler, request, response);
		this.execute(handlerEntity);
		// Always returns true, so executors cannot stop the handler except by throwing.
		return true;
	}

	@Override
	protected void postHandle(HttpServletRequest request, HttpServletResponse response, HandlerMethod handler, ModelAndView modelAndView) throws Exception {
		if (!hasExecutor) {
			return;
		}
		MvcInterceptorHandler handlerEntity = new MvcInterceptorHandler(handler, request, response, modelAndView);
		this.execute(handlerEntity);
	}

	@Override
	protected void afterCompletion(HttpServletRequest request, HttpServletResponse response, HandlerMethod handler, Exception ex) throws Exception {
		if (!hasExecutor) {
			return;
		}
		MvcInterceptorHandler handlerEntity = new MvcInterceptorHandler(handler, request, response, ex);
		this.execute(handlerEntity);
	}

	@Override
	public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
		this.applicationContext = applicationContext;
	}
}
