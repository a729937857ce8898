/*
 * Adapts Spring MVC's HandlerInterceptor so that subclasses override only typed hooks receiving a
 * HandlerMethod. Each public callback checks the handler's type and calls the matching protected
 * hook. The protected defaults let the request proceed and do nothing afterwards.
 */
package cn.com.pellevio.fw.web.interceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;
import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.HandlerInterceptor;
import org.springframework.web.servlet.ModelAndView;

/**
 * Hands HandlerMethod handlers on to the protected forms that subclasses override; any other
 * handler passes through.
 */
public abstract class SpiritHandlerInterceptor implements HandlerInterceptor {

	protected final Log logger = LogFactory.getLog(getClass());

	@Override
	public boolean preHandle(HttpServletRequest request, HttpServletResponse response, Object handler) throws Exception {
		// Any other handler is let through; the cast runs only after instanceof has held.
		return !(handler instanceof HandlerMethod) || preHandle(request, response, (HandlerMethod) handler);
	}

	@Override
	public void postHandle(HttpServletRequest request, HttpServletResponse response, Object handler, ModelAndView modelAndView) throws Exception {
		// No hook runs for other handler kinds, which matches preHandle letting them through.
		if (handler instanceof HandlerMethod) {
			postHandle(request, response, (HandlerMethod) handler, modelAndView);
		}
	}

	@Override
	public void afterCompletion(HttpServletRequest request, HttpServletResponse response, Object handler, Exception ex) throws Exception {
		if (handler instanceof HandlerMethod) {
			afterCompletion(request, response, (HandlerMethod) handler, ex);
		}
	}

	/**
	 * Returning false from an override stops the request, per the HandlerInterceptor contract; the
	 * default lets it proceed.
	 */
	protected boolean preHandle(HttpServletRequest request, HttpServletResponse response, HandlerMethod handler) throws Exception {
		return true;
	}

	protected void postHandle(HttpServletRequest request, HttpServletResponse response, HandlerMethod handler, ModelAndView modelAndView) throws Exception {
	}

	/**
	 * Receives the exception the handler raised, or null when it completed normally.
	 */
	protected void afterCompletion(HttpServletRequest request, HttpServletResponse response, HandlerMethod handler, Exception ex) throws Exception {
	}

}
