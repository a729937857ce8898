/*
 * One step that ExtensibleInterceptor runs at every phase; it reads the current phase from the
 * handler's position.
 */
package cn.com.pellevio.fw.web.interceptor;

import org.springframework.core.Ordered;

/**
 * @see MvcInterceptor
 * @see Ordered
 */
public interface MvcInterceptorExecutor extends Ordered {
	public void execute(MvcInterceptorHandler handler) throws Exception;
}
