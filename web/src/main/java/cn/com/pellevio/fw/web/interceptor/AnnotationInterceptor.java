/*
 * Runs, at each interceptor phase, only the MvcInterceptorExecutor beans named by MvcInterceptor
 * or MvcInterceptors marks on the handler method, instead of every executor bean as the base class
 * does. The base class still skips all of this when no executor bean exists at all.
 */
package cn.com.pellevio.fw.web.interceptor;

import cn.com.pellevio.fw.commons.poly.ValidateUtilsHelper;
import cn.com.pellevio.fw.web.annotation.MvcInterceptor;
import cn.com.pellevio.fw.web.annotation.MvcInterceptors;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;

/**
 * @see ExtensibleInterceptor
 * @see SpiritHandlerInterceptor
 */
public class AnnotationInterceptor extends ExtensibleInterceptor {

	@Override
	protected void execute(MvcInterceptorHandler handler) {
		Method method = handler.getHandlerMethod().getMethod();
		Annotation[] annotations = method.getAnnotations();
		// Annotations are handled in the order reflection returns them; other annotation types are
		// ignored.
		for (Annotation annotation : annotations) {
			if (annotation instanceof MvcInterceptor) {
				MvcInterceptor point = (MvcInterceptor) annotation;
				execute(handler, point);
			} else if (annotation instanceof MvcInterceptors) {
				MvcInterceptor[] annos = ((MvcInterceptors) annotation).values();
				for (MvcInterceptor point : annos) {
					execute(handler, point);
				}
			}
		}
	}

	private void execute(MvcInterceptorHandler handler, MvcInterceptor point) {
		MvcInterceptorExecutor executor = null;
		String executorId = point.executorId();
		if (ValidateUtilsHelper.isNotBlank(executorId)) {
			executor = this.applicationContext.getBean(executorId, MvcInterceptorExecutor.class);
		} else {
			Class<? extends MvcInterceptorExecutor> clazz = point.executor();
			if (clazz.isInterface()) {
				return;
			}
			executor = this.applicationContext.getBean(clazz);
		}
		if (executor == null) {
			return;
		}
		// A failing executor is logged and swallowed, so later executors and the request still go
		// on.
		try {
			executor.execute(handler);
		} catch (Exception e) {
			logger.error(e);
		}
	}
}
