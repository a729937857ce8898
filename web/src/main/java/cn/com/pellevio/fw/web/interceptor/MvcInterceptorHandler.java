/*
 * Carries one interceptor phase's data to an MvcInterceptorExecutor. The constructor chosen sets
 * the position: request and response alone give BEFORE, adding a ModelAndView gives AFTER, and
 * adding an Exception gives COMPLETE. Fields that a phase does not use stay null.
 */
package cn.com.pellevio.fw.web.interceptor;

import cn.com.pellevio.fw.web.annotation.MvcInterceptor;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.web.method.HandlerMethod;
import org.springframework.web.servlet.ModelAndView;

public class MvcInterceptorHandler {
	private HandlerMethod handlerMethod;
	/**
	 * BEFORE is the default, and only the three-argument constructor keeps it.
	 */
	private MvcInterceptor.Position position = MvcInterceptor.Position.BEFORE;
	private HttpServletRequest request;
	private HttpServletResponse response;
	private ModelAndView modelAndView;
	private Exception exception;

	public MvcInterceptorHandler(HandlerMethod handlerMethod, HttpServletRequest request, HttpServletResponse response) {
		this.handlerMethod = handlerMethod;
		this.request = request;
		this.response = response;
	}

	/**
	 * A literal null model argument is ambiguous between this constructor and the Exception one
	 * unless it is cast.
	 */
	public MvcInterceptorHandler(HandlerMethod handlerMethod, HttpServletRequest request, HttpServletResponse response, ModelAndView modelAndView) {
		this.position = MvcInterceptor.Position.AFTER;
		this.handlerMethod = handlerMethod;
		this.request = request;
		this.response = response;
		this.modelAndView = modelAndView;
	}

	public MvcInterceptorHandler(HandlerMethod handlerMethod, HttpServletRequest request, HttpServletResponse response, Exception exception) {
		// The exception may be null when the request finished without one.
		this.position = MvcInterceptor.Position.COMPLETE;
		this.handlerMethod = handlerMethod;
		this.request = request;
		this.response = response;
		this.exception = exception;
	}

	public HandlerMethod getHandlerMethod() {
		return handlerMethod;
	}

	public MvcInterceptor.Position getPosition() {
		return position;
	}

	public HttpServletRequest getRequest() {
		return request;
	}

	public HttpServletResponse getResponse() {
		return response;
	}

	public ModelAndView getModelAndView() {
		return modelAndView;
	}

	public Exception getException() {
		return exception;
	}
}
